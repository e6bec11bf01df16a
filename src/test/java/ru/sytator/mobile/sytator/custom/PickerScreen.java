/*
 * Finds the Compose root in a dialog's window, locates its scrollable wheels through the semantics
 * tree and turns them with synthetic touch events on the main looper. Every step advances the
 * looper's clock, so Compose animations and snapping run on virtual time. wheels computes fresh
 * bounds on every call, and turn reads them again before each drag.
 */
package ru.sytator.mobile.sytator.custom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.fragment.app.DialogFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Drives a picker dialog of the camera screen: turns its Compose wheels with finger drags and taps
 * its buttons.
 */
public final class PickerScreen {

    private PickerScreen() {
    }

    /** Runs the main looper (and with it the frames Compose draws) for a while. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The wheels of the picker inside the dialog, top row first, each row left to right. */
    public static List<Rect> wheels(DialogFragment dialog) {
        View root = findCompose(dialog.requireDialog().getWindow().getDecorView());
        SemanticsNode node = ((ViewRootForTest) root).getSemanticsOwner().getUnmergedRootSemanticsNode();
        List<Rect> wheels = new ArrayList<>();
        collect(node, wheels);
        // Tops are rounded so wheels of one row with sub-pixel differences sort by left edge: tops
        // 99.6 and 100.4 both become 100.
        wheels.sort(Comparator.comparing((Rect r) -> Math.round(r.getTop())).thenComparing(Rect::getLeft));
        return wheels;
    }

    /** Drags a wheel by whole rows (positive: to later values), slowly, and lets it settle. */
    public static void turn(DialogFragment dialog, int wheel, int rows) {
        View root = findCompose(dialog.requireDialog().getWindow().getDecorView());
        Rect bounds = wheels(dialog).get(wheel);
        // Treats a wheel as showing three rows; a wheel 300 px high gives rows of 100 px.
        float rowHeight = bounds.getHeight() / 3f;
        float slop = ViewConfiguration.get(root.getContext()).getScaledTouchSlop();
        float x = (bounds.getLeft() + bounds.getRight()) / 2;
        float startY = (bounds.getTop() + bounds.getBottom()) / 2;
        // Negative y, an upward drag, moves to later values; touch slop is added because the first
        // slop pixels of a drag do not scroll. With 2 rows, 100 px rows and a slop of 8, the drag
        // is -208 px.
        float distance = -Math.signum(rows) * (Math.abs(rows) * rowHeight + slop);

        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, startY, 0));
        // Twenty moves, each after a 16 ms frame, spread the drag over about 320 ms.
        int steps = 20;
        for (int i = 1; i <= steps; i++) {
            frame();
            float y = startY + distance * i / steps;
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // the finger rests before it lifts, so the wheel snaps to the nearest row without a fling
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, startY + distance, 0));
        // the wheel snaps, stops and reports its row
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void frame() {
        // 16 ms is about one frame at 60 frames per second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    /** Taps a view of a dialog window and lets the app react. */
    public static void click(View view) {
        // Fails the test when the view is hidden, instead of clicking a view the user could not
        // see.
        assertEquals(View.VISIBLE, view.getVisibility());
        view.performClick();
        settle();
    }

    private static void collect(SemanticsNode node, List<Rect> wheels) {
        // A node offering ScrollToIndex counts as a wheel; its children are still visited, so
        // nested scrollables are collected too.
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getScrollToIndex())) {
            wheels.add(node.getBoundsInRoot());
        }
        for (SemanticsNode child : node.getChildren()) {
            collect(child, wheels);
        }
    }

    /**
     * Depth-first search for the first view that implements ViewRootForTest; it returns null when
     * there is none, which makes wheels and turn throw NullPointerException.
     */
    private static View findCompose(View view) {
        if (view instanceof ViewRootForTest) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findCompose(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
