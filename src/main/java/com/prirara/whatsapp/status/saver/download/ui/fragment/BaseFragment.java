/*
 * Base fragment that gets its view binding from the subclass and runs the subclass setup hooks
 * once the view exists. It keeps the fragment registered on the default EventBus only between
 * onViewCreated and onDestroyView.
 */
package com.prirara.whatsapp.status.saver.download.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment<T extends ViewBinding> extends Fragment {
    public T binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = inflateBinding();
        return binding.getRoot();
    }

    public abstract T inflateBinding();

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setupViews(savedInstanceState);
        onViewReady(savedInstanceState, view);
        // Registration comes after setupViews and onViewReady, so sticky events delivered on
        // register arrive once views are set up.
        EventBus.getDefault().register(this);
    }

    public abstract void setupViews(Bundle savedInstanceState);

    public void onViewReady(Bundle savedInstanceState, View view) {}

    /**
     * The type parameter erases to Object, so this subscribes to Object events; it also gives
     * register a subscriber method to find.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public <T> void onMessageEven(T even) {
    }
}
