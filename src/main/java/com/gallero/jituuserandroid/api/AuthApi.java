/*
 * Declares the Retrofit endpoints for sign-in, registration, captcha checks, binding a phone and
 * password changes. Each method returns an unexecuted Call with a path relative to the Retrofit
 * base URL. Every method except logOff sends its arguments as url-encoded form fields. The two
 * login calls parse the reply as PhoneLoginDto and the rest as DefaultResult.
 */
package com.gallero.jituuserandroid.api;

import com.gallero.jituuserandroid.dto.auth.PhoneLoginDto;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

//授权 手机登录 注册（登录） 短信验证 修改密码 完善信息--设置密码
public interface AuthApi {
    //判断短信验证码
    @FormUrlEncoded
    @POST("common/checkCode")
    Call<DefaultResult> checkCode(@Field("phone") String phone, @Field("code") String code);

    //添加车辆
    @FormUrlEncoded
    @POST("mineCars/addCar")
    Call<DefaultResult> addVehicleType(@Field("carId") int carId);

    //快速登录
    @FormUrlEncoded
    @POST("login/fastLogin")
    Call<PhoneLoginDto> fastLogin(@Field("openId") String openId, @Field("avatar") String avatar, @Field("nickname") String nickname, @Field("type") int type);

    //账号登录
    @FormUrlEncoded
    @POST("login/doLogin")
    Call<PhoneLoginDto> phoneLogin(@Field("phone") String phone, @Field("password") String password);

    //注册（登录）
    @FormUrlEncoded
    @POST("login/register")
    Call<DefaultResult> register(@Field("phone") String phone, @Field("password") String password, @Field("captcha") String captcha, @Field("machineCode") String machineCode, @Field("inviteCode") String inviteCode);

    //绑定手机号
    @FormUrlEncoded
    @POST("login/bindPhone")
    Call<DefaultResult> bindPhone(@Field("phone") String phone, @Field("captcha") String captcha, @Field("inviteCode") String inviteCode);

    //   短信验证
    @FormUrlEncoded
    @POST("common/sendCode")
    Call<DefaultResult> sendCode(@Field("phone") String phone);

    //  设置密码
    @FormUrlEncoded
    @POST("personal/setPassword")
    Call<DefaultResult> setPassword(@Field("password") String password, @Field("checkPassword") String checkPassword);

    //修改密码
    @FormUrlEncoded
    @POST("personal/updatePassword")
    Call<DefaultResult> updatePassword(@Field("oldPassword") String oldPassword, @Field("password") String password, @Field("checkPassword") String checkPassword);

    /**
     * Resets the password by phone number, not by old password. The confirmation goes out under
     * the field name checkPwd, not checkPassword as in setPassword and updatePassword.
     */
    @FormUrlEncoded
    @POST("login/retSetPwd")
    Call<DefaultResult> resetPassword(@Field("phone") String phone, @Field("password") String password, @Field("checkPwd") String checkPwd);

    //用户注销
    @POST("login/logOff")
    Call<DefaultResult> logOff();
}
