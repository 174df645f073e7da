package com.yc.gloryfitpro.net.entity.utils;

import java.io.File;
import java.net.URLConnection;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UpdateFileUtils {
    /**
     * Multipart form with the signed text in the field "content" (as BaseModel.formData sends
     * it) and the file in the field "file", under its own name. A missing file is left out, so
     * only the content is sent.
     */
    public static RequestBody fileRequestBody(String content, File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("content", content);
        if (file != null && file.exists()) {
            String type = URLConnection.guessContentTypeFromName(file.getName());
            if (type == null) {
                type = "application/octet-stream";
            }
            builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse(type), file));
        }
        return builder.build();
    }
}
