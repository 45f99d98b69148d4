/*
 * Shows and edits the signed-in user's profile: avatar, nickname, bound phone, password state, and
 * links to the address, vehicle, invoice, legal and logout pages. Each onResume first fills the
 * rows from locally cached user data, then asks GetPersonInfoWorker for fresh data;
 * getPersonInfoSuccess then overwrites the account and password rows. Changing the avatar runs
 * from a choice dialog, through a permission check, to a crop-enabled picker or camera;
 * onActivityResult then hands the cropped path to the worker, and alterHeadPortraitSuccess shows
 * the new image. The mHasPassword field is shared by the password label and by onPasswordClick, so
 * the page a tap opens always matches the label shown. Account closing is confirmed in a dialog,
 * runs under a loading indicator, and on success logs out, closes every activity and opens login.
 */
package com.gallero.jituuserandroid.page.me;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.AppManager;
import com.library.base.frame.MvpActivity;
import com.library.base.util.LoadingUtil;
import com.library.base.util.LogUtil;
import com.library.base.util.StringUtil;
import com.library.base.util.ToastUtil;
import com.library.base.util.glide.GlideUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.hawk.Hawk;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.me.PersonInfoDto;
import com.gallero.jituuserandroid.function.auth.logoff.LogOffV2P;
import com.gallero.jituuserandroid.function.auth.logoff.LogOffWorker;
import com.gallero.jituuserandroid.function.me.editpersonalinfo.EditPersonalInfoV2P;
import com.gallero.jituuserandroid.function.me.editpersonalinfo.EditPersonalInfoWorker;
import com.gallero.jituuserandroid.function.me.getpersoninfo.GetPersonInfoV2p;
import com.gallero.jituuserandroid.function.me.getpersoninfo.GetPersonInfoWorker;
import com.gallero.jituuserandroid.page.MainActivity;
import com.gallero.jituuserandroid.page.auth.BindPhoneActivity;
import com.gallero.jituuserandroid.page.auth.ChangePasswordActivity;
import com.gallero.jituuserandroid.page.auth.FastLoginSetPasswordActivity;
import com.gallero.jituuserandroid.page.auth.LoginActivity;
import com.gallero.jituuserandroid.page.common.AboutWebViewActivity;
import com.gallero.jituuserandroid.page.home.CloseAccountConfirmDialog;
import com.gallero.jituuserandroid.page.store.ManageVehicleTypeActivity;
import com.gallero.jituuserandroid.util.JituAppUtil;
import com.gallero.jituuserandroid.util.PhoneUtil;
import com.gallero.jituuserandroid.util.UserUtil;

import java.util.List;

/**
 * 编辑个人信息页面
 */

public class EditPersonalInfoActivity extends MvpActivity implements EditPersonalInfoV2P.View, GetPersonInfoV2p.View, LogOffV2P.View {

    /**
     * These fields are filled by the view injector from the ids given here; each must exist in the
     * layout, or injection fails.
     */
    @InjectView(R.id.rl_topbar)
    RelativeLayout mRlTopbar;
    @InjectView(R.id.rl_head_portrait)
    RelativeLayout mRlHeadPortrait;
    @InjectView(R.id.rl_nickname)
    RelativeLayout mRlNickname;
    @InjectView(R.id.rl_account)
    RelativeLayout mRlAccount;
    @InjectView(R.id.rl_password)
    RelativeLayout mRlPassword;
    @InjectView(R.id.tv_address)
    TextView mTvAddress;
    @InjectView(R.id.tv_cars)
    TextView mTvCars;
    @InjectView(R.id.tv_my_invoice)
    TextView mTvMyInvoice;
    @InjectView(R.id.iv_head_portrait)
    RoundedImageView headPortraitIv;    // 头像
    @InjectView(R.id.tv_nickname)
    TextView nicknameTv;                // 昵称
    @InjectView(R.id.tv_account_label)
    TextView mTvAccountLabel;
    @InjectView(R.id.tv_account_content)
    TextView mTvAccountContent;
    @InjectView(R.id.iv_account_arrow)
    ImageView mIvAccountArrow;
    @InjectView(R.id.tv_password_label)
    TextView mTvPasswordLabel;

