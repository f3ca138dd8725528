/*
 * Turns an ImageView into a mask with a round hole. draw clips out a circle centred in the view,
 * fills the rest with white and then lets ImageView draw under the same clip. Inside the circle
 * this view paints nothing, so whatever lies behind it shows through. The radius comes from the
 * MaskView radius attribute, and the centre comes from the sizes onMeasure records.
 */
package com.bj.subway.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bj.subway.R;

public class MaskView extends ImageView {
    /**
     * Set in onMeasure from the spec sizes and used by draw for the circle centre and the white
     * rect; both stay 0 until the first measure.
     */
    private int w = 0;
    private int h = 0;
    private Context context;
    private float radius;
    private AttributeSet attrs;

    /**
     * Without attributes, loadRadius isn't called and radius stays 0, so the clip removes nothing.
     */
    public MaskView(Context context) {
        super(context);
        this.context = context;
    }

    public MaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.attrs = attrs;
        loadRadius(context, 0);
    }


    public MaskView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.attrs = attrs;
        loadRadius(context, defStyle);
    }

    private int mask_aph = 0;

    private void loadRadius(Context context, int defStyle) {
        // Values come from the XML attributes, then the style resource defStyle, or from the theme
        // when it is 0. The fallback radius is 400 px.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaskView, 0, defStyle);
        radius = a.getDimension(R.styleable.MaskView_radius, 400);
    }

    /**
     * 裁切图片区域
     */
    @Override
    @SuppressLint("ResourceAsColor")
    public void draw(Canvas canvas) {

        // 裁掉中间的圆形区域
        Path path = new Path();
        // Integer division: odd sizes move the centre half a pixel left or up, e.g. w 301 gives
        // centre x 150.
        path.addCircle(w / 2, h / 2, radius, Path.Direction.CW);
        // DIFFERENCE stays in force for super.draw, so the image is also left out inside the
        // circle.
        canvas.clipPath(path, Region.Op.DIFFERENCE);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        // 在圆形以外绘制白色矩形
        canvas.drawRect(0, 0, w, h, paint);
        super.draw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int modeW = MeasureSpec.getMode(widthMeasureSpec);
        int modeH = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Takes the spec sizes whatever the mode, so under AT_MOST the view fills the space
        // offered instead of wrapping the image.
        this.w = widthSize;
        this.h = heightSize;
        setMeasuredDimension(widthSize, heightSize);
    }

}
