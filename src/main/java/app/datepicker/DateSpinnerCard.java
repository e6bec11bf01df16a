/*
 * Builds the body of a card as a date-and-time spinner. An outer box holds a row of year, day,
 * month, hour and minute wheels, with a ':' label between hour and minute, followed by an overlay
 * box whose modifier comes from ThemeColors.pickerOverlay. Each wheel's start position is the
 * index of a field of the DateModel from selectedDate.getValue() in that wheel's list. Each wheel
 * gets a WheelSelectionHandler built from its list, the shared selectedDate and a tag from 0 to 4.
 * The lists, density and infiniteLoop are fixed at construction, and all rendering happens in o.
 */
package app.datepicker;

import J.E0_2;
import J.b0_2;
import J.e0_2;
import J.p0_2;
import J.x_2;

import Z.q_2;

import j0.y_2;

import java.util.ArrayList;

import picker.WheelPickerKt;

import theme.ThemeColors;

import wheel.WheelOptions;

import z.E_2;
import z.F_2;

/**
 * Card content with year, day, month, hour and minute wheels.
 */
public final class DateSpinnerCard implements z9.f_2 {
    /**
     * This value goes into every wheel's size call, together with 300 for the year wheel and
     * wheelWidth for the others.
     */
    public final float density;
    /**
     * The lists are searched with indexOf against boxed Integer field values, so they need Integer
     * elements for a selection to be found. Each list is also handed to its wheel's
     * WheelSelectionHandler and WheelItemContent.
     */
    public final ArrayList years;
    /**
     * This flag is applied to a fresh WheelOptions for each of the five wheels, so either every
     * wheel gets the same setting or none do.
     */
    public final boolean infiniteLoop;
    public final ArrayList days;
    public final ArrayList months;
    public final ArrayList hours;
    public final ArrayList minutes;
    /**
     * This value is read through getValue() once per wheel, and each read is cast to DateModel, so
     * any other stored type fails with ClassCastException.
     */
    public final e0_2 selectedDate;

    public DateSpinnerCard(float density, ArrayList years, boolean infiniteLoop, ArrayList days, ArrayList months, ArrayList hours, ArrayList minutes, e0_2 selectedDate) {
        this.density = density;
        this.years = years;
        this.infiniteLoop = infiniteLoop;
        this.days = days;
        this.months = months;
        this.hours = hours;
        this.minutes = minutes;
        this.selectedDate = selectedDate;
    }

