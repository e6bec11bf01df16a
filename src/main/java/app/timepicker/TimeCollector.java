/*
 * Suspend block of two arguments that rebuilds the current DateModel from dataFlow in its own
 * timeZone and hands the result to callback. b copies it with a new completion, and invoke runs
 * that copy's f at once.
 */
package app.timepicker;

import J.e0_2;

import K9.w_2;

import java.util.Calendar;
import java.util.TimeZone;

import l9.x_2;

import r9.i;

public final class TimeCollector extends i implements z9.e_2 {
    public final TimeZone timeZone;
    public final z9.c_2 callback;
    public final e0_2 dataFlow;

    public TimeCollector(TimeZone timeZone, z9.c_2 callback, e0_2 dataFlow, p9.c_2 completion) {
        super(2, completion);
        this.timeZone = timeZone;
        this.callback = callback;
        this.dataFlow = dataFlow;
    }

    @Override
    public final p9.c_2 b(Object value, p9.c_2 completion) {
        return new TimeCollector(this.timeZone, this.callback, this.dataFlow, completion);
    }

    @Override
    public final Object f(Object obj) {
        l9.a_2.e(obj);
        DateModel data = (DateModel) this.dataFlow.getValue();
        A9.i.f(data, "data");
        TimeZone timeZone = this.timeZone;
        A9.i.f(timeZone, "tZ");
        // The Calendar starts at the current time and MILLISECOND is never set, so the result
        // keeps the current millisecond part.
        Calendar calendar = Calendar.getInstance(timeZone);
        calendar.set(1, data.year);
        calendar.set(2, data.month);
        calendar.set(5, data.day);
        calendar.set(11, data.hour);
        calendar.set(12, data.minute);
        calendar.set(13, data.second);
        long timeInMillis = calendar.getTimeInMillis();

        // The new model reads its fields back in TimeUtils.timeZone, so they match the input only
        // when that zone equals timeZone.
        DateModel model = new DateModel(timeInMillis);
        this.callback.invoke(model);
        return x_2.a;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((TimeCollector) b((w_2) scope, (p9.c_2) continuation)).f(x_2.a);
    }
}
