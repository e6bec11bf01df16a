/*
 * Stand-in for material-calendarview's month view (com.prolificinteractive:material-calendarview
 * 2.x; the registry serves only 1.4.3, built on the old support library). A title with the
 * month, buttons to the previous and next month, and a grid of the month's days (weeks from
 * Monday); days between the minimum and maximum date can be picked, decorators mark days with
 * spans. Only the members the app calls.
 */
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.format.TitleFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MaterialCalendarView extends LinearLayout {

    private final TextView title;
    private final TextView previous;
    private final TextView next;
    private final GridLayout days;
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private TitleFormatter titleFormatter;
    private OnDateSelectedListener listener;
    private CalendarDay minimumDate;
    private CalendarDay maximumDate;
    private CalendarDay selectedDate;
    private int shownYear;
    private int shownMonth;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        previous = new TextView(context);
        previous.setText("<");
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        next = new TextView(context);
        next.setText(">");
        header.addView(previous);
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        header.addView(next);
        addView(header);
        days = new GridLayout(context);
        days.setColumnCount(7);
        addView(days);
        // The arrows move without bound, past the minimum and maximum month; the library disables
        // them at the ends of the range.
        previous.setOnClickListener(v -> showMonth(shownYear, shownMonth - 1));
        next.setOnClickListener(v -> showMonth(shownYear, shownMonth + 1));
        CalendarDay today = CalendarDay.today();
        showMonth(today.getYear(), today.getMonth());
    }

    public void setTitleFormatter(TitleFormatter titleFormatter) {
        this.titleFormatter = titleFormatter;
        refresh();
    }

    public void addDecorator(DayViewDecorator decorator) {
        decorators.add(decorator);
        refresh();
    }

    /** Selects the day and shows its month. */
    public void setDateSelected(CalendarDay day, boolean selected) {
        if (day == null) {
            return;
        }
        selectedDate = selected ? day : (day.equals(selectedDate) ? null : selectedDate);
        showMonth(day.getYear(), day.getMonth());
    }


    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public StateBuilder state() {
        return new StateBuilder();
    }

    /** The range of days that can be picked. */
    public final class StateBuilder {

        private CalendarDay minimum = minimumDate;
        private CalendarDay maximum = maximumDate;

        StateBuilder() {
        }

        public StateBuilder edit() {
            return this;
        }

        public StateBuilder setMinimumDate(CalendarDay day) {
            minimum = day;
            return this;
        }

        public StateBuilder setMaximumDate(CalendarDay day) {
            maximum = day;
            return this;
        }

        public void commit() {
            minimumDate = minimum;
            maximumDate = maximum;
            refresh();
        }
    }

    private void refresh() {
        showMonth(shownYear, shownMonth);
    }

    private void showMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        shownYear = c.get(Calendar.YEAR);
        shownMonth = c.get(Calendar.MONTH) + 1;
        CalendarDay first = CalendarDay.from(shownYear, shownMonth, 1);
        // Without a formatter the title is the month and year in numbers, e.g. 3.2024, where the
        // library shows the month's name and the year.
        title.setText(titleFormatter != null ? titleFormatter.format(first) : shownMonth + "." + shownYear);
        days.removeAllViews();
        // Columns always start on Monday: DAY_OF_WEEK Monday=2 gives (2+5)%7=0 blanks, Sunday=1
        // gives 6 blanks; the library takes the first weekday from the locale.
        int offset = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        for (int i = 0; i < offset; i++) {
            days.addView(new TextView(getContext()));
        }
        int count = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= count; d++) {
            CalendarDay day = CalendarDay.from(shownYear, shownMonth, d);
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            SpannableString text = new SpannableString(String.valueOf(d));
            for (DayViewDecorator decorator : decorators) {
                if (decorator.shouldDecorate(day)) {
                    DayViewFacade facade = new DayViewFacade();
                    decorator.decorate(facade);
                    for (Object span : facade.spans) {
                        text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            cell.setText(text);
            boolean enabled = (minimumDate == null || !day.isBefore(minimumDate))
                    && (maximumDate == null || !day.isAfter(maximumDate));
            cell.setEnabled(enabled);
            cell.setSelected(day.equals(selectedDate));
            cell.setOnClickListener(v -> {
                if (!v.isEnabled()) {
                    return;
                }
                selectedDate = day;
                refresh();
                if (listener != null) {
                    listener.onDateSelected(this, day, true);
                }
            });
            days.addView(cell);
        }
    }
}
