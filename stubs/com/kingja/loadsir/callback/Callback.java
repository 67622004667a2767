// Replacement of LoadSir (com.kingja.loadsir): a state page (loading, empty, error, ...) shown in place of a view.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/** One state page: its layout is inflated once, and a tap on it asks for a reload unless the page consumes it. */
public abstract class Callback {
    private View rootView;

    public Callback() {
    }

    Callback(View rootView) {
        this.rootView = rootView;
    }

    /** The layout of this page. */
    protected abstract int onCreateView();

    /** True when this page consumes a tap instead of asking for a reload. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    public View obtainRootView(Context context, OnReloadListener listener) {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(onCreateView(), null);
            rootView.setOnClickListener(v -> {
                if (!onReloadEvent(context, v) && listener != null) {
                    listener.onReload(v);
                }
            });
        }
        return rootView;
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
