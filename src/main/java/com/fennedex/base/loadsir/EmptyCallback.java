/*
 * LoadSir state that inflates base_layout_empty. Its default reload handling passes taps on to the
 * page's retry listener.
 */
package com.fennedex.base.loadsir;

import com.fennedex.android.R;
import com.kingja.loadsir.callback.Callback;

/** Nothing to show; a tap retries. */
public class EmptyCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.base_layout_empty;
    }
}
