/*
 * Link span whose two kinds behave the same way: a click opens LoginFragment2's terms dialog, and
 * drawing keeps the default link styling but without the underline.
 */
package app.login;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * {@link ClickableSpan} для ссылок в тексте */
public final class ClickableLinkSpan extends ClickableSpan {
    public final int kind;
    public final LoginFragment2 owner;

    public ClickableLinkSpan(LoginFragment2 owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View widget) {
        // Every kind, 0 or otherwise, opens the same terms dialog.
        switch (this.kind) {
            case 0:
                LoginFragment2.showTermsDialog(this.owner);
                return;
            default:
                LoginFragment2.showTermsDialog(this.owner);
                return;
        }

    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        switch (this.kind) {
            case 0:
                // The super call applies the default link color first, and the underline is then
                // turned off.
                super.updateDrawState(paint);
                paint.setUnderlineText(false);
                return;
            default:
                super.updateDrawState(paint);
                paint.setUnderlineText(false);
        }
    }

}