    /**
     * Handles avatar upload and logout; its results come back through the EditPersonalInfoV2P.View
     * callbacks below.
     */
    private EditPersonalInfoWorker worker;

    @Override
    protected void initData() {
        super.initData();

        // Each worker is stored in its field inside the addPresenter call, so all three exist
        // before onResume or any click uses them.
        addPresenter(worker = new EditPersonalInfoWorker(this));
        addPresenter(getPersonInfoWorker = new GetPersonInfoWorker());
        addPresenter(logOffWorker = new LogOffWorker(this));
    }

    @Override
    protected void initComponent() {
        super.initComponent();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_edit_personal_info;
    }

    /**
     * Only a successful result that carries data is handled. Album and camera results share one
     * path because both launchers enable cropping. For example, picking one image returns a list
     * of size 1, and the crop path of item 0 is uploaded. The super call is made for every result,
     * handled or not.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (data != null) {
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:          // 相册选择图片返回
                    case PictureConfig.REQUEST_CAMERA:          // 拍照返回
                        // 图片选择结果回调
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        // An empty selection list gets a failure toast, and nothing is uploaded.
                        if (selectList.size() == 0) {
                            ToastUtil.show(getString(R.string.text_get_image_fail));
                        } else {
                            // 裁剪后图片路径
                            String cutPath = selectList.get(0).getCutPath();
                            worker.alterHeadPortrait(cutPath);
                        }
                        break;
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 清空缓存包括裁剪、压缩后的图片，需要有外部存储权限
        if (this.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            PictureFileUtils.deleteCacheDirFile(this);
        }
    }


    /**
     * This runs every time the screen returns to the front, for example after the nickname page,
     * so cached edits show without a reload.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // 设置昵称
        String nickname = UserUtil.getUserNickname(this);
        nicknameTv.setText(nickname);

        // 设置头像
        String headPortrait = UserUtil.getUserHeadPortrait();
        GlideUtil.loadPicture(headPortrait, headPortraitIv, R.mipmap.icon_head);

        // 账户
        String phone = UserUtil.getUserPhone();
        // With no phone, the label asks the user to bind one and the content is hidden; otherwise
        // the phone is shown masked by phoneAddStar.
        if (StringUtil.isEmpty(phone)) {
            mTvAccountLabel.setText("账户（绑定手机号码）");
            mTvAccountContent.setVisibility(View.GONE);
        } else {
            mTvAccountLabel.setText("账户");
            mTvAccountContent.setText(PhoneUtil.phoneAddStar(phone));
            mTvAccountContent.setVisibility(View.VISIBLE);
        }


        // 密码
        mHasPassword = UserUtil.getSetPassword();
        if(mHasPassword){
            mTvPasswordLabel.setText("修改密码");
        }
        else{
            mTvPasswordLabel.setText("设置密码");
        }

        // The server reply may overwrite the account and password rows just set from the cache.
        getPersonInfoWorker.getPersonInfo();

    }


    // 打开图片选择模块
    private void openImageSelector() {
        // Opens the album with a single selection, no camera tile and no compression, with
        // cropping on; the result comes back under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .maxSelectNum(1)
                .imageSpanCount(3)
                .theme(R.style.style_default_picture)
                .isCamera(false)                                // 不显示拍照按钮
                .compress(false)                                 // 不压缩
                .enableCrop(true)                                 // 裁剪
                .hideBottomControls(false)                   // 显示uCrop工具栏
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void openCamera() {
        // Captures with the camera and crops the photo; the result comes back under
        // REQUEST_CAMERA, which onActivityResult treats the same as an album pick.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .enableCrop(true)                                 // 裁剪
                .hideBottomControls(false)                   // 显示uCrop工具栏
                .forResult(PictureConfig.REQUEST_CAMERA);
    }

    // 修改头像
    private final int REQUEST_CODE_CAMERA = 0x01;
    /**
     * These codes tie each permission request to its follow-up action in
     * doRequestPermissionSuccess and doRequestPermissionFail.
     */
    private final int REQUEST_CODE_EXTERNAL_STORAGE = 0x02;

