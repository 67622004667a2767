/*
 * Lombok's Data generates getters, setters, equals and hashCode over all four fields.
 */
package com.fennedex.base.bean;

import lombok.Data;

/** A user on the block list, with the time of blocking. */
@Data
public class BlockListBean {
    private String uid;
    private String nickname;
    private String avatar;
    private String time;
}
