/*
 * Fetches a store's details by id through StoreApi and hands the result to the view callbacks. On
 * success it checks that the response carries shop data. It then builds a LocalMedia gallery list
 * from up to five shop image fields and attaches it to the shop object before delivering the DTO.
 * A response without shop data goes to the failure callback instead, so the success callback only
 * sees DTOs whose shop is set.
 */
package com.gallero.jituuserandroid.function.store.storedetails;

import android.content.Context;

import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.luck.picture.lib.entity.LocalMedia;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.StoreApi;
import com.gallero.jituuserandroid.dto.store.StoreDetailsDto;
import com.gallero.jituuserandroid.util.JituAppUtil;

import java.util.ArrayList;

public class StoreDetailsWorker extends StoreDetailsV2P.Presenter {
    private Context context;
    private StoreApi api;

    public StoreDetailsWorker(Context context) {
        this.context = context;
        api = Http.createApi(StoreApi.class);
    }

    @Override
    public void getStoreDetails(int id) {
        api.getStoreDetails(id).enqueue(new DefaultCallBack<StoreDetailsDto>() {
            @Override
            public void success(StoreDetailsDto dto) {
                if (v != null) {
                    StoreDetailsDto.ShopBean shopInfo = dto.getShop();
                    // A success response with no shop object becomes a failure with code "-6" and
                    // the expired-store message, so the view handles it like any other error.
                    if (shopInfo == null) {
                        v.getStoreDetailsFailed("-6", context.getString(R.string.The_store_has_expired));
                    } else {
                        // The list is stored on the shop bean before getStoreDetailsSuccess runs,
                        // so the view finds the images already attached when it receives the DTO.
                        ArrayList<LocalMedia> mediaList = buildStoreImageList(shopInfo);
                        shopInfo.setMediaList(mediaList);
                        v.getStoreDetailsSuccess(dto);
                    }
                }
            }

            @Override
            public void fail(String code, String msg) {
                if (v != null) {
                    // An empty server message falls back to the localized details-failure string.
                    if (StringUtil.isEmpty(msg)) {
                        msg = context.getString(R.string.text_get_store_details_fail);
                    }
                    v.getStoreDetailsFailed(code, msg);
                }
            }
        });
    }

    /**
     * Checks the five image fields in order, skips empty ones, and converts each through
     * JituAppUtil.convertImageUrl into a LocalMedia path. For example, if only fields one and four
     * are set, the list has two entries in that order; if none are set, the list is empty rather
     * than null.
     */
    private ArrayList<LocalMedia> buildStoreImageList(StoreDetailsDto.ShopBean shopInfo) {
        ArrayList<LocalMedia> mediaList = new ArrayList<>();
        String shopImgOne = shopInfo.getShopImgOne();
        String shopImgTwo = shopInfo.getShopImgTwo();
        String shopImgThree = shopInfo.getShopImgThree();
        String shopImgFour = shopInfo.getShopImgFour();
        String shopImgFive = shopInfo.getShopImgFive();
        if (!StringUtil.isEmpty(shopImgOne)) {
            LocalMedia media = new LocalMedia();
            media.setPath(JituAppUtil.convertImageUrl(shopImgOne));
            mediaList.add(media);
        }
        if (!StringUtil.isEmpty(shopImgTwo)) {
            LocalMedia media = new LocalMedia();
            media.setPath(JituAppUtil.convertImageUrl(shopImgTwo));
            mediaList.add(media);
        }
        if (!StringUtil.isEmpty(shopImgThree)) {
            LocalMedia media = new LocalMedia();
            media.setPath(JituAppUtil.convertImageUrl(shopImgThree));
            mediaList.add(media);
        }
        if (!StringUtil.isEmpty(shopImgFour)) {
            LocalMedia media = new LocalMedia();
            media.setPath(JituAppUtil.convertImageUrl(shopImgFour));
            mediaList.add(media);
        }
        if (!StringUtil.isEmpty(shopImgFive)) {
            LocalMedia media = new LocalMedia();
            media.setPath(JituAppUtil.convertImageUrl(shopImgFive));
            mediaList.add(media);
        }
        return mediaList;
    }
}
