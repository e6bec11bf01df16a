package app.camera.settings;

import android.view.View;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;

/**
 * «Применить» на экране тарифов: выбранный тариф (activeTariff) отправляется на сервер (dev_edit tariff) без
 * дополнительного архива; итог показывает ActionResultCallback.
 */
public final class TariffApplyClickListener implements View.OnClickListener {

    public final TariffFragment fragment;

    public TariffApplyClickListener(TariffFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        TariffFragment fragment = this.fragment;
        if (MobileRetrofitService.getInstance().isDemo()) {
            fragment.showMessage(fragment.getStringSafe(R.string.error_demo_user_access));
            return;
        }
        if (fragment.activeTariff == null || fragment.cameraInfo == null) {
            return;
        }
        fragment.disableButton();
        MobileRetrofitService.getInstance().changeTariff(fragment.cameraInfo.getDevcode(),
                fragment.activeTariff.getTariffId(), 0, new ActionResultCallback(fragment));
    }
}
