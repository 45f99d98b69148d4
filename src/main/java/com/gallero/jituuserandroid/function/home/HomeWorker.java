/*
 * Loads the home screen through HomeApi: getHomeData starts the column, advertisement, headline
 * and selected-commodity requests one after another. Each callback reports its own result to v
 * when v is not null. Before delivery, the column result gets a local customer-service entry
 * appended, built from the context's resources. Advertisement and headline failures are ignored,
 * while the other two failures pass the server's code and message through unchanged.
 */
package com.gallero.jituuserandroid.function.home;

import android.content.Context;

import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.HomeApi;
import com.gallero.jituuserandroid.dto.base.HomePageAdvDto;
import com.gallero.jituuserandroid.dto.home.CarefulSelectionCommodityDto;
import com.gallero.jituuserandroid.dto.home.ColumnDto;
import com.gallero.jituuserandroid.dto.home.HeadLineInfoDto;

public class HomeWorker extends HomeV2P.Presenter {

    /**
     * Used only to read the customer-service column label from resources.
     */
    private Context context;
    private HomeApi api;

    public HomeWorker(Context context) {
        this.context = context;
        api = Http.createApi(HomeApi.class);
    }

    /**
     * 首页，获取资料
     */
    public void getHomeData() {
        // None of the four requests uses another's result, so they are started back to back.
        getColumn();
        getAdvertisement();
        getHeadLineInfo();
        getCarefulSelectionCommodity();
    }

    /**
     * 首页，获取栏目
     */
    @Override
    public void getColumn() {
        api.getColumn().enqueue(new DefaultCallBack<ColumnDto>() {
            @Override
            public void success(ColumnDto columnDto) {
                if (null != v) {
                    // A local entry is appended after the server columns: if the server returns 7
                    // columns, the view receives 8. The last one carries a string label and a
                    // mipmap icon id instead of server data.
                    ColumnDto.ListBean listBean = new ColumnDto.ListBean();
                    listBean.setColName(context.getString(R.string.text_seek_customer_service));
                    listBean.setLocalImgId(R.mipmap.icon_seek_customer_service);
                    columnDto.getList().add(listBean);
                    v.getColumnSuccess(columnDto);
                }
            }

            @Override
            public void fail(String code, String msg) {
                if (null != v) {
                    v.getColumnFailed(code, msg);
                }
            }
        });
    }

    /**
     * 首页，获取广告
     */
    @Override
    public void getAdvertisement() {
        api.getAdvertisement().enqueue(new DefaultCallBack<HomePageAdvDto>() {
            @Override
            public void success(HomePageAdvDto homePageAdvDto) {
                if (null != v) {
                    // Only the list inside the DTO is passed on.
                    v.getAdvertisementSuccess(homePageAdvDto.getList());
                }
            }

            @Override
            public void fail(String code, String msg) {

            }
        });
    }

    /**
     * 首页，获取头条信息
     */
    @Override
    public void getHeadLineInfo() {
        api.getHeadLineInfo().enqueue(new DefaultCallBack<HeadLineInfoDto>() {
            @Override
            public void success(HeadLineInfoDto headLineInfoDto) {

                if (null != v) {
                    v.getHeadLineInfoSuccess(headLineInfoDto);
                }

            }

            @Override
            public void fail(String code, String msg) {

            }
        });
    }

    /**
     * 首页，获取精心挑选的商品
     */
    @Override
    public void getCarefulSelectionCommodity() {
        api.getCarefulSelectionCommodity().enqueue(new DefaultCallBack<CarefulSelectionCommodityDto>() {
            @Override
            public void success(CarefulSelectionCommodityDto carefulSelectionCommodityDto) {
                if (null != v) {
                    v.getCarefulSelectionCommoditySuccess(carefulSelectionCommodityDto);
                }
            }

            @Override
            public void fail(String code, String msg) {
                // The server's code and message go to the view as received, with no fallback text.
                if (null != v) {
                    v.getCarefulSelectionCommodityFailed(code, msg);
                }
            }
        });
    }
}
