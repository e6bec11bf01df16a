/*
 * Forwards a click on a tab view to its bottom navigation, passing the position fixed at
 * construction.
 */
package bottomnav;

import android.view.View;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

public final class BottomNavClickListener implements View.OnClickListener {

    public final int kind;

    public final AHBottomNavigation navigation;
    public final int position;

    public BottomNavClickListener(AHBottomNavigation navigation, int position, int kind) {
        this.kind = kind;
        this.navigation = navigation;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int position = this.position;
        AHBottomNavigation navigation = this.navigation;
        // Kind 0 sends the position to navigation.c, and any other kind sends it to navigation.e.
        // Nothing is read from the clicked view.
        switch (this.kind) {
            case 0: {
                int unused = AHBottomNavigation.S;
                navigation.c(position);
                return;
            }
            default: {
                int unused = AHBottomNavigation.S;
                navigation.e(position);
                return;
            }
        }
    }
}
