/*
 * load() passes the current page to the loader and only then advances it. With firstPage 1, the
 * first load asks for page 1 and the next for page 2; starting over takes a new PageModel.
 */
package com.fennedex.android.common;

import com.fennedex.android.common.api.LazyRequest;
import com.fennedex.base.bean.SimplePageInfo;

import java.util.function.IntFunction;

/** A paged list: each load() requests the next page, starting from the first one given. */
public class PageModel<T> {
    private final IntFunction<LazyRequest<SimplePageInfo<T>>> loader;
    private int page;

    public PageModel(int firstPage, IntFunction<LazyRequest<SimplePageInfo<T>>> loader) {
        this.page = firstPage;
        this.loader = loader;
    }

    public LazyRequest<SimplePageInfo<T>> load() {
        return loader.apply(page++);
    }
}
