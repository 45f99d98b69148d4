/*
 * Loads one page of question-and-answer notes for the user's default vehicle type and forwards the
 * result to v. When the server gives no failure message, a local fallback message is used instead.
 */
package com.gallero.jituuserandroid.function.find.questionandanswer;

import android.content.Context;

import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.FindApi;
import com.gallero.jituuserandroid.dto.find.VehicleTypeNoteDto;
import com.gallero.jituuserandroid.util.UserUtil;

public class QuestionAndAnswerWorker extends QuestionAndAnswerV2P.Presenter {

    private Context context;
    private FindApi api;

    public QuestionAndAnswerWorker(Context context) {
        this.context = context;
        api = Http.createApi(FindApi.class);
    }

    @Override
    public void getQuestionAndAnswer(int page, int pageSize) {
        // Only page and pageSize come from the caller; the two empty strings and the default
        // vehicle type id from UserUtil are the same for every request.
        api.getQuestionAndAnswer(page, pageSize, "", "", UserUtil.getDefaultVehicleTypeId()).enqueue(new DefaultCallBack<VehicleTypeNoteDto>() {
            @Override
            public void success(VehicleTypeNoteDto dto) {
                if (v != null) v.getQuestionAndAnswerSuccess(dto);
            }

            @Override
            public void fail(String code, String msg) {
                // When v is null the response is dropped, and the fallback string is never looked
                // up.
                if (v != null) {
                    if (StringUtil.isEmpty(msg)) msg = context.getString(R.string.text_get_question_and_answer_fail);
                    v.getQuestionAndAnswerFailed(code, msg);
                }
            }
        });
    }
}
