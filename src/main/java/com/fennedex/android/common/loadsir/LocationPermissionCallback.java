/*
 * LoadSir callback whose view is inflated from common_layout_location_permission when a
 * LoadService shows it.
 */
package com.fennedex.android.common.loadsir;

import com.fennedex.android.common.R;
import com.kingja.loadsir.callback.Callback;

/** Stands in for a list of nearby posts while the location permission is missing. */
public class LocationPermissionCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.common_layout_location_permission;
    }
}
