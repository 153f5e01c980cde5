package com.solrinor.masterhlrecord.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The level bars shown while speech is being recognised. The screens feed it no audio, so while
 * it is shown the bars rise and fall by themselves; clear() drops them back to rest.
 */
public class RealTimeDataVIew extends View {
    private static final int BARS = 24;
    private static final long FRAME_MS = 60;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean animating;
    private float time;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            time += 0.2f;
            invalidate();
            postDelayed(this, FRAME_MS);
        }
    };

    public RealTimeDataVIew(Context context) {
        this(context, null);
    }

    public RealTimeDataVIew(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#EC5E65"));
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void clear() {
        time = 0;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        update();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        update();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        update();
    }

    private void update() {
        boolean show = isAttachedToWindow() && isShown();
        if (show && !animating) {
            postDelayed(frame, FRAME_MS);
        } else if (!show && animating) {
            removeCallbacks(frame);
        }
        animating = show;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float slot = (float) getWidth() / BARS;
        float mid = getHeight() / 2f;
        // Bars start at rest after clear() and grow to full swing over the first half second.
        float ramp = Math.min(1f, time / 2f);
        paint.setStrokeWidth(slot * 0.5f);
        for (int i = 0; i < BARS; i++) {
            double wave = Math.abs(Math.sin(time * (0.9 + 0.13 * (i % 5)) + i * 0.7))
                    * (0.55 + 0.45 * Math.sin(time * 0.31 + i * 0.5));
            float h = (float) (mid * (0.08 + 0.85 * ramp * Math.max(0, wave)));
            float x = slot * (i + 0.5f);
            canvas.drawLine(x, mid - h, x, mid + h, paint);
        }
    }
}
