/*
 * Acts as the presenter for the note details screen, turning each request into an asynchronous
 * FindApi call and reporting the outcome to the attached view v. Loading a note and posting a
 * comment are wrapped in LoadingUtil.show and hidden, while the two praise requests show no
 * indicator. Before the view sees note details or a new reply, each parent reply gets a floor
 * number equal to that parent's 1-based position in the comment list. Every callback skips the
 * view when v is null, and every failure with an empty message falls back to a localized string
 * from context.
 */
package com.gallero.jituuserandroid.function.find.notedetails;

import android.content.Context;

import com.library.base.util.LoadingUtil;
import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.DefaultResult;
import com.gallero.jituuserandroid.api.FindApi;
import com.gallero.jituuserandroid.dto.find.EvaluateNoteDto;
import com.gallero.jituuserandroid.dto.find.NoteCommentDto;
import com.gallero.jituuserandroid.dto.find.NoteDetailsDto;

import java.util.List;

public class NoteDetailsWorker extends NoteDetailsV2P.Presenter {

    private FindApi api;
    private Context context;

    /**
     * The context is kept to resolve fallback error strings. The API proxy is built once per
     * worker and reused by all four requests.
     */
    public NoteDetailsWorker(Context context) {
        this.context = context;
        api = Http.createApi(FindApi.class);
    }

    /**
     * 获取笔记详情
     *
     * @param forumId
     */
    @Override
    public void getNoteDetails(int forumId) {
        // The indicator is shown before the request and hidden in both success and fail, even when
        // no view is attached, so it is cleared on either outcome.
        LoadingUtil.show();

        api.getNoteDetails(forumId).enqueue(new DefaultCallBack<NoteDetailsDto>() {
            @Override
            public void success(NoteDetailsDto noteDetailsDto) {
                if (v != null) {
                    // Floors are filled in on the DTO before the view receives it, so the view can
                    // render parent floor numbers directly.
                    setParentReplyListFloor(noteDetailsDto.getForum().getForumReplyList());
                    v.getNoteDetailsSuccess(noteDetailsDto);
                }
                LoadingUtil.hidden();
            }

            @Override
            public void fail(String code, String errors) {
                if (v != null) {
                    // An empty server message is replaced by a localized default so the view still
                    // gets text to show.
                    if (StringUtil.isEmpty(errors)) {
                        errors = context.getString(R.string.text_get_note_details_fail);
                    }
                    v.getNoteDetailsFailed(code, errors);
                }
                LoadingUtil.hidden();
            }
        });
    }

    /**
     * 设置评论列表 楼层数
     * @param forumReplyListList
     */
    private void setParentReplyListFloor(List<NoteCommentDto> forumReplyListList) {
        // Replies without a parent are left unchanged. For the rest, the floor is looked up in
        // this same list, so the work grows with the square of the list size.
        for (NoteCommentDto item : forumReplyListList) {
            NoteCommentDto.ParentReplyBean parentReply = item.getParentReply();
            if (parentReply != null) {
                // 设置楼层数
                parentReply.setFloor(getParentReplyItemFloor(forumReplyListList, parentReply.getForumReplyId()));
            }
        }
    }

    /**
     * 获取父评论楼层数
     *
     * @return
     */
    private int getParentReplyItemFloor(List<NoteCommentDto> forumReplyListList, int parentReplyId) {
        // This is a linear search that returns the 1-based index of the first reply whose id
        // matches, or -1 when none does. For example, ids [10, 20, 30] with parentReplyId 20 match
        // at index 1, giving floor 2, while parentReplyId 40 gives -1.
        int floor = -1;
        int floorIndex = 0;
        int forumReplyListSize = forumReplyListList.size();
        for (; floorIndex < forumReplyListSize; floorIndex++) {
            if (parentReplyId == forumReplyListList.get(floorIndex).getForumReplyId()) {
                floor = floorIndex + 1;
                // Breaking here keeps the first match when ids repeat.
                break;
            }
        }
        return floor;
    }

    /**
     * 提交评论
     * @param forumReplyListList
     * @param forumId 帖子id
     * @param forumReplyId 父评论id
     * @param message 内容
     */
    @Override
    public void evaluateNote(final List<NoteCommentDto> forumReplyListList, int forumId, int forumReplyId, String message) {
        LoadingUtil.show();

        // The list parameter is final because the anonymous callback reads it after the request
        // completes.
        api.evaluateNote(forumId, forumReplyId, message).enqueue(new DefaultCallBack<EvaluateNoteDto>() {
            @Override
            public void success(EvaluateNoteDto evaluateNoteDto) {
                if (v != null) {
                    // The floor is computed against the list the caller passed in, as it stood
                    // when the comment was posted. The new reply itself is not added to that list
                    // here.
                    NoteCommentDto.ParentReplyBean parentReply = evaluateNoteDto.getData().getParentReply();
                    if (parentReply != null) {
                        // 设置楼层数
                        parentReply.setFloor(getParentReplyItemFloor(forumReplyListList, parentReply.getForumReplyId()));
                    }
                    v.evaluateNoteSuccess(evaluateNoteDto);
                }
                LoadingUtil.hidden();
            }

            @Override
            public void fail(String code, String errors) {
                if (v != null) {
                    if (StringUtil.isEmpty(errors)) {
                        errors = context.getString(R.string.text_reply_fail);
                    }
                    v.evaluateNoteFailed(code, errors);
                }
                LoadingUtil.hidden();
            }
        });
    }

    /**
     * 点赞楼主
     *
     * @param forumReplyId 回复（评论）的 ID
     */
    @Override
    public void praiseFloorMaster(int forumReplyId) {
        // Unlike loading details or commenting, praising shows no loading indicator, and its
        // success callback passes nothing to the view.
        api.praiseFloorMaster(forumReplyId).enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult defaultResult) {
                if (v != null) {
                    v.praiseFloorMasterSuccess();
                }
            }

            @Override
            public void fail(String code, String errors) {
                if (v != null) {
                    if (StringUtil.isEmpty(errors)) {
                        errors = context.getString(R.string.text_praise_fail);
                    }
                    v.praiseFloorMasterFailed(code, errors);
                }
            }
        });
    }

    /**
     * 点赞楼主下楼层
     *
     * @param forumReplyId 回复的ID
     */
    @Override
    public void praiseLayerMaster(int forumReplyId) {
        // Follows the same flow as praiseFloorMaster but calls praiseLayerMaster, and uses the
        // same fallback praise-failure string.
        api.praiseLayerMaster(forumReplyId).enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult defaultResult) {
                if (v != null) {
                    v.praiseLayerMasterSuccess();
                }
            }

            @Override
            public void fail(String code, String errors) {
                if (v != null) {
                    if (StringUtil.isEmpty(errors)) {
                        errors = context.getString(R.string.text_praise_fail);
                    }
                    v.praiseLayerMasterFailed(code, errors);
                }
            }
        });
    }
}
