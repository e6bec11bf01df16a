/*
 * Marks calendar days with a 5 px dot in an accent color when the day is in the list given at
 * construction. The list is copied into a HashSet, so each shouldDecorate call is a hash lookup
 * and duplicates collapse.
 */
package app.ui.overlay;

import java.util.ArrayList;
import java.util.HashSet;

import androidx.core.content.ContextCompat;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import ru.sytator.mobile.sytator.custom.SYTATORApplication;

public final class UniqueList implements DayViewDecorator {

    public final HashSet items;

    /**
     * The color is resolved once per instance through the application context, so that context
     * must already be set when the decorator is built.
     */
    public final int accentColor = ContextCompat.getColor(SYTATORApplication.appContext, 2131099705);

    public UniqueList(ArrayList list) {
        this.items = new HashSet<>(list);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return items.contains(day);
    }

    /**
     * A dot under the day's number.
     */
    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new DotSpan(5.0f, accentColor));
    }
}
