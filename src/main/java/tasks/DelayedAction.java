/*
 * Runnable that sets longPressed on its target, which must be a TimeRuler or run throws
 * ClassCastException.
 */
package tasks;

import ru.sytator.mobile.sytator.custom.TimeRuler;

/**
 * Долгое нажатие на линейку времени: палец удержан 700 мс.
 */
public final class DelayedAction implements Runnable {

    public final int kind;
    public final Object target;

    public DelayedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((TimeRuler) target).longPressed = true;
    }
}
