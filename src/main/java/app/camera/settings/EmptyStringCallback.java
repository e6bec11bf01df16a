/*
 * Ignores both the state and the response of a request, so a call given this callback has no
 * visible result.
 */
package app.camera.settings;

import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.RestState;

public final class EmptyStringCallback implements MobileRetrofitService.OnMobileRestHandler.OnStringCallback {

    @Override
    public final void onCallback(RestState state, String response) {
    }
}
