/*
 * Reacts to a view's layout change in one of three ways, chosen by the kind given at construction
 * together with its target. Kind 0 repositions the open popup r of a PlayerControlView when the
 * view's size changes. Kind 1 decides whether a SlidingPanel should be compact from the space its
 * container leaves for the header, items and footer. Any other kind posts a LayoutTask for a
 * CarouselLayoutManager when the bounds move. Kinds 1 and others post their work to the view
 * instead of running it inside the callback, and the target must match the kind or the cast
 * throws.
 */
package app.ui.clicks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.media3.ui.PlayerControlView;

import com.google.android.material.carousel.CarouselLayoutManager;

import app.tasks.LayoutTask;

public final class LayoutChangeHandler implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public LayoutChangeHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (kind) {
            case 0: {
                float[] values = PlayerControlView.h1;
                PlayerControlView playerControlView = (PlayerControlView) target;
                playerControlView.getClass();
                // Only a change of width or height counts here; a move that keeps the same size
                // leaves the popup where it is.
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    PopupWindow w_Pop = playerControlView.r;
                    boolean visible = w_Pop.isShowing();
                    if (visible) {
                        // The popup is placed so its right edge sits s pixels inside the control
                        // view's right edge and its bottom sits s pixels above the anchor's
                        // bottom. Example: view width 1000, popup 400 by 300, s 16 gives x 584 and
                        // y -316. The -1 width and height keep the popup's current size.
                        playerControlView.p();
                        int curWidth = ((View) playerControlView).getWidth();
                        int popupWidth = w_Pop.getWidth();
                        int minusWidth = curWidth - popupWidth;
                        int xOffset = playerControlView.s;
                        int updateX = minusWidth - xOffset;
                        int updateY = w_Pop.getHeight();
                        int updateHeight = -updateY - xOffset;
                        w_Pop.update(view, updateX, updateHeight, -1, -1);
                    }
                }
                break;
            }
            case 1: {
                SlidingPanel panel = (SlidingPanel) target;

                View container = panel.container;
                // Space left inside the container's padding; both values are compared against the
                // needs computed below.
                int availableWidth = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
                int availableHeight = container.getHeight() - container.getPaddingBottom() - container.getPaddingTop();


                View header = panel.header;
                int headerWidth = SlidingPanel.measureWidth(header);
                int horizontalPadding = 0;
                // A null header adds no padding, so its content width is whatever measureWidth
                // returns for null.
                if (header != null) {
                    int leftPadding = header.getPaddingLeft();
                    int rightPadding = header.getPaddingRight();
                    horizontalPadding = leftPadding + rightPadding;
                }
                int headerContentWidth = headerWidth - horizontalPadding;

                int headerHeight = 0;
                // Header height counts its vertical margins but, after the next step, not its
                // vertical padding.
                if (header != null) {
                    headerHeight = header.getHeight();
                    ViewGroup.LayoutParams params = header.getLayoutParams();
                    boolean isGroup = params instanceof ViewGroup.MarginLayoutParams;
                    if (isGroup) {
                        ViewGroup.MarginLayoutParams fmParams = (ViewGroup.MarginLayoutParams) params;
                        int heigth2 = fmParams.topMargin;
                        int heightDetail = fmParams.bottomMargin;
                        headerHeight += (heigth2 + heightDetail);
                    }
                }

                int verticalPadding = 0;
                if (header != null) {
                    int paddingTop = header.getPaddingTop();
                    int paddingBottom = header.getPaddingBottom();
                    verticalPadding = paddingTop + paddingBottom;
                }
                int headerContentHeight = headerHeight - verticalPadding;

                View startItem = panel.startItem;
                int startItemWidth = SlidingPanel.measureWidth(startItem);
                View endItem = panel.endItem;
                int endItemWidth = SlidingPanel.measureWidth(endItem);
                int total = startItemWidth + endItemWidth;
                // The panel needs room for the wider of the header content and the start and end
                // items side by side.
                int minWidthNeeded = Math.max(headerContentWidth, total);


                int footerHeight = 0;
                View frame = panel.footer;
                // A null footer contributes a height of 0.
                if (frame != null) {
                    int frmHeight = frame.getHeight();
                    footerHeight += frmHeight;
                    ViewGroup.LayoutParams fParams = frame.getLayoutParams();
                    boolean isFrame = fParams instanceof ViewGroup.MarginLayoutParams;
                    if (isFrame) {
                        ViewGroup.MarginLayoutParams fMarginParams = (ViewGroup.MarginLayoutParams) fParams;
                        int fTopMargin = fMarginParams.topMargin;
                        int fBottomMargin = fMarginParams.bottomMargin;
                        footerHeight += (fTopMargin + fBottomMargin);
                    }
                }

                // Compact when the width is no greater than needed or the height is no greater
                // than the header content plus twice the footer. Example: header content 40 and
                // footer 30 give 100, so an available height of 100 is already compact.
                int summ = headerContentHeight + footerHeight * 2;
                boolean minWidthDiff = availableWidth <= minWidthNeeded;
                boolean shouldCompact;
                if (minWidthDiff || availableHeight <= summ) {
                    shouldCompact = true;
                } else {
                    shouldCompact = false;
                }

                boolean wasCompact = panel.compact;
                // The update task is posted only when the compact state actually flips, so
                // repeated layouts in the same state post nothing.
                if (wasCompact != shouldCompact) {
                    panel.compact = shouldCompact;
                    PanelUpdateTask task = new PanelUpdateTask(panel, 1);
                    view.post(task);
                }

                boolean widthChanged;
                if (right - left != oldRight - oldLeft) {
                    widthChanged = true;
                } else {
                    widthChanged = false;
                }

                boolean flag2 = panel.compact;
                // This reads compact after the update above, so a width change posts task 2 only
                // while the panel is in its full layout.
                if (!flag2 && widthChanged) {
                    PanelUpdateTask task = new PanelUpdateTask(panel, 2);
                    view.post(task);
                }
                break;
            }
            default: {
                CarouselLayoutManager manager = (CarouselLayoutManager) target;
                manager.getClass();

                // Unlike kind 0, any moved edge counts here, including a pure move with the same
                // size.
                boolean changed = left != oldLeft || top != oldTop
                        || right != oldRight || bottom != oldBottom;
                if (changed) {
                    LayoutTask runnable = new LayoutTask(16, manager);
                    view.post(runnable);
                }
            }
        }
    }
}
