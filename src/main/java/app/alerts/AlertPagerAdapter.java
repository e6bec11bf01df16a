package app.alerts;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.b0_2;

import java.util.ArrayList;

public final class AlertPagerAdapter
extends b0_2
{
    public final ArrayList fragments;
    
    public AlertPagerAdapter(final FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragments = new ArrayList();
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final int getItemPosition(final Object o) {
        final int index = this.fragments.indexOf(o);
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
