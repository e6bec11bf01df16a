/*
 * Runnable that calls prepareArchiveTimeline on the activity of its target; target must be a
 * CameraActionClickListener, or the cast in run throws ClassCastException.
 */
package app.tasks;

import app.camera.listeners.CameraActionClickListener;

/**
 * Переход по архиву после кнопок +15/-15 с: срабатывает через 300 мс после последнего нажатия и
 * ставит линейку на новое время начала, линейка запускает архив с него.
 */
public final class IndexedTask implements Runnable {

    public final int kind;
    public final Object target;

    public IndexedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((CameraActionClickListener) target).activity.prepareArchiveTimeline();
    }
}
