// Replacement of LoadSir (com.kingja.loadsir): the content state, which is the registered view itself.
package com.kingja.loadsir.callback;

import android.view.View;

public class SuccessCallback extends Callback {
    public SuccessCallback(View content) {
        super(content);
    }

    @Override
    protected int onCreateView() {
        return 0;
    }
}
