/*
 * A text span that, when tapped, performs the stored accessibility action on the host's node info.
 * It passes its own span id in a Bundle so the receiver can tell which span fired.
 */
package app.platform;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilityClickableSpan extends ClickableSpan {
    public final int actionId;
    public final NodeInfoWrapper host;
    public final int spanId;

    public AccessibilityClickableSpan(int spanId, NodeInfoWrapper host, int actionId) {
        this.spanId = spanId;
        this.host = host;
        this.actionId = actionId;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View widget) {
        Bundle args = new Bundle();
        args.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
        // The key string must match whatever reads the span id from the action arguments.
        this.host.nodeInfo.performAction(this.actionId, args);
    }
}
