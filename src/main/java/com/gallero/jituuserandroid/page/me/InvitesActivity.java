/*
 * Loads the user's invite data, shows a background picture and a promotion rank, and shares an
 * invite message to QQ or WeChat. initComponent triggers GetInviteCodeWorker.loadData. Its success
 * callback fills the invite code, the two download links and the two share texts held as fields,
 * while a failure shows the message and closes the screen. The invite button opens two dialogs in
 * turn: the first picks which message to build (type 1 for the user app, anything else for the
 * shop app), and the second picks the platform. QQ is reached with an explicit send intent, and
 * WeChat and Moments through ShareSDK text sharing.
 */
package com.gallero.jituuserandroid.page.me;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.library.base.frame.MvpActivity;
import com.library.base.util.ToastUtil;
import com.library.base.util.glide.GlideUtil;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.me.InviteCodeDto;
import com.gallero.jituuserandroid.function.me.getInviteCode.GetInviteCodeV2P;
import com.gallero.jituuserandroid.function.me.getInviteCode.GetInviteCodeWorker;
import com.gallero.jituuserandroid.util.JituAppUtil;
import com.gallero.jituuserandroid.widget.OnekeyShareDialog;
import com.gallero.jituuserandroid.widget.ShareChooseDialog;

import java.util.List;
import java.util.Locale;

public class InvitesActivity extends MvpActivity implements GetInviteCodeV2P.View {

    @InjectView(R.id.iv_bg)
    ImageView mIvBg;
    @InjectView(R.id.tv_rank_status)
    TextView mTvRankStatus;

    /**
     * These are filled only by getInviteCodeSuccess and stay null until then. A share started
     * earlier puts the literal text null into the message, because string concatenation renders a
     * null reference that way.
     */
    private String inviteCode = null;
    private String userUrl = null;
    private String shopUrl = null;

    private String shareUserContent = null;
    private String shareShopContent = null;

    private GetInviteCodeWorker getInviteCodeWorker = null;

    @Override protected void initData() {
        super.initData();

        // initComponent calls loadData on this worker, so it has to exist and be registered before
        // initComponent runs.
        getInviteCodeWorker = new GetInviteCodeWorker();
        addPresenter(getInviteCodeWorker);
    }

    @Override protected void initComponent() {
        super.initComponent();
        getInviteCodeWorker.loadData();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_invites;
    }

    public void onImmediateInvitesClick(View view) {
        new ShareChooseDialog(this)
                .setOnShareListener(new ShareChooseDialog.OnShareListener() {
                    // type comes from the chooser dialog and is final so the inner listener can
                    // still read it once the second dialog reports a platform name.
                    @Override public void onShareType(final int type) {
                        new OnekeyShareDialog(InvitesActivity.this)
                                .setOnShareListener(new OnekeyShareDialog.OnShareListener() {
                                                        @Override public void onShare(String shareName) {

                                                            String shareContent = "";
                                                            // Example: inviteCode ABC, userUrl U and
                                                            // shareUserContent T give a message with 【ABC】 on
                                                            // the second line, U as the download address and T
                                                            // on the last line. A type of 2, or any value other
                                                            // than 1, uses shopUrl and shareShopContent instead.
                                                            if (type == 1) {
                                                                shareContent = "[吉途]下载【吉途】\n[吉途]填我邀请码【" + inviteCode + "】\n[吉途]下载地址:" + userUrl + "\n" + shareUserContent;
                                                            } else {
                                                                shareContent = "[吉途网商家]下载【吉途网商家版】\n[吉途网商家]填我邀请码【" + inviteCode + "】\n[吉途网商家]下载地址:" + shopUrl + "\n" + shareShopContent;
                                                            }


                                                            // A name equal to none of the QQ, Wechat or
                                                            // WechatMoments constants falls through both
                                                            // branches, and nothing is shared.
                                                            if (shareName == QQ.NAME) {
                                                                if (isQQClientInstalled(InvitesActivity.this)) {
                                                                    // Sends plain text straight to the QQ client's
                                                                    // JumpActivity component rather than through a
                                                                    // chooser. FLAG_ACTIVITY_NEW_TASK lets that activity
                                                                    // start in its own task.
                                                                    Intent intent = new Intent(Intent.ACTION_SEND);
                                                                    intent.setType("text/plain");
                                                                    intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
                                                                    intent.putExtra(Intent.EXTRA_TEXT, shareContent);
                                                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                    intent.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"));
                                                                    startActivity(intent);
                                                                } else {
                                                                    ToastUtil.show("未安装QQ");
                                                                }
                                                            } else if (shareName == Wechat.NAME || shareName == WechatMoments.NAME) {
                                                                if (isWeixinInstalled(InvitesActivity.this)) {
                                                                    // WeChat friends and Moments share the same
                                                                    // text-only params, and ShareSDK.getPlatform selects
                                                                    // the target by the chosen name.
                                                                    Platform.ShareParams oks = new Platform.ShareParams();
                                                                    oks.setShareType(Platform.SHARE_TEXT);
                                                                    oks.setText(shareContent);
                                                                    // 启动分享
                                                                    Platform platform = ShareSDK.getPlatform(shareName);
                                                                    platform.share(oks);
                                                                } else {
                                                                    ToastUtil.show("未安装微信");
                                                                }
                                                            }
                                                        }
                                                    }
                                ).show();
                    }
                }).show();
    }

    @Override
    public void getInviteCodeSuccess(InviteCodeDto inviteCodeDto) {
        // getData is dereferenced without a check. Every field is overwritten on each success, so
        // a later reload replaces the earlier values.
        InviteCodeDto.DataBean data = inviteCodeDto.getData();

        inviteCode = data.getInviteCode();
        userUrl = data.getUserAppLink();
        shopUrl = data.getShopAppLink();

        shareUserContent = data.getInviteContent();
        shareShopContent = data.getShopInviteContent();

        GlideUtil.loadPicture(JituAppUtil.convertImageUrl(data.getInvitePic()), mIvBg);
        // Example: rank 3 and extendTimes 15 produce 推广排名：3名15次.
        mTvRankStatus.setText(String.format("推广排名：%d名%d次", data.getRank(), data.getExtendTimes()));
    }

    @Override
    public void getInviteCodeFailed(String errorCode, String errorMessage) {
        ToastUtil.show(errorMessage);
        // Any load failure shows the server message and closes the screen. There is no retry here.
        finish();
    }


    /**
     * 检测微信客户端是否存在
     *
     * @return true为存在，false为不存在
     */
    public static boolean isWeixinInstalled(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        // Scans every installed package linearly, and lowercasing with Locale.ENGLISH keeps the
        // comparison independent of the device locale. A null list or no match returns false.
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                if (pinfo.get(i).packageName.toLowerCase(Locale.ENGLISH).equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    //检测qq是否安装
    public static boolean isQQClientInstalled(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        // Uses the same linear scan as isWeixinInstalled, but with the QQ package id. It is static
        // and does not touch the activity's state.
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                if (pinfo.get(i).packageName.toLowerCase(Locale.ENGLISH).equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }


}
