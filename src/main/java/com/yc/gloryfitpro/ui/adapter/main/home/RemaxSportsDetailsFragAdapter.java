/*
 * Feeds a ViewPager from two parallel lists: the fragment at an index is that page, and the string
 * at the same index is its title, so the title list needs at least as many entries as the fragment
 * list.
 */
package com.yc.gloryfitpro.ui.adapter.main.home;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class RemaxSportsDetailsFragAdapter extends FragmentStatePagerAdapter {

    private List<String> titleList;
    private ArrayList<Fragment> fragments;

    public RemaxSportsDetailsFragAdapter(FragmentManager fm) {
        super(fm);
    }

    public RemaxSportsDetailsFragAdapter(FragmentManager fm, ArrayList<Fragment> list,
                                         List<String> stringList) {
        super(fm);
        fragments = list;
        titleList = stringList;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes each notifyDataSetChanged drop and recreate every page.
        return POSITION_NONE;
    }

    @Override
    public Parcelable saveState() {
        // Returning null keeps no page state to restore.
        return null;
    }
}
