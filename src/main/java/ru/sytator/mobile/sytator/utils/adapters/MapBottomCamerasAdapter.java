/*
 * Fills the list of public cameras under the map with poster, name and offline state, reporting
 * taps with the camera and its position to the OnClickCameraMapListener. A loading flag switches
 * every row to the loading layout and makes taps ignored. setLoading only stores the flag, so it
 * takes effect at the next rebind, such as the one setCameras triggers. Before any list is set the
 * adapter shows one row that is never bound.
 */
package ru.sytator.mobile.sytator.utils.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.pojo.PublicCamera;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.ui.camera.settings.CamerasOnMapActivity;

public class MapBottomCamerasAdapter extends RecyclerView.Adapter<MapBottomCamerasAdapter.ViewHolder> {
    private List<PublicCamera> publicCameras;
    private final CamerasOnMapActivity.OnClickCameraMapListener listener;
    /**
     * Read by getItemViewType and handed to bind at binding time.
     */
    private boolean loading = false;
    private static final int LOADING = 1;
    private static final int COMPLETE = 2;

    public MapBottomCamerasAdapter(CamerasOnMapActivity.OnClickCameraMapListener listener) {
        this.listener = listener;
    }

    public void setCameras(List<PublicCamera> cameras) {
        publicCameras = cameras;
        notifyDataSetChanged();
    }

    /**
     * No notify call, so rows already shown keep their layout and click behaviour until rebound.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // getItemViewType returns only LOADING or COMPLETE; the default branch falls back to the
        // normal layout.
        switch (viewType) {
            case LOADING:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.one_camera_on_map_loading_item, parent, false);
                return new ViewHolder(view);
            case COMPLETE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.one_camera_on_map_item, parent, false);
                return new ViewHolder(view);
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.one_camera_on_map_item, parent, false);
                Log.d("MapBottomCamerasAdapter", "default view");
                return new ViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (loading) {
            return LOADING;
        } else {
            return COMPLETE;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Leaves the single row unbound while publicCameras is null; with an empty list
        // getItemCount is 0, so nothing is bound.
        if (publicCameras == null || publicCameras.isEmpty()) {
        } else {
            holder.bind(publicCameras.get(position), loading, listener);
        }
    }

    @Override
    public int getItemCount() {
        // One row while no list is set, otherwise one row per camera.
        if (publicCameras == null) {
            return 1;
        } else {
            return publicCameras.size();
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView cameraThumb;
        TextView cameraNameTitle;
        TextView cameraOnlineStatus;
        LinearLayout optionsToolbar;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            optionsToolbar = itemView.findViewById(R.id.camera_one_item_options_toolbar);
            cameraNameTitle = itemView.findViewById(R.id.camera_one_item_title);
            cameraThumb = itemView.findViewById(R.id.camera_item_thumb);
            cameraOnlineStatus = itemView.findViewById(R.id.camera_item_camera_status);
        }

        public void bind(PublicCamera publicCamera, boolean isLoading, CamerasOnMapActivity.OnClickCameraMapListener listener) {
            // Posters load only for cameras with a non-empty devcode; otherwise the thumbnail
            // shows the placeholder.
            if (!publicCamera.getDevcode().isEmpty()) {
                Picasso.get().load(publicCamera.getPosterURL()).placeholder(R.drawable.placeholder).into(cameraThumb);
            } else {
                // Cancelling first matters for recycled holders: a load started for an earlier
                // camera could otherwise finish and replace the placeholder.
                Picasso.get().cancelRequest(cameraThumb);
                cameraThumb.setImageResource(R.drawable.placeholder);
            }
            cameraNameTitle.setText(publicCamera.getName());
            // ставит текст для статусов и цвет текста для камеры
            // -1 = offline
            if (publicCamera.getStatus() == -1) {
                cameraOnlineStatus.setVisibility(View.VISIBLE);
                cameraOnlineStatus.setText(R.string.cameras_type_offline);
                // changing the background color of the toolbar
                optionsToolbar.setBackgroundColor(ContextCompat.getColor(SYTATORApplication.getAppContext(), R.color.main_yellow));
                cameraNameTitle.setTextColor(ContextCompat.getColor(SYTATORApplication.getAppContext(), R.color.white));
            } else {
                cameraOnlineStatus.setVisibility(View.GONE);
                optionsToolbar.setBackgroundColor(ContextCompat.getColor(SYTATORApplication.getAppContext(), R.color.transparent_medium));
                cameraNameTitle.setTextColor(ContextCompat.getColor(SYTATORApplication.getAppContext(), R.color.white));
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // isLoading is captured at bind time, so taps on a row bound during loading
                    // are dropped until that row is rebound.
                    if (isLoading) {
                        return;
                    }
                    // The position is read when the tap happens, so it reflects the row's current
                    // place.
                    listener.onClick(publicCamera, getBindingAdapterPosition());
                }
            });
        }
    }
}
