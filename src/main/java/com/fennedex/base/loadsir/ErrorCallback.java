/*
 * LoadSir state that inflates base_layout_error. MvvmLazyFragment.showFailure fills its text view
 * before showing it.
 */
package com.fennedex.base.loadsir;

import com.fennedex.android.R;
import com.kingja.loadsir.callback.Callback;

/** The load failed; shows the message in base_tv_error_msg, and a tap retries. */
public class ErrorCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.base_layout_error;
    }
}
