// Replacement of LoadSir (com.kingja.loadsir): fills in the views of a state page.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

public interface Transport {
    void order(Context context, View view);
}
