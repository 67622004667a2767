/*
 * Receives an upload's progress in bytes, and then either an error message or the server's
 * UploadFileBean.
 */
package com.fennedex.android.common.business.model.media.callback;

import com.fennedex.android.common.api.bean.media.UploadFileBean;

/** Progress arrives on the upload's thread; the outcome on the main thread. */
public interface OnUploadListener {
    /**
     * total is the file's length, so current equals total after the last chunk.
     */
    void onProgress(long current, long total);

    void onError(String message);

    void onSuccess(UploadFileBean bean);
}
