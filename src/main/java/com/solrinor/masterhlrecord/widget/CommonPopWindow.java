/*
 * Builder collects a layout, size, animation, background and dim settings. build inflates the
 * layout into a focusable PopupWindow, hands the content view to the optional ViewClickListener so
 * the caller can wire up its children, and wraps the result. Dimming is split across two steps:
 * showAsBottom lowers the activity window's alpha, and the dismiss listener set in build puts it
 * back to 1.
 */
package com.solrinor.masterhlrecord.widget;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow made with a builder from a layout. With a dark background the activity's window
 * is dimmed while the popup shows, and is restored when the popup is dismissed.
 */
public class CommonPopWindow {

    public interface ViewClickListener {
        /**
         * Called once inside build, before the popup is shown, with the same layout id that was
         * inflated.
         */
        void getChildView(PopupWindow popupWindow, View contentView, int layoutResId);
    }

    private final Activity activity;
    private final PopupWindow popupWindow;
    private final boolean dark;
    private final float alpha;

    private CommonPopWindow(Activity activity, PopupWindow popupWindow, boolean dark, float alpha) {
        this.activity = activity;
        this.popupWindow = popupWindow;
        this.dark = dark;
        this.alpha = alpha;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public void showAsBottom(View anchor) {
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        if (dark) {
            // The whole activity window, not only the area behind the popup, takes this alpha (0.7
            // by default) until dismissal.
            setWindowAlpha(activity, alpha);
        }
    }

    private static void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    public static class Builder {
        private int layoutResId;
        private int animationStyle;
        private Drawable background;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private ViewClickListener listener;
        private boolean dark;
        private float alpha = 0.7f;

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setBackgroundDrawable(Drawable background) {
            this.background = background;
            return this;
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setViewOnClickListener(ViewClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setBackgroundDarkEnable(boolean dark) {
            this.dark = dark;
            return this;
        }

        public Builder setBackgroundAlpha(float alpha) {
            this.alpha = alpha;
            return this;
        }

        public CommonPopWindow build(Activity activity) {
            // Inflated with no parent, so the root's own layout size attributes are ignored; the
            // popup size comes from setSize, which defaults to wrap content both ways.
            View contentView = LayoutInflater.from(activity).inflate(layoutResId, null);
            // Focusable, so the popup receives key events, back among them, while it shows.
            PopupWindow popupWindow = new PopupWindow(contentView, width, height, true);
            popupWindow.setBackgroundDrawable(background);
            popupWindow.setOutsideTouchable(true);
            // 0, the field's default, keeps the platform's default animation.
            if (animationStyle != 0) {
                popupWindow.setAnimationStyle(animationStyle);
            }
            if (dark) {
                // PopupWindow holds a single dismiss listener; if the ViewClickListener sets its
                // own, that one replaces this one and the window stays dimmed after dismissal.
                popupWindow.setOnDismissListener(() -> setWindowAlpha(activity, 1f));
            }
            if (listener != null) {
                listener.getChildView(popupWindow, contentView, layoutResId);
            }
            return new CommonPopWindow(activity, popupWindow, dark, alpha);
        }
    }
}
