package ru.sytator.mobile.sytator.utils.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.pojo.CameraInfo;

/**
 * Список (или сетка) камер пользователя с поиском по имени и фильтром по группе.
 * Пустой список без загрузки показывает строку «добавить камеру», во время загрузки - строку
 * загрузки. Фильтр с ключом "groupsFilter" + имя группы оставляет камеры этой группы, любой
 * другой текст ищется в именах камер без учёта регистра.
 */
public class CamerasListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    public static final String GROUPS_FILTER = "groupsFilter";

    private static final int EMPTY = 0;
    private static final int LOADING = 1;
    private static final int CAMERA = 2;

    private final Activity activity;
    private final OnCamerasClickListener listener;
    private List<CameraInfo> cameras = new ArrayList<>();
    private List<CameraInfo> filteredCameras = new ArrayList<>();
    private boolean loading = false;

    public CamerasListAdapter(Activity activity, OnCamerasClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setCameras(List<CameraInfo> cameras) {
        this.cameras = new ArrayList<>(cameras);
        this.filteredCameras = new ArrayList<>(cameras);
        notifyDataSetChanged();
    }

    public List<CameraInfo> getCameras() {
        return cameras;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (!filteredCameras.isEmpty()) {
            return filteredCameras.size();
        }
        // у пользователя есть камеры, но под фильтр ни одна не подошла
        return cameras.isEmpty() || loading ? 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (filteredCameras.isEmpty()) {
            return loading ? LOADING : EMPTY;
        }
        return CAMERA;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case LOADING:
                return new SimpleHolder(inflater.inflate(R.layout.cameras_camera_loading_item, parent, false));
            case EMPTY:
                View emptyView = inflater.inflate(R.layout.cameras_empty_list_item, parent, false);
                emptyView.findViewById(R.id.add_first_camera_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAddDeviceClick();
                    }
                });
                return new SimpleHolder(emptyView);
            default:
                return new CameraHolder(inflater.inflate(R.layout.cameras_camera_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CameraHolder && position < filteredCameras.size()) {
            ((CameraHolder) holder).bind(filteredCameras.get(position));
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String key = constraint == null ? "" : constraint.toString();
                List<CameraInfo> result = new ArrayList<>();
                if (key.isEmpty()) {
                    result.addAll(cameras);
                } else if (key.startsWith(GROUPS_FILTER)) {
                    String groupName = key.substring(GROUPS_FILTER.length());
                    for (CameraInfo camera : cameras) {
                        if (groupName.equals(camera.getGroupName())) {
                            result.add(camera);
                        }
                    }
                } else {
                    String query = key.toLowerCase(Locale.getDefault());
                    for (CameraInfo camera : cameras) {
                        if (camera.getName() != null && camera.getName().toLowerCase(Locale.getDefault()).contains(query)) {
                            result.add(camera);
                        }
                    }
                }
                FilterResults results = new FilterResults();
                results.values = result;
                results.count = result.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                filteredCameras = (List<CameraInfo>) results.values;
                notifyDataSetChanged();
                listener.onHasCameras(!filteredCameras.isEmpty());
            }
        };
    }

    static class SimpleHolder extends RecyclerView.ViewHolder {
        SimpleHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    class CameraHolder extends RecyclerView.ViewHolder {
        final LinearLayout optionsToolbar;
        final TextView cameraNameTitle;
        final ImageView cameraThumb;
        final TextView cameraOnlineStatus;

        CameraHolder(@NonNull View itemView) {
            super(itemView);
            optionsToolbar = itemView.findViewById(R.id.camera_one_item_options_toolbar);
            cameraNameTitle = itemView.findViewById(R.id.camera_one_item_title);
            cameraThumb = itemView.findViewById(R.id.camera_item_thumb);
            cameraOnlineStatus = itemView.findViewById(R.id.camera_item_camera_status);
        }

        void bind(final CameraInfo cameraInfo) {
            Picasso.get().load(cameraInfo.getPosterURL()).placeholder(R.drawable.placeholder).into(cameraThumb);
            cameraNameTitle.setText(cameraInfo.getName());
            cameraNameTitle.setTextColor(ContextCompat.getColor(activity, R.color.white));
            if (cameraInfo.isCameraOffline()) {
                cameraOnlineStatus.setVisibility(View.VISIBLE);
                cameraOnlineStatus.setText(R.string.cameras_type_offline);
                optionsToolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.main_yellow));
            } else {
                cameraOnlineStatus.setVisibility(View.GONE);
                optionsToolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent_medium));
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(cameraInfo);
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onLongClick(cameraInfo);
                    return true;
                }
            });
        }
    }
}
