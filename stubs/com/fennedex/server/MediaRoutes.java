// Part of the API server replacement: file upload, and the uploaded files under /media/file/.
package com.fennedex.server;

import java.net.URLConnection;
import java.util.Map;
import java.util.UUID;

final class MediaRoutes {

    static void register(ApiServer server) {
        State s = server.state;
        server.register("/media/upload", r -> {
            r.user();
            if (r.body.length == 0) {
                throw new ApiError(400, "文件为空");
            }
            String name = r.required("name");
            int dot = name.lastIndexOf('.');
            String key = r.required("prefix") + "/" + UUID.randomUUID() + (dot < 0 ? "" : name.substring(dot));
            String type = URLConnection.guessContentTypeFromName(name);
            s.files.put(key, new ApiServer.Raw(r.body, type == null ? "application/octet-stream" : type));
            return Map.of("resourceUrl", server.endpoint() + "/media/file/" + key);
        });
        server.register("/media/file/", r -> {
            ApiServer.Raw file = s.files.get(r.path.substring("/media/file/".length()));
            if (file == null) {
                throw new ApiError(404, "文件不存在");
            }
            return file;
        });
    }
}
