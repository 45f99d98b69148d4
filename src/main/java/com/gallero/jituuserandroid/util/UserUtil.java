/*
 * Keeps the signed-in user's session and cached choices in Hawk key-value storage, with the
 * "user_info" record at the centre. isLogin and every profile getter read that record: getters
 * return "" (or a fallback) when it is absent, and setters do nothing. Each profile setter fetches
 * the record, changes one field and puts it back. setLoginStatus writes the record and phone and
 * adds the access token to Http headers. logout deletes the record plus the cached city, vehicle
 * type and count entries, but leaves "user_phone" and "set_password" in storage.
 */
package com.gallero.jituuserandroid.util;

import android.content.Context;

import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.orhanobut.hawk.Hawk;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.auth.PhoneLoginDto;
import com.gallero.jituuserandroid.dto.me.EachOrderCountDto;
import com.gallero.jituuserandroid.dto.me.EachOtherCountDto;
import com.gallero.jituuserandroid.model.VehicleTypeModel;
import com.gallero.jituuserandroid.widget.citypicker.model.City;

/**
 * 用户信息工具类
 */
public class UserUtil {

    /**
     * Logged-in state is just the presence of a stored "user_info" record; its field values are
     * not checked.
     */
    public static boolean isLogin() {
        PhoneLoginDto.DataBean userInfo = Hawk.get("user_info", null);
        if (userInfo == null) {
            return false;
        }
        return true;
    }

    /**
     * userInfo must be non-null because its getters are called directly. The phone is also saved
     * under its own key, so it remains readable through getUserPhone after logout deletes the
     * record.
     */
    public static void setLoginStatus(PhoneLoginDto.DataBean userInfo) {
        Hawk.put("user_info", userInfo);
        Hawk.put("user_phone", userInfo.getCarUserName());
        Http.addHeader("accessToken", userInfo.getAccessToken());
    }

    public static void setUserPhone(String phone) {
        Hawk.put("user_phone", phone);
    }

    // 是否已经设置密码
    public static boolean getSetPassword() {
        // Defaults to false when the flag was never stored.
        return Hawk.get("set_password", false);
    }

    public static void setSetPassword(boolean status) {
        Hawk.put("set_password", status);
    }

    /**
     * Only these five keys are removed, so the saved phone and the password flag persist into the
     * next login.
     */
    public static void logout() {
        Hawk.delete("user_info");
        Hawk.delete("city");
        Hawk.delete("vehicle_type");
        Hawk.delete("user_order_count");
        Hawk.delete("user_other_count");
    }

    public static void setUserOrderCount(EachOrderCountDto.DataBean dataBean) {
        Hawk.put("user_order_count", dataBean);
    }

    public static EachOrderCountDto.DataBean getUserOrderCount() {
        // Hawk.get without a default returns null when nothing is stored, so callers must handle
        // null.
        return Hawk.get("user_order_count");
    }

    public static void setUserOtherCount(EachOtherCountDto.DataBean dataBean) {
        Hawk.put("user_other_count", dataBean);
    }

    public static EachOtherCountDto.DataBean getUserOtherCount() {
        return Hawk.get("user_other_count");
    }

    public static void removeVehicleType() {
        Hawk.delete("vehicle_type");
    }

    public static String getUserPhone() {
        // Returns "" when no phone was ever saved; this key is not tied to the presence of the
        // user record.
        return Hawk.get("user_phone", "");
    }

    public static PhoneLoginDto.DataBean getUserInfo() {
        return Hawk.get("user_info", null);
    }

    /**
     * Each setter of this shape re-reads the record and puts the modified copy back, so the stored
     * record holds the change. When nobody is logged in, the call is silently ignored.
     */
    public static void setUserNickname(String nicakname) {
        PhoneLoginDto.DataBean userInfo = Hawk.get("user_info", null);
        if (userInfo == null) {
            return;
        }
        userInfo.setCarUserNickName(nicakname);
        Hawk.put("user_info", userInfo);
    }

    /**
     * When logged out, shows the localized not-logged-in text instead of a nickname, which is why
     * a Context is required.
     */
    public static String getUserNickname(Context context) {
        PhoneLoginDto.DataBean userInfo = Hawk.get("user_info", null);
        if (userInfo == null) {
            return context.getString(R.string.text_not_logged_in);
        }
        return userInfo.getCarUserNickName();
    }

    public static void setUserHeadPortrait(String headPortrait) {
        PhoneLoginDto.DataBean userInfo = Hawk.get("user_info", null);
        if (userInfo == null) {
            return;
        }
        userInfo.setCarUserImg(headPortrait);
        Hawk.put("user_info", userInfo);
    }

    /**
     * The stored image value is passed through JituAppUtil.convertImageUrl before it is returned;
     * logged out gives "".
     */
    public static String getUserHeadPortrait() {
        PhoneLoginDto.DataBean userInfo = Hawk.get("user_info", null);
        if (userInfo == null) {
            return "";
        }
        return JituAppUtil.convertImageUrl(userInfo.getCarUserImg());
    }

    /**
     * Read from the stored record, not from the Http header set at login.
     */
    public static String getUserAccessToken() {
        PhoneLoginDto.DataBean userInfo = Hawk.get("user_info", null);
        if (userInfo == null) {
            return "";
        }
        return userInfo.getAccessToken();
    }

    public static String getUserRealName() {
        PhoneLoginDto.DataBean userInfo = Hawk.get("user_info", null);
        if (userInfo == null) {
            return "";
        }
        return userInfo.getRealName();
    }

    public static void setUserRealName(String realName) {
        PhoneLoginDto.DataBean userInfo = Hawk.get("user_info", null);
        if (userInfo == null) {
            return;
        }
        userInfo.setRealName(realName);
        Hawk.put("user_info", userInfo);
    }

