/*
 * Builds a card body as a date-and-time spinner. An outer box holds a row of year, day, month,
 * hour and minute wheels, with a ':' label between hour and minute, followed by an overlay box
 * built from ThemeColors.pickerOverlay. Each wheel starts at the index of a field of the DateModel
 * from selectedDate.getValue() in its list. Each wheel gets a WheelSelectionHandler built from its
 * list, the shared selectedDate and a tag from 5 to 9. The minute wheel takes its item count from
 * timeSlots, while its start index, handler and item content use minutes.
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
 * Card content with year, day, month, hour and minute wheels; the minute wheel's
 * item count comes from a separate list.
 */
public final class DateSpinnerExtendedCard implements z9.f_2 {
    /**
     * This value goes into each wheel's size call, with 300 for the year wheel and wheelWidth for
     * the other four.
     */
    public final float density;
    /**
     * The lists are matched with indexOf against boxed Integer values from the DateModel, so only
     * Integer elements can be found. Each list also goes to its wheel's handler and item content.
     */
    public final ArrayList years;
    /**
     * The same flag is applied to each of the five WheelOptions, so the wheels never differ in
     * this setting.
     */
    public final boolean infiniteLoop;
    public final ArrayList days;
    public final ArrayList months;
    public final ArrayList hours;
    /**
     * This list gives the minute wheel its start index, handler list and item content, but not its
     * item count.
     */
    public final ArrayList minutes;
    /**
     * Only the size of this list is used, as the minute wheel's item count, and its elements are
     * never read here.
     */
    public final ArrayList timeSlots;
    /**
     * Each wheel reads this value with getValue() and casts it to DateModel, so a value of another
     * type throws ClassCastException.
     */
    public final e0_2 selectedDate;

    public DateSpinnerExtendedCard(float density, ArrayList years, boolean infiniteLoop, ArrayList days, ArrayList months, ArrayList hours, ArrayList minutes, ArrayList timeSlots,
            e0_2 selectedDate) {
        this.density = density;
        this.years = years;
        this.infiniteLoop = infiniteLoop;
        this.days = days;
        this.months = months;
        this.hours = hours;
        this.minutes = minutes;
        this.timeSlots = timeSlots;
        this.selectedDate = selectedDate;
    }

