// Stands in for AndroidAsync's MultipartFormDataBody (not served): its parts, built into an OkHttp MultipartBody.
package com.koushikdutta.async.http.body;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MultipartFormDataBody {
    public ArrayList parts;

    /**
     * Unlike AndroidAsync, builds an OkHttp body; any non-FilePart part throws.
     */
    public final MultipartBody build() {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Object item : parts) {
            FilePart part = (FilePart) item;
            MediaType type = MediaType.parse(String.valueOf(part.headers.get("Content-Type")));
            builder.addFormDataPart(part.name, part.file.getName(), RequestBody.create(part.file, type));
        }
        return builder.build();
    }
}
