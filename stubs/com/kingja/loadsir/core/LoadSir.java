// Replacement of LoadSir (com.kingja.loadsir): puts a LoadLayout in a view's place, holding the view as its content state.
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

public class LoadSir {
    private static final LoadSir DEFAULT = new LoadSir();

    public static LoadSir getDefault() {
        return DEFAULT;
    }

    /** The target must have a parent: the LoadLayout takes its index and layout params there. */
    public LoadService register(View target, Callback.OnReloadListener onReloadListener) {
        ViewGroup parent = (ViewGroup) target.getParent();
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        parent.removeViewAt(index);
        LoadLayout loadLayout = new LoadLayout(target.getContext(), onReloadListener);
        loadLayout.setupCallback(new SuccessCallback(target));
        parent.addView(loadLayout, index, params);
        LoadService service = new LoadService(loadLayout);
        // This stub always shows the content first. Real LoadSir first shows the default callback
        // set on its builder, when one is set.
        service.showSuccess();
        return service;
    }
}
