/*
 * Draws data as centred rows one itemHeight apart around the selected index; rows shrink and fade
 * with their distance from the middle. A gesture counts as a drag once the finger passes the touch
 * slop and as a tap otherwise. On release both become an index, which setSelected clamps before
 * the listener is told. offset holds the live drag distance and is cleared on each selection or
 * cancel.
 */
package com.solrinor.masterhlrecord.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.solrinor.masterhlrecord.bean.SupportLanguage;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel of languages (their what labels). The selected one sits in the middle;
 * dragging and releasing, or tapping a row, selects a language and tells the listener.
 */
public class PickerScrollView extends View {

    public interface onSelectListener {
        void onSelect(SupportLanguage language);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    private final float textSize;
    private final int touchSlop;
    private List<SupportLanguage> data = new ArrayList<>();
    /**
     * Kept within 0 to data.size() - 1, or 0 when data is empty.
     */
    private int selected;
    /**
     * Vertical drag distance in pixels from the down point; 0 when not dragging.
     */
    private float offset;
    private float downY;
    private boolean dragging;
    private onSelectListener listener;

    public PickerScrollView(Context context) {
        this(context, null);
    }

    public PickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = 44 * density;
        textSize = 17 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<SupportLanguage> data) {
        this.data = data == null ? new ArrayList<>() : data;
        // On an empty list the upper bound is -1 and the max turns it into 0; onTouchEvent's empty
        // check keeps that index from being read.
        selected = Math.max(0, Math.min(selected, this.data.size() - 1));
        invalidate();
    }

    /** Moves the wheel to the item at index without telling the listener. */
    public void setSelected(int index) {
        selected = Math.max(0, Math.min(index, data.size() - 1));
        offset = 0;
        invalidate();
    }

    public void setOnSelectListener(onSelectListener listener) {
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    offset = event.getY() - downY;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                int target = dragging
                        ? selected - Math.round(offset / itemHeight)
                        : selected + Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                select(target);
                return true;
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void select(int index) {
        setSelected(index);
        if (listener != null) {
            // Fires even when the index did not change.
            listener.onSelect(data.get(selected));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float mid = getHeight() / 2f;
        for (int i = 0; i < data.size(); i++) {
            float y = mid + (i - selected) * itemHeight + offset;
            // Rows lying more than one itemHeight beyond either edge are skipped.
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            // 0 at the middle and 1 at the edge or beyond; the +1 avoids a division by zero at
            // zero height. Text then shrinks by up to 30% and alpha falls from 255 to about 76.
            float distance = Math.min(1f, Math.abs(y - mid) / (mid + 1));
            paint.setTextSize(textSize * (1f - 0.3f * distance));
            // The highlight shows only at rest, so no row is coloured while dragging.
            paint.setColor(i == selected && offset == 0 ? Color.parseColor("#EC5E65") : Color.parseColor("#FF212121"));
            paint.setAlpha((int) (255 * (1f - 0.7f * distance)));
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Subtracting half of ascent plus descent centres the glyphs vertically on y.
            canvas.drawText(String.valueOf(data.get(i).getWhat()), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }
}
