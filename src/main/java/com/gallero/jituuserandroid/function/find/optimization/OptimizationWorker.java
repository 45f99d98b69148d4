/*
 * Acts as the presenter that loads one page of the optimization list through FindApi. It passes
 * the OptimizationDto, or a failure code and message, to the attached view v, and skips any
 * callback while v is null.
 */
package com.gallero.jituuserandroid.function.find.optimization;

import android.content.Context;

import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.FindApi;
import com.gallero.jituuserandroid.dto.find.OptimizationDto;

public class OptimizationWorker extends OptimizationV2P.Presenter {

    /**
     * The API proxy is created at field initialization, before the constructor body runs, so it
     * exists as soon as the worker does.
     */
    private FindApi api = Http.createApi(FindApi.class);
    public Context context;

    public OptimizationWorker(Context context) {
        this.context = context;
    }

    /**
     * 获取优化列表
     *
     * @param pageIndex 第几页
     * @param pageSize  分页大小
     */
    @Override
    public void getOptimization(int pageIndex, int pageSize) {

        api.getOptimization(pageIndex, pageSize, "").enqueue(new DefaultCallBack<OptimizationDto>() {
            @Override
            public void success(OptimizationDto optimizationDto) {
                if (v != null) {
                    v.getOptimizationSuccess(optimizationDto);
                }
            }

            @Override
            public void fail(String code, String errors) {
                if (v != null) {
                    // An empty server message is swapped for a localized optimization-list failure
                    // text before it reaches the view.
                    if (StringUtil.isEmpty(errors)) {
                        errors = context.getString(R.string.text_get_optimization_list_fail);
                    }
                    v.getOptimizationFailed(code, errors);
                }
            }
        });
    }

}
