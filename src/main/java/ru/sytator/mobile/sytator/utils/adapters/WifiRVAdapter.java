/*
 * Drives a Wi-Fi list with two states chosen by the loading flag: while it is set the adapter
 * reports one row of the waiting type, and otherwise one row per stored network. setLoading,
 * setWifiNames and clearNetworksList change that state and always call notifyDataSetChanged, so
 * the whole list redraws. Network rows show name, link quality and the connected mark, and a tap
 * passes that row's CameraNetwork to the listener.
 */
package ru.sytator.mobile.sytator.utils.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.ui.camera.settings.SettingsCameraWifiFragment;
import ru.sytator.mobile.sytator.utils.helpers.CameraNetwork;

/**
 * Список сетей Wi-Fi камеры: пока идёт загрузка - одна строка ожидания, потом сети; у сети, к которой
 * подключена камера, - отметка. Нажатие на сеть передаётся слушателю.
 */
public class WifiRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_LOADING = 0;
    private static final int TYPE_NETWORK = 1;

    private final SettingsCameraWifiFragment.OnClickWifiItemListener listener;
    /**
     * The adapter's own list; setWifiNames copies into it, so later changes to the caller's list
     * do not reach the adapter.
     */
    private final List<CameraNetwork> networks = new ArrayList<>();
    private boolean loading;

    public WifiRVAdapter(SettingsCameraWifiFragment.OnClickWifiItemListener listener) {
        this.listener = listener;
    }

    /**
     * Leaves the stored networks in place, so setting loading back to false shows the previous
     * list again.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyDataSetChanged();
    }

    /** Новый список сетей; загрузка на этом заканчивается. */
    public void setWifiNames(List<CameraNetwork> names) {
        // A null list throws from addAll after the old networks have already been cleared.
        networks.clear();
        networks.addAll(names);
        loading = false;
        notifyDataSetChanged();
    }

    public void clearNetworksList() {
        // Leaves the loading flag as it is; while loading is still true the single waiting row
        // stays on screen.
        networks.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on the flag, never on the position, so all rows share one type at
        // any moment.
        return loading ? TYPE_LOADING : TYPE_NETWORK;
    }

    @Override
    public int getItemCount() {
        // Example: with 5 stored networks, loading true gives 1 row and loading false gives 5.
        return loading ? 1 : networks.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_LOADING) {
            // RecyclerView.ViewHolder is abstract, so the waiting row uses an empty anonymous
            // subclass.
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.wifi_rv_loading_item, parent, false)) {
            };
        }
        return new NetworkHolder(inflater.inflate(R.layout.wifi_rv_one_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The waiting row has nothing to bind, so only network holders are filled in.
        if (holder instanceof NetworkHolder) {
            CameraNetwork network = networks.get(position);
            NetworkHolder h = (NetworkHolder) holder;
            h.name.setText(network.getSsId());
            // The strength is put into the quality string as is; no range is checked here.
            h.quality.setText(h.itemView.getContext().getString(R.string.wifi_link_quality, network.getStrength()));
            h.connected.setVisibility(network.isConnected() ? View.VISIBLE : View.GONE);
            // The lambda captures this bind's network, and the next bind of the holder replaces
            // the listener.
            h.itemView.setOnClickListener(v -> listener.onClick(network));
        }
    }

    /**
     * Looks up its three text views once at creation, so binding does no view searches.
     */
    static class NetworkHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView quality;
        final TextView connected;

        NetworkHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.wifi_item_name);
            quality = itemView.findViewById(R.id.wifi_item_quality);
            connected = itemView.findViewById(R.id.wifi_item_connected);
        }
    }
}
