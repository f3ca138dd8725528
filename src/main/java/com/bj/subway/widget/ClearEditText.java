/*
 * An EditText that shows a clear icon at its right end only while it has focus and holds text. The
 * focus listener and the text watcher both call setClearIconVisible to keep the icon in step. A
 * tap released on the icon empties the field, and every text change is also passed to the listener
 * set with setTextChange.
 */
package com.bj.subway.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * An EditText with a clear icon at its right end, shown while it has focus and text; a tap on the
 * icon empties the field. setTextChange reports every text change.
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {
    /**
     * The right compound drawable from the layout, or else a platform icon. It is kept even while
     * it is removed from the view.
     */
    private Drawable clearDrawable;
    /**
     * Holds the last focus state, since onTextChanged has only the text to go on.
     */
    private boolean hasFocus;
    private OnTextChangeListener textChangeListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 of the compound drawables is the right-hand one.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
            // setCompoundDrawables uses bounds as they are, so the fallback icon is given a size:
            // 1.2 times the text size, 48px for 40px text.
            int size = (int) (getTextSize() * 1.2f);
            clearDrawable.setBounds(0, 0, size, size);
        } else {
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
        // Starts hidden, and is shown only once the field has focus and text.
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    public void setTextChange(OnTextChangeListener listener) {
        this.textChangeListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The right drawable is present only while the icon is visible, so taps count only then.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The icon lies between the total right padding, which includes the drawable, and the
            // plain right padding. Example: width 400, paddingRight 10 and totalPaddingRight 70
            // give the range 330 to 390.
            boolean onIcon = event.getX() > getWidth() - getTotalPaddingRight()
                    && event.getX() < getWidth() - getPaddingRight();
            if (onIcon) {
                setText("");
            }
        }
        // The event always goes on to the normal handling, so focus and the cursor still work.
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        setClearIconVisible(hasFocus && length() > 0);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // The other three compound drawables are kept; only the right one changes.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Text set while the field lacks focus leaves the icon hidden.
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
        if (textChangeListener != null) {
            // The listener also hears the change made when the icon clears the field.
            textChangeListener.onTextChanged(s);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Told the new text after every change.
     */
    public interface OnTextChangeListener {
        void onTextChanged(CharSequence text);
    }
}
