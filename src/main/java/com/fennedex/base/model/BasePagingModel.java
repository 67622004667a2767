/*
 * Tracks the page being loaded and the page last loaded, keeps the latest first page as a cache,
 * and passes each outcome to the registered listeners. getCacheDataAndLoad and loadMore record the
 * page in mLoadingPage before calling loadPage, and loadSuccess and loadFail read it back. Only
 * one load may be in flight at a time.
 */
package com.fennedex.base.model;

import com.fennedex.base.bean.SimplePageInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the page numbers of a paged list (pages start at 1) and tells the listeners of each result.
 * A subclass loads the asked page and answers with loadSuccess or loadFail.
 */
public abstract class BasePagingModel<T> extends SuperBaseModel {
    /**
     * Copy-on-write, so a listener can unregister during a callback without breaking the loop.
     */
    private final List<IPagingModelListener<T>> mListeners = new CopyOnWriteArrayList<>();
    /** The last page loaded; 0 before the first. */
    private int mPage;
    /**
     * The page the latest load asked for; results are reported under this number.
     */
    private int mLoadingPage;
    /**
     * Starts true, so the first loadMore asks for page 1.
     */
    private boolean mHasMore = true;
    private List<T> mFirstPage;

    protected abstract void loadPage(int page);

    public void register(IPagingModelListener<T> listener) {
        mListeners.add(listener);
    }

    public void unRegister(IPagingModelListener<T> listener) {
        mListeners.remove(listener);
    }

    /** Hands out the first page of the last load, if any, then loads the first page again. */
    public void getCacheDataAndLoad() {
        if (mFirstPage != null) {
            for (IPagingModelListener<T> listener : mListeners) {
                listener.onLoadInitCache(this, mFirstPage);
            }
        }
        load(1);
    }

    /** Loads the page after the last one loaded; past the last page it fails with "No More". */
    public void loadMore() {
        if (mHasMore) {
            load(mPage + 1);
        } else {
            // Example: after page 3 reported no more pages, loadMore reports a failure for page 4
            // without calling loadPage.
            mLoadingPage = mPage + 1;
            loadFail("No More");
        }
    }

    private void load(int page) {
        mLoadingPage = page;
        loadPage(page);
    }

    protected void loadSuccess(SimplePageInfo<T> pageInfo) {
        // Example: with mPage 2, loadMore asks for page 3, and success sets mPage to 3.
        mPage = mLoadingPage;
        mHasMore = pageInfo.isHasMore();
        if (mPage == 1) {
            // Only page 1 refreshes the cache, so a refresh replaces it and later pages leave it
            // alone.
            mFirstPage = pageInfo.getList();
        }
        for (IPagingModelListener<T> listener : mListeners) {
            listener.onLoadFinish(this, pageInfo.getList(), mPage, mHasMore);
        }
    }

    /** The last page loaded stays, so the next loadMore asks for the failed page again. */
    protected void loadFail(String message) {
        for (IPagingModelListener<T> listener : mListeners) {
            listener.onLoadFail(this, mLoadingPage, message);
        }
    }
}
