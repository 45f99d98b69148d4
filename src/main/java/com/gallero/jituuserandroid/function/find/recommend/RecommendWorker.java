/*
 * Fetches the plates the user follows, compares them with the list currently shown, and reports
 * removed and added plates to v. Plates match by info kind id, and each filter is a nested scan
 * that keeps an entry only when no entry in the other list shares its id. Failures are ignored, so
 * v hears nothing when the request fails.
 */
package com.gallero.jituuserandroid.function.find.recommend;

import android.util.Log;

import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.FindApi;
import com.gallero.jituuserandroid.dto.find.InfoPlateDto;

import java.util.ArrayList;
import java.util.List;

public class RecommendWorker extends RecommendV2P.Presenter {

    private FindApi api;

    public RecommendWorker() {
        api = Http.createApi(FindApi.class);
    }

    @Override
    public void getAttentiveInfoPlate(final List<InfoPlateDto.ListBean> originList) {
        api.getAttentiveInfoPlate().enqueue(new DefaultCallBack<InfoPlateDto>() {
            @Override
            public void success(InfoPlateDto dto) {
                if (v != null) {
                    List<InfoPlateDto.ListBean> newList = dto.getList();
                    // the first entry of the origin list is left out of the comparison
                    List<InfoPlateDto.ListBean> newOldList = originList.subList(1, originList.size());
                    // Removed plates are computed before added ones, and both use the trimmed
                    // list, so the skipped first entry is never reported as removed.
                    v.getAttentiveInfoPlateSuccess(filterRemovedPlate(newOldList, newList), filterNewlyAddedPlate(newOldList, newList));
                }
            }

            @Override
            public void fail(String code, String msg) {

            }
        });
    }

    private List<InfoPlateDto.ListBean> filterNewlyAddedPlate(List<InfoPlateDto.ListBean> newOldList, List<InfoPlateDto.ListBean> newList) {
        List<InfoPlateDto.ListBean> filterList = new ArrayList<>();
        int oldListSize = newOldList.size();
        // With an empty old list every new plate counts as added, because the inner loop would
        // never run and so never reach its last index.
        if (oldListSize == 0) {
            filterList.addAll(newList);
        } else {

            for (InfoPlateDto.ListBean newBean : newList) {
                for (int i = 0; i < oldListSize; i++) {
                    InfoPlateDto.ListBean oldBean = newOldList.get(i);
                    if (newBean.getInfoKindId() == oldBean.getInfoKindId()) break;
                    else {
                        // A new plate is added only when the scan reaches the last old entry
                        // without a match: old ids [3, 5] and new ids [5, 7] give [7].
                        if (i == (oldListSize - 1)) {
                            Log.i("GG", "add-->" + newBean.getInfoKindName());
                            filterList.add(newBean);
                        }
                    }
                }
            }
        }
        return filterList;
    }

    private List<InfoPlateDto.ListBean> filterRemovedPlate(List<InfoPlateDto.ListBean> newOldList, List<InfoPlateDto.ListBean> newList) {
        List<InfoPlateDto.ListBean> filterList = new ArrayList<>();
        // With no new entries, every old entry counts as removed, since the inner loop would never
        // run.
        if (newList.isEmpty()) filterList.addAll(newOldList);
        for (InfoPlateDto.ListBean oldBean : newOldList) {
            int size = newList.size();
            for (int i = 0; i < size; i++) {
                InfoPlateDto.ListBean newBean = newList.get(i);
                if (oldBean.getInfoKindId() == newBean.getInfoKindId()) break;
                else {
                    // In the same way, an old plate is reported as removed only after every new
                    // entry has been checked: old ids [3, 5] and new ids [5, 7] give [3].
                    if (i == (size - 1)) {
                        Log.i("GG", "remove-->" + oldBean.getInfoKindName());
                        filterList.add(oldBean);
                    }
                }
            }
        }
        return filterList;
    }
}
