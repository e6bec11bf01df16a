package app.camera.settings;

import androidx.core.content.ContextCompat;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.pojo.TariffDetail;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;

/**
 * Выбор тарифа в списке: тариф становится выбранным, кнопка «Применить» доступна, только когда
 * выбран не действующий тариф камеры.
 */
public final class TariffClickListener implements TariffAdapter.OnTariffClickListener {

    public final TariffFragment fragment;
    public final TariffAdapter adapter;

    public TariffClickListener(TariffFragment fragment, TariffAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onTariffClick(int position, TariffDetail tariff) {
        fragment.selectedTariff = tariff;
        fragment.position = position;
        adapter.select(tariff.getTariffId());
        if (fragment.activeTariff != null && tariff.getTariffId().equals(fragment.activeTariff.getTariffId())) {
            fragment.disableButton();
        } else if (fragment.retryButton != null) {
            fragment.retryButton.setBackground(ContextCompat.getDrawable(SYTATORApplication.appContext, R.drawable.button_gray_rounded));
            fragment.retryButton.setTextColor(ContextCompat.getColor(SYTATORApplication.appContext, R.color.background));
            fragment.retryButton.setEnabled(true);
        }
    }
}
