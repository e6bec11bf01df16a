/*
 * Holds a kind, a host and an adapter. setChanged records whether the pick differs from the
 * current tariff and switches the host fragment's apply button to match.
 */
package codec;

import androidx.core.content.ContextCompat;

import app.camera.settings.TariffFragment;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;

/**
 * Kind 21: the tariff list's pick callback (host: the TariffFragment, adapter: its TariffAdapter).
 * A picked tariff other than the camera's own makes «Применить» available.
 */
public final class CodecWrapper {

    public final int kind;
    public final Object host;
    public final Object adapter;
    public boolean changed;

    public CodecWrapper(int kind, Object host, Object adapter, boolean changed) {
        this.kind = kind;
        this.host = host;
        this.adapter = adapter;
        this.changed = changed;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
        // setChanged casts host to TariffFragment whatever the kind.
        TariffFragment fragment = (TariffFragment) host;
        // Unchanged hands off to the fragment's own disableButton. Changed restyles retryButton as
        // active and enables it, and nothing happens when that button is null.
        if (!changed) {
            fragment.disableButton();
        } else if (fragment.retryButton != null) {
            fragment.retryButton.setBackground(ContextCompat.getDrawable(SYTATORApplication.appContext, R.drawable.button_gray_rounded));
            fragment.retryButton.setTextColor(ContextCompat.getColor(SYTATORApplication.appContext, R.color.background));
            fragment.retryButton.setEnabled(true);
        }
    }
}
