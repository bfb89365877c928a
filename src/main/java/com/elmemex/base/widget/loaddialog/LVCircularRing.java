/*
 * Draws a loading ring: a full circle in backgroundColor with a 100-degree arc in barColor over
 * it. Both use one anti-aliased paint with a 4-pixel stroke and are sized to the smaller view
 * dimension. The constructor reads both colors from the LVCircularRing styleable attributes and
 * falls back to the field defaults. onMeasure must run before onDraw so that mlenght and
 * strokeInset hold the size. The public startAngle field sets where the arc begins, and an
 * animator set through setValueAnimator can be halted with stopAnimation.
 */
package com.elmemex.base.widget.loaddialog;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.elmemex.base.R;

import kotlin.jvm.internal.Intrinsics;

public final class LVCircularRing extends View {
    public static final int NONE = 0;
    public int backgroundColor = Color.argb(100, 245, 245, 245);
    public int barColor = Color.argb(100, 245, 245, 245);
    public ValueAnimator mValueAnimator;
    public float mlenght;
    public Paint paint;
    public float startAngle;
    public float strokeInset;

    public LVCircularRing(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // Both colors are read before recycle, since the TypedArray must not be used after it is
        // recycled.
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, R.styleable.LVCircularRing);
        Intrinsics.checkNotNullExpressionValue(attributes, "context.obtainStyledAttr…styleable.LVCircularRing)");
        this.backgroundColor = attributes.getColor(R.styleable.LVCircularRing_bgColor, this.backgroundColor);
        this.barColor = attributes.getColor(R.styleable.LVCircularRing_barColor, this.barColor);
        attributes.recycle();
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(4.0f);
    }

    public final void setValueAnimator(ValueAnimator valueAnimator) {
        this.mValueAnimator = valueAnimator;
    }

    public final ValueAnimator getValueAnimator() {
        return this.mValueAnimator;
    }

    /**
     * Does nothing when no animator has been set.
     */
    public final void stopAnimation() {
        if (this.mValueAnimator != null) {
            clearAnimation();
            this.mValueAnimator.setRepeatCount(1);
            this.mValueAnimator.cancel();
            this.mValueAnimator.end();
        }
    }

    // The ring's diameter is the smaller of the measured width and height.
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.mlenght = ((float) getMeasuredWidth()) > ((float) getMeasuredHeight()) ? (float) getMeasuredHeight() : (float) getMeasuredWidth();
        // The stroke is centred on its path, so it spreads 2 pixels either side; with a 5-pixel
        // inset the ring stays 3 pixels inside the edges.
        this.strokeInset = 5.0f;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        this.paint.setColor(this.backgroundColor);
        // For a 100x60 view, mlenght is 60, so the circle is centred at (30,30) with radius 25. It
        // is anchored at the top-left, so on a wider view the ring sits on the left side.
        canvas.drawCircle(this.mlenght / 2, this.mlenght / 2, (this.mlenght / 2) - this.strokeInset, this.paint);
        this.paint.setColor(this.barColor);
        // The arc's bounds run from 5 to 55 on each axis when mlenght is 60, matching the circle,
        // so the arc lies on it. The arc starts at startAngle, measured clockwise from the
        // positive x-axis.
        RectF rectF = new RectF(this.strokeInset, this.strokeInset, this.mlenght - this.strokeInset, this.mlenght - this.strokeInset);
        canvas.drawArc(rectF, this.startAngle, 100.0f, false, this.paint);
    }
}
