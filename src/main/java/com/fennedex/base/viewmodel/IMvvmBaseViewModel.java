/*
 * The page bases call attachUi once their view exists and detachUi when it goes.
 */
package com.fennedex.base.viewmodel;

public interface IMvvmBaseViewModel<V> {
    void attachUi(V view);

    void detachUi();
}
