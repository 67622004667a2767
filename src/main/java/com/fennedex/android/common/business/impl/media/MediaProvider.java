/*
 * Uploads a local file as a raw octet-stream body to /media/upload, sending the EOSSPrefix code
 * and the file name as parameters. The anonymous RequestBody streams the file in 8192-byte chunks
 * and reports progress to the listener after each chunk. The request's callback then forwards the
 * outcome, so the listener sees a run of onProgress calls followed by one onSuccess or one
 * onError.
 */
package com.fennedex.android.common.business.impl.media;

import com.fennedex.android.common.api.LazyRequest;
import com.fennedex.android.common.api.bean.media.UploadFileBean;
import com.fennedex.android.common.business.model.media.callback.OnUploadListener;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.common.enums.EOSSPrefix;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/** Uploads local files to the server's file store. */
public class MediaProvider {

    public void upload(String localPath, EOSSPrefix prefix, OnUploadListener listener) {
        File file = new File(localPath);
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.get("application/octet-stream");
            }

            @Override
            public long contentLength() {
                // The length is read when the body is sent, not when upload is called, so a file
                // that changes in between is sent at its new size; for a missing file File.length
                // gives 0.
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                byte[] buffer = new byte[8192];
                long done = 0;
                // Try-with-resources closes the stream even when a write throws; a missing file
                // makes FileInputStream throw, which leaves writeTo as an IOException.
                try (InputStream in = new FileInputStream(file)) {
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        sink.write(buffer, 0, n);
                        done += n;
                        // Example: a 20000-byte file reports 8192, 16384 and then 20000, each out
                        // of 20000.
                        listener.onProgress(done, file.length());
                    }
                }
            }
        };
        new LazyRequest<UploadFileBean>(EasyHttp.post("/media/upload")
                .params("prefix", prefix.getCode())
                .params("name", file.getName())
                .requestBody(body))
                .execute(new ApiCallBack<UploadFileBean>() {
                    @Override
                    protected void onSuccess(UploadFileBean data, int code) {
                    }

                    @Override
                    protected void onCompleted(UploadFileBean data) {
                        // The result is delivered from onCompleted rather than onSuccess, so the
                        // listener receives only the last value, and only once.
                        listener.onSuccess(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        listener.onError(e.getMessage());
                    }
                });
    }
}
