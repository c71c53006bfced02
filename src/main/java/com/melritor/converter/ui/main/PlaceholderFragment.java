/*
 * A fragment whose whole view is one label showing the string resource from getTitle. newInstance
 * and withIndex store the page index in the fragment's arguments, and a subclass changes the label
 * by overriding getTitle.
 */
package com.melritor.converter.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.melritor.converter.R;

/**
 * A plain page whose label shows its tab's title.
 */
public class PlaceholderFragment extends Fragment {

    private static final String ARG_SECTION_NUMBER = "section_number";

    public static PlaceholderFragment newInstance(int index) {
        return withIndex(new PlaceholderFragment(), index);
    }

    /**
     * This is generic so a subclass factory, such as PlaceholderFragment2's, gets its own type
     * back; setArguments must run before the fragment is added.
     */
    static <T extends Fragment> T withIndex(T fragment, int index) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_SECTION_NUMBER, index);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * This returns a resource id, not text; setText(int) resolves it when the view is built.
     */
    int getTitle() {
        return R.string.tab_text_1;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The cast requires fragment_main's root to be a TextView. Passing false leaves attaching
        // the view to the fragment manager.
        TextView root = (TextView) inflater.inflate(R.layout.fragment_main, container, false);
        root.setText(getTitle());
        return root;
    }
}
