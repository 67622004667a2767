/*
 * Adds to IBaseView only the two load-more outcomes; it gets no page numbers or data.
 */
package com.fennedex.base.activity;

/** The older paged-list page: told only about the end of the list and load-more failures. */
public interface IBasePagingViewDeprecated extends IBaseView {
    void onLoadMoreEmpty();

    void onLoadMoreFailure(String message);
}
