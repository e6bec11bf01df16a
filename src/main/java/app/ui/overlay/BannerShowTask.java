/*
 * Inflates a text banner, inserts it into the parent of the given root view and posts
 * BannerLayoutTask to it for measuring, placement and animation. If there is no root view, no
 * parent, or an exception while building or adding the banner, it shows a short Toast on the
 * application context and logs the cause. In those cases it also clears BannerState.showing, since
 * no dismiss task will run to clear it. The banner is added invisible and fully transparent, and
 * later tasks bring it into view.
 */
package app.ui.overlay;

import banners.BannerState;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;

public final class BannerShowTask implements Runnable {

    public final int horizontalMarginDp;
    public final int verticalOffset;
    public final View rootView;
    public final String message;

    public BannerShowTask(View rootView, String message, int horizontalMarginDp, int verticalOffset) {
        this.rootView = rootView;
        this.message = message;
        this.horizontalMarginDp = horizontalMarginDp;
        this.verticalOffset = verticalOffset;
    }

    @Override
    public final void run() {
        int marginDp = this.horizontalMarginDp;
        int offset = this.verticalOffset;
        View view = this.rootView;
        String text = this.message;
        if (view == null) {
            // Toast duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(SYTATORApplication.appContext, text, 0).show();
            Log.e("NotificationBanner", "RootView == null");
            BannerState.showing = false;
            return;
        }
        // The banner goes into the root view's parent as a sibling, not into the root view itself.
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        if (viewGroup == null) {
            Toast.makeText(SYTATORApplication.appContext, text, 0).show();
            Log.e("NotificationBanner", "ParentView don't have ViewGroup");
            BannerState.showing = false;
            return;
        }
        try {
            Context context = this.rootView.getContext();
            // attachToRoot is false, so the view is not added here; it is added below at a chosen
            // index with params matched to the parent.
            View inflate = LayoutInflater.from(context).inflate(2131558731, viewGroup, false);
            TextView textView = (TextView) inflate.findViewById(R.id.tvtext);
            textView.setText(text);
            // place the banner just below the main view in the child order
            View findViewById = viewGroup.findViewById(R.id.mainView);
            // Without a mainView child the index is the child count, so the banner is appended
            // last; with one, inserting at its index pushes mainView up by one.
            int childCount = viewGroup.getChildCount();
            if (findViewById != null) {
                childCount = viewGroup.indexOfChild(findViewById);
            }
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the margin is converted from dp to pixels
            // and truncated; e.g. 16 dp at density 3.0 gives 48 px.
            int applyDimension = (int) TypedValue.applyDimension(1, marginDp, context.getResources().getDisplayMetrics());
            ViewGroup.MarginLayoutParams params;
            // Params are built from the parent's own class so the parent accepts them. -1 is
            // MATCH_PARENT width and -2 WRAP_CONTENT height, with the pixel margin on the left and
            // right only.
            if (viewGroup instanceof FrameLayout) {
                params = new FrameLayout.LayoutParams(-1, -2);
                params.setMargins(applyDimension, 0, applyDimension, 0);
            } else if (viewGroup instanceof LinearLayout) {
                params = new LinearLayout.LayoutParams(-1, -2);
                params.setMargins(applyDimension, 0, applyDimension, 0);
            } else if (viewGroup instanceof RelativeLayout) {
                params = new RelativeLayout.LayoutParams(-1, -2);
                params.setMargins(applyDimension, 0, applyDimension, 0);
            } else if (viewGroup instanceof CoordinatorLayout) {
                params = new CoordinatorLayout.LayoutParams(-1, -2);
                params.setMargins(applyDimension, 0, applyDimension, 0);
            } else if (viewGroup instanceof ConstraintLayout) {
                ConstraintLayout.LayoutParams constraintLayoutParams = new ConstraintLayout.LayoutParams(-1, -2);
                constraintLayoutParams.setMargins(applyDimension, 0, applyDimension, 0);
                // 0 is ConstraintLayout.LayoutParams.PARENT_ID, pinning both sides to the parent
                // so the full-width banner is constrained horizontally.
                constraintLayoutParams.leftToLeft = 0;
                constraintLayoutParams.rightToRight = 0;
                params = constraintLayoutParams;
            } else {
                params = new ViewGroup.MarginLayoutParams(-1, -2);
                params.setMargins(applyDimension, 0, applyDimension, 0);
            }
            viewGroup.addView(inflate, childCount, params);
            if (findViewById != null) {
                // Setting z and elevation one below mainView keeps the banner drawn behind it, not
                // only earlier in child order.
                inflate.setZ(findViewById.getZ() - 1.0f);
                inflate.setElevation(findViewById.getElevation() - 1.0f);
            }
            inflate.setAlpha(0.0f);
            inflate.setVisibility(4);
            // Posting delays layout until the banner is attached and laid out; the root view
            // serves as the anchor the banner is positioned against.
            inflate.post(new BannerLayoutTask(viewGroup, applyDimension, inflate, textView, offset, view));

        } catch (Exception e) {
            Toast.makeText(SYTATORApplication.appContext, text, 0).show();
            Log.e("NotificationBanner", "Error showNotificationBanner", e);
            BannerState.showing = false;
        }
    }
}
