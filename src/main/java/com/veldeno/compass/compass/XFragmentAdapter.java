/*
 * Feeds a FragmentPagerAdapter from a list given by the caller, so page i shows the list's element
 * i and the page count is the list's current size.
 */
package com.veldeno.compass.compass;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over a list of fragments: page i is item i.
 */
public class XFragmentAdapter extends FragmentPagerAdapter {

    /**
     * Kept as passed in; the caller still holds the same list.
     */
    private final List<Fragment> fragmentList;

    public XFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
