/*
 * A ViewModel that holds a single int index, stored by setIndex.
 */
package com.melritor.converter.ui.main;

import androidx.lifecycle.ViewModel;

public class PageViewModel extends ViewModel {

    private int mIndex;

    public void setIndex(int index) {
        mIndex = index;
    }
}
