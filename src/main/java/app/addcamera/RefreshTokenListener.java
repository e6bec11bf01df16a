/*
 * Reacts to the result of a token refresh. On SUCCESS it sets permissionsGranted and starts the
 * cloud chain: getCloudInfo for the serial number, then the two CloudConnectCallback apply stages,
 * with the action 2 and 3 callbacks for result and error. The subscription is added to
 * fragment.disposables. On ERROR it logs and shows the failure message, and any other state does
 * nothing.
 */
package app.addcamera;

import android.util.Log;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.SytatorRetrofitService;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.RestState;
import ru.sytator.mobile.sytator.api.pojo.LoginResponse;

// После обновления токена запускает добавление камеры в облако
public final class RefreshTokenListener implements MobileRetrofitService.OnMobileRestHandler.OnGetRefreshAuthTokenListener {

    public final CameraConnectFragment fragment;

    public RefreshTokenListener(CameraConnectFragment aFragment) {
        fragment = aFragment;
    }

    @Override
    public final void onGetRefreshAuthTokenCallback(RestState state, LoginResponse loginResponse) {
        RestState success = RestState.SUCCESS;
        CameraConnectFragment fragment = this.fragment;
        if (state == success) {

            // Set true here and reset to false by both final callbacks of the chain.
            fragment.permissionsGranted = true;

            // Получаем информацию по камере
            H8.b_2 result = SytatorRetrofitService.getInstance().getCloudInfo(fragment.serialNumber)
                    .flatMap(new CloudConnectCallback(this, 0))
                    .flatMap(new CloudConnectCallback(this, 1))
                    .subscribeOn(a9.e_2.b)
                    .observeOn(G8.b_2.a())
                    .subscribe(new CloudConnectCallback(this, 2), new CloudConnectCallback(this, 3));

            fragment.disposables.a(result);

        }
        else if (state == RestState.ERROR) {

            fragment.permissionsGranted = false;

            Log.e("connectToCloud", "refresh auth token problem");

            fragment.showConnectionError(fragment.getString(R.string.camera_set_up_failed) + "\nrefresh auth token problem");
        }
    }
}
