/*
 * Builds a device identifier of the form manufacturer-model-id. The id is looked up first in Hawk
 * under "machine_code", then in a file under the storage path. Only if both are empty is it
 * created from ANDROID_ID or at random. A new id is saved to Hawk, external storage and the app's
 * private files directory, so later calls find it. The storage location comes from
 * getExternalSdCardPath, which falls back to mount points listed in vold.fstab.
 */
package com.gallero.jituuserandroid.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import com.library.base.util.LogUtil;
import com.library.base.util.StringUtil;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

/**
 * @Description: 设备信息相关 <br/>
 *               获取唯一标识，生成格式：厂商-MODEL-UUID
 */
public class RxDeviceTool {
	
	//路径
	private static String filePath =  File.separator + "UTips" + File.separator + "UUID";// 设备唯一识别码

    /**
     * 通过生成 UUID 然后保存 从而获取唯一识别码
     *
     * @return 设备唯一标识码
     */
    public static String getUniqueSerialNumber(Context context){
        String deviceName = Build.MODEL ;
        String uid = getUniversalID(context) ;

        return Build.MANUFACTURER + '-' + deviceName + '-' + uid ;
    }

    /**
     * 保证UUID 唯一
     *
     * @param context 上下文
     * @return 设备唯一标识
     */
    public static String getUniversalID(Context context){
        String uid = Hawk.get("machine_code", null) ;
        if (!StringUtil.isEmpty(uid)){
            return uid ;
        }

        // The file is read from external storage when it is mounted, otherwise from the private
        // files directory; saveUUID writes to both places.
        uid = FileUtils.readFile(getPath(context)+filePath);
        if (!StringUtil.isEmpty(uid)){
            return uid ;
        }else {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            String uuid = null ;
            try{
                // Concatenation turns a null ANDROID_ID into the text "null" rather than throwing.
                String tmp = ""+androidId ;
                // 如果机器码是固定值，重新设置机器码
                if (!"9774d56d682e549c".equals(androidId)){
                    // Name-based UUIDs are deterministic, so the same ANDROID_ID maps to the same
                    // id again even after the stored copies are lost.
                    uuid = UUID.nameUUIDFromBytes(tmp.getBytes("utf8")).toString();
                }else {
                    uuid = UUID.randomUUID().toString() ;
                }
            }catch (Exception ex){
                uuid = UUID.randomUUID().toString() ;
            }
            // A failure while saving is only logged; the fresh id is still returned, so a later
            // call may produce a different one.
            try{
                saveUUID(context,uuid);
            }catch (Exception ex){
                LogUtil.e("TAG",ex.toString());
            }
            return uuid ;
        }
    }

    /**
     * 持久化保存
     *
     * @param uuid 设备唯一标识
     */
    private static void saveUUID(Context context,String uuid)
    {
        Hawk.put("machine_code",uuid) ;
        FileUtils.writeFile(getExternalSdCardPath()+filePath,uuid);

        //保存到应用私有目录
        String privatePath = context.getFilesDir().getAbsolutePath() + filePath ;
        FileUtils.writeFile(privatePath, uuid);
    }
	
	
	/**
     * 获取存储路径
     *
     * @return 外部储存路径，没有时为应用私有目录
     */
    public static String getPath(Context context) {
        String path = getExternalSdCardPath() ;
        if (null == path){
           path = context.getFilesDir().getAbsolutePath() ;
        }
        return  path ;
    }

    /**
     * 将 vold.fstab 里面记录的 dev_mount 目录取出
     *
     * @return dev_mount 目录集合
     */
    private static ArrayList<String> getDevMountList() {
        // The file is split on single spaces, and the token two places after each dev_mount entry
        // is taken as the mount directory, kept only if it exists.
        String[] toSearch = FileUtils.readFile("/system/etc/vold.fstab").split(" ");
        ArrayList<String> out = new ArrayList<String>();
        for (int i = 0; i < toSearch.length; i++) {
            if (toSearch[i].contains("dev_mount")) {
                if (new File(toSearch[i + 2]).exists()) {
                    out.add(toSearch[i + 2]);
                }
            }
        }
        return out;
    }

    /**
     * 获取到扩展存储卡 可能有删除 可读写的功能,故每次获取时应判断其存在和可读写
     *
     * @return 外部(扩展)储存路径
     */
    public static String getExternalSdCardPath() {
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            File path = Environment.getExternalStorageDirectory();
            return new File(path.getAbsolutePath()).getAbsolutePath();
        }
        String path = null ;
        ArrayList<String> dev_mountsList = getDevMountList();
        // Each writable directory replaces path, and a failed test directory resets it to null, so
        // the result reflects the last writable candidate examined.
        for (String devMount : dev_mountsList) {
            File file = new File(devMount);
            if (file.isDirectory() && file.canWrite()) {
                path = file.getAbsolutePath();
                //创建测试目录，确认该目录确实可写
                String timestamp = new SimpleDateFormat("ddMMyyyy_HHmmss")
                        .format(new Date());
                File testWritable = new File(path, "test_" + timestamp);
                // canWrite alone is not relied on: the test directory must actually be created,
                // and it is removed right after.
                if (testWritable.mkdirs()) {
                    testWritable.delete();
                } else {
                    path = null;
                }
            }
        }
        if (path != null) {
            return new File(path).getAbsolutePath();
        }
        return null;
    }
}
