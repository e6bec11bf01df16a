/*
 * Fills TariffFragment from the devices-and-groups reply. It keeps only tariffs marked active,
 * refreshes the fragment's CameraInfo from the returned camera list, finds the camera's current
 * tariff and shows the list through a TariffAdapter. Both onError and onSuccess first hide the
 * progress bar, and failures show a generic network-error message. When no active tariff matches
 * the camera and none was selected before, a built-in Online tariff becomes both the selected and
 * the active tariff.
 */
package app.camera.settings;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ui.clicks.TariffAdapter;
import codec.CodecWrapper;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.RestState;
import ru.sytator.mobile.sytator.api.pojo.CameraInfo;
import ru.sytator.mobile.sytator.api.pojo.DevAndGroupsResponse;
import ru.sytator.mobile.sytator.api.pojo.TariffDetail;

public final class TariffsCallback implements MobileRetrofitService.OnMobileRestHandler.OnDevAndGroupsCallback {
    public final TariffFragment fragment;

    public TariffsCallback(TariffFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String message) {
        TariffFragment tariffFragment = this.fragment;
        View progressView = tariffFragment.progressBar;
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
        // Unlike a non-success reply in onSuccess, this message includes the error text after a
        // space.
        tariffFragment.showMessage(tariffFragment.getStringSafe(R.string.msg_unknown_network_error) + " " + message);
        Log.e("getCameraTariffs", "getTariffs onError: " + message);
    }

    @Override
    public final void onSuccess(RestState restState, DevAndGroupsResponse localDevAndGroups) {
        TariffFragment fragment = this.fragment;
        View view = fragment.progressBar;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        if (restState == RestState.SUCCESS) {
            List<TariffDetail> list = localDevAndGroups.tariffs;
            // A null or empty tariff list leaves the fragment's items, selection and adapter as
            // they were, and shows no message.
            if (list != null && list.size() > 0) {
                List<TariffDetail> tariffs = localDevAndGroups.tariffs;
                ArrayList<TariffDetail> activeTariffList = new ArrayList<>();
                for (TariffDetail tariffDetail : tariffs) {
                    // Only the string "1" marks a tariff active; every other tariff is dropped
                    // from the list shown.
                    if (tariffDetail.getActiveu().equals("1")) {
                        activeTariffList.add(tariffDetail);
                    }
                }
                fragment.items = activeTariffList;
                List<CameraInfo> cameras = localDevAndGroups.cameras;


                // Matching by devcode replaces the fragment's CameraInfo with the server's copy,
                // so the tariff id below comes from fresh data; if several cameras match, the last
                // one wins.
                if (cameras != null) {
                    Iterator<CameraInfo> iterator = cameras.iterator();
                    while (iterator.hasNext()) {
                        CameraInfo camInfo = iterator.next();
                        String devcode = camInfo.getDevcode();
                        if (devcode.equals(fragment.cameraInfo.getDevcode())) {
                            fragment.cameraInfo = camInfo;
                        }
                    }
                }

                Iterator<TariffDetail> tariffIterator = fragment.items.iterator();
                while (tariffIterator.hasNext()) {
                    TariffDetail tariffDetail = tariffIterator.next();
                    // Only the active list is searched, so a camera on an inactive tariff gets no
                    // match here. The last match sets balance from the tariff cost, and
                    // parseDouble throws if that cost is not numeric.
                    if (fragment.cameraInfo.getTariffId().equals(tariffDetail.tariffId)) {
                        fragment.selectedTariff = tariffDetail;
                        fragment.activeTariff = tariffDetail;
                        fragment.balance = Double.parseDouble(tariffDetail.getTariffCost());
                    }
                }

                // selectedTariff is only replaced here while null, so a selection from an earlier
                // reply survives a reply in which nothing matched.
                if (fragment.selectedTariff == null) {
                    fragment.selectedTariff = new TariffDetail("2", "1", "", "", "Online", "0", 0, "0", "Просмотр и онлайн трансляция видео с помощью нашего сервиса и мобильных приложений, без ограничения битрейта, без записи.");
                    fragment.activeTariff = new TariffDetail("2", "1", "", "", "Online", "0", 0, "0", "Просмотр и онлайн трансляция видео с помощью нашего сервиса и мобильных приложений, без ограничения битрейта, без записи.");
                }

                RecyclerView recyclerView = fragment.recyclerView;
                if (recyclerView != null) {
                    fragment.getContext();
                    // 1 is the vertical orientation, and false means the layout is not reversed.
                    recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getContext(), 1, false));
                    CameraInfo cameraInfo = fragment.cameraInfo;
                    ArrayList<TariffDetail> items = fragment.items;
                    String tariffId = fragment.selectedTariff.getTariffId();
                    TariffAdapter tariffAdapter = new TariffAdapter(cameraInfo, items, tariffId);
                    tariffAdapter.clickListener = new CodecWrapper(21, fragment, tariffAdapter, false);
                    fragment.recyclerView.setAdapter(tariffAdapter);
                }
            }

        } else {
            // Only non-success states reach this branch, and no server text is added to the
            // message.
            fragment.showMessage(fragment.getStringSafe(R.string.msg_unknown_network_error));
            Log.e("getCameraTariffs", "getTariffs state ERROR");
        }
    }
}
