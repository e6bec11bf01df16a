/*
 * Copies each animation frame's value into the ruler of a RulerGestureListener as its scroll
 * offset and asks the ruler to redraw, so the ruler keeps moving after a fling.
 */
package animators;

import android.animation.ValueAnimator;

import app.ui.overlay.RulerGestureListener;

/**
 * Шаг анимации прокрутки линейки времени после броска: сдвиг линейки берётся из аниматора.
 */
public final class ValueUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final int kind;
    public final Object target;

    public ValueUpdateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        RulerGestureListener listener = (RulerGestureListener) target;
        // getAnimatedValue is cast to float, so the animator must produce floats, as one built
        // with ValueAnimator.ofFloat does; an int animator throws a ClassCastException here.
        listener.ruler.scrollOffset = (float) animation.getAnimatedValue();
        listener.ruler.invalidate();
    }
}
