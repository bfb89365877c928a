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

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class LVCircularRing extends View {
    public static final int NONE = 0;
    /**
     * Both colours default to near-white at alpha 100 of 255. The bgColor and barColor attributes
     * override them.
     */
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
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.LVCircularRing);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.obtainStyledAttr…styleable.LVCircularRing)");
        this.backgroundColor = obtainStyledAttributes.getColor(R.styleable.LVCircularRing_bgColor, this.backgroundColor);
        this.barColor = obtainStyledAttributes.getColor(R.styleable.LVCircularRing_barColor, this.barColor);
        // Recycled only after both colours are read, because a TypedArray must not be used after
        // recycle.
        obtainStyledAttributes.recycle();
        this.paint = new Paint();
        Paint paint2 = this.paint;
        paint2.setAntiAlias(true);
        Paint paint3 = this.paint;
        Intrinsics.checkNotNull(paint3);
        paint3.setStyle(Paint.Style.STROKE);
        Paint paint4 = this.paint;
        Intrinsics.checkNotNull(paint4);
        paint4.setStrokeWidth(4.0f);
    }

    public final void setValueAnimator(ValueAnimator valueAnimator) {
        this.mValueAnimator = valueAnimator;
    }

    public final ValueAnimator getValueAnimator() {
        return this.mValueAnimator;
    }

    /**
     * Does nothing until an animator has been set. clearAnimation affects only View animations, so
     * the ValueAnimator is stopped separately.
     */
    public final void stopAnimation() {
        if (this.mValueAnimator != null) {
            clearAnimation();
            ValueAnimator valueAnimator = this.mValueAnimator;
            Intrinsics.checkNotNull(valueAnimator);
            valueAnimator.setRepeatCount(1);
            ValueAnimator valueAnimator2 = this.mValueAnimator;
            Intrinsics.checkNotNull(valueAnimator2);
            valueAnimator2.cancel();
            ValueAnimator valueAnimator3 = this.mValueAnimator;
            Intrinsics.checkNotNull(valueAnimator3);
            valueAnimator3.end();
        }
    }

    // The ring's diameter is the smaller of the measured width and height.
    @Override
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        // Example: a view measured at 120 by 80 gets mlenght 80.
        this.mlenght = ((float) getMeasuredWidth()) > ((float) getMeasuredHeight()) ? (float) getMeasuredHeight() : (float) getMeasuredWidth();
        this.strokeInset = 5.0f;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        Paint paint2 = this.paint;
        Intrinsics.checkNotNull(paint2);
        paint2.setColor(this.backgroundColor);
        float f = this.mlenght;
        Paint paint3 = this.paint;
        Intrinsics.checkNotNull(paint3);
        // The centre sits at (mlenght/2, mlenght/2), so a non-square view draws in its top-left
        // square. Example: mlenght 80 gives centre 40,40 and radius 35.
        canvas.drawCircle(f / ((float) 2), f / ((float) 2), (f / ((float) 2)) - this.strokeInset, paint3);
        Paint paint4 = this.paint;
        Intrinsics.checkNotNull(paint4);
        paint4.setColor(this.barColor);
        // The bounds use the same inset of 5 as the radius, so the 100-degree arc lies on the
        // circle. Nothing here changes startAngle.
        RectF rectF = new RectF(this.strokeInset, this.strokeInset, this.mlenght - this.strokeInset, this.mlenght - this.strokeInset);
        float f2 = this.startAngle;
        Paint paint5 = this.paint;
        Intrinsics.checkNotNull(paint5);
        canvas.drawArc(rectF, f2, 100.0f, false, paint5);
    }
}
