/*
 * Compose-backed view that renders TimeSelectorKt.TimeSelector with startTime, timeZone and an
 * observable selector-effect flag. Picked times come back through a cached MergedFunction(0,
 * this), which reads timeChangeListener at each call, so a listener set after composition still
 * receives them.
 */
package app.timepicker;

import A9.i;

import J.b0_2;
import J.j_2;
import J.l0_2;
import J.x_2;

import androidx.compose.ui.platform.AbstractComposeView;
import androidx.compose.ui.platform.i0_2;
import androidx.fragment.app.FragmentActivity;

import app.selector.TimeSelectorKt;

import java.util.TimeZone;

public final class TimeSelectorView extends AbstractComposeView {
    public TimeChangeListener timeChangeListener;
    public long startTime;
    public final TimeZone timeZone;
    public final l0_2 selectorEffectEnabledState;

    public TimeSelectorView(FragmentActivity activity, long startTime, TimeZone timeZone) {
        super(activity);
        i.f(timeZone, "timeZone");
        this.startTime = startTime;
        this.timeZone = timeZone;
        // Observable state from J.y_2.A, starting at true; the flag is read from it during
        // composition and written by setSelectorEffectEnabled.
        this.selectorEffectEnabledState = J.y_2.A(Boolean.TRUE, b0_2.e);
    }

    @Override
    public boolean getShouldCreateCompositionOnAttachedToWindow() {
        // False tells AbstractComposeView not to create the composition on its own when attached
        // to a window.
        return false;
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return TimeSelectorView.class.getName();
    }

    @Override
    public final void a(x_2 composer) {
        composer.X(1548124519);

        setViewCompositionStrategy(i0_2.b);
        long startTime = this.startTime;
        boolean isSelectorEffectEnabled = ((Boolean) selectorEffectEnabledState.getValue()).booleanValue();
        composer.X(-1056083895);
        // The change callback is remembered across recompositions until this view changes
        boolean invalid = composer.g(this);
        Object cached = composer.C();
        if (invalid || cached == j_2.a) {
            cached = new MergedFunction(0, this);
            composer.j0(cached);
        }
        composer.s(false);
        TimeSelectorKt.TimeSelector(startTime, isSelectorEffectEnabled, timeZone, (z9.c_2) cached, composer, 0);
        composer.s(false);
    }

    public final boolean getSelectorEffectEnabled() {
        return ((Boolean) selectorEffectEnabledState.getValue()).booleanValue();
    }

    public final void setSelectorEffectEnabled(boolean value) {
        selectorEffectEnabledState.setValue(value);
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final void setStartTime(long value) {
        // Only the field changes; the new value reaches TimeSelector at the next run of a().
        this.startTime = value;
    }

    public final void setTimeChangeListener(TimeChangeListener listener) {
        // Read by MergedFunction when a time is picked, so changing it needs no recomposition.
        this.timeChangeListener = listener;
    }
}
