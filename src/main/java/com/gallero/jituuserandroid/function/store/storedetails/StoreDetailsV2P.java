/*
 * Contract for loading one store's details: the presenter takes an id, and the view gets the DTO
 * or a failure code and message.
 */
package com.gallero.jituuserandroid.function.store.storedetails;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.store.StoreDetailsDto;

public interface StoreDetailsV2P {
	abstract class Presenter extends FramePresenter<View> {
		public abstract void getStoreDetails(int id);
	}

	interface View {
		void getStoreDetailsSuccess(StoreDetailsDto dto);

		void getStoreDetailsFailed(String code, String msg);
	}
}