    @Override // z9.f_2
    public final Object o(Object scopeArg, Object composerArg, Object changedArg) {
        z.p scope = (z.p) scopeArg;
        x_2 composer = (x_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        A9.i.f(scope, "$this$Card");
        // Masking with 0x11 keeps bits 0 and 4, and only the result 16 with composer.A() true
        // reaches composer.S() and emits nothing. Example: changed 16 gives 16 and may skip, while
        // 1 or 17 never skips.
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
            // This factory and the setter values read below are shared by all three layout blocks
            // (outer box, row, overlay).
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
            // The year wheel passes 300 here and 1.1 to F_2.a, whereas the other four wheels pass
            // wheelWidth (50) and 1.0.
            long yearSize = E4.e_2.E(300, density);
            e0_2 selectedDate = this.selectedDate;
            Integer selectedYear = ((DateModel) selectedDate.getValue()).year;
            ArrayList years = this.years;
            // Like the other wheels, a missing year falls back to index 0.
            int yearIndex = Math.max(years.indexOf(selectedYear), 0);
            int yearCount = years.size();
            // Only the year wheel fills this argument from its data, and it is false when there
            // are two or fewer years. The other wheels pass false.
            boolean moreThanTwoYears = years.size() > 2;
            WheelOptions yearOptionsBase = new WheelOptions();
            boolean infiniteLoop = this.infiniteLoop;
            WheelOptions yearOptions = WheelOptions.withInfiniteLoop(yearOptionsBase, infiniteLoop);
            composer.X(-1711397916);
            // A handler is created when composer.g(years) is true or composer.C() returns the
            // J.j_2.a marker, and a created handler is handed to composer.j0. Otherwise the object
            // from composer.C() is kept. selectedDate takes no part in the check.
            boolean yearsChanged = composer.g(years);
            Object yearHandler = composer.C();
            b0_2 empty = J.j_2.a;
            if (yearsChanged || yearHandler == empty) {
                // Tags 5 to 9 go to year, day, month, hour and minute in that order, each with its
                // own list.
                yearHandler = new WheelSelectionHandler(years, selectedDate, 5);
                composer.j0(yearHandler);
            }
            z9.c_2 onYearSelected = (z9.c_2) yearHandler;
            composer.s(false);
            // The item content numbering here runs year 6, day 7, month 8, hour 9, minute 5,
            // separately from the handler tags.
            WheelPickerKt.WheelPicker(yearModifier, yearSize, yearIndex, yearCount, moreThanTwoYears, onYearSelected, false, yearOptions, null, la.l_2.n(composer, 1816948001, new WheelItemContent(6, years)), composer,
                    805306416, 320);
            // Day wheel
            ArrayList days = this.days;
            // Only the day wheel is wrapped between this composer.T call, which is given
            // days.size(), and the composer.s(false) after it.
            composer.T(days.size(), -1711378645, null, 0);
            U.m_2 dayModifier = androidx.compose.foundation.layout.b_2.c(F_2.a(1.0F), padding);
            float wheelWidth = 50;
            long daySize = E4.e_2.E(wheelWidth, density);
            // The day is boxed so that indexOf matches by equals. A day missing from days, for
            // example 31 when days stops at 30, yields -1, and the wheel starts at index 0.
            int dayIndex = Math.max(days.indexOf(Integer.valueOf(((DateModel) selectedDate.getValue()).day)), 0);
            int dayCount = days.size();
            WheelOptions dayOptions = WheelOptions.withInfiniteLoop(new WheelOptions(), infiniteLoop);
            composer.X(-1711361523);
            boolean daysChanged = composer.g(days);
            Object dayHandler = composer.C();
            if (daysChanged || dayHandler == empty) {
                dayHandler = new WheelSelectionHandler(days, selectedDate, 6);
                composer.j0(dayHandler);
            }
            z9.c_2 onDaySelected = (z9.c_2) dayHandler;
            composer.s(false);
            WheelPickerKt.WheelPicker(dayModifier, daySize, dayIndex, dayCount, false, onDaySelected, false, dayOptions, null, la.l_2.n(composer, -1620407594, new WheelItemContent(7, days)), composer,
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
            composer.X(-1711325079);
            boolean monthsChanged = composer.g(months);
            Object monthHandler = composer.C();
            if (monthsChanged || monthHandler == empty) {
                monthHandler = new WheelSelectionHandler(months, selectedDate, 7);
                composer.j0(monthHandler);
            }
            z9.c_2 onMonthSelected = (z9.c_2) monthHandler;
            composer.s(false);
            WheelPickerKt.WheelPicker(monthModifier, monthSize, monthIndex, monthCount, false, onMonthSelected, false, monthOptions, null, la.l_2.n(composer, -443660278, new WheelItemContent(8, months)), composer,
                    805306416, 336);
            // Hour wheel
            U.m_2 hourModifier = androidx.compose.foundation.layout.b_2.e(F_2.a(1.0F), 16, 0.0F, 14);
            long hourSize = E4.e_2.E(wheelWidth, density);
            Integer selectedHour = ((DateModel) selectedDate.getValue()).hour;
            ArrayList hours = this.hours;
            int hourIndex = Math.max(hours.indexOf(selectedHour), 0);
            int hourCount = hours.size();
            WheelOptions hourOptions = WheelOptions.withInfiniteLoop(new WheelOptions(), infiniteLoop);
            composer.X(-1711289305);
            boolean hoursChanged = composer.g(hours);
            Object hourHandler = composer.C();
            if (hoursChanged || hourHandler == empty) {
                hourHandler = new WheelSelectionHandler(hours, selectedDate, 8);
                composer.j0(hourHandler);
            }
            z9.c_2 onHourSelected = (z9.c_2) hourHandler;
            composer.s(false);
            WheelPickerKt.WheelPicker(hourModifier, hourSize, hourIndex, hourCount, false, onHourSelected, false, hourOptions, null, la.l_2.n(composer, 412989865, new WheelItemContent(9, hours)), composer,
                    805306416, 336);
            // Separator between hour and minute
            U.m_2 separatorModifier = androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.a()));
            long separatorFontSize = android.support.v4.media.session.b_2.G(20);
            // The ':' label is drawn with ThemeColors.textPrimary between the hour and minute
            // wheels and takes no part in selection.
            H.m_2.a(":", separatorModifier, ThemeColors.textPrimary, separatorFontSize, null, null, null, 0L, null, new C0.i(3), 0L, 0, false, 0, null, null, composer,
                    3510, 65008);
            // Minute wheel; its item count is taken from timeSlots
            U.m_2 minuteModifier = androidx.compose.foundation.layout.b_2.c(F_2.a(1.0F), padding);
            long minuteSize = E4.e_2.E(wheelWidth, density);
            Integer selectedMinute = ((DateModel) selectedDate.getValue()).minute;
            ArrayList minutes = this.minutes;
            int minuteIndex = Math.max(minutes.indexOf(selectedMinute), 0);
            // The count follows timeSlots.size() alone, while minuteIndex is found in minutes.
            // Resizing minutes therefore leaves the count unchanged, and resizing timeSlots leaves
            // the index lookup unchanged.
            int minuteCount = timeSlots.size();
            WheelOptions minuteOptions = WheelOptions.withInfiniteLoop(new WheelOptions(), infiniteLoop);
            composer.X(-1711240117);
            // Only minutes is passed to composer.g, so handing in a new timeSlots list with the
            // same minutes list keeps the existing handler.
            boolean minutesChanged = composer.g(minutes);
            Object minuteHandler = composer.C();
            if (minutesChanged || minuteHandler == empty) {
                minuteHandler = new WheelSelectionHandler(minutes, selectedDate, 9);
                composer.j0(minuteHandler);
            }
            z9.c_2 onMinuteSelected = (z9.c_2) minuteHandler;
            composer.s(false);
            WheelPickerKt.WheelPicker(minuteModifier, minuteSize, minuteIndex, minuteCount, false, onMinuteSelected, false, minuteOptions, null, la.l_2.n(composer, 1269640008, new WheelItemContent(5, minutes)), composer,
                    805306416, 336);
            // This four-call sequence (false, true, false, false) is repeated after the overlay
            // and at the very end, one for each block opened above. Each block's opening steps and
            // its sequence have to be added or removed together.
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
        // The same value is returned on both branches, so callers cannot tell from it whether
        // layout was emitted.
        return l9.x_2.a;
    }
}
