/*
 * Wraps a set of picker arguments as a two-argument function that receives a Composer and forwards
 * the time, 24-hour flag, time zone and content callback to a composable content function. The
 * variant fixed at construction picks the target. With 0 the call goes to
 * DateRangeComposables.content and content is cast to Function2. Any other value goes to
 * DatePickerComposables.content and casts content to z9.c_2.
 */
package app.datepicker;

import androidx.compose.runtime.Composer;

import J.y_2;

import java.util.TimeZone;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import pickerui.DatePickerComposables;

import rangeui.DateRangeComposables;

public final class DateRangeContentLambda implements Function2 {

    public final int variant;
    public final long timeMillis;
    public final boolean is24Hour;
    public final TimeZone timeZone;
    public final Function content;
    public final int flags;

    public DateRangeContentLambda(long timeMillis, boolean is24Hour, TimeZone timeZone,
                                  Function content, int flags, int variant) {
        this.variant = variant;
        this.timeMillis = timeMillis;
        this.is24Hour = is24Hour;
        this.timeZone = timeZone;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Only variant 0 is tested; every other value takes the default branch.
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    // The lowest bit of the stored flags is set before the value goes through
                    // y_2.I to become the changed argument.
                    int changed = y_2.I(flags | 1);
                    DateRangeComposables.content(timeMillis, is24Hour, timeZone,
                            (Function2) content, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    int changed = y_2.I(flags | 1);
                    DatePickerComposables.content(timeMillis, is24Hour, timeZone,
                            (z9.c_2) content, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }

}
