/*
 * Toggles a row's action buttons on long press by asking the shared ItemActionCallback to show
 * them when they are hidden and hide them when they are shown.
 */
package app.alerts;

import android.view.View;

import app.alarms.ItemActionCallback;

public final class AlertLongClickListener
        implements View.OnLongClickListener {
    public final ItemActionCallback callback;

    public final AlertViewHolder2 holder;

    public AlertLongClickListener(final AlertViewHolder2 holder, final ItemActionCallback callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public final boolean onLongClick(final View view) {
        final AlertViewHolder2 holder = this.holder;
        final boolean b = holder.actionsLayout.getVisibility() == 0;
        final int b2 = holder.getPosition();
        this.callback.setActionsShown(b2, !b);
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
