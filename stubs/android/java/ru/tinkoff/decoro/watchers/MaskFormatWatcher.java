/* Stand-in for the decoro input-mask library (not served by the registry): the members the app calls. */
package ru.tinkoff.decoro.watchers;

import ru.tinkoff.decoro.Mask;

public class MaskFormatWatcher extends FormatWatcher {

    private final Mask mask;

    public MaskFormatWatcher(Mask mask) {
        this.mask = mask;
    }

    @Override
    protected String format(CharSequence text) {
        return mask.format(text);
    }
}
