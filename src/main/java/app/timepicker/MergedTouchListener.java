/*
 * Touch listener whose kind picks its target. Kind 0 watches the dialog's decor view: on a down
 * event outside its hit rect, it posts an empty "selected_time_outside" result through the parent
 * fragment manager and dismisses the fragment. Any other kind times up events on an n5.i target
 * around its u(). Both return false, so the event is not consumed.
 */
package app.timepicker;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import n5.i;

public final class MergedTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public MergedTouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                if (motionEvent.getAction() == 0) {
                    TimePickerDialogFragment fragment = (TimePickerDialogFragment) this.target;
                    // If the dialog, window or decor view is missing, the rect stays empty, and an
                    // empty Rect contains no point, so the touch counts as outside.
                    Rect outRect = new Rect();
                    Dialog dialog = fragment.getDialog();
                    if (dialog != null) {
                        Window win = dialog.getWindow();
                        if (win != null) {
                            View decorView = win.getDecorView();
                            if (decorView != null) {
                                decorView.getHitRect(outRect);
                            }
                        }
                    }
                    if (!outRect.contains((int) motionEvent.getX(), (int) motionEvent.getY())) {
                        Bundle bundle = Bundle.EMPTY;
                        fragment.getParentFragmentManager().Q(bundle, "selected_time_outside");
                        fragment.dismiss();
                        fragment.dismiss();
                    }
                }
                return false;
            default:
                i tapTarget = (i) this.target;
                if (motionEvent.getAction() == 1) {
                    // Elapsed time since the previous tap; 250 ms leaves m as it was, while 400 ms
                    // or a negative value clears it.
                    long currentTimeMillis = System.currentTimeMillis() - tapTarget.o;
                    // Taps more than 300 ms apart clear the flag before u() runs
                    if (!(0 <= currentTimeMillis && currentTimeMillis < 301)) {
                        tapTarget.m = false;
                    }
                    tapTarget.u();
                    // m ends true after every tap, so the next u() sees true only within 300 ms of
                    // this one, unless other code changes m.
                    tapTarget.m = true;
                    tapTarget.o = System.currentTimeMillis();
                }
                return false;
        }
    }
}
