/*
 * Draws two overlapping sine waves that fill the lower part of the view and scrolls them sideways.
 * onSizeChanged precomputes one wave period across the width into mYPositions. onDraw draws each
 * column as a vertical line from the wave height down to the bottom, reading that table at two
 * moving offsets, y1 and y2, and then advances them. While anim is true, each onDraw starts a
 * thread running DoubleWaveRedrawRunnable, which posts the next invalidate, so drawing itself
 * keeps the loop going. onDraw relies on onSizeChanged having filled the table first.
 */
package com.bj.subway.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.bj.subway.R;
import com.bj.subway.utils.DateUtils2;

/**
 * description：带动画的双层正弦波浪
 */

public class DoubleWaveView extends View {

    /**
     * While true, every onDraw schedules the next frame; setAnim switches it.
     */
    private boolean          anim = true;
    private DrawFilter       mDrawFilter;
    private Paint
            waveCyan,
            waveMask;

    private int              mViewWidth, // 控件的宽
            mViewHeight,                 // 控件的高
            y1 = 0,                      // 第一条波浪的起始偏移
            y2 = 0,                      // 第二条波浪的起始偏移
            waveSpeed1,                     // 波浪水平速度
            waveSpeed2;                     // 第二条波浪水平速度
    private float            mCycleFactor;// 周期因子，y=Asin(kx+b)，k = 2π/T，T 为控件宽度

    /**
     * These fields belong to each view, so every DoubleWaveView keeps its own attributes.
     */
    private int waveColor = 0x881E90FF;
    private int amplitude;                // 正弦波浪的振幅
    private int waveSpeed = 7;// 波浪横向移动的速度
    private int secondWaveSpeed = 5;// 波浪横向移动的速度2
    private int verticalOffset = 0;           // 正弦波浪垂直中线的偏移量
    private int bottomMargin = 0;             // 波浪距底部的偏移

    public DoubleWaveView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DoubleWaveView, defStyle, 0);
        // Only attributes actually set are visited. An unset amplitude or speed keeps its coded
        // default.
        amplitude = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30.0f, getResources().getDisplayMetrics());
        int n = ta.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = ta.getIndex(i);
            // 波浪的振幅
            if(attr==R.styleable.DoubleWaveView_amplitude){
                amplitude = ta.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30.0f,getResources().getDisplayMetrics()));
            }else if(attr==R.styleable.DoubleWaveView_waveColor){
                waveColor = ta.getColor(attr,0x881E90FF);
            }else if(attr==R.styleable.DoubleWaveView_waveSpeed){
                waveSpeed = ta.getInteger(attr,7);
            }else if(attr==R.styleable.DoubleWaveView_secondWaveSpeed){
                secondWaveSpeed = ta.getInteger(attr,5);
            }else if(attr==R.styleable.DoubleWaveView_bottomMargin){
                // When this attribute is absent, bottomMargin stays 0; the 100 dp here is only the
                // getDimensionPixelSize default.
                bottomMargin = ta.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100.0f,getResources().getDisplayMetrics()));
            }
        }
        ta.recycle();
        // Speeds pass through DateUtils2.dp2px and become the per-frame pixel step that onDraw
        // adds to y1 and y2.
        waveSpeed1 = DateUtils2.dp2px(context, (float) waveSpeed);
        waveSpeed2 = DateUtils2.dp2px(context, (float) secondWaveSpeed);
        waveCyan = new Paint();
        waveMask = new Paint();
        waveCyan.setAntiAlias(true);
        waveMask.setAntiAlias(true);
        waveCyan.setStyle(Paint.Style.FILL);
        waveMask.setStyle(Paint.Style.FILL);
        waveCyan.setColor(waveColor);
        waveMask.setColor(Color.WHITE);
        // Both paints use SRC_OVER and each column draws the cyan line before the white one, so
        // the white wave covers the cyan wherever its line reaches higher.
        PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(
                PorterDuff.Mode.SRC_OVER);
        waveMask.setXfermode(porterDuffXfermode);
        waveCyan.setXfermode(porterDuffXfermode);
        // 去除画笔锯齿
        mDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }

    public DoubleWaveView(Context context,AttributeSet attrs){
        this(context,attrs ,0);
    }
    public DoubleWaveView(Context context){
        this(context,null);
    }

    /**
     * 控件大小发生改变时调用
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewWidth = w;
        mViewHeight = h;
        // One entry per pixel column, so the table holds exactly one sine period across the width;
        // with width 0 it is empty and onDraw draws nothing.
        mYPositions = new float[mViewWidth];            // 用于保存原始波纹的y值
        // Example: width 360 gives k = 2π/360, so column 90 holds amplitude + verticalOffset, the
        // crest.
        mCycleFactor = (float) (2 * Math.PI / mViewWidth);
        for (int i = 0; i < mViewWidth; i++) {
            // sin = -1 ~ 1
            mYPositions[i] = (float) (amplitude * Math.sin(mCycleFactor * i) + verticalOffset);
        }
    }

    private float[] mYPositions;                    // 波纹Y轴

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.setDrawFilter(mDrawFilter);
        // i1 and i2 count the columns past the wrap point. Once i+y runs off the end of the table,
        // the wave continues from index 0. Example: width 100 and y1 30 make columns 0-69 read
        // entries 30-99 and columns 70-99 read entries 0-29.
        int i1=0,i2=0;
        for (int i = 0; i < mViewWidth; i++) {
            if (i+y1< mViewWidth) {
                // Y grows downward, so subtracting the wave value and bottomMargin from the height
                // lifts the crest, and the line down to the bottom edge fills the area below the
                // curve.
                canvas.drawLine(i, mViewHeight - mYPositions[i+y1]-bottomMargin, i, mViewHeight,
                        waveCyan);
            }else{
                canvas.drawLine(i, mViewHeight - mYPositions[i1]-bottomMargin, i, mViewHeight,
                        waveCyan);
                i1++;
            }
            if (i+y2< mViewWidth) {
                canvas.drawLine(i, mViewHeight - mYPositions[i+y2]-bottomMargin, i, mViewHeight,
                        waveMask);
            }else{
                canvas.drawLine(i, mViewHeight - bottomMargin - mYPositions[i2], i, mViewHeight,
                        waveMask);
                i2++;
            }
        }
        // 改变两条波纹的移动点
        y1 += waveSpeed1;
        y2 += waveSpeed2;
        // Checked after drawing, so at the next draw y1 is below the width and y2 is at most the
        // width, which keeps both i+y and i1/i2 inside mYPositions.
        if (y1 >= mViewWidth) {
            y1 = 0;
        }
        if(y2>mViewWidth){
            y2=0;
        }
        // Each frame starts a fresh thread that sleeps and posts the next invalidate; setting anim
        // to false ends the chain after the current frame.
        if(anim){
            new Thread(redrawRunnable).start();
        }
    }

    /**
     * One instance is shared by every frame's thread; it holds only a reference to this view.
     */
    private Runnable redrawRunnable = new DoubleWaveRedrawRunnable(this);

    /**
     * Acts only when the value changes. Turning it on posts an invalidate, and that onDraw
     * restarts the self-scheduling chain.
     */
    public void setAnim(Boolean bl){
        if(!anim==bl){
            anim = bl;
            postInvalidate();
        }
    }
}
