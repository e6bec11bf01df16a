package app.alerts;

import R2.X_2;

import app.addcamera.MultiClickListener;

import app.alarms.CamerasFragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import callbacks.ActivityCallback;

import filters.CameraFilter;

import java.util.ArrayList;

import prefs.AppPrefs;

import ru.sytator.mobile.sytator.api.pojo.CameraInfo;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;

import ui.ViewUtils;

public final class CameraListAdapter extends R2.z_2 implements Filterable {
    public ArrayList filteredItems;
    public ArrayList items;
    public boolean noResults = false;
    public boolean showPlaceholder = false;
    public final CameraFilter filter = new CameraFilter(this);
    public final ActivityCallback presenter;

    public CameraListAdapter(ActivityCallback presenter) {
        this.presenter = presenter;
        AppPrefs.getInstance();
    }

    @Override // R2.z_2
    public final int a() {
        ArrayList arrayList = this.filteredItems;
        // An empty or null list still reports one row so a placeholder can be shown.
        if (arrayList == null || arrayList.isEmpty()) {
            return 1;
        }
        return this.filteredItems.size();
    }

    /**
     * Type 1 means no results, 0 is the empty placeholder, 2 a normal grid cell; this method also
     * toggles the fragment's empty view as a side effect.
     */
    @Override // R2.z_2
    public final int c() {
        ArrayList arrayList = this.filteredItems;
        ActivityCallback activityCallback = this.presenter;
        if (arrayList == null || arrayList.isEmpty()) {
            if (this.noResults) {
                return 1;
            }
            // The empty view is shown only when the placeholder flag is set and a presenter
            // exists.
            if (this.showPlaceholder && activityCallback != null) {
                // The presenter's target must be a CamerasFragment.
                View view = ((CamerasFragment) activityCallback.target).emptyView;
                if (view != null) {
                    view.setVisibility(0);
                }
            }
            return 0;
        }
        if (activityCallback != null) {
            View view2 = ((CamerasFragment) activityCallback.target).emptyView;
            if (view2 != null) {
                view2.setVisibility(8);
            }
        }
        return 2;
    }

    @Override // R2.z_2
    public final void e(X_2 viewHolder, int position) {
        CameraViewHolder cameraViewHolder = (CameraViewHolder) viewHolder;
        ArrayList arrayList = this.filteredItems;
        // The bound guard allows position == a(), which would be past the end of the list.
        if (arrayList == null || arrayList.isEmpty() || position > a()) {
            return;
        }
        CameraInfo cameraInfo = (CameraInfo) this.filteredItems.get(position);
        cameraViewHolder.posterView.setOnClickListener(new MultiClickListener(cameraViewHolder, 5, cameraInfo));
        g8.w_2 request = g8.r_2.d().e(cameraInfo.getPosterURL());
        request.c = 2131231354;
        request.a(cameraViewHolder.posterView);
        cameraViewHolder.nameText.setText(cameraInfo.getName());
        boolean isCameraOffline = cameraInfo.isCameraOffline();
        LinearLayout linearLayout = cameraViewHolder.container;
        TextView textView = cameraViewHolder.offlineText;
        // Offline cameras get the offline label and highlight background; the name colour is the
        // same in both branches.
        if (isCameraOffline) {
            textView.setVisibility(0);
            textView.setText(2131951953);
            linearLayout.setBackgroundColor(P0.c_2.a(SYTATORApplication.instance, 2131100302));
            cameraViewHolder.nameText.setTextColor(P0.c_2.a(SYTATORApplication.instance, 2131100581));
            return;
        }
        textView.setVisibility(8);
        linearLayout.setBackgroundColor(P0.c_2.a(SYTATORApplication.instance, 2131100574));
        cameraViewHolder.nameText.setTextColor(P0.c_2.a(SYTATORApplication.instance, 2131100581));
    }

    @Override // R2.z_2
    public final X_2 g(ViewGroup viewGroup, int viewType) {
        View view;
        CameraViewHolder cameraViewHolder;
        ActivityCallback activityCallback = this.presenter;
        if (viewType != 0) {
            if (viewType != 1) {
                if (viewType != 2) {
                    view = ViewUtils.inflate(viewGroup, 2131558499, viewGroup, false);
                    cameraViewHolder = new CameraViewHolder(view, activityCallback);
                } else {
                    view = ViewUtils.inflate(viewGroup, 2131558499, viewGroup, false);
                    // Type 2 cells are at least half the parent's measured width, so two fit per
                    // row.
                    view.setMinimumWidth(viewGroup.getMeasuredWidth() / 2);
                    cameraViewHolder = new CameraViewHolder(view, activityCallback);
                }
            } else {
                view = ViewUtils.inflate(viewGroup, 2131558498, viewGroup, false);
                // Type 1 holders get no presenter, so their close button, if any, is wired with
                // null.
                cameraViewHolder = new CameraViewHolder(view, null);
            }
        } else {
            view = ViewUtils.inflate(viewGroup, 2131558500, viewGroup, false);
            cameraViewHolder = new CameraViewHolder(view, activityCallback);
        }
        return cameraViewHolder;
    }

    @Override // android.widget.Filterable
    public final Filter getFilter() {
        return this.filter;
    }
}
