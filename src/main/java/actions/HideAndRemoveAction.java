/*
 * A Runnable that first applies the stored visibility to the view and then removes it from the
 * stored parent; both references are held from construction until it runs.
 */
package actions;

import android.view.View;
import android.view.ViewGroup;

/**
 * Конец анимации скрытия: ставит виду заданную видимость и убирает его из родителя.
 */
public final class HideAndRemoveAction implements Runnable {

    private final ViewGroup parent;
    private final int visibility;
    private final View view;

    public HideAndRemoveAction(ViewGroup parent, int visibility, View view) {
        this.parent = parent;
        this.visibility = visibility;
        this.view = view;
    }

    @Override
    public void run() {
        view.setVisibility(visibility);
        parent.removeView(view);
    }
}
