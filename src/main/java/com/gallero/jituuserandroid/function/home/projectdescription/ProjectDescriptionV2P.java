/*
 * Declares the contract between a project-description screen and its presenter: a paged request
 * for one product's descriptions, answered through a success or failure view callback.
 */
package com.gallero.jituuserandroid.function.home.projectdescription;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.home.ProjectDescriptionDto;

public interface ProjectDescriptionV2P {

    interface View {
        void getProjectDescriptionListFailed(String errorCode, String errorMessage);
        void getProjectDescriptionListSuccess(ProjectDescriptionDto projectDescriptionDto);
    }

    abstract class Presenter extends FramePresenter<ProjectDescriptionV2P.View> {
        /**
         * Returns nothing; the result arrives later through one of the View callbacks.
         */
        public abstract void getProjectDescriptionList(int pageNo, int pageSize, int productId);
    }
}
