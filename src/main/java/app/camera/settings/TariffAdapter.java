package app.camera.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.pojo.CameraInfo;
import ru.sytator.mobile.sytator.api.pojo.TariffDetail;

/**
 * Тарифы камеры: название, цена за срок и описание; выбранный тариф отмечен, нажатие на тариф
 * передаётся clickListener.
 */
public final class TariffAdapter extends RecyclerView.Adapter<TariffAdapter.TariffHolder> {

    /** Нажатие на тариф в строке position. */
    public interface OnTariffClickListener {
        void onTariffClick(int position, TariffDetail tariff);
    }

    public final CameraInfo cameraInfo;
    public final List<TariffDetail> items;
    public String selectedTariffId;
    public OnTariffClickListener clickListener;

    public TariffAdapter(CameraInfo cameraInfo, List<TariffDetail> items, String selectedTariffId) {
        this.cameraInfo = cameraInfo;
        this.items = items;
        this.selectedTariffId = selectedTariffId;
    }

    /** Отмечает тариф tariffId. */
    public void select(String tariffId) {
        selectedTariffId = tariffId;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TariffHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TariffHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tariff_rv_one_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TariffHolder holder, int position) {
        TariffDetail tariff = items.get(position);
        holder.name.setText(tariff.getTariffName());
        holder.cost.setText(tariff.getTariffCostLength());
        holder.description.setText(tariff.getTariffDesc());
        holder.selected.setChecked(tariff.getTariffId().equals(selectedTariffId));
        View.OnClickListener click = v -> {
            if (clickListener != null) {
                clickListener.onTariffClick(holder.getBindingAdapterPosition(), tariff);
            }
        };
        holder.itemView.setOnClickListener(click);
        holder.selected.setOnClickListener(click);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class TariffHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView cost;
        final TextView description;
        final RadioButton selected;

        TariffHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tariff_item_name);
            cost = itemView.findViewById(R.id.tariff_item_cost);
            description = itemView.findViewById(R.id.tariff_item_description);
            selected = itemView.findViewById(R.id.tariff_item_selected);
        }
    }
}
