/*
 * Keeps per-key string lists in Hawk storage, newest first: recordHistory reads the list via
 * gainHistory, moves or inserts the entry at the front, trims it and writes it back, while
 * clearHistory deletes the whole key.
 */
package com.gallero.jituuserandroid.util;

import com.library.base.util.StringUtil;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 历史记录帮助类
 */

public class HistoryRecordUtil {

    public static final String HISTORY_COMMODITY = "history_commodity";

    private static final int MAX_HISTORY_COUNT = 20;

    /**
     * 记录历史
     *
     * @param key key
     * @param content 历史记录内容
     * @return 是否记录成功
     */
    public static boolean recordHistory(String key, String content) {
        if (StringUtil.isEmpty(content)) {
            return false;
        }
        List<String> contentList = gainHistory(key);
        // A duplicate moves to the front; if it is already first, nothing is written and false is
        // returned.
        if (contentList.contains(content)) {
            int index = contentList.indexOf(content);
            if (index == 0) {
                return false;
            }
            contentList.remove(content);
        }

        contentList.add(0, content);
        // Each call adds one entry, so one removal is enough: 21 entries drop index 20, the
        // oldest.
        if (contentList.size() > MAX_HISTORY_COUNT) {
            contentList.remove(MAX_HISTORY_COUNT);
        }
        Hawk.put(key, contentList);

        return true;
    }

    /**
     * 获取历史记录
     *
     * @param key key
     * @return 历史记录集合
     */
    public static List<String> gainHistory(String key) {
        return Hawk.get(key, new ArrayList<String>());
    }

    /**
     * 清空指定历史
     *
     * @param key 历史key
     */
    public static void clearHistory(String key) {
        Hawk.delete(key);
    }
}
