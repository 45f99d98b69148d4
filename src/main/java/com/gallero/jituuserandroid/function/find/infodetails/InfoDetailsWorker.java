/*
 * Presenter for the info details screen over the find API. Loading details and replying show the
 * loading indicator, while the two praise calls run without it. After details load, each comment
 * that quotes a parent gets that parent's floor, its 1-based position in the returned comment
 * list, before v is called. A reply's parent floor is worked out the same way against the list the
 * caller passes in. Results are dropped when v is null, and an empty failure message is replaced
 * by a localized string.
 */
package com.gallero.jituuserandroid.function.find.infodetails;

import android.content.Context;

import com.library.base.util.LoadingUtil;
import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.DefaultResult;
import com.gallero.jituuserandroid.api.FindApi;
import com.gallero.jituuserandroid.dto.find.EvaluateInfoDto;
import com.gallero.jituuserandroid.dto.find.InfoCommentDto;
import com.gallero.jituuserandroid.dto.find.InfoDetailsDto;

import java.util.List;

/**
 * 信息详情Worker
 */

public class InfoDetailsWorker extends InfoDetailsV2P.Presenter {

    private FindApi api;
    private Context context;

    public InfoDetailsWorker(Context context) {
        this.context = context;
        this.api = Http.createApi(FindApi.class);
    }

    @Override
    public void getInfoDetails(int infoId) {
        LoadingUtil.show();
        api.getInfoDetails(infoId).enqueue(new DefaultCallBack<InfoDetailsDto>() {
            @Override
            public void success(InfoDetailsDto infoDetailsDto) {
                if (v != null) {
                    // The floors are written into the DTO before the success callback, so the
                    // screen receives comments whose parent floors are already filled in.
                    setParentCommentListFloor(infoDetailsDto.getInfo().getInfoCommentList());
                    v.getInfoDetailsSuccess(infoDetailsDto);
                }
                LoadingUtil.hidden();
            }

            @Override
            public void fail(String code, String message) {
                if (v != null) {
                    if (StringUtil.isEmpty(message)) {
                        message = InfoDetailsWorker.this.context.getString(R.string.text_get_info_details_fail);
                    }
                    v.getInfoDetailsFailed(code, message);
                }
                LoadingUtil.hidden();
            }
        });
    }

    /**
     * Scans the whole list again for every comment with a parent, so the work grows with the
     * square of the comment count; comments without a parent keep their floor unset.
     */
    private void setParentCommentListFloor(List<InfoCommentDto> infoCommentList) {
        for (InfoCommentDto infoCommentDto : infoCommentList) {
            InfoCommentDto.ParentCommentBean parentCommentBean = infoCommentDto.getParentComment();
            if (parentCommentBean != null) {
                parentCommentBean.setFloor(getParentCommentItemFloor(infoCommentList, parentCommentBean.getInfoCommentId()));
            }
        }
    }

    /**
     * Returns the 1-based index of the first comment whose id matches, or -1 when the parent is
     * not in the list. Example: for ids [10, 12, 15], target 15 gives floor 3, and target 20, for
     * instance a parent removed or not loaded, gives -1.
     */
    private int getParentCommentItemFloor(List<InfoCommentDto> infoCommentList, int targetFloorId) {
        int size = infoCommentList.size();
        for (int i = 0; i < size; i++) {
            int infoCommentId = infoCommentList.get(i).getInfoCommentId();
            if (targetFloorId == infoCommentId) {
                return i + 1;
            }
        }
        return -1;
    }

    @Override
    public void evaluateInfo(List<InfoCommentDto> infoCommentList, int infoId, int parentId, String content) {
        LoadingUtil.show();
        // The reply is sent with a parentId alongside the item id, and the server's answer carries
        // the new comment back in its data.
        api.evaluateInfo(infoId, parentId, content).enqueue(new DefaultCallBack<EvaluateInfoDto>() {
            @Override
            public void success(EvaluateInfoDto evaluateInfoDto) {
                if (v != null) {
                    InfoCommentDto.ParentCommentBean parentCommentBean = evaluateInfoDto.getData().getParentComment();
                    if (parentCommentBean != null) {
                        // The floor is looked up in the caller's list, not a fresh one, so a
                        // parent that is missing from what the screen holds gets -1.
                        parentCommentBean.setFloor(getParentCommentItemFloor(infoCommentList, parentCommentBean.getInfoCommentId()));
                    }
                    v.evaluateInfoSuccess(evaluateInfoDto);
                }
                LoadingUtil.hidden();
            }

            @Override
            public void fail(String code, String message) {
                if (v != null) {
                    if (StringUtil.isEmpty(message)) {
                        message = InfoDetailsWorker.this.context.getString(R.string.text_reply_fail);
                    }
                    v.evaluateInfoFailed(code, message);
                }
                LoadingUtil.hidden();
            }
        });
    }

    @Override
    public void praiseFloorMaster(int infoCommentId) {
        // Runs without the loading indicator; the response body is ignored and success only means
        // the praise was accepted.
        api.praiseFloorMaster(infoCommentId).enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult defaultResult) {
                if (v != null) {
                    v.praiseFloorMasterSuccess();
                }
            }

            @Override
            public void fail(String code, String message) {
                if (v != null) {
                    if (StringUtil.isEmpty(message)) {
                        message = InfoDetailsWorker.this.context.getString(R.string.text_praise_fail);
                    }
                    v.praiseFloorMasterFailed(code, message);
                }
            }
        });
    }

    @Override
    public void praiseLayerMaster(int infoCommentId) {
        // Same flow as praiseFloorMaster with the other endpoint; both methods share the same
        // fallback failure string.
        api.praiseLayerMaster(infoCommentId).enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult defaultResult) {
                if (v != null) {
                    v.praiseLayerMasterSuccess();
                }
            }

            @Override
            public void fail(String code, String message) {
                if (v != null) {
                    if (StringUtil.isEmpty(message)) {
                        message = InfoDetailsWorker.this.context.getString(R.string.text_praise_fail);
                    }
                    v.praiseLayerMasterFailed(code, message);
                }
            }
        });
    }
}
