/*
 * Fetches one page of a product's project descriptions from HomeApi asynchronously and passes the
 * result to the attached view. On failure, an empty server message is replaced with a localized
 * fallback before the view sees it.
 */
package com.gallero.jituuserandroid.function.home.projectdescription;

import android.content.Context;

import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.HomeApi;
import com.gallero.jituuserandroid.dto.home.ProjectDescriptionDto;

public class ProjectDescriptionWorker extends ProjectDescriptionV2P.Presenter {

    private Context context;
    private HomeApi api;

    public ProjectDescriptionWorker(Context context) {
        this.context = context;
        this.api = Http.createApi(HomeApi.class);
    }

    @Override
    public void getProjectDescriptionList(int pageNo, int pageSize, int productId) {
        // The call is enqueued and returns at once, so by the time success or fail runs, the view
        // may already be gone.
        api.getProjectDescriptionList(pageNo, pageSize, productId).enqueue(new DefaultCallBack<ProjectDescriptionDto>() {
            @Override
            public void success(ProjectDescriptionDto projectDescriptionDto) {
                // v is the view held by the presenter base class; when it is null, the response is
                // dropped without error.
                if (v != null)
                    v.getProjectDescriptionListSuccess(projectDescriptionDto);
            }

            @Override
            public void fail(String errorCode, String errorMessage) {
                if (v != null) {
                    // An empty message is replaced with the localized fallback, so the view gets
                    // text it can show.
                    if (StringUtil.isEmpty(errorMessage))
                        errorMessage = context.getString(R.string.text_get_project_description_fail);
                    v.getProjectDescriptionListFailed(errorCode, errorMessage);
                }
            }
        });
    }
}
