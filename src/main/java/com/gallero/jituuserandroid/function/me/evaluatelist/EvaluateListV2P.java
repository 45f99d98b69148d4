/*
 * Declares the contract for loading one page of the user's evaluations and returning the page DTO
 * or a failure code and message.
 */
package com.gallero.jituuserandroid.function.me.evaluatelist;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.me.EvaluateListDto;

public interface EvaluateListV2P {

    interface View{
        void getEvaluateListSuccess(EvaluateListDto dto);
        void getEvaluateListFailed(String code, String message);
    }

    abstract class Presenter extends FramePresenter<View>{
        public abstract void getEvaluateList(int page);
    }
}
