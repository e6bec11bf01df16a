package app.addcamera;

import app.ui.clicks.TariffAdapter.TariffViewHolder;
import codec.CodecWrapper;
// staged (the left-out firmware and group roles):
/*
import app.camera.settings.BaseCameraFragment;
import app.camera.settings.CameraGroupsFragment;
import app.camera.settings.DeleteGroupCallback;
import app.camera.settings.MoveToGroupCallback;
*/
import app.camera.settings.TariffFragment;
import app.ui.clicks.TariffAdapter;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

// staged (the left-out firmware role):
/*
import ca.A_2;
*/

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import ru.sytator.mobile.sytator.api.CameraFirmwareAPI;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.pojo.FlashRequest;
import ru.sytator.mobile.sytator.api.pojo.Group;
import ru.sytator.mobile.sytator.api.pojo.TariffDetail;
import ru.sytator.mobile.sytator.ui.addcamera.viewholder.StepWifiScreenViewHolder;

/**
 * Click handler for dialog buttons; the mode decides how context, data and dialog are cast and
 * used, and most branches end by dismissing the dialog.
 */
public final class DialogClickListener implements View.OnClickListener {

    public final int mode;

    public final Object context;
    public final Object data;
    public final Object dialog;

    public DialogClickListener(Object context, Object data, Object dialog, int mode) {
        this.mode = mode;
        this.context = context;
        this.data = data;
        this.dialog = dialog;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                // Only the Wi-Fi settings tag opens system settings; any other tag just closes the
                // dialog.
                if(((String) this.data).equals("open_wifi_settings_tag")) {
                    Intent intent = new Intent("android.settings.WIFI_SETTINGS");
                    ((StepWifiScreenViewHolder) this.context).startActivityForResult(intent, 0);
                }
                ((AlertDialog) this.dialog).dismiss();
                break;
            }
            // staged (firmware flash and group delete/move, roles of the left-out twins app.camera.settings.BaseCameraFragment and CameraGroupsFragment):
            /*
            case 1: {
                BaseCameraFragment baseCameraFragment = (BaseCameraFragment) this.context;
                baseCameraFragment.setProgressVisible(true);
                // A fresh client is copied field by field into a builder, so the copy keeps every
                // setting and only the timeouts are then changed.
                OkHttpClient okHttpClient = new OkHttpClient();
                A_2 clientBuilder = new A_2();
                clientBuilder.a = okHttpClient.a;
                clientBuilder.b = okHttpClient.b;
                m9.r_2.e0(clientBuilder.c, (Iterable) okHttpClient.c);
                m9.r_2.e0(clientBuilder.d, (Iterable) okHttpClient.d);
                clientBuilder.e = okHttpClient.e;
                clientBuilder.f = okHttpClient.f;
                clientBuilder.g = okHttpClient.g;
                clientBuilder.h = okHttpClient.h;
                clientBuilder.i_2 = okHttpClient.i_2;
                clientBuilder.j = okHttpClient.j;
                clientBuilder.k = okHttpClient.k;
                clientBuilder.l = okHttpClient.l;
                clientBuilder.m = okHttpClient.m;
                clientBuilder.n = okHttpClient.n;
                clientBuilder.o = okHttpClient.o;
                clientBuilder.p = okHttpClient.p;
                clientBuilder.q = okHttpClient.q;
                clientBuilder.r = okHttpClient.r;
                clientBuilder.s = okHttpClient.s;
                clientBuilder.t = okHttpClient.t;
                clientBuilder.u = okHttpClient.u;
                clientBuilder.v = okHttpClient.v;
                clientBuilder.w = okHttpClient.w;
                clientBuilder.x = okHttpClient.x;
                clientBuilder.y = okHttpClient.y;
                clientBuilder.z = okHttpClient.z;
                clientBuilder.A = okHttpClient.A;
                // Firmware flashing can take a long time, so all three timeouts are raised to 10
                // minutes.
                TimeUnit timeUnit = TimeUnit.MINUTES;
                clientBuilder.a(10L, timeUnit);
                clientBuilder.b(10L, timeUnit);
                clientBuilder.c(10L, timeUnit);
                OkHttpClient okHttpClient2 = new OkHttpClient(clientBuilder);
                
                // A separate API client is built for this request so the long timeouts do not
                // affect the shared service.
                Ba.T_2 retrofitBuilder = new Ba.T_2(0);
                u6.l_2 serializer = new u6.l_2();
                Ca.a_2 converterFactory = new Ca.a_2(serializer);
                ((ArrayList) retrofitBuilder.e).add(converterFactory);
                retrofitBuilder.k(Ea.a_2.a);
                retrofitBuilder.c = okHttpClient2;
                CameraFirmwareAPI cameraFirmwareAPI = (CameraFirmwareAPI) retrofitBuilder.l().b(CameraFirmwareAPI.class);
                
                FlashRequest flashRequest = new FlashRequest();
                // The data string is both the firmware sent in the request and the value handed to
                // the result callback.
                String firmware = flashRequest.firmware = (String) this.data;
                flashRequest.login = baseCameraFragment.login;
                flashRequest.password = baseCameraFragment.password;
                flashRequest.serial = baseCameraFragment.serial;

                cameraFirmwareAPI.flash(flashRequest).w(new CodecWrapper(20, baseCameraFragment, firmware, false));
                ((AlertDialog) this.dialog).dismiss();
                break;
            }
            case 2: {
                String group_id = ((Group) this.data).getGroup_id();
                CameraGroupsFragment cameraGroupsFragment = (CameraGroupsFragment) this.context;
                // The progress bar shows while the delete runs, and saving is blocked so a second
                // change cannot start at the same time.
                View progressBar = cameraGroupsFragment.progressBar;
                if (progressBar != null) {
                    progressBar.setVisibility(0);
                }
                cameraGroupsFragment.disableSaveButton();
                MobileRetrofitService.getInstance().deleteGroup(group_id, new DeleteGroupCallback(cameraGroupsFragment));
                ((AlertDialog) this.dialog).dismiss();
                break;
            }
            case 3: {
                CameraGroupsFragment cameraGroupsFragment2 = (CameraGroupsFragment) this.context;
                int groupId = cameraGroupsFragment2.selectedGroupId;
                // Saving is disabled until the move reply comes, which prevents duplicate
                // requests.
                cameraGroupsFragment2.saveButton.setEnabled(false);
                
                MobileRetrofitService.getInstance().editGroups(cameraGroupsFragment2.camera.getDevcode(), groupId, new MoveToGroupCallback(cameraGroupsFragment2, groupId));
                // The reload is scheduled right away, without waiting for the move to finish.
                CameraGroupsFragment.postDelayedReload(cameraGroupsFragment2, String.valueOf(cameraGroupsFragment2.selectedGroupId), (String) this.data);
                ((AlertDialog) this.dialog).dismiss();
                break;
            }
            */
            default: {
                CodecWrapper callback = (CodecWrapper) this.data;
                // A null callback makes the tariff click do nothing.
                if (callback != null) {
                    int position = ((TariffViewHolder) this.context).getBindingAdapterPosition();
                    TariffFragment tariffFragment = (TariffFragment) callback.host;
                    ArrayList<TariffDetail> arrayList = tariffFragment.items;
                    if (arrayList != null) {
                        // The position is checked only against the fragment's list, yet it is also
                        // used to index the adapter's list, so both lists must hold the same
                        // tariffs in the same order.
                        if (position >= 0 && arrayList.size() > position) {
                            tariffFragment.activeTariff = (TariffDetail) tariffFragment.items.get(position);
                            TariffAdapter tariffAdapter = (TariffAdapter) callback.adapter;
                            tariffAdapter.selectedTariffId = ((TariffDetail) ((ArrayList) tariffAdapter.tariffs).get(position)).getTariffId();
                            tariffAdapter.selectedPosition = position;
                            tariffAdapter.notifyDataSetChanged();
                        }
                    }
                    // The change flag is set only when the picked tariff differs from the current
                    // one; picking the current tariff again clears it.
                    if (((TariffDetail) this.dialog).getTariffId().equals(TariffAdapter.currentTariffId)) {
                        callback.setChanged(false);
                    } else {
                        callback.setChanged(true);
                    }
                }
            }
        }
    }
}