    public static String getUserTakePhone() {
        PhoneLoginDto.DataBean userInfo = Hawk.get("user_info", null);
        if (userInfo == null) {
            return "";
        }
        return userInfo.getTakePhone();
    }

    public static void setUserTakePhone(String takePhone) {
        PhoneLoginDto.DataBean userInfo = Hawk.get("user_info", null);
        if (userInfo == null) {
            return;
        }
        userInfo.setTakePhone(takePhone);
        Hawk.put("user_info", userInfo);
    }

    public static String getUserCity() {
        PhoneLoginDto.DataBean userInfo = Hawk.get("user_info", null);
        if (userInfo == null) {
            return "";
        }
        return userInfo.getCity();
    }

    public static void setUserCity(String city) {
        PhoneLoginDto.DataBean userInfo = Hawk.get("user_info", null);
        if (userInfo == null) {
            return;
        }
        userInfo.setCity(city);
        Hawk.put("user_info", userInfo);
    }

    public static String getUserProvince() {
        PhoneLoginDto.DataBean userInfo = Hawk.get("user_info", null);
        if (userInfo == null) {
            return "";
        }
        return userInfo.getProvince();
    }

    public static void setUserProvince(String province) {
        PhoneLoginDto.DataBean userInfo = Hawk.get("user_info", null);
        if (userInfo == null) {
            return;
        }
        userInfo.setProvince(province);
        Hawk.put("user_info", userInfo);
    }

    public static String getUserDistrict() {
        PhoneLoginDto.DataBean userInfo = Hawk.get("user_info", null);
        if (userInfo == null) {
            return "";
        }
        return userInfo.getDistrict();
    }

    public static void setUserDistrict(String district) {
        PhoneLoginDto.DataBean userInfo = Hawk.get("user_info", null);
        if (userInfo == null) {
            return;
        }
        userInfo.setDistrict(district);
        Hawk.put("user_info", userInfo);
    }

    public static String getUserSubAddress() {
        PhoneLoginDto.DataBean userInfo = Hawk.get("user_info", null);
        if (userInfo == null) {
            return "";
        }
        return userInfo.getCarUserAddress();
    }

    public static void setUserSubAddress(String subAddress) {
        PhoneLoginDto.DataBean userInfo = Hawk.get("user_info", null);
        if (userInfo == null) {
            return;
        }
        userInfo.setCarUserAddress(subAddress);
        Hawk.put("user_info", userInfo);
    }

    /**
     * An address counts as present as soon as the province is non-empty; the city, district and
     * street fields are not checked.
     */
    public static boolean hasUserAddress() {
        return !StringUtil.isEmpty(getUserProvince());
    }

    public static String getUserAddress() {
        // Parts are joined with no separators. For example, "广东省" + "深圳市" + "南山区" + "科技路1号" gives
        // "广东省深圳市南山区科技路1号". When logged out, every part is "", so the result is "".
        return getUserProvince() + getUserCity() + getUserDistrict() + getUserSubAddress();
    }

    /**
     * The ids and names of all levels are written in one put, so they cannot drift apart the way
     * separate single-field setters could.
     */
    public static void setUserAddress(int provinceId, int cityId, int districtId, String province,
            String city, String district, String subAddress) {
        PhoneLoginDto.DataBean userInfo = Hawk.get("user_info", null);
        if (userInfo == null) {
            return;
        }
        userInfo.setProvinceId(provinceId);
        userInfo.setProvince(province);

        userInfo.setCityId(cityId);
        userInfo.setCity(city);

        userInfo.setDistrictId(districtId);
        userInfo.setDistrict(district);

        userInfo.setCarUserAddress(subAddress);

        Hawk.put("user_info", userInfo);
    }

    public static VehicleTypeModel getDefaultVehicleType() {
        return Hawk.get("vehicle_type", null);
    }

    /**
     * Builds a new model from the parts and replaces any earlier default.
     */
    public static void setDefaultVehicleType(String typeName, String typeImage, String typeDesc,
            int typeId) {
        VehicleTypeModel defaultVehicleType = new VehicleTypeModel(typeName, typeImage, typeDesc,
                typeId);

        Hawk.put("vehicle_type", defaultVehicleType);
    }

    public static void setDefaultVehicleType(VehicleTypeModel typeModel) {
        Hawk.put("vehicle_type", typeModel);
    }

    public static boolean isAddDefaultVehicleType() {
        VehicleTypeModel defaultVehicleType = Hawk.get("vehicle_type", null);
        if (defaultVehicleType == null) {
            return false;
        }
        return true;
    }

    /**
     * Returns the id as text, or "" when no default exists; getIntDefaultVehicleTypeId returns 0
     * in that case instead.
     */
    public static String getDefaultVehicleTypeId() {
        VehicleTypeModel defaultVehicleType = Hawk.get("vehicle_type", null);
        if (defaultVehicleType == null) {
            return "";
        }
        return String.valueOf(defaultVehicleType.getCarTypeId());
    }

    public static int getIntDefaultVehicleTypeId() {
        VehicleTypeModel defaultVehicleType = Hawk.get("vehicle_type", null);
        if (defaultVehicleType == null) {
            return 0;
        }
        return defaultVehicleType.getCarTypeId();
    }

    public static void selectCity(City city) {
        Hawk.put("city", city);
    }

    /**
     * True only after selectCity stored a non-null city; logout clears it.
     */
    public static boolean isSelectCity() {
        return Hawk.get("city") != null ? true : false;
    }

    public static City getSelectdCity() {
        return Hawk.get("city");
    }
}
