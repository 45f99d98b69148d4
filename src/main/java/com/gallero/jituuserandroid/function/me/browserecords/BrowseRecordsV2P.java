/*
 * Defines the contract for the browse-history screen. The presenter fetches a page, deletes one
 * record or clears all records, and the view gets one success and one failure callback for each
 * action.
 */
package com.gallero.jituuserandroid.function.me.browserecords;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.me.BrowseRecordsDto;

/**
 *  浏览历史
 */
public interface BrowseRecordsV2P {

    abstract class Presenter extends FramePresenter<View> {

        public abstract void getBrowseRecords(int pageNumber, int pageSize);

        /**
         * Takes page separately from id so that it can be handed back in
         * removeBrowseRecordSuccess.
         */
        public abstract void removeBrowseRecord(int page, int id);

        public abstract void clearBrowseRecords();

    }

    interface View {

        void getBrowseRecordsSuccess(BrowseRecordsDto browseRecords);

        void getBrowseRecordsFailed(String code, String message);

        void removeBrowseRecordSuccess(int page);

        void removeBrowseRecordFailed(String code, String message);

        void clearBrowseRecordsSuccess();

        void clearBrowseRecordsFailed(String code, String message);

    }

}
