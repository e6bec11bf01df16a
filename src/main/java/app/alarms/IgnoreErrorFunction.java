/*
 * Single shared function whose invoke ignores its argument and returns l9.x_2.a; fetchAlarmDays
 * registers it on its K9.h.
 */
package app.alarms;

public final class IgnoreErrorFunction implements z9.c_2 {
    public static final IgnoreErrorFunction instance = new IgnoreErrorFunction();

    @Override
    public final Object invoke(Object obj) {
        return l9.x_2.a;
    }
}
