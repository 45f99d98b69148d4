/*
 * Loads the category tree and the brands under a chosen category, and shows a global loading
 * indicator while each request runs. Both calls use a ClassifyApi proxy built in the constructor.
 * The brand reply is reshaped in place by groupBrand before the view sees it, and the context is
 * used only to supply fallback error texts.
 */
package com.gallero.jituuserandroid.function.classify;

import android.content.Context;

import com.library.base.util.LoadingUtil;
import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.ClassifyApi;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.dto.classify.ClassifyBrandDto;
import com.gallero.jituuserandroid.dto.classify.ClassifyDto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 分类页面
 */
public class ClassifyWorker extends ClassifyV2P.Presenter {

    private Context context;
    private ClassifyApi api;


    public ClassifyWorker(Context context) {
        this.context = context;
        api = Http.createApi(ClassifyApi.class);
    }

    @Override
    public void getClassify() {
        // Both success and fail call hidden once, so each show started here is paired with one
        // hidden on either outcome.
        LoadingUtil.show();
        api.getClassify().enqueue(new DefaultCallBack<ClassifyDto>() {
            @Override
            public void success(ClassifyDto classifyDto) {
                if (v != null) {
                    v.getClassifySuccess(classifyDto);
                }
                LoadingUtil.hidden();
            }

            @Override
            public void fail(String errorCode, String errorMsg) {
                if (v != null) {
                    // An empty server message is replaced by a localized default, so the view gets
                    // readable text.
                    errorMsg = StringUtil.isEmpty(errorMsg) ? context
                            .getString(R.string.text_get_classify_fail) : errorMsg;
                    v.getClassifyFailed(errorCode, errorMsg);
                }
                LoadingUtil.hidden();
            }
        });
    }

    @Override
    public void getClassifyBrand(int parentId) {
        LoadingUtil.show();
        api.getClassifyBrand(parentId).enqueue(new DefaultCallBack<ClassifyBrandDto>() {
            @Override
            public void success(ClassifyBrandDto classifyBrandDto) {
                if (v != null) {
                    // groupBrand runs only when v is set, and it changes the DTO's own list, so
                    // the view receives the regrouped data.
                    groupBrand(classifyBrandDto.getList());
                    v.getClassifyBrandSuccess(classifyBrandDto);
                }
                LoadingUtil.hidden();
            }

            @Override
            public void fail(String errorCode, String errorMsg) {
                if (v != null) {
                    errorMsg = StringUtil.isEmpty(errorMsg) ? context
                            .getString(R.string.text_get_classify_brand_fail) : errorMsg;
                    v.getClassifyBrandFailed(errorCode, errorMsg);
                }
                LoadingUtil.hidden();
            }
        });
    }

    /**
     * 将没有二级分类的品牌，插入到第一条
     *
     * @param list
     */
    private void groupBrand(List<ClassifyBrandDto.ListBean> list) {
        // Gathers each brand whose child list is null or empty into one new leading entry, whose
        // children are copies flagged 2, and removes the originals. Example: [A(no children), B(2
        // children), C(empty)] becomes [X{A',C'}, B]. The new entry has no id, name or picture of
        // its own.
        ClassifyBrandDto.ListBean listBean = new ClassifyBrandDto.ListBean();
        List<ClassifyBrandDto.ListBean.ChildListBean> childList = new ArrayList<>();

        Iterator<ClassifyBrandDto.ListBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            ClassifyBrandDto.ListBean bean = iterator.next();
            List<ClassifyBrandDto.ListBean.ChildListBean> childListBeen = bean.getChildList();
            if (childListBeen == null || childListBeen.size() == 0) {
                ClassifyBrandDto.ListBean.ChildListBean childListBean = new ClassifyBrandDto.ListBean.ChildListBean();
                childListBean.setFlag(2);
                childListBean.setPicUrl(bean.getPicUrl());
                childListBean.setProductKindId(bean.getProductKindId());
                childListBean.setProductKindName(bean.getProductKindName());
                childList.add(childListBean);
                // Removing through the iterator keeps the loop valid, where list.remove would
                // cause a ConcurrentModificationException.
                iterator.remove();
            }
        }
        listBean.setChildList(childList);
        if (childList.size() > 0) {
            // The entry is added only when something was moved. At index 0 it comes ahead of the
            // remaining brands, which keep their order.
            list.add(0,listBean);
        }
    }
}
