/*
 * Contract for the hot note plate: the presenter requests a page of posts by index and size; the
 * view gets the NoteDto or a failure.
 */
package com.gallero.jituuserandroid.function.find.noteplate;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.find.NoteDto;

public interface NotePlateV2P {

    interface View {

        void getNoteSuccess(NoteDto noteDto);
        
        void getNoteFailed(String code, String errors);

    }

    abstract class Presenter extends FramePresenter<View> {

        public abstract void getNote(int index, int pageSize);

    }

}