    @Override // z9.f_2
    public final Object o(Object scopeArg, Object composerArg, Object changedArg) {
        z.p scope = (z.p) scopeArg;
        x_2 composer = (x_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        A9.i.f(scope, "$this$Card");
        // The mask 0x11 keeps bits 0 and 4. Only the result 16 (bit 4 set, bit 0 clear) together
        // with composer.A() returning true takes the composer.S() branch and emits nothing.
        // Example: changed 16 gives 16 and can skip, while 17 gives 17 and always builds the
        // layout.
        if ((changed & 0x11) == 16 && composer.A()) {
            composer.S();
        } else {
            U.j_2 modifierCompanion = U.j_2.b;
            U.m_2 boxModifier = androidx.compose.foundation.a_2.b(A1.n_2.u(androidx.compose.foundation.layout.c_2.c(modifierCompanion)), Z.j_2.c,
                    q_2.a);
            // Outer box
            composer.X(733328855);
            U.d_2 alignment = U.a_2.a;
            y_2 boxPolicy = z.l_2.c(alignment, false, composer);
            composer.X(-1323940314);
            int boxKeyHash = composer.N;
            p0_2 boxLocals = composer.n();
            l0.k_2.D0_3.getClass();
            // This node factory and the three setter values read below are reused by the outer
            // box, the row and the overlay, so a change to them affects all three blocks.
            l0.o_2 nodeFactory = l0.j_2.b;
            Q.a_2 boxContent = g3.i.r(boxModifier);
            composer.a0();
            if (composer.M) {
                composer.m(nodeFactory);
            } else {
                composer.l0();
            }
            l0.i setMeasurePolicy = l0.j_2.f;
            J.y_2.G(composer, boxPolicy, setMeasurePolicy);
            l0.i setLocals = l0.j_2.e;
            J.y_2.G(composer, boxLocals, setLocals);
            l0.i setKeyHash = l0.j_2.i_2;
            if (composer.M || !A9.i.a(composer.C(), boxKeyHash)) {
                com.huawei.hms.adapter.a_2.l(boxKeyHash, composer, boxKeyHash, setKeyHash);
            }
            com.huawei.hms.adapter.a_2.m(0, boxContent, new E0_2(composer), composer, 2058660585);
            // Row holding the wheels
            U.m_2 rowModifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion);
            composer.X(693286680);
            y_2 rowPolicy = E_2.a(z.f_2.a, composer);
            composer.X(-1323940314);
            int rowKeyHash = composer.N;
            p0_2 rowLocals = composer.n();
            Q.a_2 rowContent = g3.i.r(rowModifier);
            composer.a0();
            if (composer.M) {
                composer.m(nodeFactory);
            } else {
                composer.l0();
            }
            J.y_2.G(composer, rowPolicy, setMeasurePolicy);
            J.y_2.G(composer, rowLocals, setLocals);
            if (composer.M || !A9.i.a(composer.C(), rowKeyHash)) {
                com.huawei.hms.adapter.a_2.l(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            com.huawei.hms.adapter.a_2.m(0, rowContent, new E0_2(composer), composer, 2058660585);
            // Year wheel
            U.m_2 yearWeight = F_2.a(1.1F);
            float padding = 8;
            U.m_2 yearModifier = androidx.compose.foundation.layout.b_2.c(yearWeight, padding);
            float density = this.density;
            // The year wheel uses 300 in this size call and 1.1 in its F_2.a call, where each
            // other wheel uses wheelWidth (50) and 1.0.
            long yearSize = E4.e_2.E(300, density);
            e0_2 selectedDate = this.selectedDate;
            Integer selectedYear = ((DateModel) selectedDate.getValue()).year;
            ArrayList years = this.years;
            // Like the other wheels, a missing year falls back to index 0.
            int yearIndex = Math.max(years.indexOf(selectedYear), 0);
            int yearCount = years.size();
            // Only the year wheel computes this argument, and the other four pass false. With two
            // or fewer years it is false here too.
            boolean moreThanTwoYears = years.size() > 2;
            WheelOptions yearOptionsBase = new WheelOptions();
            boolean infiniteLoop = this.infiniteLoop;
            WheelOptions yearOptions = WheelOptions.withInfiniteLoop(yearOptionsBase, infiniteLoop);
            composer.X(-1711633944);
            // A new handler is built when composer.g(years) returns true or composer.C() returns
            // the J.j_2.a marker, and the new handler is passed to composer.j0. Otherwise the
            // object from composer.C() is reused. selectedDate is not part of this test, so only a
            // different list object forces a new handler.
            boolean yearsChanged = composer.g(years);
            Object yearHandler = composer.C();
            b0_2 empty = J.j_2.a;
            if (yearsChanged || yearHandler == empty) {
                // Tag 0 belongs to the year wheel, and day, month, hour and minute use 1, 2, 3 and
                // 4, each paired with that wheel's own list.
                yearHandler = new WheelSelectionHandler(years, selectedDate, 0);
                composer.j0(yearHandler);
            }
            z9.c_2 onYearSelected = (z9.c_2) yearHandler;
            composer.s(false);
            // WheelItemContent gets its own numbering (year 1, day 2, month 3, hour 4, minute 0),
            // which differs from the handler tag of the same wheel.
            WheelPickerKt.WheelPicker(yearModifier, yearSize, yearIndex, yearCount, moreThanTwoYears, onYearSelected, false, yearOptions, null, la.l_2.n(composer, 1381959992, new WheelItemContent(1, years)), composer,
                    805306416, 320);
            // Day wheel
            ArrayList days = this.days;
            // The day wheel alone sits between this composer.T call, which receives days.size(),
            // and the composer.s(false) right after the wheel.
            composer.T(days.size(), -1711614501, null, 0);
            U.m_2 dayModifier = androidx.compose.foundation.layout.b_2.c(F_2.a(1.0F), padding);
            float wheelWidth = 50;
            long daySize = E4.e_2.E(wheelWidth, density);
            // Integer.valueOf boxes the day so that indexOf compares by equals. A day absent from
            // days, such as 31 when days holds 1 to 30, gives -1, and the wheel opens at index 0.
            int dayIndex = Math.max(days.indexOf(Integer.valueOf(((DateModel) selectedDate.getValue()).day)), 0);
            int dayCount = days.size();
            WheelOptions dayOptions = WheelOptions.withInfiniteLoop(new WheelOptions(), infiniteLoop);
            composer.X(-1711597133);
            boolean daysChanged = composer.g(days);
            Object dayHandler = composer.C();
            if (daysChanged || dayHandler == empty) {
                dayHandler = new WheelSelectionHandler(days, selectedDate, 1);
                composer.j0(dayHandler);
            }
            z9.c_2 onDaySelected = (z9.c_2) dayHandler;
            composer.s(false);
            WheelPickerKt.WheelPicker(dayModifier, daySize, dayIndex, dayCount, false, onDaySelected, false, dayOptions, null, la.l_2.n(composer, 1986203693, new WheelItemContent(2, days)), composer,
                    805306416, 336);
            composer.s(false);
            // Month wheel
            U.m_2 monthModifier = androidx.compose.foundation.layout.b_2.c(F_2.a(1.0F), padding);
            long monthSize = E4.e_2.E(wheelWidth, density);
            Integer selectedMonth = ((DateModel) selectedDate.getValue()).month;
            ArrayList months = this.months;
            int monthIndex = Math.max(months.indexOf(selectedMonth), 0);
            int monthCount = months.size();
            WheelOptions monthOptions = WheelOptions.withInfiniteLoop(new WheelOptions(), infiniteLoop);
            composer.X(-1711560209);
            boolean monthsChanged = composer.g(months);
            Object monthHandler = composer.C();
            if (monthsChanged || monthHandler == empty) {
                monthHandler = new WheelSelectionHandler(months, selectedDate, 2);
                composer.j0(monthHandler);
            }
            z9.c_2 onMonthSelected = (z9.c_2) monthHandler;
            composer.s(false);
            WheelPickerKt.WheelPicker(monthModifier, monthSize, monthIndex, monthCount, false, onMonthSelected, false, monthOptions, null, la.l_2.n(composer, -50558367, new WheelItemContent(3, months)), composer,
                    805306416, 336);
            // Hour wheel
            U.m_2 hourModifier = androidx.compose.foundation.layout.b_2.e(F_2.a(1.0F), 16, 0.0F, 14);
            long hourSize = E4.e_2.E(wheelWidth, density);
            Integer selectedHour = ((DateModel) selectedDate.getValue()).hour;
            ArrayList hours = this.hours;
            int hourIndex = Math.max(hours.indexOf(selectedHour), 0);
            int hourCount = hours.size();
            WheelOptions hourOptions = WheelOptions.withInfiniteLoop(new WheelOptions(), infiniteLoop);
            composer.X(-1711523955);
            boolean hoursChanged = composer.g(hours);
            Object hourHandler = composer.C();
            if (hoursChanged || hourHandler == empty) {
                hourHandler = new WheelSelectionHandler(hours, selectedDate, 3);
                composer.j0(hourHandler);
            }
            z9.c_2 onHourSelected = (z9.c_2) hourHandler;
            composer.s(false);
            WheelPickerKt.WheelPicker(hourModifier, hourSize, hourIndex, hourCount, false, onHourSelected, false, hourOptions, null, la.l_2.n(composer, -970336320, new WheelItemContent(4, hours)), composer,
                    805306416, 336);
            // Separator between hour and minute
            U.m_2 separatorModifier = androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.a()));
            long separatorFontSize = android.support.v4.media.session.b_2.G(20);
            // The ':' label uses ThemeColors.textPrimary, sits in the row between the hour and
            // minute wheels, and has no selection handler.
            H.m_2.a(":", separatorModifier, ThemeColors.textPrimary, separatorFontSize, null, null, null, 0L, null, new C0.i(3), 0L, 0, false, 0, null, null, composer,
                    3510, 65008);
            // Minute wheel
            U.m_2 minuteModifier = androidx.compose.foundation.layout.b_2.c(F_2.a(1.0F), padding);
            long minuteSize = E4.e_2.E(wheelWidth, density);
            Integer selectedMinute = ((DateModel) selectedDate.getValue()).minute;
            ArrayList minutes = this.minutes;
            int minuteIndex = Math.max(minutes.indexOf(selectedMinute), 0);
            int minuteCount = minutes.size();
            WheelOptions minuteOptions = WheelOptions.withInfiniteLoop(new WheelOptions(), infiniteLoop);
            composer.X(-1711474223);
            boolean minutesChanged = composer.g(minutes);
            Object minuteHandler = composer.C();
            if (minutesChanged || minuteHandler == empty) {
                minuteHandler = new WheelSelectionHandler(minutes, selectedDate, 4);
                composer.j0(minuteHandler);
            }
            z9.c_2 onMinuteSelected = (z9.c_2) minuteHandler;
            composer.s(false);
            WheelPickerKt.WheelPicker(minuteModifier, minuteSize, minuteIndex, minuteCount, false, onMinuteSelected, false, minuteOptions, null, la.l_2.n(composer, -1890114273, new WheelItemContent(0, minutes)), composer,
                    805306416, 336);
            // This sequence of four calls (false, true, false, false) follows the row, the overlay
            // and the very end, once for each of the three blocks opened above. Adding or removing
            // a block means adding or removing both its opening steps and one such sequence.
            composer.s(false);
            composer.s(true);
            composer.s(false);
            composer.s(false);
            // Overlay box on top of the wheels
            U.m_2 overlayModifier = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.b(),
                    I4.E_2.o(ThemeColors.pickerOverlay));
            composer.X(733328855);
            y_2 overlayPolicy = z.l_2.c(alignment, false, composer);
            composer.X(-1323940314);
            int overlayKeyHash = composer.N;
            p0_2 overlayLocals = composer.n();
            Q.a_2 overlayContent = g3.i.r(overlayModifier);
            composer.a0();
            if (composer.M) {
                composer.m(nodeFactory);
            } else {
                composer.l0();
            }
            J.y_2.G(composer, overlayPolicy, setMeasurePolicy);
            J.y_2.G(composer, overlayLocals, setLocals);
            if (composer.M || !A9.i.a(composer.C(), overlayKeyHash)) {
                com.huawei.hms.adapter.a_2.l(overlayKeyHash, composer, overlayKeyHash, setKeyHash);
            }
            com.huawei.hms.adapter.a_2.m(0, overlayContent, new E0_2(composer), composer, 2058660585);
            composer.s(false);
            composer.s(true);
            composer.s(false);
            composer.s(false);
            s4.a_2.d(0, composer);
            composer.s(false);
            composer.s(true);
            composer.s(false);
            composer.s(false);
        }
        // Both branches return this same value, so the result does not tell whether anything was
        // emitted.
        return l9.x_2.a;
    }
}
