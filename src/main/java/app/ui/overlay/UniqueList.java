package app.ui.overlay;

import java.util.ArrayList;
import java.util.HashSet;

import compat.ColorResolver;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;

/**
 * Holds the distinct items of a list together with a resolved accent color.
 */
public final class UniqueList {

    /**
     * Set built from the constructor's list, so duplicate entries collapse and order is not kept.
     */
    public final HashSet items;

    public final int accentColor = ColorResolver.getColor(SYTATORApplication.appContext, 2131099705);

    public UniqueList(ArrayList list) {
        this.items = new HashSet<>(list);
    }
}
