/*
 * A RelativeLayout that forces itself and its children into a square whose side equals the width
 * it is given.
 */
package com.bj.subway.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout {
    public SquareLayout(Context context,AttributeSet attrs){
        this(context,attrs ,0);
    }
    public SquareLayout(Context context){
        this(context,null);
    }
    public SquareLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with a suggested size of 0 returns the spec size for AT_MOST and EXACTLY
        // and 0 for UNSPECIFIED, so an unspecified width collapses the square to 0.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        int childHeightSize = getMeasuredHeight();
        // 高度取与宽度相同的值，保持正方形
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize,
                MeasureSpec.EXACTLY);
        // Reusing the width spec for height discards the offered height: 200×500 offered becomes
        // 200×200.
        heightMeasureSpec = widthMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
