/*
 * Callback that LogoutObservable.notifyLogout calls on each registered observer.
 */
package com.fennedex.android.common.business.model.user;

/** Told when the account logs out, before its data is cleared. */
public interface LogoutObserver {
    void logout();
}
