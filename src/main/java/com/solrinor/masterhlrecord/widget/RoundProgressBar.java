/*
 * Draws a gauge from fields that the setters change, and each setter invalidates the view. The arc
 * starts at 135° (lower left) and sweeps 270° clockwise to the lower right, which leaves a gap at
 * the bottom for the min and max texts. All geometry is taken from the smaller side of the view,
 * centred in it.
 */
package com.solrinor.masterhlrecord.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A 270° arc gauge: the track in the background colour, the progress share of it in the progress
 * colour, the second text (large) and first text in the middle, and the min and max texts at the
 * arc's two ends. Text sizes are in pixels.
 */
public class RoundProgressBar extends View {
    private static final float START = 135f;
    private static final float SWEEP = 270f;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int maxProgress = 100;
    private int progress;
    private String firstText = "";
    private String secondText = "";
    private String minText = "";
    private String maxText = "";
    /**
     * The defaults are 14 and 24 dp, converted to pixels in the constructor; the setters take raw
     * pixels.
     */
    private float firstTextSize;
    private float secondTextSize;
    private int arcBgColor = Color.parseColor("#FFE6E6E6");
    private int progressColor = Color.parseColor("#EC5E65");

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        firstTextSize = 14 * density;
        secondTextSize = 24 * density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setFirstText(String firstText) {
        this.firstText = firstText;
        invalidate();
    }

    public void setFirstTextSize(int size) {
        firstTextSize = size;
        invalidate();
    }

    public void setSecondText(String secondText) {
        this.secondText = secondText;
        invalidate();
    }

    public void setSecondTextSize(int size) {
        secondTextSize = size;
        invalidate();
    }

    public void setMinText(String minText) {
        this.minText = minText;
        invalidate();
    }

    public void setMaxText(String maxText) {
        this.maxText = maxText;
        invalidate();
    }

    public void setArcBgColor(int color) {
        arcBgColor = color;
        invalidate();
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        // The stroke is a fourteenth of the smaller side, and the radius is pulled in by a full
        // stroke, so the half-stroke outside the radius stays in the view. Example: 280 px gives a
        // 20 px stroke and a radius of 120.
        float stroke = size / 14;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = size / 2 - stroke;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setColor(arcBgColor);
        canvas.drawArc(oval, START, SWEEP, false, arcPaint);
        // The share is clamped to 0..1, and a max of 0 or less gives 0. Example: progress 30 of
        // 120 is 0.25, a 67.5° sweep.
        float share = maxProgress > 0 ? Math.max(0, Math.min(1, (float) progress / maxProgress)) : 0;
        if (share > 0) {
            arcPaint.setColor(progressColor);
            canvas.drawArc(oval, START, SWEEP * share, false, arcPaint);
        }

        textPaint.setColor(Color.parseColor("#FF212121"));
        textPaint.setTextSize(secondTextSize);
        // Texts are centred on cx, and cy is the baseline, so the large text sits just above the
        // centre and the first text's baseline lies 1.4 of its size lower.
        canvas.drawText(secondText, cx, cy, textPaint);
        textPaint.setColor(Color.parseColor("#FF9E9E9E"));
        textPaint.setTextSize(firstTextSize);
        canvas.drawText(firstText, cx, cy + firstTextSize * 1.4f, textPaint);
        // 0.707 is cos 45°, which puts the min and max texts under the arc's ends at 135° and 45°,
        // lowered by 1.2 text sizes.
        float endY = cy + r * 0.707f + firstTextSize * 1.2f;
        canvas.drawText(minText, cx - r * 0.707f, endY, textPaint);
        canvas.drawText(maxText, cx + r * 0.707f, endY, textPaint);
    }
}
