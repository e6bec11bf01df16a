/*
 * One function class whose kind chooses the behaviour for its target. Kind 0 takes a picked
 * DateModel from a TimeSelectorView and, when the view has a listener, stores it as selectedTime
 * on the TimePickerDialogFragment held by that MergedCallback. Kind 1 stores a b3.a_2 in field g
 * of a Q7.n_2, kind 2 prints a collection element, and any other kind prints a map entry as
 * key=value.
 */
package app.timepicker;

import A9.i;

import Q7.n_2;

import app.callbacks.MergedCallback;

import java.util.Map;

import l9.x_2;

public final class MergedFunction implements z9.c_2 {
    public final int kind;
    public final Object target;

    public MergedFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                DateModel model = (DateModel) value;
                i.f(model, "startData");
                TimeSelectorView timeSelectorView = (TimeSelectorView) this.target;
                TimeChangeListener timeChangeListener = timeSelectorView.timeChangeListener;
                // Without a listener the value is dropped, but the call still returns x_2.a.
                if (timeChangeListener != null) {
                    ((TimePickerDialogFragment) ((MergedCallback) timeChangeListener).target).selectedTime = model;
                }
                return x_2.a;
            case 1:
                b3.a_2 db = (b3.a_2) value;
                i.f(db, "db");
                n_2 holder = (n_2) this.target;
                holder.g = db;
                return x_2.a;
            case 2:
                // Printing a placeholder for the owner avoids recursing into its own toString.
                if (value == ((m9.a_2) this.target)) {
                    return "(this Collection)";
                }
                return String.valueOf(value);
            // Covers every kind other than 0, 1 and 2.
            default:
                Map.Entry entry = (Map.Entry) value;
                i.f(entry, "it");
                m9.e_2 map = (m9.e_2) this.target;
                StringBuilder sb = new StringBuilder();
                Object key = entry.getKey();
                if (key == map) {
                    key = "(this Map)";
                }
                sb.append(key);
                sb.append('=');
                Object value2 = entry.getValue();
                if (value2 == map) {
                    value2 = "(this Map)";
                }
                sb.append(value2);
                return sb.toString();
        }
    }
}
