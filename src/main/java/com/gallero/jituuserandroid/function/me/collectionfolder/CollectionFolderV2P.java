/*
 * Declares the contract for the saved-goods list. The presenter loads the whole folder with no
 * paging and cancels one saved item by id, and the view gets a success or failure callback for
 * each.
 */
package com.gallero.jituuserandroid.function.me.collectionfolder;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.me.CollectionFolderDto;

public interface CollectionFolderV2P {

    abstract class Presenter extends FramePresenter<View> {

        public abstract void getCollectionFolder();

        public abstract void cancelCollect(int cCommodityId);

    }

    interface View {

        void getCollectionFolderSuccess(CollectionFolderDto collectionFolder);

        void getCollectionFolderFailed(String code, String message);

        void cancelCollectSuccess();

        void cancelCollectFailed(String code, String message);

    }

}
