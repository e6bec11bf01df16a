/*
 * Feeds a RecyclerView from two raw lists: items holds every camera given to setCameras, and
 * filteredItems holds the rows actually shown; counting, typing and binding read only
 * filteredItems. When filteredItems is null or empty the adapter shows a single row of type 1 or 0
 * instead of cameras; otherwise each camera is a type 2 cell. getItemViewType is also where the
 * presenter learns whether any cameras are visible. The CameraFilter is created once around this
 * adapter and is the object getFilter hands out.
 */
package ru.sytator.mobile.sytator.utils.adapters;

// staged (imports of the staged lines: the left-out twin app.alarms.CamerasFragment and its presenter):
/*
import app.alarms.CamerasFragment;
import callbacks.ActivityCallback;
*/
import app.addcamera.MultiClickListener;

import app.alerts.CameraViewHolder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import filters.CameraFilter;

import java.util.ArrayList;
import java.util.List;

import ru.sytator.mobile.sytator.api.pojo.CameraInfo;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.utils.pref.PreferencesController;

/**
 * The camera list (rows or a grid) of the cameras tab, filtered by name or by group through
 * {@link CameraFilter}.
 */
public final class CamerasListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * Rows actually displayed; null before the first setCameras, which the count and type methods
     * treat like an empty list.
     */
    public ArrayList filteredItems;
    /**
     * The unfiltered list, returned as is by getCameras.
     */
    public ArrayList items;
    /**
     * Set through setLoading; while filteredItems is empty, true makes the single row type 1
     * instead of type 0.
     */
    public boolean noResults = false;
    /**
     * Only when true does an empty list make getItemViewType report onHasCameras(false) to the
     * presenter.
     */
    public boolean showPlaceholder = false;
    /**
     * One filter for the adapter's whole life, built with a reference back to this adapter.
     */
    public final CameraFilter filter = new CameraFilter(this);
    public final OnCamerasClickListener presenter;

    /**
     * The activity argument is not kept; only the presenter is stored, and it may be null, which
     * the type method checks for.
     */
    public CamerasListAdapter(Activity activity, OnCamerasClickListener presenter) {
        this.presenter = presenter;
        PreferencesController.getInstance();
    }

    // Both lists get their own copies, so filtering one never changes the other or the caller's
    // list.
    public void setCameras(List<CameraInfo> cameras) {
        // A null list throws NullPointerException from the ArrayList copy, before either field or
        // the view changes.
        this.items = new ArrayList(cameras);
        this.filteredItems = new ArrayList(cameras);
        notifyDataSetChanged();
    }

    public List<CameraInfo> getCameras() {
        // Returns the live unfiltered list, not a copy, so changes made by the caller alter the
        // adapter's data without a notify.
        return this.items;
    }

    public void setLoading(boolean loading) {
        // True makes an empty list show the type 1 row; false falls back to type 0.
        this.noResults = loading;
    }

    @Override
    public final int getItemCount() {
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
    @Override
    public final int getItemViewType(int position) {
        ArrayList arrayList = this.filteredItems;
        OnCamerasClickListener activityCallback = this.presenter;
        // Example: with an empty filteredItems, noResults false, showPlaceholder true and a
        // presenter, the presenter hears onHasCameras(false) and the row is type 0.
        if (arrayList == null || arrayList.isEmpty()) {
            if (this.noResults) {
                return 1;
            }
            // The empty view is shown only when the placeholder flag is set and a presenter
            // exists.
            if (this.showPlaceholder && activityCallback != null) {
                // staged (the left-out twin app.alarms.CamerasFragment's empty view, inlined; MainCamerasFragment's onHasCameras is it):
                /*
                // The presenter's target must be a CamerasFragment.
                View view = ((CamerasFragment) activityCallback.target).emptyView;
                if (view != null) {
                    view.setVisibility(0);
                }
                */
                activityCallback.onHasCameras(false);
            }
            return 0;
        }
        // Runs for every position RecyclerView asks about, so with ten cameras onHasCameras(true)
        // can be called ten times during one layout.
        if (activityCallback != null) {
            // staged (the left-out twin app.alarms.CamerasFragment's empty view, inlined; MainCamerasFragment's onHasCameras is it):
            /*
            View view2 = ((CamerasFragment) activityCallback.target).emptyView;
            if (view2 != null) {
                view2.setVisibility(8);
            }
            */
            activityCallback.onHasCameras(true);
        }
        return 2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CameraViewHolder cameraViewHolder = (CameraViewHolder) viewHolder;
        ArrayList arrayList = this.filteredItems;
        // The bound guard allows position == getItemCount(), which would be past the end of the
        // list.
        if (arrayList == null || arrayList.isEmpty() || position > getItemCount()) {
            // The placeholder rows of types 0 and 1 are never bound; they show whatever their
            // layout holds.
            return;
        }
        CameraInfo cameraInfo = (CameraInfo) this.filteredItems.get(position);
        // The click listener is rebuilt on each bind with this camera, so a recycled holder never
        // reports the camera it showed before.
        cameraViewHolder.posterView.setOnClickListener(new MultiClickListener(cameraViewHolder, 5, cameraInfo));
        // Picasso's into replaces any earlier request for the same view, so a fast scroll cannot
        // land an old poster on a reused cell; the placeholder shows until the load finishes.
        Picasso.get().load(cameraInfo.getPosterURL()).placeholder(2131231354).into(cameraViewHolder.posterView);
        cameraViewHolder.nameText.setText(cameraInfo.getName());
        boolean isCameraOffline = cameraInfo.isCameraOffline();
        LinearLayout linearLayout = cameraViewHolder.container;
        TextView textView = cameraViewHolder.offlineText;
        // Offline cameras get the offline label and highlight background; the name colour is the
        // same in both branches.
        if (isCameraOffline) {
            textView.setVisibility(0);
            textView.setText(2131951953);
            linearLayout.setBackgroundColor(ContextCompat.getColor(SYTATORApplication.instance, 2131100302));
            cameraViewHolder.nameText.setTextColor(ContextCompat.getColor(SYTATORApplication.instance, 2131100581));
            return;
        }
        // Every view the offline branch changes is set again here, so a holder recycled from an
        // offline camera does not keep that look.
        textView.setVisibility(8);
        linearLayout.setBackgroundColor(ContextCompat.getColor(SYTATORApplication.instance, 2131100574));
        cameraViewHolder.nameText.setTextColor(ContextCompat.getColor(SYTATORApplication.instance, 2131100581));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        CameraViewHolder cameraViewHolder;
        OnCamerasClickListener activityCallback = this.presenter;
        if (viewType != 0) {
            if (viewType != 1) {
                // Any view type other than 0, 1 and 2 gets the same layout as type 2 but without
                // the minimum width.
                if (viewType != 2) {
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(2131558499, viewGroup, false);
                    cameraViewHolder = new CameraViewHolder(view, activityCallback);
                } else {
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(2131558499, viewGroup, false);
                    // Type 2 cells are at least half the parent's measured width, so two fit per
                    // row.
                    view.setMinimumWidth(viewGroup.getMeasuredWidth() / 2);
                    cameraViewHolder = new CameraViewHolder(view, activityCallback);
                }
            } else {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(2131558498, viewGroup, false);
                // Type 1 holders get no presenter, so their close button, if any, is wired with
                // null.
                cameraViewHolder = new CameraViewHolder(view, null);
            }
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(2131558500, viewGroup, false);
            cameraViewHolder = new CameraViewHolder(view, activityCallback);
        }
        return cameraViewHolder;
    }

    @Override // android.widget.Filterable
    public final Filter getFilter() {
        // Always the same instance, so whatever state the filter keeps carries over between calls.
        return this.filter;
    }
}
