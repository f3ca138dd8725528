/*
 * Keeps the wheel position as one pixel value, currentScrollY, plus offsetInItem, its distance
 * past a whole row; moveTo writes both and clamps a non-wrapping wheel to its first and last row,
 * and updateDisplayedValues resets them. Drags call moveTo directly, flings run through the
 * Scroller and reach moveTo from computeScroll, and every gesture end posts MSG_CHECK_SCROLL to
 * scrollHandler, which exists only between attach and detach. onDraw reads the two values to draw
 * rows around the middle, while getValue returns previousPickedIndex, which only handleValue and
 * updateDisplayedValues change. itemHeight stays zero until the first onSizeChanged, and the
 * drawing, position and touch paths all check for that.
 */
package com.bj.subway.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

/**
 * A wheel picker: shows showCount rows of the displayed values with the picked one in the middle
 * row. It scrolls by drag and fling and always comes to rest on a whole row; the snap runs on a
 * background thread (NumberPickerScrollHandler) and the picked index is delivered through
 * handleValue, on the main thread by default (NumberPickerHandler).
 */
public class NumberPickerView extends View {
    static final int SCROLL_STATE_IDLE = 0;
    static final int SCROLL_STATE_FLING = 1;
    static final int SCROLL_STATE_TOUCH_SCROLL = 2;
    /**
     * Sent to scrollHandler when a gesture ends and removed on the next ACTION_DOWN, so a new
     * touch cancels a pending check.
     */
    private static final int MSG_CHECK_SCROLL = 1;

    Scroller scroller;
    int scrollState = SCROLL_STATE_IDLE;
    Handler scrollHandler;
    Handler mainHandler;
    /**
     * How far the middle row is scrolled past a whole row, from -(itemHeight - 1) to 0.
     */
    int offsetInItem;
    /**
     * Height of one row in pixels; 0 until onSizeChanged runs, and at least 1 afterwards.
     */
    int itemHeight;
    /**
     * Scroll position in pixels; row i is in the middle at i * itemHeight.
     */
    int currentScrollY;
    /**
     * Changes only in handleValue and updateDisplayedValues, so getValue can lag the wheel while
     * it is still moving.
     */
    int previousPickedIndex;
    boolean respondInMainThread = true;

    private HandlerThread scrollThread;
    private String[] displayedValues = new String[0];
    private boolean wrapSelectorWheel = true;
    private int showCount = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float normalTextSize;
    private final float selectedTextSize;
    private VelocityTracker velocityTracker;
    private float lastTouchY;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        mainHandler = new NumberPickerHandler(this);
        normalTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
        selectedTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void updateDisplayedValues(String[] values) {
        // A null array is stored as an empty one, which the drawing and touch code treat as
        // nothing to show.
        displayedValues = values == null ? new String[0] : values;
        // Stops a running fling so it cannot carry the old position into the new list, which
        // always starts at index 0.
        scroller.abortAnimation();
        currentScrollY = 0;
        offsetInItem = 0;
        previousPickedIndex = 0;
        changeScrollState(SCROLL_STATE_IDLE);
        requestLayout();
        invalidate();
    }

    public void setWrapSelectorWheel(boolean wrapSelectorWheel) {
        this.wrapSelectorWheel = wrapSelectorWheel;
        invalidate();
    }

    public void setShowCount(int showCount) {
        // Kept at 1 or more because onSizeChanged divides by it.
        this.showCount = Math.max(showCount, 1);
        requestLayout();
        invalidate();
    }

    /**
     * The index of the picked value.
     */
    public int getValue() {
        return previousPickedIndex;
    }

    public String getContentByCurrValue() {
        if (displayedValues.length == 0) {
            return "";
        }
        // Non-empty list: returns the text at the picked index.
        return displayedValues[getValue()];
    }

    void changeScrollState(int state) {
        scrollState = state;
    }

    Message buildMessage(int what, int arg1, int arg2, Object obj) {
        Message message = Message.obtain();
        message.what = what;
        message.arg1 = arg1;
        message.arg2 = arg2;
        message.obj = obj;
        return message;
    }

    /**
     * The index of the row in the middle when the wheel rests at scrollY.
     */
    int positionForScrollY(int scrollY) {
        int count = displayedValues.length;
        if (count == 0 || itemHeight == 0) {
            return 0;
        }
        // Rounds to the nearest row; with itemHeight 60 a scrollY of 95 gives 1.58, so row 2.
        int row = Math.round((float) scrollY / itemHeight);
        if (wrapSelectorWheel) {
            // Wraps negative rows too; with 5 values row -1 gives ((-1 % 5) + 5) % 5 = 4.
            return ((row % count) + count) % count;
        }
        return Math.max(0, Math.min(count - 1, row));
    }

    void handleValue(int oldPosition, int newPosition, Object obj) {
        // postInvalidate rather than invalidate, so this may run on any thread.
        previousPickedIndex = newPosition;
        postInvalidate();
    }

