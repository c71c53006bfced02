package com.melritor.converter.ui.main;

import com.melritor.converter.R;

/**
 * The second plain page, showing its own tab's title.
 */
public class PlaceholderFragment2 extends PlaceholderFragment {

    public static PlaceholderFragment2 newInstance(int index) {
        return withIndex(new PlaceholderFragment2(), index);
    }

    @Override
    int getTitle() {
        return R.string.tab_text_2;
    }
}
