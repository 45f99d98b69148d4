/*
 * Defines the contract between the note details screen and its presenter. The Presenter declares
 * four requests: load a note, post a comment, praise a floor master and praise a layer master. The
 * View receives exactly one success or failure callback for each request.
 */
package com.gallero.jituuserandroid.function.find.notedetails;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.find.EvaluateNoteDto;
import com.gallero.jituuserandroid.dto.find.NoteCommentDto;
import com.gallero.jituuserandroid.dto.find.NoteDetailsDto;

import java.util.List;

public interface NoteDetailsV2P {

    interface View {

        void getNoteDetailsSuccess(NoteDetailsDto noteDetailsDto);

        /**
         * Each failure callback carries a code and a message string, and the worker fills in a
         * localized default when the message is empty.
         */
        void getNoteDetailsFailed(String code, String errors);

        void evaluateNoteSuccess(EvaluateNoteDto evaluateNoteDto);

        void evaluateNoteFailed(String code, String errors);

        void praiseFloorMasterSuccess();


        void praiseFloorMasterFailed(String code, String errors);


        void praiseLayerMasterSuccess();


        void praiseLayerMasterFailed(String code, String errors);

    }

    abstract class Presenter extends FramePresenter<View> {

        public abstract void getNoteDetails(int forumId);

        public abstract void evaluateNote(List<NoteCommentDto> noteCommentList, int forumId, int replyId, String content);


        public abstract void praiseFloorMaster(int replyId);


        public abstract void praiseLayerMaster(int forumReplyId);

    }

}
