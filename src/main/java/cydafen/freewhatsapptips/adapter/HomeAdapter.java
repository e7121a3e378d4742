/*
 * Supplies the home pager with one TipFragment per entry of HomeFragment.TABS, titled by that
 * entry. The page position becomes the fragment's tab position, which decides whether the fragment
 * lists tips or suggested apps.
 */
package cydafen.freewhatsapptips.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cydafen.freewhatsapptips.fragment.HomeFragment;
import cydafen.freewhatsapptips.fragment.TipFragment;

public class HomeAdapter extends FragmentPagerAdapter {

    public HomeAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return TipFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return HomeFragment.TABS.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return HomeFragment.TABS[position];
    }
}
