/*
 * Contract for the note list screen: the presenter fetches one page of notes for a keyword, and
 * the view gets the DTO or a failure.
 */
package com.gallero.jituuserandroid.function.find.notelist;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.find.NoteListDto;

public interface NoteListV2P {

    interface View {

        void getNoteListSuccess(NoteListDto noteListDto);

        void getNoteListFailed(String code, String errors);
    }

    abstract class Presenter extends FramePresenter<View> {

        public abstract void getNoteList(int page, int pageSize, String keyWord);

    }

}
