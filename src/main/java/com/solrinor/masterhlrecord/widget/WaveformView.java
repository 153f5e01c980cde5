/*
 * Keeps 1000 peak levels that readPeaks builds from the file's samples on a worker thread. onDraw
 * folds them into columns 2 dp apart and colours the columns left of the played fraction
 * differently. load() hands the result back through a main-thread Handler, and until peaks arrive,
 * or when reading fails, a single centre line is drawn.
 */
package com.solrinor.masterhlrecord.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Draws the waveform of an audio file, fitted to the view's width, with the played part in
 * another colour. WAV files with 16-bit samples are read; other files draw a flat line.
 */
public class WaveformView extends View {
    private static final int BUCKETS = 1000;

    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint playedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Null until a load finishes, or when the file could not be read; load() replaces the whole
     * array.
     */
    private float[] peaks;
    /**
     * Pixels per dp, used for the stroke width, the column spacing and the smallest bar height.
     */
    private float density;
    private float played;

    public WaveformView(Context context) {
        this(context, null);
    }

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wavePaint.setColor(Color.parseColor("#ffabafd1"));
        playedPaint.setColor(Color.parseColor("#EC5E65"));
        setDensity(getResources().getDisplayMetrics().density);
    }

    public void setDensity(float density) {
        this.density = density;
        wavePaint.setStrokeWidth(density);
        playedPaint.setStrokeWidth(density);
        invalidate();
    }

    /**
     * Reads the file's peaks on a worker thread; done runs on the main thread once they are shown.
     */
    public void load(String path, Runnable done) {
        new Thread(() -> {
            float[] p = readPeaks(path);
            handler.post(() -> {
                peaks = p;
                invalidate();
                // done runs even when reading failed and peaks is null.
                done.run();
            });
        }).start();
    }

    /** The played fraction, 0 to 1. */
    public void setPlayed(float fraction) {
        played = fraction;
        invalidate();
    }

    /** Shows the whole file across the current width. */
    public void fitToWidth() {
        invalidate();
    }

    /**
     * Returns BUCKETS peak levels (0 to 1) of a 16-bit WAV file, or null for anything else.
     */
    static float[] readPeaks(String path) {
        try (InputStream in = new BufferedInputStream(new FileInputStream(path), 1 << 16)) {
            byte[] header = new byte[44];
            // Checks the RIFF and WAVE tags and that the bits-per-sample byte at offset 34 is 16.
            if (in.read(header) != 44 || !new String(header, 0, 4, "US-ASCII").equals("RIFF")
                    || !new String(header, 8, 4, "US-ASCII").equals("WAVE")
                    || (header[34] & 0xff) != 16) {
                return null;
            }
            // Takes the data to start right after the 44-byte header and counts every 2 bytes as
            // one sample, across all channels.
            long samples = (new java.io.File(path).length() - 44) / 2;
            // Ceiling division spreads the samples over the buckets: 2,205,000 samples give 2205
            // per bucket, while fewer than 1000 samples give 1 each and leave the tail buckets at
            // 0.
            long perBucket = Math.max(1, (samples + BUCKETS - 1) / BUCKETS);
            float[] result = new float[BUCKETS];
            byte[] buf = new byte[1 << 16];
            long index = 0;
            int n;
            // Holds the low byte of a sample whose high byte may arrive in the next read; -1 means
            // no byte is pending.
            int carry = -1;
            while ((n = in.read(buf)) > 0) {
                for (int i = 0; i < n; i++) {
                    if (carry < 0) {
                        carry = buf[i] & 0xff;
                        continue;
                    }
                    // Little-endian: the held byte is the low one and this byte the high one, cast
                    // to short for the sign. Example: 0x00 then 0x80 gives -32768, a level of 1.0.
                    int sample = (short) ((buf[i] << 8) | carry);
                    carry = -1;
                    // Clamped to the last bucket in case the stream holds more samples than the
                    // length estimate.
                    int b = (int) Math.min(BUCKETS - 1, index++ / perBucket);
                    result[b] = Math.max(result[b], Math.abs(sample) / 32768f);
                }
            }
            return result;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        float mid = getHeight() / 2f;
        if (peaks == null) {
            canvas.drawLine(0, mid, w, mid, wavePaint);
            return;
        }
        float step = 2 * density;
        // At density 2 a 500 px view gets 125 columns, each spanning 8 of the 1000 peaks.
        int columns = Math.max(1, (int) (w / step));
        for (int c = 0; c < columns; c++) {
            int from = c * peaks.length / columns;
            // When there are more columns than peaks, each column still takes at least one peak.
            int to = Math.max(from + 1, (c + 1) * peaks.length / columns);
            float level = 0;
            for (int i = from; i < to && i < peaks.length; i++) {
                level = Math.max(level, peaks[i]);
            }
            // Bars keep at least half a dp of height, so silence still shows a thin line.
            float h = Math.max(density / 2, level * mid);
            float x = c * step;
            // A column counts as played when its x lies left of the played fraction times the
            // width.
            canvas.drawLine(x, mid - h, x, mid + h, x < played * w ? playedPaint : wavePaint);
        }
    }
}
