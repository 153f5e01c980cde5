package com.solrinor.masterhlrecord.ui.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's screens. It makes the binding named by the type argument (through its static
 * inflate), shows it, then calls onCreateView, initClick and initAction in that order. A screen
 * that registered on EventBus is unregistered when it is destroyed.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {

    public VB binding;
    protected Context context;
    protected Activity mActivity;
    private ProgressDialog progress;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = inflate(getClass(), BaseActivity.class, new Class<?>[]{LayoutInflater.class}, getLayoutInflater());
        setContentView(binding.getRoot());
        context = this;
        mActivity = this;
        onCreateView(savedInstanceState);
        initClick();
        initAction();
    }

    public abstract void onCreateView(Bundle savedInstanceState);

    public abstract void initClick();

    public abstract void initAction();

    /**
     * Calls the static inflate of the binding class that cls passes to base as its type argument.
     */
    @SuppressWarnings("unchecked")
    static <B> B inflate(Class<?> cls, Class<?> base, Class<?>[] types, Object... args) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == base) {
                Class<?> bindingClass = (Class<?>) ((ParameterizedType) t).getActualTypeArguments()[0];
                try {
                    return (B) bindingClass.getMethod("inflate", types).invoke(null, args);
                } catch (InvocationTargetException e) {
                    if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                    }
                    throw new IllegalStateException(e.getCause());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalStateException(cls + " names no binding class");
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * White status bar with dark icons.
     */
    public void setImage() {
        Window window = getWindow();
        window.setStatusBarColor(Color.WHITE);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * As setImage, with a black navigation bar (screens with their own bottom bar).
     */
    public void setImageBottom() {
        setImage();
        getWindow().setNavigationBarColor(Color.BLACK);
    }

    /**
     * As setImage, with a white navigation bar and dark navigation icons.
     */
    public void setImageBottomWhite() {
        setImage();
        Window window = getWindow();
        window.setNavigationBarColor(Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
    }

    public void showProgress(String msg, boolean cancelable) {
        hideProgress();
        progress = new ProgressDialog(this);
        progress.setMessage(msg);
        progress.setCancelable(cancelable);
        progress.setCanceledOnTouchOutside(cancelable);
        progress.show();
    }

    /**
     * Closes the dialog of showProgress, if one is showing.
     */
    public void hideProgress() {
        if (progress != null) {
            if (progress.isShowing()) {
                progress.dismiss();
            }
            progress = null;
        }
    }

    @Override
    protected void onDestroy() {
        hideProgress();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
