/*
 * A clickable, focusable text view that centres its text and makes its measured height equal to
 * its measured width.
 */
package com.solrinor.masterhlrecord.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A key whose height always equals its width, with its text centred.
 */
public class SquareButtun extends AppCompatTextView {

    public SquareButtun(Context context) {
        this(context, null);
    }

    public SquareButtun(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
        setFocusable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height is replaced after the normal measure, so the parent's height spec is ignored
        // and the width alone decides the size.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
