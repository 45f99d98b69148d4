/*
 * Posts a comment through the find API and forwards the outcome to v when v is non-null. Unlike
 * the other workers here, it shows no loading indicator, so the screen must show its own progress
 * if it needs one. Failures with an empty message fall back to a localized string.
 */
package com.gallero.jituuserandroid.function.find.comment;

import android.content.Context;

import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.DefaultResult;
import com.gallero.jituuserandroid.api.FindApi;

/**
 * 评论Worker
 */

public class CommentWorker extends CommentV2P.Presenter {

    private FindApi api;
    private Context context;

    public CommentWorker(Context context) {
        this.context = context;
        this.api = Http.createApi(FindApi.class);
    }

    @Override
    public void comment(int infoId, String content) {
        // The request runs asynchronously; this method returns before the comment is stored.
        api.comment(infoId, content).enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult defaultResult) {
                if (v != null) {
                    // Success hands back the text the user submitted, not anything from the server
                    // response, which is ignored.
                    v.commentSuccess(content);
                }
            }

            @Override
            public void fail(String code, String message) {
                if (v != null) {
                    if (StringUtil.isEmpty(message)) {
                        message = CommentWorker.this.context.getString(R.string.text_comments_fail);
                    }
                    v.commentFailed(code, message);
                }
            }
        });
    }
}
