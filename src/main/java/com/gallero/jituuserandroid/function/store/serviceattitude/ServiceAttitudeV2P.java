/*
 * Contract for loading paged evaluations: the presenter takes an id, a page number and a page
 * size, and the view gets the DTO or a code and message.
 */
package com.gallero.jituuserandroid.function.store.serviceattitude;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.store.StoreEvaluationDto;

public interface ServiceAttitudeV2P  {
	abstract class Presenter extends FramePresenter<View> {
		public abstract void getEvaluate(int id, int pageNumber, int pageSize);
	}

	interface View {
		void getEvaluateSuccess(StoreEvaluationDto dto);

		void getEvaluateFailed(String code, String msg);
	}
}
