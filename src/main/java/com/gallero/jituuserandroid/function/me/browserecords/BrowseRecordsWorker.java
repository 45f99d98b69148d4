/*
 * Carries out the browse-history actions by calling MeApi asynchronously and reporting each
 * outcome to the matching success or failed method on v. Each callback checks v for null first,
 * and skips the report when it is null. A failure with an empty message gets a default text from
 * string resources, and the server's code is passed on unchanged. Remove and clear show the
 * loading indicator before the call and hide it in both callbacks, but fetching a page shows no
 * indicator.
 */
package com.gallero.jituuserandroid.function.me.browserecords;

import android.content.Context;

import com.library.base.util.LoadingUtil;
import com.library.base.util.LogUtil;
import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.DefaultResult;
import com.gallero.jituuserandroid.api.MeApi;
import com.gallero.jituuserandroid.dto.me.BrowseRecordsDto;

/**
 *  浏览历史
 */
public class BrowseRecordsWorker extends BrowseRecordsV2P.Presenter {

    /**
     * Used only to look up the fallback failure strings.
     */
    private Context context;

    private MeApi api;

    public BrowseRecordsWorker(Context context) {
        this.context = context;
        // Built once per worker and reused by all three requests.
        this.api = Http.createApi(MeApi.class);
    }

    @Override
    public void getBrowseRecords(int pageNumber, int pageSize) {

        // pageNumber and pageSize go to the server as given, and the returned DTO is handed to v
        // without change.
        api.getBrowseRecords(pageNumber, pageSize).enqueue(new DefaultCallBack<BrowseRecordsDto>() {
            @Override
            public void success(BrowseRecordsDto browseRecords) {
                if (v != null) {
                    v.getBrowseRecordsSuccess(browseRecords);
                }
            }

            @Override
            public void fail(String code, String message) {
                if (v != null) {
                    LogUtil.e("TAG", message);
                    if (StringUtil.isEmpty(message)) {
                        message = context.getString(R.string.text_get_browse_records_fail);
                    }
                    v.getBrowseRecordsFailed(code, message);
                }
            }
        });

    }


    @Override
    public void removeBrowseRecord(final int page, int id) {

        LoadingUtil.show();

        api.removeBrowseRecord(id).enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult result) {
                if (v != null) {
                    v.removeBrowseRecordSuccess(page);
                }
                // Runs on both the success and the fail path, even when v is null, so each show
                // above is paired with one hide.
                LoadingUtil.hidden();
            }

            @Override
            public void fail(String code, String message) {
                if (v != null) {
                    if (StringUtil.isEmpty(message)) {
                        message = context.getString(R.string.text_delete_browse_records_fail);
                    }
                    v.removeBrowseRecordFailed(code, message);
                }
                LoadingUtil.hidden();
            }
        });
    }

    @Override
    public void clearBrowseRecords() {

        LoadingUtil.show();

        api.clearBrowseRecords().enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult result) {
                if (v != null) {
                    v.clearBrowseRecordsSuccess();
                }
                LoadingUtil.hidden();
            }

            @Override
            public void fail(String code, String message) {
                if (v != null) {
                    if (StringUtil.isEmpty(message)) {
                        message = context.getString(R.string.text_clear_browse_records_fail);
                    }
                    v.clearBrowseRecordsFailed(code, message);
                }
                LoadingUtil.hidden();
            }
        });

    }

}
