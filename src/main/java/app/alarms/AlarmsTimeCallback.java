/*
 * Connects the callback-style alarms-time request to a suspending caller by completing the K9.h it
 * holds. A response becomes a list of ActiveDay entries, regrouped through toLocalResponse unless
 * the camera's zone is the default zone. A null response or an error delivers null. Unlike
 * AlarmsRefreshCallback, it changes no repository state.
 */
package app.alarms;

import java.util.List;

import ru.sytator.mobile.sytator.api.SytatorRetrofitServiceKotlin;
import ru.sytator.mobile.sytator.api.pojo.AlarmTimeResponse;
import ru.sytator.mobile.sytator.api.pojo.CameraInfo;
import timezone.TimeZones;
import zones.DefaultZones;

public final class AlarmsTimeCallback implements SytatorRetrofitServiceKotlin.SytatorServiceKotlinCallbacks.OnAlarmsTime {
    public final CameraInfo camera;
    public final CameraAlarmsRepository repository;
    public final K9.h continuation;

    public AlarmsTimeCallback(K9.h continuation, CameraInfo camera, CameraAlarmsRepository repository) {
        this.continuation = continuation;
        this.camera = camera;
        this.repository = repository;
    }

    @Override
    public final void onAlarmsTime(AlarmTimeResponse response) {
        // Nothing is delivered unless continuation.y() returns true; onError uses the same guard.
        if (this.continuation.y()) {
            if (response == null) {
                this.continuation.e(null);
            } else {
                boolean areEqual = TimeZones.forDevcode(this.camera.getDevcode()).equals(DefaultZones.defaultZone);
                List<ActiveDay> result = areEqual
                        ? CameraAlarmsRepository.toActiveDays(repository, this.camera, response)
                        : CameraAlarmsRepository.toActiveDays(repository, this.camera, repository.toLocalResponse(response, this.camera));
                this.continuation.e(m9.l_2.z0(result));
            }
        }
    }

    @Override
    public final void onError() {
        if (this.continuation.y()) {
            this.continuation.e(null);
        }
    }
}
