/*
 * Keeps a growing and shrinking list of fragment pages for a state-saving pager, one page per
 * level of the group tree. Pages are appended with addFragment and dropped with removeItem, and
 * getItemPosition reports each held fragment's current index. Together these let the pager discard
 * removed pages and shift the rest when notified.
 */
package ru.sytator.mobile.sytator.utils.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * Страницы уровней дерева групп: страница добавляется при входе в группу и убирается при возврате.
 */
public final class GroupsViewPagerAdapter
extends FragmentStatePagerAdapter
{
    public final ArrayList fragments;
    
    public GroupsViewPagerAdapter(final FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragments = new ArrayList();
    }

    /**
     * Adds without notifying; the pager sees the new page only after the caller calls
     * notifyDataSetChanged.
     */
    public void addFragment(final Fragment fragment) {
        this.fragments.add(fragment);
    }

    /** Убирает страницу position и пересобирает пейджер. */
    public void removeItem(final int position) {
        // Out-of-range positions are ignored silently, with no removal and no notify.
        if (position >= 0 && position < this.fragments.size()) {
            this.fragments.remove(position);
            notifyDataSetChanged();
        }
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final int getItemPosition(final Object o) {
        final int index = this.fragments.indexOf(o);
        // A fragment no longer in the list gets -2 instead of an index; held ones report their
        // current index, so after removing page 1 of 3 the former page 2 reports 1.
        if (index == -1) {
            return -2;
        }
        return index;
    }

    @Override
    public final Fragment getItem(final int index) {
        return (Fragment) this.fragments.get(index);
    }
}
