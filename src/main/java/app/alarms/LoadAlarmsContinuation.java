/*
 * Coroutine body that starts one alarm fetch per camera with alerts and then sets the repository's
 * loaded flag. b copies the state into a new instance for the given completion and keeps the scope
 * argument. invoke runs b then f. f launches each FetchAlarmsContinuation into the saved scope
 * through K9.z_2.t. Cameras whose hasAlerts() is false get no request.
 */
package app.alarms;

import java.util.List;

import ru.sytator.mobile.sytator.api.pojo.CameraInfo;

public final class LoadAlarmsContinuation extends r9.i implements z9.e_2 {
    public final List<CameraInfo> cameras;
    public final CameraAlarmsRepository repository;
    public final S9.i context;
    /**
     * Set by b to the object it receives; f casts it to K9.w_2 before launching into it.
     */
    public Object scope;

    public LoadAlarmsContinuation(List<CameraInfo> list, CameraAlarmsRepository cameraAlarmsRepository, S9.i context, p9.c_2 completion) {
        super(2, completion);
        this.cameras = list;
        this.repository = cameraAlarmsRepository;
        this.context = context;
    }

    @Override
    public final p9.c_2 b(Object obj, p9.c_2 completion) {
        LoadAlarmsContinuation loadAlarmsContinuation = new LoadAlarmsContinuation(this.cameras, this.repository, this.context, completion);
        loadAlarmsContinuation.scope = obj;
        return loadAlarmsContinuation;
    }

    @Override
    public final Object f(Object result) {
        l9.a_2.e(result);
        K9.w_2 coroutineScope = (K9.w_2) this.scope;
        for (CameraInfo cameraInfo : this.cameras) {
            if (cameraInfo.hasAlerts()) {
                K9.z_2.t(coroutineScope, null, null, new FetchAlarmsContinuation(this.context, this.repository, cameraInfo, null), 3);
            }
        }
        this.repository.loaded = true;
        return l9.x_2.a;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((LoadAlarmsContinuation) b((K9.w_2) p0, (p9.c_2) p1)).f(l9.x_2.a);
    }
}