    private void moveTo(int scrollY) {
        int count = displayedValues.length;
        if (!wrapSelectorWheel || count == 0) {
            // A fixed wheel, or an empty one, stays between row 0 and the last row, (count - 1) *
            // itemHeight.
            scrollY = Math.max(0, Math.min(Math.max(count - 1, 0) * itemHeight, scrollY));
        }
        currentScrollY = scrollY;
        // Always from -(itemHeight - 1) to 0, so currentScrollY + offsetInItem is a whole multiple
        // of itemHeight; with itemHeight 60, scrollY 130 gives -10 and scrollY -20 gives -40.
        offsetInItem = itemHeight == 0 ? 0 : -(((scrollY % itemHeight) + itemHeight) % itemHeight);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(selectedTextSize);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // A row is 2.2 times the text height at the larger, selected size, so any row can show
        // selected text.
        int rowHeight = (int) ((metrics.descent - metrics.ascent) * 2.2f);
        int textWidth = 0;
        for (String value : displayedValues) {
            textWidth = Math.max(textWidth, (int) paint.measureText(value == null ? "" : value));
        }
        // The widest value plus one row height of side room.
        int width = textWidth + rowHeight + getPaddingLeft() + getPaddingRight();
        int height = rowHeight * showCount + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int picked = previousPickedIndex;
        // Splits the content height evenly among the shown rows; h 300 with no padding and
        // showCount 3 gives 100.
        itemHeight = Math.max((h - getPaddingTop() - getPaddingBottom()) / showCount, 1);
        // Re-centres the picked index at the new row height, so a resize keeps the same value in
        // the middle.
        moveTo(picked * itemHeight);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The scroll thread lives from attach to detach; onTouchEvent ignores input while
        // scrollHandler is null.
        if (scrollThread == null) {
            scrollThread = new HandlerThread("NumberPickerView");
            scrollThread.start();
            scrollHandler = new NumberPickerScrollHandler(this, scrollThread.getLooper());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (scrollThread != null) {
            // Pending checks are dropped before the thread quits, so none run against a detached
            // view.
            scrollHandler.removeCallbacksAndMessages(null);
            scrollThread.quit();
            scrollThread = null;
            scrollHandler = null;
        }
        // Drops any result still queued for delivery after detach.
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (displayedValues.length == 0 || itemHeight == 0 || scrollHandler == null) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.abortAnimation();
                scrollHandler.removeMessages(MSG_CHECK_SCROLL);
                lastTouchY = event.getY();
                // Keeps a scrolling parent, such as an expanded list, from taking over the
                // vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                changeScrollState(SCROLL_STATE_TOUCH_SCROLL);
                // Moving the finger up raises scrollY and shows later rows; lastTouchY 200 to 180
                // adds 20 pixels.
                moveTo(currentScrollY + (int) (lastTouchY - event.getY()));
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Pixels per second, capped at the system's maximum fling speed.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                if (Math.abs(velocity) > minFlingVelocity) {
                    // A wrapping wheel gets bounds far beyond any real scroll, while a fixed wheel
                    // is bounded by its first and last row.
                    int minY = wrapSelectorWheel ? Integer.MIN_VALUE / 2 : 0;
                    int maxY = wrapSelectorWheel ? Integer.MAX_VALUE / 2 : (displayedValues.length - 1) * itemHeight;
                    // The velocity is negated because a downward finger movement must lower
                    // scrollY.
                    scroller.fling(0, currentScrollY, 0, -velocity, 0, 0, minY, maxY);
                    changeScrollState(SCROLL_STATE_FLING);
                } else {
                    changeScrollState(SCROLL_STATE_IDLE);
                }
                // Sent whether or not a fling started, so a slow release is handled by the same
                // check as a fling.
                scrollHandler.sendMessage(buildMessage(MSG_CHECK_SCROLL, 0, 0, null));
                // One tracker per gesture; the next event obtains a fresh one.
                velocityTracker.recycle();
                velocityTracker = null;
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Every fling frame goes through moveTo, so the non-wrapping clamp applies while
            // flinging as well.
            moveTo(scroller.getCurrY());
            // Asks for another frame until the Scroller reports it has finished.
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = displayedValues.length;
        if (count == 0 || itemHeight == 0) {
            return;
        }
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // Exact division because the sum is a whole multiple of itemHeight; it is the row whose
        // centre sits at or just above the middle, for example (130 - 10) / 60 = 2.
        int firstRow = (currentScrollY + offsetInItem) / itemHeight;
        // One extra row each side so rows sliding in at the edges are drawn; showCount 3 gives
        // half 2, so five rows from -2 to 2.
        int half = showCount / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int row = firstRow + i;
            // A fixed wheel leaves blank space before its first and after its last value.
            if (!wrapSelectorWheel && (row < 0 || row >= count)) {
                continue;
            }
            int index = ((row % count) + count) % count;
            float rowCenter = centerY + i * itemHeight + offsetInItem;
            // 0 at the middle to 1 at a row or more away; the size shrinks from the selected to
            // the normal size along this, and text turns grey beyond half a row.
            float distance = Math.min(Math.abs(rowCenter - centerY) / itemHeight, 1f);
            paint.setTextSize(selectedTextSize - (selectedTextSize - normalTextSize) * distance);
            paint.setColor(distance < 0.5f ? 0xFF323232 : 0xFF969696);
            Paint.FontMetrics metrics = paint.getFontMetrics();
            String value = displayedValues[index] == null ? "" : displayedValues[index];
            // Shifts the baseline by half the ascent and descent so the text is centred vertically
            // on the row.
            canvas.drawText(value, centerX, rowCenter - (metrics.ascent + metrics.descent) / 2, paint);
        }
        paint.setColor(0xFFE5E5E5);
        // The two lines border the middle row, one half row above and below the centre.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
    }
}
