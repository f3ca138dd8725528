/*
 * A small blue dot labelled "1" that flies along a quadratic Bezier curve from a start point to an
 * end point. Callers set both points, and then playFlyAnimation animates Point values with
 * BezierEvaluator, using a control point midway in x and 100 dp above the start. This view is the
 * update listener and moves itself to each evaluated point. A ShoppingCartAnimatorListener is
 * attached to each run.
 */
package com.bj.subway.widget;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

/**
 * 一个动画小圆点
 */
public class ShoppingCartAnimationView extends TextView implements
		ValueAnimator.AnimatorUpdateListener {
	/**
	 * Side length in dp; onMeasure ignores the parent's specs and uses it for both dimensions.
	 */
	public static final int SIZE_DP = 20;
	protected Context context;
	protected Paint     circlePaint;
	/**
	 * 圆点半径
	 */
	protected int radius;
	protected Point startPoint;
	protected Point endPoint;

	public ShoppingCartAnimationView(Context context) {
		this(context, null);
	}

	public ShoppingCartAnimationView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ShoppingCartAnimationView(Context context, AttributeSet attrs,
									 int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		// 初始化画笔
		circlePaint = new Paint();
		circlePaint.setColor(Color.BLUE);
		circlePaint.setAntiAlias(true);
        setGravity(Gravity.CENTER);
        setText("1");
        setTextColor(Color.WHITE);
        setTextSize(12);
	}

	public void setStartPosition(Point startP) {
		// Shifts the caller's Point up by 10 px in place, so the passed object itself changes.
		startP.y = startP.y - 10;
		this.startPoint = startP;
	}

	public void setEndPosition(Point endP) {
		this.endPoint = endP;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Example: at densityDpi 480 the scale is 3, so the view is 60×60 px with radius 30.
		int widthSpecSize = (int) dpToPx(SIZE_DP, context);
		setMeasuredDimension(widthSpecSize, widthSpecSize);
		radius = widthSpecSize / 2;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// 绘制圆点
		canvas.drawCircle(getMeasuredWidth() / 2, getMeasuredHeight() / 2,
				radius, circlePaint);
		super.onDraw(canvas);
	}

	/**
	 * 执行动画
	 */
	public void playFlyAnimation() {
		// Does nothing until both points are set.
		if (startPoint == null || endPoint == null)
			return;

		int centerX = (startPoint.x + endPoint.x) / 2;
		// Example: start (0,500) and end (400,500) at scale 1 give control point (200,400), which
		// lifts the path into an arc.
		int centerY = (int) (startPoint.y - dpToPx(100, context));
		Point controlPoint = new Point(centerX, centerY);
		ValueAnimator animator = ValueAnimator.ofObject(new BezierEvaluator(
				controlPoint), startPoint, endPoint);
		animator.addUpdateListener(this);
		animator.setDuration(400);
		animator.addListener(new ShoppingCartAnimatorListener(this));
		animator.setInterpolator(new AccelerateDecelerateInterpolator());
		animator.start();
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		Point currentPoint = (Point) animation.getAnimatedValue();
		// setX and setY move the view's top-left corner, not its centre, to the curve point.
		setX(currentPoint.x);
		setY(currentPoint.y);
		invalidate();
	}

	/**
	 * Bezier evaluator
	 */
	public class BezierEvaluator implements TypeEvaluator {
		private Point controlPoint;

		@Override
		public Object evaluate(float time, Object startValue, Object endValue) {
			return evaluatePoint(time, (Point) startValue, (Point) endValue);
		}

		public BezierEvaluator(Point controlPoint) {
			this.controlPoint = controlPoint;
		}

		/**
		 * B(t) = (1-t)²·start + 2t(1-t)·control + t²·end, truncated to int; with the points above,
		 * t 0.5 gives (200,450). The t received has already been shaped by the interpolator.
		 */
		public Point evaluatePoint(float t, Point startValue, Point endValue) {
			// Bezier function
			int x = (int) ((1 - t) * (1 - t) * startValue.x + 2 * t * (1 - t)
					* controlPoint.x + t * t * endValue.x);
			int y = (int) ((1 - t) * (1 - t) * startValue.y + 2 * t * (1 - t)
					* controlPoint.y + t * t * endValue.y);
			return new Point(x, y);
		}
	}

	public static float dpToPx(float dp, Context context) {
		// densityDpi / 160, e.g. 320 dpi gives 2 px per dp.
		float scale = context.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT;
		return scale * dp;
	}
}
