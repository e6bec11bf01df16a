/*
 * Stand-in for AHBottomNavigation (com.aurelhubert:ahbottomnavigation, not served by the
 * registry): a bar of tabs, each an icon over a title, tinted with the accent colour when
 * selected. A tap selects the tab; the listener may refuse the selection, and is told when the
 * selected tab is tapped again. A tab may carry a notification badge (a short text over the icon,
 * hidden when empty; the badge view is tagged "bottom_navigation_notification"). Only the members
 * the app calls.
 */
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class AHBottomNavigation extends FrameLayout {

    public interface OnTabSelectedListener {
        /** @return false to refuse the selection */
        boolean onTabSelected(int position, boolean wasSelected);
    }

    private final ArrayList<AHBottomNavigationItem> items = new ArrayList<>();
    private final List<View> views = new ArrayList<>();
    private final List<AHNotification> notifications = new ArrayList<>();
    private final LinearLayout linearLayout;
    private OnTabSelectedListener tabSelectedListener;
    /**
     * No tab is selected until a tap or setCurrentItem, so the first selection of tab 0 reaches
     * the listener with wasSelected false. The library starts at tab 0 instead.
     */
    private int currentItem = -1;
    /**
     * These colours are fixed in this stub. The library takes its defaults from its own colour
     * resources and lets setAccentColor and setInactiveColor change them.
     */
    private final int accentColor = 0xFF1565C0;
    private final int inactiveColor = 0xFF747474;

    public AHBottomNavigation(Context context) {
        this(context, null);
    }

    public AHBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(linearLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void addItem(AHBottomNavigationItem item) {
        items.add(item);
        notifications.add(new AHNotification());
        createItems();
    }

    public void setNotification(String title, int itemPosition) {
        setNotification(AHNotification.justText(title), itemPosition);
    }

    public void setNotification(AHNotification notification, int itemPosition) {
        if (itemPosition < 0 || itemPosition > items.size() - 1) {
            throw new IndexOutOfBoundsException(String.format(java.util.Locale.US,
                    "The position (%d) is out of bounds of the items (%d elements)", itemPosition, items.size()));
        }
        notifications.set(itemPosition, notification == null ? new AHNotification() : notification);
        paintNotifications();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener tabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Selects the tab as a tap would, asking the listener. */
    public void setCurrentItem(int position) {
        if (position >= items.size()) {
            return;
        }
        updateItems(position, true);
    }

    /** The view of the tab at that position, or null. */
    public View getViewAtPosition(int position) {
        return position >= 0 && position < views.size() ? views.get(position) : null;
    }

    private void createItems() {
        linearLayout.removeAllViews();
        views.clear();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < items.size(); i++) {
            final int itemIndex = i;
            AHBottomNavigationItem item = items.get(i);
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(LinearLayout.VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setClickable(true);
            ImageView icon = new ImageView(getContext());
            Drawable drawable = item.getDrawable(getContext());
            if (drawable != null) {
                icon.setImageDrawable(drawable.mutate());
            }
            int iconSize = (int) (24 * density);
            tab.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
            TextView title = new TextView(getContext());
            title.setText(item.getTitle(getContext()));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            title.setGravity(Gravity.CENTER);
            tab.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            TextView badge = new TextView(getContext());
            badge.setTag("bottom_navigation_notification");
            badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            badge.setGravity(Gravity.CENTER);
            tab.addView(badge, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            tab.setOnClickListener(v -> updateItems(itemIndex, true));
            linearLayout.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            views.add(tab);
        }
        paint();
        paintNotifications();
    }

    private void paintNotifications() {
        for (int i = 0; i < views.size(); i++) {
            TextView badge = (TextView) ((LinearLayout) views.get(i)).getChildAt(2);
            AHNotification notification = notifications.get(i);
            badge.setText(notification.getText());
            badge.setVisibility(notification.isEmpty() ? GONE : VISIBLE);
            badge.setTextColor(notification.getTextColor() != 0 ? notification.getTextColor() : 0xFFFFFFFF);
            badge.setBackgroundColor(notification.getBackgroundColor() != 0 ? notification.getBackgroundColor() : 0xFFF44336);
        }
    }

    private void updateItems(int itemIndex, boolean useCallback) {
        if (currentItem == itemIndex) {
            if (tabSelectedListener != null && useCallback) {
                tabSelectedListener.onTabSelected(itemIndex, true);
            }
            return;
        }
        if (tabSelectedListener != null && useCallback) {
            boolean selectionAllowed = tabSelectedListener.onTabSelected(itemIndex, false);
            if (!selectionAllowed) {
                return;
            }
        }
        currentItem = itemIndex;
        paint();
    }

    private void paint() {
        for (int i = 0; i < views.size(); i++) {
            LinearLayout tab = (LinearLayout) views.get(i);
            int color = i == currentItem ? accentColor : inactiveColor;
            tab.setSelected(i == currentItem);
            ((ImageView) tab.getChildAt(0)).setImageTintList(ColorStateList.valueOf(color));
            ((TextView) tab.getChildAt(1)).setTextColor(color);
        }
    }
}
