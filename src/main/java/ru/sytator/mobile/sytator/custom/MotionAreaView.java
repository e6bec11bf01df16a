/*
 * Draws a rows-by-columns grid of cells that the user selects or deselects by dragging a
 * rectangle, and that a two-finger pinch can resize. onSizeChanged builds or re-lays the cells
 * list from the current size, and onTouchEvent picks select, deselect or pinch handling by mode,
 * showing feedback through onDraw via invalidate. While pinching it disables the two custom scroll
 * views so they stop intercepting the gesture, then re-enables them on release. setAreas and
 * getAreas turn the selection into one bitmask per row and back, so rows and columns must be set
 * and cells built first.
 */
package ru.sytator.mobile.sytator.custom;

import app.ui.overlay.RectHolder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class MotionAreaView extends View {
    /**
     * Grid size; must be set before the first non-zero size change, since building and drawing the
     * cells divide the view size by them.
     */
    public int rows = 0;
    public int columns = 0;
    public int viewWidth = 0;
    public int viewHeight = 0;

    /**
     * Finger distance and view size captured when a pinch starts; a distance of 0 means no pinch
     * is under way, which the release and move handlers test.
     */
    public float pinchStartDistance;
    public int startWidth;
    public int startHeight;
    /**
     * Smallest size a pinch may shrink to, taken from the first non-zero layout size; growth
     * beyond five times it is refused.
     */
    public int minWidth = 0;
    public int minHeight = 0;

    /**
     * Press point, clamped into the view, used as one corner of the drag rectangle.
     */
    public float downX;
    public float downY;

    /**
     * Live drag rectangles drawn during a move in modes 0 and 1; cleared on press, on release and
     * by rebuildCells.
     */
    public RectF selectRect;
    public RectF deselectRect;

    public final int selectedColor = Color.rgb(255, 228, 0);
    public final int deselectColor = Color.rgb(177, 177, 148);
    public final int gridColor = Color.rgb(177, 177, 148);
    public final int gridLightColor = Color.rgb(255, 255, 255);
    public final int selectionAlpha = 100;

    /**
     * 0 selects covered cells on release, 1 deselects them, 2 pinch-resizes the view; other values
     * only consume touches.
     */
    public int mode = 0;

    /**
     * Enclosing scroll views, may be null; disabled while two fingers pinch so they do not take
     * the gesture as a scroll.
     */
    public CustomScrollView scrollView;
    public CustomHScrollView horizontalScrollView;

    /**
     * Row-major: the cell at column x, row y sits at index columns * y + x.
     */
    public final ArrayList<RectHolder> cells = new ArrayList<>();

    public MotionAreaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Distance between the first two pointers; needs at least two, which callers check with
     * getPointerCount.
     */
    public static float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Returns the first cell whose bounds contain the point, or null if none does, for example
     * before any cells are built.
     */
    public final RectHolder findCell(float x, float y) {
        for (RectHolder r : cells) {
            if (r.bounds.contains(x, y))
                return r;
        }
        return null;
    }

    /**
     * Replaces all cells with unselected ones tiling the view evenly: viewWidth 300, viewHeight
     * 200, 3 columns and 2 rows give 100 x 100 cells, the one at column 2, row 1 spanning
     * (200,100)-(300,200).
     */
    public final void rebuildCells() {
        cells.clear();
        float areaWidth = (float) viewWidth / (float) columns;
        float areaHeight = (float) viewHeight / (float) rows;

        for (int y = 0; y < rows; y++) {
            for (int x = 0; x < columns; x++) {
                float x1 = x * areaWidth;
                float y1 = y * areaHeight;

                RectF bounds = new RectF(x1, y1, x1 + areaWidth, y1 + areaHeight);
                RectHolder r = new RectHolder();
                r.bounds = bounds;
                r.selected = false;

                cells.add(r);
            }
        }

        selectRect = null;
        deselectRect = null;

        invalidate();
    }

    // Each row is a bitmask of its selected columns.
    public void setAreas(long[] areas) {
        // Bit x of areas[y] marks column x; set bits only turn cells on, so cells already selected
        // stay selected, and a cell must already exist for every row given.
        for (int y=0, max_y = areas.length; y < max_y; ++y) {
            long yidx = areas[y];
            for (int x = 0; x < columns; ++x) {
                if ((yidx & (1L << x)) != 0) {
                    cells.get(columns * y + x).selected = true;
                }
            }
        }
        invalidate();
    }

    /**
     * Inverse of setAreas: a row with columns 0 and 2 selected yields 1 | 4 = 5; each row's mask
     * is a 64-bit long, one bit per column.
     */
    public long[] getAreas() {
        long[] areas = new long[rows];

        for (int y = 0; y < rows; y++) {
            long yidx = 0;
            for (int x = 0; x < columns; x++) {
                if (cells.get(columns * y + x).selected)
                    yidx |= 1L << x;
            }
            areas[y] = yidx;
        }

        return areas;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Paint borderPaint;
        borderPaint = new Paint();
        borderPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(gridColor);
        borderPaint.setStrokeWidth(1);
        borderPaint.setStyle(Paint.Style.STROKE);

        // Each grid line is drawn twice, in gridColor and again one pixel further right or down in
        // gridLightColor, giving a two-tone line; loops start at 1, so the left and top edges get
        // none.
        float areaWidth = (float) viewWidth / (float) columns;
        float areaHeight = (float) viewHeight / (float) rows;

        int x, y;

        for (x = 1; x <= columns; x++) {
            canvas.drawLine(areaWidth * x, 0, areaWidth * x, viewHeight, borderPaint);
        }
        for (y = 1; y <= rows; y++) {
            canvas.drawLine(0, areaHeight * y, viewWidth, areaHeight * y, borderPaint);
        }

        borderPaint.setColor(gridLightColor);
        for (x = 1; x <= columns; x++) {
            canvas.drawLine(areaWidth * x + 1, 0, areaWidth * x + 1, viewHeight, borderPaint);
        }
        for (y = 1; y <= rows; y++) {
            canvas.drawLine(0, areaHeight * y + 1, viewWidth, areaHeight * y + 1, borderPaint);
        }

        // Selected cells and the live selection rectangle share one translucent paint; the
        // deselect rectangle then reuses it with deselectColor.
        Paint cellPaint;
        cellPaint = new Paint();
        cellPaint.setAntiAlias(true);
        cellPaint.setStyle(Paint.Style.FILL);
        cellPaint.setColor(selectedColor);
        cellPaint.setAlpha(selectionAlpha);
        for (RectHolder c : cells) {
            if (c.selected)
                canvas.drawRect(c.bounds, cellPaint);
        }

        if (selectRect != null)
            canvas.drawRect(selectRect, cellPaint);

        if (deselectRect != null) {
            cellPaint.setColor(deselectColor);
            cellPaint.setAlpha(100);
            canvas.drawRect(deselectRect, cellPaint);
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldw, int oldh) {
        super.onSizeChanged(width, height, oldw, oldh);
        // A zero dimension would give zero-size cells, so such calls are ignored.
        if (width == 0 || height == 0)
            return;

        // The first real size becomes the pinch minimum; later resizes caused by pinching leave it
        // unchanged.
        if (viewWidth == 0 || viewWidth == -1) {
            minWidth = width;
            minHeight = height;
        }

        viewWidth = width;
        viewHeight = height;

        if (cells.isEmpty()) {
            rebuildCells();
        } else {
            // Existing cells keep their selected flags and only get new bounds, so a pinch scales
            // the grid without losing the selection; this needs cells to still hold rows * columns
            // entries.
            float areaWidth = (float) viewWidth / (float) columns;
            float areaHeight = (float) viewHeight / (float) rows;

            for (int y = 0; y < rows; y++) {
                for (int x = 0; x < columns; x++) {
                    float x1 = x * areaWidth;
                    float y1 = y * areaHeight;

                    RectF bounds = cells.get(columns * y + x).bounds;
                    bounds.left = x1;
                    bounds.top = y1;
                    bounds.right = x1 + areaWidth;
                    bounds.bottom = y1 + areaHeight;
                }
            }

            invalidate();
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                // A new press, including a second finger, resets any pinch and drag rectangle.
                pinchStartDistance = 0;
                selectRect = null;
                deselectRect = null;
                downX = event.getX();
                downY = event.getY();

                // Clamps the press into the view so findCell on release lands on an edge cell
                // rather than outside all cells.
                if (downX < 0) downX = 1;
                if (downX >= viewWidth) downX = viewWidth - 1;
                if (downY < 0) downY = 1;
                if (downY >= viewHeight) downY = viewHeight - 1;

                if (mode == 2) {
                    pinchStartDistance = 0;

                    // Only a second finger starts a pinch: the start size and finger distance are
                    // stored and the scroll views stop intercepting.
                    if (event.getPointerCount() > 1) {
                        startWidth = viewWidth;
                        startHeight = viewHeight;
                        pinchStartDistance = spacing(event);

                        if (scrollView != null) {
                            scrollView.setScrollEnable(false);
                        }
                        if (horizontalScrollView != null) {
                            horizontalScrollView.setScrollEnable(false);
                        }
                    }
                }

                return true;

            case MotionEvent.ACTION_UP:
                selectRect = null;
                deselectRect = null;
                float upX = event.getX();
                float upY = event.getY();

                if (upX < 0) upX = 1;
                if (upX >= viewWidth) upX = viewWidth - 1;
                if (upY < 0) upY = 1;
                if (upY >= viewHeight) upY = viewHeight - 1;

                RectF viewRect;
                RectHolder r2 = null;

                switch (mode) {
                    case 0:
                        // The rectangle spans the full bounds of the press and release cells, so
                        // every cell the drag covers lies wholly inside it; pressing in column 0,
                        // row 0 and releasing in column 2, row 1 selects all six cells of those
                        // columns and rows.
                        RectHolder r1 = findCell(downX, downY);
                        r2 = findCell(upX, upY);

                        viewRect = new RectF(
                            Math.min(r1.bounds.left, r2.bounds.left),
                            Math.min(r1.bounds.top, r2.bounds.top),
                            Math.max(r1.bounds.right, r2.bounds.right),
                            Math.max(r1.bounds.bottom, r2.bounds.bottom)
                        );

                        for (RectHolder r0 : cells) {
                            if (viewRect.contains(r0.bounds)) {
                                r0.selected = true;
                            }
                        }

                        invalidate();

                        return true;

                    case 1:
                        // Same covering rectangle as mode 0, but clears the flags instead.
                        r1 = findCell(downX, downY);
                        r2 = findCell(upX, upY);

                        viewRect = new RectF(
                            Math.min(r1.bounds.left, r2.bounds.left),
                            Math.min(r1.bounds.top, r2.bounds.top),
                            Math.max(r1.bounds.right, r2.bounds.right),
                            Math.max(r1.bounds.bottom, r2.bounds.bottom)
                        );

                        for (RectHolder r0 : cells) {
                            if (viewRect.contains(r0.bounds)) {
                                r0.selected = false;
                            }
                        }

                        invalidate();
                        return true;
                    case 2:
                        // Scrolling is re-enabled only if a pinch actually started.
                        if (pinchStartDistance == 0)
                            return true;
                        if (scrollView != null) {
                            scrollView.setScrollEnable(true);
                        }
                        if (horizontalScrollView != null) {
                            horizontalScrollView.setScrollEnable(true);
                        }
                        return true;
                    default:
                        return true;
                }

            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                float moveY = event.getY();

                // Clamped so the drag rectangle stays within the view.
                if (moveX < 0) moveX = 1;
                if (moveX > viewWidth) moveX = viewWidth - 1;
                if (moveY < 0) moveY = 1;
                if (moveY > viewHeight) moveY = viewHeight - 1;

                switch (mode) {
                    case 0:
                        // Only feedback while dragging; cells change on release.
                        selectRect = new RectF(downX, downY, moveX, moveY);
                        invalidate();
                        break;
                    case 1:
                        deselectRect = new RectF(downX, downY, moveX, moveY);
                        invalidate();
                        break;
                    case 2:
                        if (pinchStartDistance == 0)
                            break;
                        if (event.getPointerCount() > 1) {
                            if (scrollView != null) {
                                scrollView.setScrollEnable(false);
                            }
                            if (horizontalScrollView != null) {
                                horizontalScrollView.setScrollEnable(false);
                            }

                            // Size scales by the finger-distance ratio: start width 400 with
                            // fingers moving from 200 to 300 apart gives width 600.
                            float scale = spacing(event) / pinchStartDistance;

                            int width = (int) (startWidth * scale);
                            int height = (int) (startHeight * scale);

                            if (width < minWidth) width = minWidth;
                            if (height < minHeight) height = minHeight;

                            // With minWidth 400, a width above 2000 leaves the size as it is for
                            // this move rather than clamping it.
                            if (width > 5 * minWidth || height > 5 * minHeight) {
                                return true;
                            }

                            // Resizes this view and its parent, which must be a LinearLayout and
                            // is given FrameLayout params; the new size reaches onSizeChanged,
                            // which re-lays the cells.
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
                            this.setLayoutParams(params);

                            LinearLayout linearLayout = (LinearLayout) this.getParent();
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
                            linearLayout.setLayoutParams(layoutParams);
                        }
                        break;
                }

                invalidate();
                return true;
        }

        return true;
    }
}
