/*
 * Starts MainActivity and checks that its pager adapter offers three pages titled tab_text_1 to
 * tab_text_3, and that the first page's label shows tab_text_1.
 */
package com.melritor.converter;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsThreePagesWithTheirTitles() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        PagerAdapter adapter = ((ViewPager) activity.findViewById(R.id.view_pager)).getAdapter();
        assertEquals(3, adapter.getCount());
        assertEquals(activity.getString(R.string.tab_text_1), adapter.getPageTitle(0));
        assertEquals(activity.getString(R.string.tab_text_2), adapter.getPageTitle(1));
        assertEquals(activity.getString(R.string.tab_text_3), adapter.getPageTitle(2));
        // This takes the first fragment in the manager to be page 0, whose root view is its label
        // TextView.
        TextView label = (TextView) activity.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals(activity.getString(R.string.tab_text_1), label.getText().toString());
    }
}
