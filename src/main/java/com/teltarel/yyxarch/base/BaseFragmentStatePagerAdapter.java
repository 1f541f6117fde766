/*
 * Hands out fragments by position from a list the caller owns, and takes page titles from an
 * optional array or list indexed the same way. FragmentStatePagerAdapter calls getItem only when
 * it needs a fragment for a page, and the page count follows the list's size.
 */
package com.teltarel.yyxarch.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * State-saving pager adapter over a list of fragments, with optional titles given as an array or
 * a list indexed like the fragments.
 */
public class BaseFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    private final List<? extends Fragment> list;
    private Object titles;

    public BaseFragmentStatePagerAdapter(FragmentManager fm, List<? extends Fragment> list) {
        super(fm);
        this.list = list;
    }

    public BaseFragmentStatePagerAdapter(FragmentManager fm, Object titles, List<? extends Fragment> list) {
        this(fm, list);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Each title becomes text through toString, so any object works; a null entry gives a null
        // title, and a position past the end of the titles throws for both an array and a list.
        if (titles instanceof Object[]) {
            Object title = ((Object[]) titles)[position];
            return title == null ? null : title.toString();
        }
        if (titles instanceof List) {
            Object title = ((List<?>) titles).get(position);
            return title == null ? null : title.toString();
        }
        if (titles != null) {
            throw new IllegalArgumentException("titles must be array or list");
        }
        return super.getPageTitle(position);
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
