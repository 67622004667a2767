/*
 * Receives the single outcome of a check; the message gives the reason there is no upgrade.
 */
package com.fennedex.android.common.upgrade.listener;

/**
 * The result of UpgradeManager.checkForUpgrade.
 */
public interface OnUpgradeListener {

    void onUpgradeAvailable();

    void onUpgradeUnavailable(String message);
}
