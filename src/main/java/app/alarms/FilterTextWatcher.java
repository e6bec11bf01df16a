/*
 * Filters an ArrayAdapter's items by the text typed into a field. Each edit passes the field's
 * whole current text to the adapter's Filter, and the before and after callbacks do nothing for
 * any kind.
 */
package app.alarms;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.Filter;

public final class FilterTextWatcher implements TextWatcher {

    public final int kind;
    /**
     * With a plain ArrayAdapter, an item matches when its text, or one of its space-separated
     * words, starts with the typed text, ignoring case.
     */
    public final ArrayAdapter adapter;

    public FilterTextWatcher(ArrayAdapter adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (kind) {
            case 1: {
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (kind) {
            case 1: {
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Filter.filter works off the UI thread, so the adapter's list changes when results are
        // published, not when this returns. Both kinds run the same filtering.
        switch (kind) {
            case 1: {
                ArrayAdapter adapter1 = adapter;
                Filter filter = adapter1.getFilter();
                filter.filter(s);
                break;
            }
            default: {
                ArrayAdapter adapter1 = adapter;
                Filter filter = adapter1.getFilter();
                filter.filter(s);
                break;
            }
        }
    }

    private void afterText(Editable s) {}

    private void beforeText(Editable s) {}

    private void textChangedOn(int start, int before, int count, CharSequence s) {}

    private void textChanging(int start, int before, int count, CharSequence s) {}
}
