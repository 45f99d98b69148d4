/*
 * Contract for the info details screen: loading one item with its comments, replying to the item
 * or to a comment, and praising a comment. Each action has its own success and failure callback,
 * and failures carry the error code with a message.
 */
package com.gallero.jituuserandroid.function.find.infodetails;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.find.EvaluateInfoDto;
import com.gallero.jituuserandroid.dto.find.InfoCommentDto;
import com.gallero.jituuserandroid.dto.find.InfoDetailsDto;

import java.util.List;

/**
 * 信息详情V2P
 */

public interface InfoDetailsV2P {

    interface View {
        void getInfoDetailsSuccess(InfoDetailsDto infoDetailsDto);

        void getInfoDetailsFailed(String code, String message);

        void evaluateInfoSuccess(EvaluateInfoDto evaluateInfoDto);

        void evaluateInfoFailed(String code, String message);

        void praiseFloorMasterSuccess();

        void praiseFloorMasterFailed(String code, String message);

        void praiseLayerMasterSuccess();

        void praiseLayerMasterFailed(String code, String message);
    }

    abstract class Presenter extends FramePresenter<View> {

        public abstract void getInfoDetails(int infoId);

        /**
         * The caller passes in the comment list it is showing, so the presenter can give the
         * reply's parent comment a floor number that matches that list.
         */
        public abstract void evaluateInfo(List<InfoCommentDto> infoCommentList, int infoId, int parentId, String content);

        /**
         * Both praise calls take the id of the comment being praised.
         */
        public abstract void praiseFloorMaster(int infoCommentId);

        public abstract void praiseLayerMaster(int infoCommentId);
    }
}
