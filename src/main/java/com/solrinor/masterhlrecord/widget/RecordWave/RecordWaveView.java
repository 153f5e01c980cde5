/*
 * Animates three overlapping sine waves by advancing a phase every 40 ms through a self-reposting
 * runnable. recovery() starts the loop, and pause() or detaching stops it, which leaves the last
 * frame drawn. The running flag keeps recovery() from posting the runnable twice.
 */
package com.solrinor.masterhlrecord.widget.RecordWave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The recording screen's wave: three sine waves that move by themselves between recovery() and
 * pause(). It takes no audio data; paused, it keeps its last frame.
 */
public class RecordWaveView extends View {
    private static final long FRAME_MS = 40;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean running;
    private float phase;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            phase += 0.18f;
            invalidate();
            // Reposts only while running, so the loop ends once pause() clears the flag.
            if (running) {
                postDelayed(this, FRAME_MS);
            }
        }
    };

    public RecordWaveView(Context context) {
        this(context, null);
    }

    public RecordWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** Starts the wave moving, or resumes it after pause(). */
    public void recovery() {
        if (!running) {
            running = true;
            post(frame);
        }
    }

    public void pause() {
        running = false;
        removeCallbacks(frame);
    }

    @Override
    protected void onDetachedFromWindow() {
        pause();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        float mid = getHeight() / 2f;
        int[] colors = {Color.parseColor("#FF5C6BC0"), Color.parseColor("#995C6BC0"), Color.parseColor("#55EC5E65")};
        for (int k = 0; k < 3; k++) {
            // Each wave is smaller and denser than the one before: amplitudes of 0.8, 0.58 and
            // 0.36 of half the height, with 1.5, 2.1 and 2.7 cycles across the width.
            float amplitude = mid * (0.8f - 0.22f * k);
            float cycles = 1.5f + k * 0.6f;
            path.reset();
            for (int x = 0; x <= w; x += 4) {
                // max(1, w) avoids dividing by zero before layout; at width 0 only the point x = 0
                // is drawn.
                float t = (float) x / Math.max(1, w);
                // Tapered at both ends so the waves meet the edges at the centre line.
                float envelope = (float) Math.sin(Math.PI * t);
                // The phase is scaled by 1, 1.3 and 1.6 for the three waves, so they drift against
                // each other as the phase grows.
                float y = mid + amplitude * envelope
                        * (float) Math.sin(2 * Math.PI * cycles * t - phase * (1 + 0.3f * k));
                if (x == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            paint.setColor(colors[k]);
            canvas.drawPath(path, paint);
        }
    }
}
