/*
 * Draws one text at a time from textList and switches to the next every SWITCH_DELAY ms.
 * scheduleNext posts nextItemRunnable, which leads to startSwitchAnimation. That method picks a
 * vertical or a horizontal animator by whether the current text fits the width. The listener
 * classes in the package change textOffsetX, textOffsetY, currentIndex and textSwitched, which
 * onDraw uses to place the text, so these fields are package-private. Detaching cancels the
 * animation and the timer, and attaching starts the timer again.
 */
package com.bj.subway.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-line banner that cycles through a list of texts: every few seconds the text leaves and
 * the next one comes in, upwards when it fits the width, or sideways (out left, in from the right)
 * when it is wider. A tap reports the item shown.
 */
public class BannerTextView extends TextView {
    /**
     * 3 s between switches. A vertical switch lasts 600 ms and a horizontal one four times as
     * long, 2400 ms.
     */
    private static final long SWITCH_DELAY = 3000L;
    private static final long SWITCH_DURATION = 600L;

    List<String> textList = new ArrayList<>();
    int currentIndex;
    boolean textSwitched;
    /**
     * Horizontal shift of the text from the left padding.
     */
    float textOffsetX;
    /**
     * Vertical shift of the text's bottom from the view's bottom.
     */
    float textOffsetY;
    OnItemClickListener onItemClickListener;

    private final Runnable nextItemRunnable = new BannerTextViewNextItemRunnable(this);
    private ValueAnimator animator;

    public BannerTextView(Context context) {
        this(context, null);
    }

    public BannerTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BannerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        setOnClickListener(new BannerTextViewClickListener(this));
    }

    public void setTextList(List<String> list) {
        if (animator != null) {
            animator.cancel();
        }
        removeCallbacks(nextItemRunnable);
        // A null list becomes empty, and the list given is kept as it is, not copied.
        textList = list == null ? new ArrayList<String>() : list;
        currentIndex = 0;
        textSwitched = false;
        textOffsetX = 0;
        // Before layout getHeight is 0, so this value is wrong until onSizeChanged computes it
        // again.
        textOffsetY = restingOffsetY();
        setText(textList.isEmpty() ? "" : textList.get(0));
        // With a single item, or none, nothing is ever scheduled.
        if (textList.size() > 1) {
            scheduleNext();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    void scheduleNext() {
        // Removing first keeps at most one switch pending.
        removeCallbacks(nextItemRunnable);
        postDelayed(nextItemRunnable, SWITCH_DELAY);
    }

    /**
     * Animates the shown text out and the text at currentIndex in; the update listeners swap the
     * text half way and the end listeners schedule the next switch.
     */
    void startSwitchAnimation() {
        // The width of the text shown now decides the direction.
        float textWidth = getPaint().measureText(getText().toString());
        float room = getWidth() - getPaddingLeft() - getPaddingRight();
        if (textWidth > room) {
            // Example: a 500px text in a 300px view with 10px padding each side gives threshold
            // 510 and an animated range 0 to 510 + 300 - 10 = 800. The threshold is handed to the
            // update listener.
            float threshold = textWidth + getPaddingLeft();
            animator = ValueAnimator.ofFloat(0f, threshold + getWidth() - getPaddingRight());
            animator.addUpdateListener(new BannerTextViewHorizontalUpdateListener(this, threshold));
            animator.addListener(new BannerTextViewScrollAnimatorListener(this));
            animator.setDuration(SWITCH_DURATION * 4);
        } else {
            // Example: a 100px view with a 40px line animates from 0 to -(100 + 40) = -140.
            animator = ValueAnimator.ofFloat(0f, -(getHeight() + getHeightS()));
            animator.addUpdateListener(new BannerTextViewUpdateListener(this));
            animator.addListener(new BannerTextViewCycleAnimatorListener(this));
            animator.setDuration(SWITCH_DURATION);
        }
        animator.start();
    }

    /**
     * The height of one line of text.
     */
    int getHeightS() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        // The line height is the font's descent minus its ascent, rounded up.
        return (int) Math.ceil(metrics.descent - metrics.ascent);
    }

    private float restingOffsetY() {
        // Example: a 100px view with a 40px line gives -(50 - 20) = -30. onDraw then puts the
        // text's bottom 30px above the view's bottom, so the line spans 30 to 70 and is centred.
        return -(int) (getHeight() * 0.5D - getHeightS() * 0.5D);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // While a switch is running, the animator owns textOffsetY, so it is not reset.
        if (animator == null || !animator.isRunning()) {
            textOffsetY = restingOffsetY();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so only this text string is drawn, at the padding plus the
        // offsets.
        TextPaint paint = getPaint();
        // The colour is set on each draw, so the current text colour is used.
        paint.setColor(getCurrentTextColor());
        // The baseline is the view's bottom, moved by textOffsetY, raised by the descent so the
        // glyphs' bottom lands at that point.
        float baseline = getHeight() + textOffsetY - paint.getFontMetrics().descent;
        canvas.drawText(getText().toString(), getPaddingLeft() + textOffsetX, baseline, paint);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching removed the pending switch, so it is rescheduled here.
        if (textList.size() > 1) {
            scheduleNext();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling stops animator callbacks from changing a detached view.
        if (animator != null) {
            animator.cancel();
        }
        removeCallbacks(nextItemRunnable);
    }

    /**
     * Told which item was tapped: the view, its index and its text.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, String text, Object data);
    }
}
