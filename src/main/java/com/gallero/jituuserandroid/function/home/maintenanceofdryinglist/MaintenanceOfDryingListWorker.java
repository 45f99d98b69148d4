/*
 * Fetches one page of the drying list for the default vehicle type, fills each entry's media lists
 * from its image fields, then passes the DTO to v. On failure it forwards the code and message,
 * substituting a formatted string built from model when the message is empty. Both callbacks do
 * nothing when v is null, so a response that arrives then is dropped.
 */
package com.gallero.jituuserandroid.function.home.maintenanceofdryinglist;

import android.content.Context;

import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.luck.picture.lib.entity.LocalMedia;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.HomeApi;
import com.gallero.jituuserandroid.dto.home.MaintenanceOfDryingListDto;
import com.gallero.jituuserandroid.util.JituAppUtil;
import com.gallero.jituuserandroid.util.UserUtil;

import java.util.ArrayList;
import java.util.List;

public class MaintenanceOfDryingListWorker extends MaintenanceOfDryingListV2P.Presenter {
    private HomeApi api;
    private Context context;

    public MaintenanceOfDryingListWorker(Context context) {
        this.context = context;
        this.api = Http.createApi(HomeApi.class);
    }

    @Override
    public void getMaintenanceOfDryingList(int page, int pageSize, int sort, final String model) {
        api.getMaintenanceOfDryingList(page, pageSize, sort, UserUtil.getDefaultVehicleTypeId()).enqueue(new DefaultCallBack<MaintenanceOfDryingListDto>() {
            @Override
            public void success(MaintenanceOfDryingListDto maintenanceOfDryingListDto) {
                if (v != null) {
                    // Media lists are filled before the success callback so the view receives
                    // entries whose allMediaList and showMediaList are already set.
                    setEvaluationMediaList(maintenanceOfDryingListDto.getPage().getList());
                    v.getMaintenanceOfDryingListSuccess(maintenanceOfDryingListDto);
                }
            }

            @Override
            public void fail(String code, String message) {
                if (v != null) {
                    if (StringUtil.isEmpty(message)) {
                        // Fallback used only when the server message is empty, with model inserted
                        // into the R.string.format_get_evaluate_list format.
                        message = context.getString(R.string.format_get_evaluate_list, model);
                    }

                    v.getMaintenanceOfDryingListFailed(code, message);
                }
            }
        });
    }

    /**
     * Rebuilds both media lists on each entry in place: image fields one to five are checked in
     * that order, and each non-empty one becomes a LocalMedia whose path comes from
     * JituAppUtil.convertImageUrl, so allMediaList holds zero to five items in field order.
     */
    private void setEvaluationMediaList(List<MaintenanceOfDryingListDto.PageBean.ListBean> list) {
        for (MaintenanceOfDryingListDto.PageBean.ListBean item : list) {
            List<LocalMedia> allMediaList = new ArrayList<>();
            String judgeImgOne = item.getJudgeImgOne();
            String judgeImgTwo = item.getJudgeImgTwo();
            String judgeImgThree = item.getJudgeImgThree();
            String judgeImgFour = item.getJudgeImgFour();
            String judgeImgFive = item.getJudgeImgFive();

            if (!StringUtil.isEmpty(judgeImgOne)) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(JituAppUtil.convertImageUrl(judgeImgOne));
                allMediaList.add(localMedia);
            }

            if (!StringUtil.isEmpty(judgeImgTwo)) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(JituAppUtil.convertImageUrl(judgeImgTwo));
                allMediaList.add(localMedia);
            }

            if (!StringUtil.isEmpty(judgeImgThree)) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(JituAppUtil.convertImageUrl(judgeImgThree));
                allMediaList.add(localMedia);
            }

            if (!StringUtil.isEmpty(judgeImgFour)) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(JituAppUtil.convertImageUrl(judgeImgFour));
                allMediaList.add(localMedia);
            }

            if (!StringUtil.isEmpty(judgeImgFive)) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(JituAppUtil.convertImageUrl(judgeImgFive));
                allMediaList.add(localMedia);
            }

            item.setAllMediaList(allMediaList);

            // The loop removes from the end while size is 5 or more, so at most four are shown:
            // five images give four shown, four or fewer are shown as they are.
            List<LocalMedia> showMediaList = new ArrayList<>();
            showMediaList.addAll(allMediaList);
            while (showMediaList.size() >= 5) {
                showMediaList.remove(showMediaList.size() - 1);
            }

            item.setShowMediaList(showMediaList);
        }
    }
}
