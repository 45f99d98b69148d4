package com.library.base.util.http;

import java.io.File;
import java.net.URLConnection;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestBodyFactory {

    /**
     * A body holding the picture file, typed by its file name (jpeg when unknown).
     */
    public RequestBody createPicture(String localFilePath) {
        String type = URLConnection.guessContentTypeFromName(localFilePath);
        if (type == null || !type.startsWith("image/")) {
            type = "image/jpeg";
        }
        return RequestBody.create(MediaType.parse(type), new File(localFilePath));
    }
}
