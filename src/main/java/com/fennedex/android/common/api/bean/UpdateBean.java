/*
 * Lombok's @Data adds the getter, setter, equals, hashCode and toString for updated.
 */
package com.fennedex.android.common.api.bean;

import lombok.Data;

/** The count of records an update changed. */
@Data
public class UpdateBean {
    private int updated;
}
