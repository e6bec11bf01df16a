/*
 * Shows the selected page's title from the pager's title list in a text view; scroll callbacks are
 * ignored.
 */
package app.login;

import android.widget.TextView;

import app.alerts.TitledPager;
import app.pager.PageChangeListener;

public final class PageTitleListener implements PageChangeListener {

    public final TitledPager pager;
    public final TextView titleView;

    public PageTitleListener(TitledPager pager, TextView titleView) {
        this.pager = pager;
        this.titleView = titleView;
    }

    @Override
    public final void onScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
        // A position past the end of the list gives null, which leaves the view showing no text.
        String title = (position < pager.titles.size()) ? (String) pager.titles.get(position) : null;
        titleView.setText(title);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset) {
    }


}
