// Replacement of LoadSir (com.kingja.loadsir): the frame that takes the registered view's place and shows one state at a time.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.Map;

public class LoadLayout extends FrameLayout {
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Callback.OnReloadListener onReloadListener;

    LoadLayout(Context context, Callback.OnReloadListener onReloadListener) {
        super(context);
        this.onReloadListener = onReloadListener;
    }

    /** Adds a state page; a page not set up is made from its class on first use. */
    public void setupCallback(Callback callback) {
        callbacks.put(callback.getClass(), callback);
    }

    void showCallback(Class<? extends Callback> type) {
        View shown = obtainView(type);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == shown ? VISIBLE : GONE);
        }
    }

    void setCallBack(Class<? extends Callback> type, Transport transport) {
        transport.order(getContext(), obtainView(type));
    }

    private View obtainView(Class<? extends Callback> type) {
        Callback callback = callbacks.get(type);
        // A page class that was never set up is built here from its public no-argument
        // constructor. Real LoadSir throws for a callback that was not added through its builder.
        if (callback == null) {
            try {
                callback = type.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Cannot create " + type, e);
            }
            setupCallback(callback);
        }
        View view = callback.obtainRootView(getContext(), onReloadListener);
        if (view.getParent() == null) {
            view.setVisibility(GONE);
            addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return view;
    }
}
