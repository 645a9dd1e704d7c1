/*
 * Builds the home pager and stores the ViewPager and its adapter in static fields of Util, where
 * other code can reach them to switch pages. The adapter makes the search fragment for page 0 and
 * a word-list fragment for every other page: page 2 is the favourites and any other page is the
 * recent words. The page count comes from the page_titles string array. Back restarts the start
 * screen and finishes this one.
 */
package com.lannovan.zulu100.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lannovan.zulu100.R;
import com.lannovan.zulu100.Util;
import com.lannovan.zulu100.fragments.FragmentSearch;
import com.lannovan.zulu100.fragments.FragmentWordList;

/** Home screen: a pager with the search page, the recent words and the favourite words. */
public class ActivityHome extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Util.viewPager = findViewById(R.id.viewpager);
        Util.tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), this);
        Util.viewPager.setAdapter(Util.tabPagerAdapter);
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, ActivityStart.class));
        finish();
    }

    public static class TabPagerAdapter extends FragmentPagerAdapter {
        private final String[] titles;

        public TabPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            titles = context.getResources().getStringArray(R.array.page_titles);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when it has no fragment yet under its tag for
            // the position, so each page is built once and kept.
            return position == 0 ? new FragmentSearch() : FragmentWordList.newInstance(position == 2);
        }

        @Override
        public int getCount() {
            // With more than three titles, every extra page becomes another recent list, since
            // getItem maps any position other than 0 and 2 to it.
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
