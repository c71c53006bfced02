/*
 * Inflates the main layout and gives its ViewPager a SectionsPagerAdapter built from this activity
 * and the support fragment manager.
 */
package com.melritor.converter;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.melritor.converter.ui.main.SectionsPagerAdapter;

public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // This lookup finds the pager only because setContentView has already inflated the layout.
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new SectionsPagerAdapter(this, getSupportFragmentManager()));
    }
}
