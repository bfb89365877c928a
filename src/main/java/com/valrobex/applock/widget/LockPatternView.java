/*
 * Turns touches into an ordered list of grid cells and draws them. A down event clears the state.
 * Each move, including its batched historical points, runs hit testing that appends newly touched
 * cells, plus a skipped cell lying between two cells that are not adjacent. Up hands a copy of the
 * list to the listener. The pattern list and the drawLookup grid always change together, so a cell
 * enters the list at most once; clearPattern resets both and the display mode. onDraw reads the
 * list, the mode and the last touch point, and in Animate mode it keeps rescheduling itself to
 * replay the list.
 */
package com.valrobex.applock.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3x3 grid of dots the user joins with one stroke (after AOSP's LockPatternView). The cells
 * touched are reported to the OnPatternListener; the display mode colours the drawn pattern.
 */
public class LockPatternView extends View {

    /** How the drawn pattern is shown. */
    public enum DisplayMode {
        /** The pattern drawn is correct (or being drawn). */
        Correct,
        /** The pattern is replayed cell by cell. */
        Animate,
        /** The pattern drawn is wrong. */
        Wrong
    }

    /** One dot of the grid. */
    public static final class Cell {
        /**
         * Every cell is made once here and Cell.of hands out these same instances, so cells
         * compare equal by reference; onDraw's contains check on the pattern works because of
         * that, as Cell does not override equals.
         */
        private static final Cell[][] CELLS = new Cell[3][3];

        static {
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 3; j++) {
                    CELLS[i][j] = new Cell(i, j);
                }
            }
        }

        public final int row;
        public final int column;

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        /**
         * Row and column must each be 0 to 2; any other value throws
         * ArrayIndexOutOfBoundsException from the array lookup.
         */
        public static Cell of(int row, int column) {
            return CELLS[row][column];
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        @Override
        public String toString() {
            return "(row=" + row + ",clmn=" + column + ")";
        }
    }

    /** Told when a pattern is started, extended, cleared and finished. */
    public interface OnPatternListener {
        void onPatternStart();

        void onPatternCleared();

        void onPatternCellAdded(List<Cell> pattern);

        void onPatternDetected(List<Cell> pattern);
    }

    /**
     * Length of one replay step in Animate mode; onDraw also schedules a redraw every half step.
     */
    private static final int ANIMATE_STEP_MS = 700;

    /**
     * Cells in the order they were joined, at most nine since drawLookup blocks repeats.
     */
    private final ArrayList<Cell> pattern = new ArrayList<>(9);
    /**
     * drawLookup[row][column] is true once that cell is in pattern; checkForNewHit uses it to
     * refuse a second visit.
     */
    private final boolean[][] drawLookup = new boolean[3][3];
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPatternListener onPatternListener;
    private DisplayMode patternDisplayMode = DisplayMode.Correct;
    private boolean tactileFeedbackEnabled = true;
    private boolean patternInProgress = false;
    /**
     * Last touch point, the free end of the line drawn from the last cell while patternInProgress
     * is set.
     */
    private float inProgressX = -1;
    private float inProgressY = -1;
    /**
     * Time base for the replay, set when Animate mode is chosen.
     */
    private long animatingPeriodStart;
    /** Correct mode draws in the "confirmed" green when set, else in the drawing blue. */
    public boolean useCorrectColor = false;

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        // Round caps and joins make the line segments meet smoothly at each dot.
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setOnPatternListener(OnPatternListener onPatternListener) {
        this.onPatternListener = onPatternListener;
    }

    public boolean isTactileFeedbackEnabled() {
        return tactileFeedbackEnabled;
    }

    public void setTactileFeedbackEnabled(boolean tactileFeedbackEnabled) {
        this.tactileFeedbackEnabled = tactileFeedbackEnabled;
    }

    /**
     * Returns a copy, so callers can keep or change it without touching the view's state.
     */
    public List<Cell> getPattern() {
        return new ArrayList<>(pattern);
    }

    public DisplayMode getDisplayMode() {
        return patternDisplayMode;
    }

    /**
     * Animate needs a non-empty pattern and restarts the replay clock from the moment of the call;
     * the other modes only change the colour on the next draw.
     */
    public void setDisplayMode(DisplayMode displayMode) {
        patternDisplayMode = displayMode;
        if (displayMode == DisplayMode.Animate) {
            if (pattern.isEmpty()) {
                throw new IllegalStateException("you must have a pattern to animate if you want to set the display mode to animate");
            }
            animatingPeriodStart = SystemClock.elapsedRealtime();
        }
        invalidate();
    }

    /**
     * Does not notify the listener; ACTION_CANCEL sends onPatternCleared itself after calling
     * this.
     */
    public void clearPattern() {
        pattern.clear();
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                drawLookup[i][j] = false;
            }
        }
        patternDisplayMode = DisplayMode.Correct;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Keeps the view square at the smaller measured side; if one side measured 0, the larger
        // side is used so the view does not collapse to nothing.
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        if (size == 0) {
            size = Math.max(getMeasuredWidth(), getMeasuredHeight());
        }
        setMeasuredDimension(size, size);
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 3f;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    private float centerX(int column) {
        // With no padding, a 300 px wide view gives 100 px cells and column centres at 50, 150 and
        // 250.
        return getPaddingLeft() + column * cellWidth() + cellWidth() / 2f;
    }

    private float centerY(int row) {
        return getPaddingTop() + row * cellHeight() + cellHeight() / 2f;
    }

    /** The cell whose hit circle (a third of a cell around its centre) holds the point, or null. */
    private Cell detectCell(float x, float y) {
        // Example: 100 px cells give a hit radius of about 33 px, so points in the gaps between
        // dots hit no cell.
        float radius = Math.min(cellWidth(), cellHeight()) / 3f;
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                float dx = x - centerX(column);
                float dy = y - centerY(row);
                if (dx * dx + dy * dy <= radius * radius) {
                    return Cell.of(row, column);
                }
            }
        }
        return null;
    }

    /** Adds the cell under the point, and a skipped cell lying between it and the last one. */
    private Cell checkForNewHit(float x, float y) {
        Cell cell = detectCell(x, y);
        // Touches outside every hit circle, and cells already in the pattern, add nothing.
        if (cell == null || drawLookup[cell.row][cell.column]) {
            return null;
        }
        if (!pattern.isEmpty()) {
            Cell last = pattern.get(pattern.size() - 1);
            int dRow = cell.row - last.row;
            int dColumn = cell.column - last.column;
            // Both offsets are 0 or 2 here and not both 0, so the jump passes over exactly one
            // cell: from (0,0) to (0,2) the middle is (0,1), from (0,0) to (2,2) it is (1,1). A
            // move such as (0,0) to (2,1) has no cell in between and skips this.
            if (Math.abs(dRow) != 1 && Math.abs(dColumn) != 1) {
                Cell middle = Cell.of(last.row + Integer.signum(dRow), last.column + Integer.signum(dColumn));
                // A middle cell already used is not added again; the line is still drawn across
                // it.
                if (!drawLookup[middle.row][middle.column]) {
                    addCell(middle);
                }
            }
        }
        // The middle cell goes in first so pattern keeps the order the finger passed them; the
        // listener gets one onPatternCellAdded per cell.
        addCell(cell);
        if (tactileFeedbackEnabled) {
            // FLAG_IGNORE_GLOBAL_SETTING makes the tick play even when system touch feedback is
            // turned off.
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
        return cell;
    }

    /**
     * Each added cell is announced with a fresh copy of the whole pattern so far.
     */
    private void addCell(Cell cell) {
        drawLookup[cell.row][cell.column] = true;
        pattern.add(cell);
        if (onPatternListener != null) {
            onPatternListener.onPatternCellAdded(new ArrayList<>(pattern));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view takes no touches, so the pattern is left as it was.
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each new touch starts a fresh pattern, which also resets a Wrong or Animate
                // display back to Correct.
                clearPattern();
                Cell hit = checkForNewHit(x, y);
                if (hit != null) {
                    patternInProgress = true;
                    if (onPatternListener != null) {
                        onPatternListener.onPatternStart();
                    }
                }
                inProgressX = x;
                inProgressY = y;
                invalidate();
                // Returning true on down is what lets this view receive the following move and up
                // events.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves arrive batched; walking the historical points first keeps a quick swipe
                // from jumping over a dot that only an intermediate point touched.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    moveTo(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                moveTo(x, y);
                inProgressX = x;
                inProgressY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                patternInProgress = false;
                // Lifting without touching any dot reports nothing, and the empty pattern stays
                // cleared.
                if (!pattern.isEmpty() && onPatternListener != null) {
                    onPatternListener.onPatternDetected(new ArrayList<>(pattern));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                patternInProgress = false;
                clearPattern();
                if (onPatternListener != null) {
                    onPatternListener.onPatternCleared();
                }
                return true;
            default:
                return false;
        }
    }

    private void moveTo(float x, float y) {
        boolean wasEmpty = pattern.isEmpty();
        // wasEmpty is read before the hit test, so onPatternStart fires only for the first cell,
        // when the down event landed between dots.
        if (checkForNewHit(x, y) != null && wasEmpty) {
            patternInProgress = true;
            if (onPatternListener != null) {
                onPatternListener.onPatternStart();
            }
        }
    }

    /**
     * Wrong always wins; Correct uses the confirmed colour only with useCorrectColor set; Animate,
     * and Correct otherwise, use the drawing colour.
     */
    private int patternColor() {
        if (patternDisplayMode == DisplayMode.Wrong) {
            return Color.parseColor("#F44336");
        }
        if (patternDisplayMode == DisplayMode.Correct && useCorrectColor) {
            return Color.parseColor("#4CAF50");
        }
        return Color.parseColor("#4A6CF7");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = pattern.size();
        if (patternDisplayMode == DisplayMode.Animate) {
            // Replays the pattern one cell per step, then starts over.
            int elapsed = (int) (SystemClock.elapsedRealtime() - animatingPeriodStart);
            // Example: four cells give a 3500 ms cycle. At 1500 ms the step is 2, so three cells
            // show. During the last 700 ms the step is 5, capped to four, so the full pattern
            // stays up for two steps before the replay restarts.
            count = Math.min(count, (elapsed % ((count + 1) * ANIMATE_STEP_MS)) / ANIMATE_STEP_MS + 1);
            // Redrawing every half step keeps the replay going without a separate timer, for as
            // long as Animate mode is drawn.
            postInvalidateDelayed(ANIMATE_STEP_MS / 2);
        }
        // Dots scale with the cell: 100 px cells give a radius of 12.5 px, a line about 8.3 px
        // wide and selected dots of radius 18.75 px.
        float radius = Math.min(cellWidth(), cellHeight()) / 8f;
        int color = patternColor();
        pathPaint.setColor(color);
        // The alpha is set after the colour, since setColor also replaces the paint's alpha.
        pathPaint.setAlpha(160);
        pathPaint.setStrokeWidth(radius / 1.5f);
        // Only the first count cells are joined, so a replay draws the path one segment at a time.
        for (int i = 1; i < count; i++) {
            Cell from = pattern.get(i - 1);
            Cell to = pattern.get(i);
            canvas.drawLine(centerX(from.column), centerY(from.row), centerX(to.column), centerY(to.row), pathPaint);
        }
        // The trailing segment follows the finger only while a stroke is under way.
        if (patternInProgress && count > 0) {
            Cell last = pattern.get(count - 1);
            canvas.drawLine(centerX(last.column), centerY(last.row), inProgressX, inProgressY, pathPaint);
        }
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                // Dots not yet reached in the replay are drawn unselected.
                boolean selected = pattern.subList(0, count).contains(Cell.of(row, column));
                dotPaint.setColor(selected ? color : Color.parseColor("#C5CBE0"));
                canvas.drawCircle(centerX(column), centerY(row), selected ? radius * 1.5f : radius, dotPaint);
            }
        }
    }
}
