/*
 * Binds the camera's tariffs to RecyclerView rows. Each bind fills a row from one TariffDetail and
 * checks its radio button when the tariff id equals selectedTariffId. It also attaches one
 * DialogClickListener to both the row and the button. clickListener must be set before rows are
 * bound, because each listener gets the value current at bind time.
 */
package app.ui.clicks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.addcamera.DialogClickListener;
import codec.CodecWrapper;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.pojo.CameraInfo;
import ru.sytator.mobile.sytator.api.pojo.TariffDetail;

/**
 * Тарифы камеры: название, цена за срок и описание; выбранный тариф отмечен, нажатие на тариф
 * выбирает его (DialogClickListener) и сообщает clickListener.
 */
public final class TariffAdapter extends RecyclerView.Adapter<TariffAdapter.TariffViewHolder> {

    /** Действующий тариф камеры. */
    public static String currentTariffId;

    public final CameraInfo cameraInfo;
    public final List<TariffDetail> tariffs;
    /**
     * Rows compare against this on every bind, so a new value shows only once rows are rebound.
     */
    public String selectedTariffId;
    public int selectedPosition;
    public CodecWrapper clickListener;

    public TariffAdapter(CameraInfo cameraInfo, List<TariffDetail> tariffs, String selectedTariffId) {
        this.cameraInfo = cameraInfo;
        this.tariffs = tariffs;
        this.selectedTariffId = selectedTariffId;
        // Static, so the adapter built last sets the value that every reader sees.
        currentTariffId = selectedTariffId;
    }

    @NonNull
    @Override
    public TariffViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TariffViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tariff_rv_one_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TariffViewHolder holder, int position) {
        TariffDetail tariff = tariffs.get(position);
        holder.name.setText(tariff.getTariffName());
        holder.cost.setText(tariff.getTariffCostLength());
        holder.description.setText(tariff.getTariffDesc());
        // A null selectedTariffId leaves every button unchecked.
        holder.selected.setChecked(tariff.getTariffId().equals(selectedTariffId));
        // A new listener is made on every bind and shared by both views, so tapping the row or its
        // radio button does the same thing. It is given the current clickListener and kind 4.
        View.OnClickListener click = new DialogClickListener(holder, clickListener, tariff, 4);
        holder.itemView.setOnClickListener(click);
        holder.selected.setOnClickListener(click);
    }

    @Override
    public int getItemCount() {
        return tariffs.size();
    }

    public static final class TariffViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView cost;
        final TextView description;
        final RadioButton selected;

        TariffViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tariff_item_name);
            cost = itemView.findViewById(R.id.tariff_item_cost);
            description = itemView.findViewById(R.id.tariff_item_description);
            selected = itemView.findViewById(R.id.tariff_item_selected);
        }
    }
}
