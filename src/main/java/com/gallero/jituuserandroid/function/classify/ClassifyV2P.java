/*
 * Declares the contract for the category screen: the presenter loads the top-level categories and,
 * for a chosen parent id, that category's brands, and the View gets a success or a failure
 * callback for each request, with each failure carrying a code and a message.
 */
package com.gallero.jituuserandroid.function.classify;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.classify.ClassifyBrandDto;
import com.gallero.jituuserandroid.dto.classify.ClassifyDto;

/**
 * 分类页面
 */
public interface ClassifyV2P {

    interface View {

        /***** 获取分类 *****/

        void getClassifySuccess(ClassifyDto classifyDto);

        void getClassifyFailed(String errorCode, String errorMsg);

        /***** 获取品牌 *****/

        void getClassifyBrandSuccess(ClassifyBrandDto classifyBrandDto);

        void getClassifyBrandFailed(String errorCode, String errorMsg);
    }

    abstract class Presenter extends FramePresenter<View> {

        /**
         * 获取分类
         */
        public abstract void getClassify();

        /**
         * 获取指定分类下对应品牌
         *
         * @param parentId
         */
        public abstract void getClassifyBrand(int parentId);
    }
}
