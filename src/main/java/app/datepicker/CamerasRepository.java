/*
 * Turns a wheel selection index into an updated date or time value held in a shared state object.
 * invoke unboxes the Integer index and dispatches on fieldIndex to one of twelve static helpers.
 * Each helper reads the current value from state, looks up the chosen number in values, and writes
 * back a new DateModel or MonthModel in which only one field differs. fieldIndex 0 to 9 expects
 * state to hold a DateModel; 10, 11 and any other value expect a MonthModel, so the caller must
 * pair fieldIndex with the matching state type.
 */
package app.datepicker;

import J.e0_2;

import java.util.ArrayList;

import datetime.MonthModel;
import l9.x_2;

public final class CamerasRepository implements z9.c_2 {

    /**
     * Chooses the field invoke replaces: 0–4 and 5–9 both update year, day, month, hour and minute
     * of a DateModel in that order, 10 and 11 update hour and minute of a MonthModel, and every
     * other value, including negatives, updates the seconds.
     */
    public final int fieldIndex;
    /**
     * Numbers the wheel shows; the selected index is looked up here, so each element must be a
     * Number and the index must be below size(), or get throws IndexOutOfBoundsException.
     */
    public final ArrayList values;
    public final e0_2 state;

    /**
     * Takes values, state, then fieldIndex, a different order from the fields; the list reference
     * is stored as given, so later changes to it are seen by invoke.
     */
    public CamerasRepository(ArrayList values, e0_2 state, int fieldIndex) {
        this.fieldIndex = fieldIndex;
        this.values = values;
        this.state = state;
    }

	@Override
	public final Object invoke(Object obj) {
        int fieldIndex = this.fieldIndex;
		// obj must be an Integer, or the cast throws ClassCastException; it is a position in
		// values, not the value to store.
		int index = ((Integer) obj).intValue();
		// Every branch returns the same x_2.a after the update, so the result does not tell the
		// caller which field changed.
		switch (fieldIndex) {
            case 0:
                selectYear(this.state, this.values, index);
                return x_2.a;
			case 1:
				selectDay(this.state, this.values, index);
				return x_2.a;
			case 2:
				selectMonth(this.state, this.values, index);
				return x_2.a;
			case 3:
				selectHour(this.state, this.values, index);
				return x_2.a;
			case 4:
				selectMinute(this.state, this.values, index);
				return x_2.a;
            case 5:
                pickYear(this.state, this.values, index);
                return x_2.a;
			case 6:
				pickDay(this.state, this.values, index);
				return x_2.a;
			case 7:
				pickMonth(this.state, this.values, index);
				return x_2.a;
			case 8:
				pickHour(this.state, this.values, index);
				return x_2.a;
			case 9:
				pickMinute(this.state, this.values, index);
				return x_2.a;
            case 10:
                selectTimeHour(this.state, this.values, index);
                return x_2.a;
            case 11:
                selectTimeMinute(this.state, this.values, index);
                return x_2.a;
            // Reached for fieldIndex 12 and for anything outside 0–11, so any unlisted fieldIndex
            // edits seconds and needs state to hold a MonthModel.
            default:
                selectTimeSecond(this.state, this.values, index);
                return x_2.a;
		}
	}

	/* -------------------- fieldIndex = 0 -------------------- */
	private static x_2 selectYear(e0_2 state, ArrayList years, int selectedIndex) {
		// Only the year is replaced; month, day, hour and minute are copied from the current
		// model, and no check ties the new year to the existing day, so whatever the list holds is
		// stored.
		DateModel current = (DateModel) state.getValue();
		state.setValue(
				new DateModel(
						((Number) years.get(selectedIndex)).intValue(),
						current.month, current.day, current.hour, current.minute));
		return x_2.a;
	}

	/* -------------------- fieldIndex = 1 -------------------- */
	private static x_2 selectDay(e0_2 state, ArrayList days, int selectedIndex) {
		DateModel current = (DateModel) state.getValue();
		state.setValue(
				new DateModel(
						current.year, current.month,
						((Number) days.get(selectedIndex)).intValue(),
						current.hour, current.minute));
		return x_2.a;
	}

	/* -------------------- fieldIndex = 2 -------------------- */
	private static x_2 selectMonth(e0_2 state, ArrayList months, int selectedIndex) {
		DateModel current = (DateModel) state.getValue();
		state.setValue(
				new DateModel(
						current.year,
						((Number) months.get(selectedIndex)).intValue(),
						current.day, current.hour, current.minute));
		return x_2.a;
	}

