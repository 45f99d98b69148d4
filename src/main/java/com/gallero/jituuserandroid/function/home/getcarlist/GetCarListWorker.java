/*
 * Loads the car list for a child brand, keeps the raw rows and builds nine lists of selectable
 * filter values for the view. getCarList fetches the rows into allCars, and vehicleDataHandle
 * extracts the choices. filterCarList later narrows allCars by nine selections, rebuilds the
 * choices from the surviving rows and sorts the result. Both paths report through
 * getCarListSuccess with the same nine list objects, and every rebuild clears and refills them.
 * filterCarList needs a successful getCarList first.
 */
package com.gallero.jituuserandroid.function.home.getcarlist;

import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.HomeApi;
import com.gallero.jituuserandroid.dto.home.CarListDto;
import com.gallero.jituuserandroid.model.DefaultSortModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 获取车型列表Worker
 */

public class GetCarListWorker extends GetCarListV2P.Presenter{

    /**
     * Nine per-field dedup buffers, indexed 0 to 8 in the same order as the nine choice lists;
     * vehicleDataHandle creates them lazily and clears them on each run.
     */
    private List<String>[] temps;

    private HomeApi homeApi = null;
    // 原始数据
    private List<CarListDto.ListBean> allCars = null;

    // UI bean
    private List<DefaultSortModel> maxHorsePowerSort = new ArrayList<>();     // 最大马力
    private List<DefaultSortModel> driveTypeSort = new ArrayList<>();         // 驱动形式
    private List<DefaultSortModel> engineBrandSort = new ArrayList<>();       // 发动机品牌
    private List<DefaultSortModel> emissionStandardSort = new ArrayList<>();  // 排放标准
    private List<DefaultSortModel> styleSort = new ArrayList<>();             // 车型款式
    private List<DefaultSortModel> versionSort = new ArrayList<>();           // 车型版本
    private List<DefaultSortModel> displacementSort = new ArrayList<>();      // 排量
    private List<DefaultSortModel> gearboxSort = new ArrayList<>();           // 变速箱
    private List<DefaultSortModel> typeSort = new ArrayList<>();              // 车型类型

    /**
     * Must equal the number of filter fields: vehicleDataHandle indexes temps 0 to 8, so a smaller
     * value would throw ArrayIndexOutOfBoundsException.
     */
    private final int FILTER_SIZE = 9;

    public GetCarListWorker(){
        homeApi = Http.createApi(HomeApi.class);
    }

