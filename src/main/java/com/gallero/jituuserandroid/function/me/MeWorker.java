/*
 * Presenter for the personal page that sends four separate asynchronous requests, three through
 * MeApi and the advertisement through FindApi. None of them shows a loading indicator, and they
 * share no state, so they can be called in any order. The two count requests also store their data
 * through UserUtil before they notify the view.
 */
package com.gallero.jituuserandroid.function.me;

import android.content.Context;

import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.FindApi;
import com.gallero.jituuserandroid.api.MeApi;
import com.gallero.jituuserandroid.dto.base.PersonalPageAdvDto;
import com.gallero.jituuserandroid.dto.home.FavoriteCommodityDto;
import com.gallero.jituuserandroid.dto.me.EachOrderCountDto;
import com.gallero.jituuserandroid.dto.me.EachOtherCountDto;
import com.gallero.jituuserandroid.util.UserUtil;

public class MeWorker extends MeV2P.Presenter {
    private Context context;
    private MeApi meApi;
    private FindApi findApi;

    public MeWorker(Context context) {
        this.context = context;

        // Both API proxies are created once per worker and reused by every call.
        meApi = Http.createApi(MeApi.class);
        findApi = Http.createApi(FindApi.class);
    }

    @Override
    public void getFavoriteCommodity() {
        meApi.getFavoriteCommodity().enqueue(new DefaultCallBack<FavoriteCommodityDto>() {
            @Override
            public void success(FavoriteCommodityDto dto) {
                if (v != null)
                    v.getFavoriteCommoditySuccess(dto);
            }

            @Override
            public void fail(String code, String message) {
                // The server code and message are forwarded as received, with no fallback text.
                if (v != null)
                    v.getFavoriteCommodityFailed(code, message);
            }
        });
    }

    @Override
    public void getEachOrderCount() {
        meApi.getEachOrderCount().enqueue(new DefaultCallBack<EachOrderCountDto>() {
            @Override
            public void success(EachOrderCountDto dto) {
                // The order count data is saved through UserUtil before the view is told, and both
                // steps run only when v is non-null.
                if (v != null) {
                    UserUtil.setUserOrderCount(dto.getData());
                    v.getEachOrderCountSuccess(dto);
                }
            }

            @Override
            public void fail(String code, String message) {
                if (v != null)
                    v.getEachOrderCountFailed(code, message);
            }
        });
    }


    @Override
    public void getEachOtherCount() {
        meApi.getEachOtherCount().enqueue(new DefaultCallBack<EachOtherCountDto>() {
            @Override
            public void success(EachOtherCountDto dto) {
                // This follows the same pattern as the order counts: the other-count data is saved
                // through UserUtil and then the view is notified, only while v is set.
                if (v != null) {
                    UserUtil.setUserOtherCount(dto.getData());
                    v.getEachOtherCountSuccess(dto);
                }
            }

            @Override
            public void fail(String code, String message) {
                if (v != null)
                    v.getEachOtherCountFailed(code, message);
            }
        });
    }

    @Override
    public void getAdvertisement() {
        findApi.getAdvertisement().enqueue(new DefaultCallBack<PersonalPageAdvDto>() {
            @Override
            public void success(PersonalPageAdvDto dto) {
                if (v != null)
                    v.getAdvertisementSuccess(dto);
            }

            // The failure is ignored, since MeV2P.View offers no advertisement failure callback.
            @Override
            public void fail(String code, String message) {
            }
        });
    }
}
