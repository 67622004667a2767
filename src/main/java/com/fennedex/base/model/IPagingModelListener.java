/*
 * Receives BasePagingModel's results; the model argument lets one listener serve several models.
 */
package com.fennedex.base.model;

import java.util.List;

@SuppressWarnings("rawtypes")
public interface IPagingModelListener<T> {
    void onLoadFinish(BasePagingModel model, List<T> data, int page, boolean hasMore);

    void onLoadFail(BasePagingModel model, int page, String message);

    void onLoadInitCache(BasePagingModel model, List<T> data);
}
