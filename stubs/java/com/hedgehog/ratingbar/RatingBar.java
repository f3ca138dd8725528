/*
 * Stand-in for the hedgehog RatingBar (not served by any registry), written from the app's calls:
 * a row of five stars drawn in code, filled up to the rating (a fraction fills part of a star).
 * When clickable, tapping a star sets the rating to that star and tells the listener.
 */
package com.hedgehog.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class RatingBar extends LinearLayout {
    private static final int STAR_COUNT = 5;

    /** Told of each rating the user taps. */
    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    private OnRatingChangeListener onRatingChangeListener;
    private boolean mClickable;

    public RatingBar(Context context, AttributeSet attrs) {
        // XML attributes are ignored here, and the stars are always five grey and gold ones drawn
        // in code, whereas the real RatingBar takes star count, size, padding, images and
        // clickability from its attributes.
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        int gap = size / 5;
        for (int i = 0; i < STAR_COUNT; i++) {
            StarView view = new StarView(context);
            final int rating = i + 1;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickable) {
                        setStar(rating);
                        if (onRatingChangeListener != null) {
                            onRatingChangeListener.onRatingChange(rating);
                        }
                    }
                }
            });
            LayoutParams params = new LayoutParams(size, size);
            params.rightMargin = i < STAR_COUNT - 1 ? gap : 0;
            addView(view, params);
        }
    }

    public void setmClickable(boolean clickable) {
        mClickable = clickable;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        onRatingChangeListener = listener;
    }

    /** Fills the stars up to the rating, kept between 0 and 5. */
    public void setStar(float rating) {
        // Fills the exact fraction of a star, where the real bar shows at most a half-star image
        // for it.
        float star = Math.max(0, Math.min(STAR_COUNT, rating));
        for (int i = 0; i < STAR_COUNT; i++) {
            ((StarView) getChildAt(i)).setFill(Math.max(0, Math.min(1, star - i)));
        }
    }

    /** One five-pointed star, grey, filled in gold from the left by the given share. */
    private static class StarView extends View {
        private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private float fill;

        StarView(Context context) {
            super(context);
            emptyPaint.setColor(Color.parseColor("#C8C8C8"));
            fillPaint.setColor(Color.parseColor("#FFB401"));
        }

        void setFill(float fill) {
            this.fill = fill;
            invalidate();
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            path.reset();
            float cx = w / 2f;
            float cy = h / 2f;
            float outer = Math.min(w, h) / 2f;
            float inner = outer * 0.4f;
            for (int i = 0; i < 10; i++) {
                double angle = Math.PI / 5 * i - Math.PI / 2;
                float r = i % 2 == 0 ? outer : inner;
                float x = cx + (float) (r * Math.cos(angle));
                float y = cy + (float) (r * Math.sin(angle));
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawPath(path, emptyPaint);
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(0, 0, getWidth() * fill, getHeight());
                canvas.drawPath(path, fillPaint);
                canvas.restore();
            }
        }
    }
}
