/*
 * Holds an AndroidComposeView so it can be handed around as a ComposeViewOwner, with no behaviour
 * of its own.
 */
package app.compose;

import androidx.compose.ui.platform.AndroidComposeView;

public final class ComposeViewWrapper implements ComposeViewOwner {
    public final AndroidComposeView composeView;

    public ComposeViewWrapper(AndroidComposeView composeView) {
        this.composeView = composeView;
    }
}
