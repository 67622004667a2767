/*
 * LoadSir state that inflates base_layout_loading and consumes taps on it.
 */
package com.fennedex.base.loadsir;

import android.content.Context;
import android.view.View;

import com.fennedex.android.R;
import com.kingja.loadsir.callback.Callback;

public class LoadingCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.base_layout_loading;
    }

    /** A tap while loading starts nothing. */
    @Override
    protected boolean onReloadEvent(Context context, View view) {
        // Returning true tells LoadSir the tap is handled, so the page's retry listener is not
        // called and a second load cannot start.
        return true;
    }
}
