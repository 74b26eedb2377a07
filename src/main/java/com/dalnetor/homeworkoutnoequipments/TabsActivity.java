/*
 * Gives subclasses one tabbed pager screen: showPages sets the layout and title, puts the given
 * fragments in a FragmentPagerAdapter on the ViewPager and ties the TabLayout to it.
 */
package com.dalnetor.homeworkoutnoequipments;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * A screen of pages in a ViewPager, each reached by its tab or by a swipe.
 */
public abstract class TabsActivity extends AppCompatActivity {

    /**
     * pages and tabTitles must match by index: the page count comes from pages alone, so a shorter
     * tabTitles throws when a tab title is read.
     */
    protected void showPages(int title, final Fragment[] pages, final CharSequence[] tabTitles) {
        setContentView(R.layout.activity_tabs);
        setTitle(title);
        ViewPager viewPager = findViewById(R.id.viewpager);
        // With this behaviour only the shown page is resumed; its created neighbours stay only
        // started.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
    }
}
