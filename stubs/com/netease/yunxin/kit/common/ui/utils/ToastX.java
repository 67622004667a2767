// Stand-in for the Yunxin common UI toast helper: a short toast on the main thread.
package com.netease.yunxin.kit.common.ui.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.fennedex.android.common.utils.ContextUtil;

public class ToastX {
    public static void showShortToast(String text) {
        new Handler(Looper.getMainLooper()).post(
                () -> Toast.makeText(ContextUtil.getApplicationContext(), text, Toast.LENGTH_SHORT).show());
    }
}
