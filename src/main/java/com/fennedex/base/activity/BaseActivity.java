/*
 * Base page that, when Android restores it into a process whose status is not STATUS_NORMAL, sends
 * the user to the app's launch page in a fresh task and closes itself.
 */
package com.fennedex.base.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.fennedex.base.app.AppStatusManager;

public class BaseActivity extends FragmentActivity {
    /**
     * When true, a page that Android restores in a new process (one that has not gone through the
     * launcher page) restarts the app from the launcher page instead.
     */
    protected boolean needCheckAppStatus = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedInstanceState is non-null only on recreation, so a first start from an intent never
        // restarts the app.
        if (needCheckAppStatus && savedInstanceState != null
                && AppStatusManager.getInstance().getAppStatus() != AppStatusManager.STATUS_NORMAL) {
            Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (launch != null) {
                // CLEAR_TASK drops the restored pages, so the launch page starts alone.
                startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
            finish();
        }
    }
}