	/* -------------------- fieldIndex = 3 -------------------- */
	private static x_2 selectHour(e0_2 state, ArrayList hours, int selectedIndex) {
		DateModel current = (DateModel) state.getValue();
		state.setValue(
				new DateModel(
						current.year, current.month, current.day,
						((Number) hours.get(selectedIndex)).intValue(),
						current.minute));
		return x_2.a;
	}

	/* -------------------- fieldIndex = 4 -------------------- */
	private static x_2 selectMinute(e0_2 state, ArrayList minutes, int selectedIndex) {
		// The current value is read first so the untouched fields come from the latest state;
		// example: minutes [0, 15, 30, 45] with index 2 keeps year, month, day and hour and stores
		// minute 30.
		DateModel current = (DateModel) state.getValue();
		state.setValue(
				new DateModel(
						current.year, current.month, current.day, current.hour,
						((Number) minutes.get(selectedIndex)).intValue()));
		return x_2.a;
	}

	/* -------------------- fieldIndex = 5 -------------------- */
	private static x_2 pickYear(e0_2 state, ArrayList years, int selectedIndex) {
		// Performs the same update as selectYear; fieldIndex 5 reaches it instead of 0.
		DateModel current = (DateModel) state.getValue();
		state.setValue(
				new DateModel(
						((Number) years.get(selectedIndex)).intValue(),
						current.month, current.day, current.hour, current.minute));
		return x_2.a;
	}

	/* -------------------- fieldIndex = 6 -------------------- */
	private static x_2 pickDay(e0_2 state, ArrayList days, int selectedIndex) {
		DateModel current = (DateModel) state.getValue();
		state.setValue(
				new DateModel(
						current.year, current.month,
						((Number) days.get(selectedIndex)).intValue(),
						current.hour, current.minute));
		return x_2.a;
	}

	/* -------------------- fieldIndex = 7 -------------------- */
	private static x_2 pickMonth(e0_2 state, ArrayList months, int selectedIndex) {
		DateModel current = (DateModel) state.getValue();
		state.setValue(
				new DateModel(
						current.year,
						((Number) months.get(selectedIndex)).intValue(),
						current.day, current.hour, current.minute));
		return x_2.a;
	}

	/* -------------------- fieldIndex = 8 -------------------- */
	private static x_2 pickHour(e0_2 state, ArrayList hours, int selectedIndex) {
		DateModel current = (DateModel) state.getValue();
		state.setValue(
				new DateModel(
						current.year, current.month, current.day,
						((Number) hours.get(selectedIndex)).intValue(),
						current.minute));
		return x_2.a;
	}

	/* -------------------- fieldIndex = 9 -------------------- */
	private static x_2 pickMinute(e0_2 state, ArrayList minutes, int selectedIndex) {
		DateModel current = (DateModel) state.getValue();
		state.setValue(
				new DateModel(
						current.year, current.month, current.day, current.hour,
						((Number) minutes.get(selectedIndex)).intValue()));
		return x_2.a;
	}

	/* -------------------- fieldIndex = 10 -------------------- */
	private static x_2 selectTimeHour(e0_2 state, ArrayList hours, int selectedIndex) {
		// The cast assumes state holds a MonthModel and throws ClassCastException on a DateModel;
		// the second field, which DateModel lacks, is carried over unchanged.
		MonthModel current = (MonthModel) state.getValue();
		state.setValue(
				new MonthModel(
						current.year, current.month, current.day,
						((Number) hours.get(selectedIndex)).intValue(),
						current.minute, current.second));
		return x_2.a;
	}

	/* -------------------- fieldIndex = 11 -------------------- */
	private static x_2 selectTimeMinute(e0_2 state, ArrayList minutes, int selectedIndex) {
		MonthModel current = (MonthModel) state.getValue();
		state.setValue(
				new MonthModel(
						current.year, current.month, current.day, current.hour,
						((Number) minutes.get(selectedIndex)).intValue(),
						current.second));
		return x_2.a;
	}

	/* -------------------- default -------------------- */
	private static x_2 selectTimeSecond(e0_2 state, ArrayList seconds, int selectedIndex) {
		// Replaces only the seconds; example: seconds [0, 1, …, 59] with index 9 stores second 9
		// and keeps the other five fields.
		MonthModel current = (MonthModel) state.getValue();
		state.setValue(
				new MonthModel(
						current.year, current.month, current.day, current.hour, current.minute,
						((Number) seconds.get(selectedIndex)).intValue()));
		return x_2.a;
	}
}
