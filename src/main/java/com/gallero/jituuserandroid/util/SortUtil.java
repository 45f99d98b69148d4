/*
 * Supplies fixed option lists for sort and filter menus. Commodity sorts and store sorts each
 * carry codes 1 to 4 in list order, and store types carry string codes. Each getter builds a new
 * list on every call, so callers may change it without affecting later calls.
 */
package com.gallero.jituuserandroid.util;

import com.gallero.jituuserandroid.model.CommoditySortModel;
import com.gallero.jituuserandroid.model.StoreSortModel;
import com.gallero.jituuserandroid.model.StoreTypeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 排序工具类
 */

public class SortUtil {

    /**
     * 商品默认排序
     *
     * @return 商品默认排序
     */
    public static CommoditySortModel getCommoditySortFirst() {
        // Builds the same values as the first entry of getCommoditySort, so a default selection
        // matches the list head without holding a reference to it.
        return new CommoditySortModel("默认排序", "默认排序", 1);
    }

    /**
     * 获取商品排序集合
     *
     * @return 商品排序集合
     */
    public static List<CommoditySortModel> getCommoditySort() {
        List<CommoditySortModel> commoditySortModelList = new ArrayList<>();
        commoditySortModelList.add(new CommoditySortModel("默认排序", "默认排序", 1));
        commoditySortModelList.add(new CommoditySortModel("销量排序", "销量排序（由高到底）", 2));
        commoditySortModelList.add(new CommoditySortModel("价格排序", "价格排序（由低到高）", 3));
        commoditySortModelList.add(new CommoditySortModel("评分排序", "评分排序（由高到低）", 4));
        return commoditySortModelList;
    }

    /**
     * 获取门店排序集合
     *
     * @return 门店排序集合
     */
    public static List<StoreSortModel> getStoreSort() {
        List<StoreSortModel> storeSortModelList = new ArrayList<>();
        storeSortModelList.add(new StoreSortModel("默认排序", 1));
        storeSortModelList.add(new StoreSortModel("评价最高", 2));
        storeSortModelList.add(new StoreSortModel("累计安装", 3));
        storeSortModelList.add(new StoreSortModel("新晋排序", 4));
        return storeSortModelList;
    }

    /**
     * 获取门店类型集合
     *
     * @return 门店类型集合
     */
    public static List<StoreTypeModel> getStoreType() {
        List<StoreTypeModel> storeTypeModelList = new ArrayList<>();
        // The all-stores entry uses an empty string as its code, where the other types use "1" and
        // "2".
        storeTypeModelList.add(new StoreTypeModel("全部门店", ""));
        storeTypeModelList.add(new StoreTypeModel("快修店", "1"));
        storeTypeModelList.add(new StoreTypeModel("工场店", "2"));
        return storeTypeModelList;
    }
}
