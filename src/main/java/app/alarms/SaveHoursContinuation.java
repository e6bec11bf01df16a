/*
 * Coroutine body that stores one camera's hour list in the repository's cachedDays under its
 * devcode. b builds a new instance for the given completion, invoke chains b and f, and f performs
 * the write. A non-null list replaces any earlier entry for that camera. A null list leaves the
 * earlier entry in place instead of removing it.
 */
package app.alarms;

import java.util.List;

import ru.sytator.mobile.sytator.api.pojo.CameraInfo;

public final class SaveHoursContinuation extends r9.i implements z9.e_2 {
    public final CameraInfo camera;
    public final List<Integer> hours;
    public final CameraAlarmsRepository repository;

    public SaveHoursContinuation(List<Integer> hours, CameraAlarmsRepository repository, CameraInfo camera, p9.c_2 completion) {
        super(2, completion);
        this.hours = hours;
        this.repository = repository;
        this.camera = camera;
    }

    @Override
    public final p9.c_2 b(Object obj, p9.c_2 completion) {
        return new SaveHoursContinuation(this.hours, this.repository, this.camera, completion);
    }

    @Override
    public final Object f(Object result) {
        l9.a_2.e(result);
        List<Integer> list = this.hours;
        if (list != null) {
            this.repository.cachedDays.put(this.camera.devcode, list);
        }
        return l9.x_2.a;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((SaveHoursContinuation) b((K9.w_2) p0, (p9.c_2) p1)).f(l9.x_2.a);
    }
}
