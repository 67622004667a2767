/*
 * Lombok's @Data adds the accessors for resourceUrl, the only field.
 */
package com.fennedex.android.common.api.bean.media;

import lombok.Data;

/** An uploaded file. */
@Data
public class UploadFileBean {
    private String resourceUrl;
}
