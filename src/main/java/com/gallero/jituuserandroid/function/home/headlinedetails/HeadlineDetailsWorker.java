package com.gallero.jituuserandroid.function.home.headlinedetails;

import android.content.Context;

import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.api.HomeApi;

public class HeadlineDetailsWorker extends HeadlineDetailsV2P.Presenter {
    private HomeApi api;
    private Context context;

    public HeadlineDetailsWorker(Context context) {
        this.api = Http.createApi(HomeApi.class);
        this.context = context;
    }

    /**
     * Answers at once, before this method returns, so the view must cope with a null dto and no
     * later callback.
     */
    @Override
    public void getHeadlineDetails(int id) {
        // No request is made yet; the view is handed an empty result
        v.getHeadlineDetailsSuccess(null);
    }
}
