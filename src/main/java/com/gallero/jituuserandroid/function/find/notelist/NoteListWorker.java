/*
 * Acts as the presenter that loads a keyword-filtered page of notes through MeApi and hands the
 * result to the attached view v, skipping the callback when v is null.
 */
package com.gallero.jituuserandroid.function.find.notelist;

import android.content.Context;

import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.MeApi;
import com.gallero.jituuserandroid.dto.find.NoteListDto;

public class NoteListWorker extends NoteListV2P.Presenter {

    private MeApi api;
    private Context context;

    public NoteListWorker(Context context) {
        this.context = context;
        api = Http.createApi(MeApi.class);
    }

    /**
     * 笔记列表
     *
     * @param page
     * @param pageSize
     */
    @Override
    public void getNoteList(int page, int pageSize, String keyWords) {
        // No loading indicator is shown. On failure, the server's code and message are forwarded
        // unchanged, so the message may be empty.
        api.getNoteList(page, pageSize, keyWords).enqueue(new DefaultCallBack<NoteListDto>() {
            @Override
            public void success(NoteListDto noteListDto) {
                if (v != null) {
                    v.getNoteListSuccess(noteListDto);
                }
            }

            @Override
            public void fail(String code, String errors) {
                if (v != null) {
                    v.getNoteListFailed(code, errors);
                }
            }
        });
    }
}
