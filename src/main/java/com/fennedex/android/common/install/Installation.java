/*
 * Writes a one-time installation record to the device store. A random UUID goes under
 * APP_INSTALL_ID. A map of the wall-clock time, the app's version name, the device model and the
 * SDK level goes under APP_INSTALL_INFO.
 */
package com.fennedex.android.common.install;

import android.os.Build;

import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.constants.CacheConstants;
import com.fennedex.android.common.utils.ContextUtil;
import com.fennedex.android.common.utils.StorageUtils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The app's installation on this device: an id made on the first start, and what the app and device
 * were then.
 */
public class Installation {

    /** Records the installation once; later starts keep it. */
    public static void install() {
        StorageUtils.Store store = StorageUtils.deviceMMKV();
        // The id alone marks the installation as recorded.
        if (store.getObject(CacheConstants.MMKVDevice.APP_INSTALL_ID, String.class) != null) {
            return;
        }
        // LinkedHashMap keeps the keys in insertion order.
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("time", System.currentTimeMillis());
        info.put("versionName", AppUtils.getVersionName(ContextUtil.getApplicationContext()));
        info.put("model", Build.MODEL);
        info.put("sdk", Build.VERSION.SDK_INT);
        // The info is written before the id, so if the process dies between the two writes, the
        // next start finds no id and writes both again.
        store.putObject(CacheConstants.MMKVDevice.APP_INSTALL_INFO, info);
        store.putObject(CacheConstants.MMKVDevice.APP_INSTALL_ID, UUID.randomUUID().toString());
    }
}
