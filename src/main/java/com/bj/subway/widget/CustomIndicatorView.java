/*
 * Draws indicatorNum dots of fixed radius, evenly spaced and centred in the view, colouring the
 * one at index selected. setIndicatorNum changes the size, so it asks for a new layout;
 * setIndicatorSelected only redraws.
 */
package com.bj.subway.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of page dots; the selected page's dot is blue, the others grey.
 */
public class CustomIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private int indicatorNum;
    private int selected;

    public CustomIndicatorView(Context context) {
        this(context, null);
    }

    public CustomIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // Radius is 4dp and spacing 12dp, converted to pixels once here; for example density 2
        // gives radius 8px and spacing 24px.
        radius = 4 * density;
        spacing = 12 * density;
    }

    public void setIndicatorNum(int num) {
        indicatorNum = num;
        // The measured width depends on the dot count, so a new layout is needed as well as a
        // redraw.
        requestLayout();
        invalidate();
    }

    public void setIndicatorSelected(int position) {
        selected = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Dot diameters plus the gaps between them; with 3 dots at density 2 that is 3 * 16 + 2 *
        // 24 = 96px before padding, and 0 dots give 0.
        int width = (int) (indicatorNum * radius * 2 + Math.max(indicatorNum - 1, 0) * spacing)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) (radius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = indicatorNum * radius * 2 + Math.max(indicatorNum - 1, 0) * spacing;
        // Centres the row of dots horizontally and starts x at the centre of the first dot.
        float x = (getWidth() - total) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < indicatorNum; i++) {
            // A selected index outside 0..indicatorNum-1 leaves every dot grey.
            paint.setColor(i == selected ? 0xFF4868C9 : 0xFFC8C8C8);
            canvas.drawCircle(x, y, radius, paint);
            x += radius * 2 + spacing;
        }
    }
}
