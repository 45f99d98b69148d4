/*
 * Sends user feedback to the remote API while a loading indicator is shown. The result goes to the
 * view only if one is still attached. The indicator is hidden on both outcomes.
 */
package com.gallero.jituuserandroid.function.me.opinionfeedback;

import android.content.Context;

import com.library.base.util.LoadingUtil;
import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.DefaultResult;
import com.gallero.jituuserandroid.api.MeApi;

public class OpinionFeedbackWorker extends OpinionFeedbackV2P.Presenter {
    private MeApi api = Http.createApi(MeApi.class);
    private Context context;

    public OpinionFeedbackWorker(Context context) {
        this.context = context;
    }

    @Override
    public void optionFeedback(int type, String content) {
        LoadingUtil.show();
        api.submitFeedback(type, content).enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult defaultResult) {
                if (null != v) {
                    v.optionFeedbackSuccess();
                }
                // Hidden outside the view check, so the indicator closes even after the view has
                // detached.
                LoadingUtil.hidden();
            }

            @Override
            public void fail(String code, String msg) {
                if (null != v) {
                    // An empty server message is replaced by a localized fallback, so the view
                    // gets readable text for the failure.
                    msg = StringUtil.isEmpty(msg) ? context.getString(R.string.text_feedback_fail) : msg;
                    v.optionFeedbackFailed(code, msg);
                }
                LoadingUtil.hidden();
            }
        });
    }
}
