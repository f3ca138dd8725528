/*
 * Quadratic Bézier evaluator for property animations: evaluate casts the start and end values to
 * PointF and returns the point on the curve bent toward the fixed control point at fraction t.
 */
package com.bj.subway.curve;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierEvaluator implements TypeEvaluator {
    private PointF controlPoint;

    public BezierEvaluator(PointF controlPoint) {
        this.controlPoint = controlPoint;
    }

    @Override
    public Object evaluate(float t, Object startValue, Object endValue) {
        PointF startPoint = (PointF) startValue;
        PointF endPoint = (PointF) endValue;
        return bezierPoint(t, startPoint, endPoint);
    }

    public PointF bezierPoint(float t, PointF s, PointF e) {
        PointF q = new PointF();
        // For S=(0,0), C=(100,0), E=(100,100) and t=0.5, x = 0.25·0 + 0.5·100 + 0.25·100 = 75 and
        // y = 0 + 0 + 0.25·100 = 25.
        q.x = (1 - t) * (1 - t) * s.x + 2 * t * (1 - t) * controlPoint.x + t * t * e.x;
        q.y = (1 - t) * (1 - t) * s.y + 2 * t * (1 - t) * controlPoint.y + t * t * e.y;
        return q;
    }
}
