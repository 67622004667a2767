/*
 * Page callbacks for a paged list. They deliver a loaded page and whether more pages follow, a
 * failed page with its message, and the cached first page shown before a reload.
 */
package com.fennedex.base.activity;

import java.util.List;

/** A page of a paged list; pages start at 1. */
public interface IBasePagingView<T> extends IBaseView {
    void onLoadFinished(List<T> data, int page, boolean hasMore);

    void onLoadFail(int page, String message);

    void onLoadInitCache(List<T> data);
}
