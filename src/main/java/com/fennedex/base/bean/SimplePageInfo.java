/*
 * BasePagingModel reads list and hasMore from it in loadSuccess.
 */
package com.fennedex.base.bean;

import java.util.List;

import lombok.Data;

/** One page of a list and whether more pages follow it. */
@Data
public class SimplePageInfo<T> {
    private List<T> list;
    private boolean hasMore;
}
