package com.solrinor.masterhlrecord.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's fragments. When its view is made it inflates the binding named by the type
 * argument, then calls onCreateView(Bundle), initClick and initAction in that order. binding is
 * null until then. A fragment that registered on EventBus (in onCreateView(Bundle)) is
 * unregistered when its view goes, so a new view registers it afresh.
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {

    public VB binding;
    protected Context context;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BaseActivity.inflate(getClass(), BaseFragment.class,
                new Class<?>[]{LayoutInflater.class, ViewGroup.class, boolean.class}, inflater, container, false);
        onCreateView(savedInstanceState);
        initClick();
        initAction();
        return binding.getRoot();
    }

    public abstract void onCreateView(Bundle savedInstanceState);

    public abstract void initClick();

    public abstract void initAction();

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(context, cls));
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }
}
