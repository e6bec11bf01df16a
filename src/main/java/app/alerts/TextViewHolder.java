/*
 * Plain holder whose label and item stay null until they are set from outside; the constructor
 * assigns neither.
 */
package app.alerts;

import android.view.View;
import android.widget.TextView;

import app.binding.Binding;
import app.recycler.ItemViewHolder;

public final class TextViewHolder extends ItemViewHolder {
    public TextView label;
    public Binding item;

    public TextViewHolder(final View view) {
        super(view);
    }
}
