/*
 * Carries out the saved-goods actions: loading goes through MeApi and cancelling goes through
 * CommonApi, both asynchronously. Each request shows the loading indicator first and hides it in
 * both callbacks after notifying v, a step that is skipped when v is null. Only a failed load gets
 * a default string when its message is empty.
 */
package com.gallero.jituuserandroid.function.me.collectionfolder;

import android.content.Context;

import com.library.base.util.LoadingUtil;
import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.CommonApi;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.DefaultResult;
import com.gallero.jituuserandroid.api.MeApi;
import com.gallero.jituuserandroid.dto.me.CollectionFolderDto;

/**
 *  商品收藏
 */
public class CollectionFolderWorker extends CollectionFolderV2P.Presenter {

    private Context context;

    private MeApi meApi;

    /**
     * A second API proxy, needed because cancelling a saved item is a CommonApi call rather than a
     * MeApi one.
     */
    private CommonApi commonApi;

    public CollectionFolderWorker(Context context) {
        this.context = context;
        meApi = Http.createApi(MeApi.class);
        commonApi = Http.createApi(CommonApi.class);
    }

    @Override
    public void getCollectionFolder() {

        LoadingUtil.show();

        meApi.getCollectionFolder().enqueue(new DefaultCallBack<CollectionFolderDto>() {
            @Override
            public void success(CollectionFolderDto collectionFolder) {
                if (v != null) {
                    v.getCollectionFolderSuccess(collectionFolder);
                }
                LoadingUtil.hidden();
            }

            @Override
            public void fail(String code, String message) {
                if (v != null) {
                    if (StringUtil.isEmpty(message)) {
                        message = context.getString(R.string.text_get_collection_folder_fail);
                    }
                    v.getCollectionFolderFailed(code, message);
                }
                LoadingUtil.hidden();
            }
        });
    }

    @Override
    public void cancelCollect(int cCommodityId) {

        LoadingUtil.show();

        // cCommodityId is sent as is. The success reply carries no item data, so v is only told
        // that the cancel worked.
        commonApi.cancelCollectCommodity(cCommodityId).enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult result) {
                if (v != null) {
                    v.cancelCollectSuccess();
                }
                LoadingUtil.hidden();
            }

            @Override
            public void fail(String code, String message) {
                if (v != null) {
                    // Unlike the load path, the message is passed on as received, with no fallback
                    // when it is empty.
                    v.cancelCollectFailed(code, message);
                }
                LoadingUtil.hidden();
            }
        });

    }
}
