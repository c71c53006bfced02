/*
 * Supplies the three pages of the tabbed view. getItem maps positions 0, 1 and 2 to the three
 * placeholder fragment classes, getPageTitle looks up the title string for the same position, and
 * getCount keeps the pager within those positions.
 */
package com.melritor.converter.ui.main;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melritor.converter.R;

/**
 * A [FragmentPagerAdapter] that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
public class SectionsPagerAdapter extends FragmentPagerAdapter {

    /**
     * Indexed by page position, so its length must match getCount.
     */
    private static final int[] TAB_TITLES = new int[]{R.string.tab_text_1, R.string.tab_text_2,R.string.tab_text_3};
    private final Context mContext;

    public SectionsPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        // getItem is called to instantiate the fragment for the given page.
        Fragment fragment = new Fragment();
        // Each page gets section number 1; any other position returns the empty Fragment created
        // above.
        if(position==0) {
            fragment = PlaceholderFragment.newInstance(1);
        }
        if(position==1) {
            fragment = PlaceholderFragment2.newInstance(1);
        }
        if(position==2) {
            fragment = PlaceholderFragment3.newInstance(1);
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position of 3 or more falls outside TAB_TITLES and throws
        // ArrayIndexOutOfBoundsException.
        return mContext.getResources().getString(TAB_TITLES[position]);
    }

    @Override
    public int getCount() {
        // Show 3 total pages.
        return 3;
    }
}
