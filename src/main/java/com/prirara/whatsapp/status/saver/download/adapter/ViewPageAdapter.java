/*
 * Serves a list of fragments to a ViewPager, copying the given list so later changes to the
 * caller's list do not alter the pages.
 */
package com.prirara.whatsapp.status.saver.download.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.prirara.whatsapp.status.saver.download.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ViewPageAdapter extends FragmentPagerAdapter {
    public List<BaseFragment> fragments;

    public ViewPageAdapter(@NonNull FragmentManager fm, List<BaseFragment> fragmentList) {
        // With this behavior only the current page's fragment is resumed; the others stop at
        // STARTED.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        fragments = new ArrayList<>();
        fragments.clear();
        // fragmentList must be non-null, or addAll throws.
        fragments.addAll(fragmentList);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance itself rather than creating a new fragment.
        return fragments.get(position);
    }

}