    /**
     * Opens the avatar dialog. Each choice either launches its source at once or, if any
     * permission is missing, asks for all of them first.
     */
    public void onAlterHeadPortrait(View v) {
        AlterHeadPortraitDialog dialog = new AlterHeadPortraitDialog(this);
        dialog.setOnAlterHeadPortraitListener(new AlterHeadPortraitDialog.OnAlterHeadPortraitListener() {
            @Override
            public void takeAPicture() {
                // 拍照

                // 检测拍照权限
                if (!hasPermission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    requestPermission(REQUEST_CODE_CAMERA, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                } else {
                    openCamera();
                }
            }

            @Override
            public void selectPicturesFromTheAlbum() {
                // 从相册中选择

                // 检测外部存储读、写权限
                if (!hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    requestPermission(REQUEST_CODE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                } else {
                    openImageSelector();
                }
            }
        });
        dialog.show();
    }

    /**
     * Continues the action the user picked once the permissions for its request code have been
     * granted.
     */
    @Override
    protected void doRequestPermissionSuccess(int requestCode) {
        super.doRequestPermissionSuccess(requestCode);

        switch (requestCode) {
            case REQUEST_CODE_CAMERA:               // 拍照
                openCamera();
                break;
            case REQUEST_CODE_EXTERNAL_STORAGE:     // 外部存储权限
                openImageSelector();
                break;
        }
    }

    /**
     * Tells the user which permission was refused; the avatar is left unchanged.
     */
    @Override
    protected void doRequestPermissionFail(int requestCode) {
        super.doRequestPermissionFail(requestCode);

        switch (requestCode) {
            case REQUEST_CODE_CAMERA:        // 拍照
                ToastUtil.show(getString(R.string.text_get_camera_permission_fail));
                break;
            case REQUEST_CODE_EXTERNAL_STORAGE:
                ToastUtil.show(getString(R.string.text_get_external_storage_permission_fail));
                break;
        }
    }


    // 更改昵称
    public void onAlterNicknameClick(View v) {
        // 跳转更改昵称页面
        gotoActivityNotClose(AlterNicknameActivity.class, null);
    }


    // 收货地址
    public void onReceivingAddressClick(View v) {
        // 跳转我的收货地址页面
        gotoActivityNotClose(MyAddressActivity.class, null);
    }


    // 我的车辆
    public void onMyCarsClick(View v) {
        // 跳转我的车辆页面
        gotoActivityNotClose(ManageVehicleTypeActivity.class, null);
    }


    private GetPersonInfoWorker getPersonInfoWorker;
    private LogOffWorker logOffWorker;
    // 当前密码行显示所依据的状态
    private boolean mHasPassword;


    // 注销账户
    public void onCloseAccountClick(View v) {

        // Read from Hawk, this is false when nothing was ever stored under the key, and the dialog
        // receives it as given.
        Boolean isCanCloseAccount = Hawk.get("can_close_account", false);

        // 显示提示对话框
        CloseAccountConfirmDialog dialog = new CloseAccountConfirmDialog(this, isCanCloseAccount);
        dialog.setOnCloseAccountConfirmListener(new CloseAccountConfirmDialog.OnCloseAccountConfirmListener() {
            @Override
            public void onConfirm() {
                // 点击确定注销账户后的处理
                LoadingUtil.show();
                logOffWorker.logOff();
            }
        });
        dialog.show();

    }


    // 我的发票信息
    public void onMyInvoiceInfoClick(View v) {
        Bundle bundle = new Bundle();
        // The invoice page receives an intent_type of 1 in its bundle.
        bundle.putInt("intent_type", 1);
        gotoActivityNotClose(InvoiceInfoActivity.class, bundle);
    }


    // 关于集图
    public void onAboutUsClick(View v) {
        gotoActivityNotClose(AboutUsActivity.class, null);
    }


    // 安装升级页面
    public void onInstallationUpdateClick(View v) {
        gotoActivityNotClose(InstallationUpdateActivity.class, null);
    }


    // 隐私政策
    public void onPrivacyPolicyClick(View v) {
        // A URL stored in Hawk wins; the literal is used only when no value is stored under the
        // key.
        String url = Hawk.get("privacy_policy_url", "http://app-host.example/htm/yszc.htm");
        AboutWebViewActivity.browseByUrl(this, "隐私政策", url);
    }


    // 服务协议
    public void onServiceAgreementClick(View v) {
        String url = Hawk.get("service_agreement_url", "http://app-host.example/htm/yhxy.htm");
        AboutWebViewActivity.browseByUrl(this, "服务协议", url);
    }


    // 密码点击事件
    public void onPasswordClick(View v){
        // Must use the same flag as the password label currently shown, so the tap target matches
        // the text shown.
        if(mHasPassword){
            // 已经设置密码 - 修改密码
            gotoActivityNotClose(ChangePasswordActivity.class, null);
        }
        else{
            // 未设置密码 - 设置密码
            gotoActivityNotClose(FastLoginSetPasswordActivity.class, null);
        }
    }


    // 绑定手机号点击事件
    public void onBindPhoneClick(View v){
        // When a phone is already bound, the tap does nothing; only an unbound account opens the
        // bind page.
        if(!StringUtil.isEmpty(UserUtil.getUserPhone())){
            // 手机号码已存在不做任何处理
        }
        else{
            // 跳转绑定手机号页面
            gotoActivityNotClose(BindPhoneActivity.class, null);
        }

    }


    // 退出登录
    public void onExitLoginClick(View v) {
        // 退出登录发送请求
        worker.exitLogin();
    }

    @Override
    public void alterHeadPortraitSuccess(String headPortraitUrl) {
        // The returned value is passed through convertImageUrl both for the log and for loading,
        // so Glide gets the converted URL.
        LogUtil.e(TAG, "头像链接=" + JituAppUtil.convertImageUrl(headPortraitUrl));

        // 设置头像
        GlideUtil.loadPicture(JituAppUtil.convertImageUrl(headPortraitUrl), headPortraitIv, R.mipmap.icon_head);

        ToastUtil.show(getString(R.string.text_alter_head_success));
    }

    @Override
    public void alterHeadPortraitFailed(String code, String message) {
        ToastUtil.show(message);
    }

    @Override
    public void exitLoginSuccess() {
        // After logout, MainActivity opens, and this screen is not closed.
        gotoActivityNotClose(MainActivity.class, null);
    }

    @Override
    public void exitLoginFailed(String code, String message) {
        ToastUtil.show(message);
    }

    @Override
    public void getPersonInfoSuccess(PersonInfoDto dto) {
        // A reply without a user object leaves the rows as onResume set them from the cache.
        PersonInfoDto.UserBean userBean = dto.getUser();
        if(userBean != null){
            String phone = userBean.getCarUserPhone();
            // 账户
            if(StringUtil.isEmpty(phone)){
                mTvAccountLabel.setText("账户（绑定手机号码）");
                mTvAccountContent.setVisibility(View.GONE);
            }
            else{
                mTvAccountLabel.setText("账户");
                mTvAccountContent.setText(PhoneUtil.phoneAddStar(phone));
                mTvAccountContent.setVisibility(View.VISIBLE);
            }

            // 密码
            mHasPassword = userBean.isExistPass();
            if(mHasPassword){
                // 已经存在密码
                mTvPasswordLabel.setText("修改密码");
            }
            else{
                // 密码不存在
                mTvPasswordLabel.setText("设置密码");
            }

        }
    }

    /**
     * A failure is ignored, and the cached values shown by onResume stay.
     */
    @Override
    public void getPersonInfoFailed(String code, String message) {

    }

    /**
     * The order matters here: stored user data is cleared first, then every open activity is
     * finished, and then login opens, so nothing from the closed account is left on screen.
     */
    @Override
    public void logOffSuccess() {
        LoadingUtil.hidden();

        // 账户已注销，退出登录
        UserUtil.logout();

        // 销毁所有Activity
        AppManager.getInstance().finishAllActivity();

        // 跳转登录页面
        gotoActivity(LoginActivity.class, null);
    }

    @Override
    public void logOffFailed(String code, String message) {
        // The loading indicator is hidden, and the server's message is shown; the user stays on
        // this screen.
        LoadingUtil.hidden();

        ToastUtil.show(message);
    }
}
