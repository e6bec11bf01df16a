/*
 * Reacts to one bottom navigation animation by moving a fixed background color. At start the color
 * is set on the navigation's h view. At end it is set on the navigation itself while h is reset to
 * 0. Cancel and repeat callbacks do nothing.
 */
package bottomnav;

import android.animation.Animator;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

public final class BottomNavAnimatorListener implements Animator.AnimatorListener {

    public final int kind;

    public final AHBottomNavigation navigation;
    public final int position;

    public BottomNavAnimatorListener(AHBottomNavigation navigation, int position, int kind) {
        this.kind = kind;
        this.navigation = navigation;
        this.position = position;
    }

    private final void ignoreCancel(Animator animator) {}

    private final void ignoreEnd(Animator animator) {}

    private final void ignoreRepeat(Animator animator) {}

    private final void ignoreStart(Animator animator) {}

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 1:
                return;
            default:
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
            case 1:
                return;
            default:
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                // The cast and the getClass call throw if the element at position is not a TabIcon
                // or is null, and they do so before any color changes.
                TabIcon startIcon = (TabIcon) this.navigation.d.get(this.position);
                startIcon.getClass();
                this.navigation.h.setBackgroundColor(-7829368);
                return;
            default:
                TabIcon otherStartIcon = (TabIcon) this.navigation.d.get(this.position);
                otherStartIcon.getClass();
                this.navigation.h.setBackgroundColor(-7829368);
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                TabIcon endIcon = (TabIcon) this.navigation.d.get(this.position);
                endIcon.getClass();
                // The navigation is colored first and h is then cleared to 0, so at the end only
                // the navigation keeps the color that h has held since the start.
                this.navigation.setBackgroundColor(-7829368);
                this.navigation.h.setBackgroundColor(0);
                return;
            default:
                TabIcon otherEndIcon = (TabIcon) this.navigation.d.get(this.position);
                otherEndIcon.getClass();
                this.navigation.setBackgroundColor(-7829368);
                this.navigation.h.setBackgroundColor(0);
                return;
        }
    }
}