    @Override
    public void getCarList(int childCarBrandId) {
        homeApi.getCarListByChildCarBrandId(childCarBrandId).enqueue(new DefaultCallBack<CarListDto>() {
            @Override
            public void success(CarListDto data) {
                allCars = data.getList();
                // allCars is stored even with no view attached, but the choice lists are only
                // rebuilt when a view is there to receive them.
                if (v != null){
                    // 抽取车型筛选条件
                    vehicleDataHandle(allCars);
                    v.getCarListSuccess(maxHorsePowerSort,driveTypeSort,engineBrandSort,emissionStandardSort,
                            styleSort,versionSort,displacementSort,gearboxSort,typeSort,allCars);
                }
            }

            @Override
            public void fail(String errorCode, String errorMsg) {
                if (v != null) {
                    v.getCarListFailed(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * 根据条件判断是否需要过滤内容
     * true 该条目需要过滤掉
     * false 该条目不需要过滤掉
     * @param sort 界面上选中的筛选条件
     * @param data 需要判断的字段值
     * @return boolean
     */
    private boolean filter(DefaultSortModel sort, String data){
        // 不过滤
        if (sort.getSortId() == -1){
            // Id -1 is the 全部 entry that vehicleDataHandle puts at the head of every list, so no
            // row is dropped for this field.
            return false;
        }
        // 只保留空项
        else if (sort.getSortId() == -2){
            // Id -2 is the 空/无 entry: a row is kept only when its value is null or blank under the
            // trimming isEmpty below, so "  " counts as empty.
            return !isEmpty(data);
        }
        else {
            // Any other selection is a concrete value: rows that StringUtil treats as empty are
            // dropped, and a row is kept only when its value equals sort.getSort() exactly.
            if (StringUtil.isEmpty(data)){
                return true;
            } else {
                return !sort.getSort().equals(data);
            }
        }
    }

    /**
     * 筛选车型
     */
    public void filterCarList(DefaultSortModel maxHorsePower, DefaultSortModel driveType,
                              DefaultSortModel engineBrand, DefaultSortModel emissionStandard,
                              DefaultSortModel style, DefaultSortModel version, DefaultSortModel displacement,
                              DefaultSortModel gearbox,DefaultSortModel type){
        // With no view there is nowhere to report, so nothing is filtered and the stored choice
        // lists stay as they are.
        if (v == null){
            return;
        }
        // Any exception is reported as getCarListFailed with an empty error code, including the
        // case where allCars is still null because getCarList has not succeeded.
        try{
            // 创建筛选结果集合
            List<CarListDto.ListBean> filterData = new ArrayList<>();
            // 遍历所有原始数据
            for (CarListDto.ListBean data : allCars){
                // 过滤不相关的
                // 最大马力
                if (filter(maxHorsePower,data.getCarMaxHorsePower())){
                    // The first field that rejects a row skips it; a row survives only when all
                    // nine pass, so with every selection at 全部 all rows are kept, and with drive
                    // type A only rows whose drive type is A remain.
                    continue;
                }
                // 驱动形式
                if (filter(driveType,data.getCarDriveType())){
                    continue;
                }
                // 发动机品牌
                if (filter(engineBrand,data.getCarEngineBrand())){
                    continue;
                }
                // 排放标准
                if (filter(emissionStandard,data.getCarEmissionStandard())){
                    continue;
                }
                // 车型款式
                if (filter(style,data.getStyle())){
                    continue;
                }
                // 车型版本
                if (filter(version,data.getCarVersion())){
                    continue;
                }
                // 排量
                if (filter(displacement,data.getCarDisplacement())){
                    continue;
                }
                // 变速箱
                if (filter(gearbox,data.getCarGearbox())){
                    continue;
                }
                // 车型类型
                if (filter(type,data.getCarBrandType())){
                    continue;
                }

                // 走到这里就是符合条件的数据，添加到最后结果集
                filterData.add(data);
            }

            // 对筛选数据进行处理
            vehicleDataHandle(filterData);

            // 排序
            Collections.sort(filterData);

            // The choice lists now hold only values present in the filtered rows, so each menu
            // narrows to values that still exist. filterData is ordered by ListBean's own
            // comparison.
            v.getCarListSuccess(maxHorsePowerSort,driveTypeSort,engineBrandSort,emissionStandardSort,
                    styleSort,versionSort,displacementSort,gearboxSort,typeSort,filterData);
        }
        catch (Exception e){
            v.getCarListFailed("","筛选车型失败:" + e.toString());
        }
    }


    private void filterJudge(List<DefaultSortModel> sorts,String data,List<String> temps){
        // Adds a value as a choice with id 1 only the first time it is seen for this field, so
        // values A, A, B give two entries. Null or blank values are skipped because the 空/无 entry
        // covers them.
        if (!isEmpty(data) && !temps.contains(data)){
            sorts.add(new DefaultSortModel(data,data,1));
            temps.add(data);
        }
    }

    private boolean isEmpty(String string) {
        // Null or whitespace-only counts as empty; filterJudge and the 空/无 case of filter both use
        // it, so they treat blanks alike.
        return string == null || string.trim().length() == 0;
    }

    /**
     * 抽取车型可以选择条件
     */
    private void vehicleDataHandle(List<CarListDto.ListBean> data) {
        // 初始化字段去重集合
        if (temps == null) {
            // Raw array created once and reused on later calls.
            temps = new List[FILTER_SIZE];
        }
        // 清空去重集合
        for (int i = 0; i <= FILTER_SIZE - 1; i++) {
            if (temps[i] == null) {
                temps[i] = new ArrayList<>();
            }
            // Cleared on every run so that values seen in an earlier data set don't block entries
            // for the new one.
            temps[i].clear();
        }

        // The lists are cleared in place rather than replaced, so the view gets the same list
        // objects each time.
        maxHorsePowerSort.clear();
        driveTypeSort.clear();
        engineBrandSort.clear();
        emissionStandardSort.clear();
        styleSort.clear();
        versionSort.clear();
        displacementSort.clear();
        gearboxSort.clear();
        typeSort.clear();

        // Each field writes to its own choice list and its own temps slot, so the list and index
        // pairings must match.
        for (CarListDto.ListBean temp : data) {
            // 最大马力
            filterJudge(maxHorsePowerSort,temp.getCarMaxHorsePower(),temps[0]);
            // 驱动形式
            filterJudge(driveTypeSort,temp.getCarDriveType(),temps[1]);
            // 发动机品牌
            filterJudge(engineBrandSort,temp.getCarEngineBrand(),temps[2]);
            // 排放标准
            filterJudge(emissionStandardSort,temp.getCarEmissionStandard(),temps[3]);
            // 车型款式
            filterJudge(styleSort,temp.getStyle(),temps[4]);
            // 车型版本
            filterJudge(versionSort,temp.getCarVersion(),temps[5]);
            // 排量
            filterJudge(displacementSort,temp.getCarDisplacement(),temps[6]);
            // 变速箱
            filterJudge(gearboxSort,temp.getCarGearbox(),temps[7]);
            // 车型类型
            filterJudge(typeSort,temp.getCarBrandType(),temps[8]);
        }

        // Sorting happens before the fixed entries are added, so 全部 stays first and 空/无 stays
        // last.
        Collections.sort(maxHorsePowerSort);
        Collections.sort(driveTypeSort);
        Collections.sort(engineBrandSort);
        Collections.sort(emissionStandardSort);
        Collections.sort(styleSort);
        Collections.sort(versionSort);
        Collections.sort(displacementSort);
        Collections.sort(gearboxSort);
        Collections.sort(typeSort);

        // 最大马力
        maxHorsePowerSort.add(0,new DefaultSortModel("全部","最大马力",-1));
        // Every list ends with at least these two entries, even for empty data: 全部 at the head
        // with id -1 and the field's title, and 空/无 at the tail with id -2, the two ids that
        // filter treats specially.
        maxHorsePowerSort.add(new DefaultSortModel("空/无","空/无",-2));
        // 驱动形式
        driveTypeSort.add(0,new DefaultSortModel("全部","驱动形式",-1));
        driveTypeSort.add(new DefaultSortModel("空/无","空/无",-2));
        // 发动机品牌
        engineBrandSort.add(0,new DefaultSortModel("全部","发动机品牌",-1));
        engineBrandSort.add(new DefaultSortModel("空/无","空/无",-2));
        // 排放标准
        emissionStandardSort.add(0,new DefaultSortModel("全部","排放标准",-1));
        emissionStandardSort.add(new DefaultSortModel("空/无","空/无",-2));
        // 车型款式
        styleSort.add(0,new DefaultSortModel("全部","车型款式",-1));
        styleSort.add(new DefaultSortModel("空/无","空/无",-2));
        // 车型版本
        versionSort.add(0,new DefaultSortModel("全部","车型版本",-1));
        versionSort.add(new DefaultSortModel("空/无","空/无",-2));
        // 排量
        displacementSort.add(0,new DefaultSortModel("全部","排量",-1));
        displacementSort.add(new DefaultSortModel("空/无","空/无",-2));
        // 变速箱
        gearboxSort.add(0,new DefaultSortModel("全部","变速箱",-1));
        gearboxSort.add(new DefaultSortModel("空/无","空/无",-2));
        // 车型类型
        typeSort.add(0,new DefaultSortModel("全部","车型类型",-1));
        typeSort.add(new DefaultSortModel("空/无","空/无",-2));
    }
}
