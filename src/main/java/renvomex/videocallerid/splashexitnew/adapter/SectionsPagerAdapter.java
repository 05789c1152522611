/*
 * Gives a ViewPager its pages from a list of fragments and its tab titles from a parallel array.
 * The page count comes from the fragment list alone, so the titles array needs at least as many
 * entries, or getPageTitle throws ArrayIndexOutOfBoundsException.
 */
package renvomex.videocallerid.splashexitnew.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class SectionsPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * These defaults are always replaced by the constructor's titles.
     */
    private String[] mTitles = new String[]{"FEATURED", "TOP", "CATEGORY"};

    public SectionsPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
