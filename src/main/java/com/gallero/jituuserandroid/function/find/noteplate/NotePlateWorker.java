/*
 * Acts as the presenter that fetches one page of hot note plate posts through FindApi. It reports
 * the NoteDto or a failure to the attached view v, skipping the callback when v is null.
 */
package com.gallero.jituuserandroid.function.find.noteplate;

import android.content.Context;

import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.FindApi;
import com.gallero.jituuserandroid.dto.find.NoteDto;

public class NotePlateWorker extends NotePlateV2P.Presenter {

    private FindApi api;
    private Context context;

    public NotePlateWorker(Context context) {
        this.context = context;
        api = Http.createApi(FindApi.class);
    }

    /**
     * 热门笔记板块帖子列表（带分页）
     *
     * @param index    第几页
     * @param pageSize 分页大小
     */
    @Override
    public void getNote(int index, int pageSize) {

        // No loading indicator is shown here, and index and pageSize go to the API as given.
        api.getNote(index, pageSize).enqueue(new DefaultCallBack<NoteDto>() {
            @Override
            public void success(NoteDto noteDto) {
                if (v != null) {
                    v.getNoteSuccess(noteDto);
                }
            }

            @Override
            public void fail(String code, String errors) {
                if (v != null) {
                    // An empty server message becomes a localized hot-note failure text, so the
                    // view has something to display.
                    if (StringUtil.isEmpty(errors)) {
                        errors = context.getString(R.string.text_get_hot_note_fail);
                    }
                    v.getNoteFailed(code, errors);
                }
            }
        });
    }
}
