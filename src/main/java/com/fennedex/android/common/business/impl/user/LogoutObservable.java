/*
 * Holds the LogoutObservers and calls each one's logout, in registration order, when notifyLogout
 * runs.
 */
package com.fennedex.android.common.business.impl.user;

import com.fennedex.android.common.business.model.user.LogoutObserver;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LogoutObservable {
    private final List<LogoutObserver> observers = new CopyOnWriteArrayList<>();

    /** register false removes the observer. */
    public void registerObserver(LogoutObserver observer, boolean register) {
        // Removing first keeps each observer in the list at most once, and registering again moves
        // it to the end of the order.
        observers.remove(observer);
        if (register) {
            observers.add(observer);
        }
    }

    public void notifyLogout() {
        // CopyOnWriteArrayList iterates over a snapshot, so an observer may unregister itself
        // inside logout without breaking the loop.
        for (LogoutObserver observer : observers) {
            observer.logout();
        }
    }
}
