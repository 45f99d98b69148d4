/*
 * Runs the splash screen. It goes full screen, optionally switches the server using a key=value
 * config file in the app's external files directory, asks BootPageWorker for an advertisement and
 * resolves addresses. When an ad arrives, or a saved one is found after a failed request, the
 * image is shown and advRunnable counts down once per second on the Handler. At the end of the
 * countdown, jumpInterface opens MainActivity or LoginActivity depending on login state. Tapping
 * the image follows the ad's link instead, and tapping the countdown text skips straight to that
 * login-based jump.
 */
package com.gallero.jituuserandroid.page;

import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.library.base.frame.MvpActivity;
import com.library.base.util.LogUtil;
import com.library.base.util.StringUtil;
import com.library.base.util.glide.GlideUtil;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.base.AdvDto;
import com.gallero.jituuserandroid.function.ServerSwitch.ServerSwitchWorker;
import com.gallero.jituuserandroid.function.bootpage.BootPageV2P;
import com.gallero.jituuserandroid.function.bootpage.BootPageWorker;
import com.gallero.jituuserandroid.page.auth.LoginActivity;
import com.gallero.jituuserandroid.page.common.WebViewActivity;
import com.gallero.jituuserandroid.page.home.CommodityDetailsActivity;
import com.gallero.jituuserandroid.util.JituAppUtil;
import com.gallero.jituuserandroid.util.UserUtil;
import com.gallero.jituuserandroid.util.address.AddressUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 启动页面
 */
public class BootPageActivity extends MvpActivity implements BootPageV2P.View {
    //----------------------绑定view----------------------//
    @InjectView(R.id.iv_skip)
    ImageView skipIv;
    @InjectView(R.id.tv_skip_ad)
    TextView skipAdTv;

    //----------------------成员变量----------------------//
    private BootPageWorker worker;

    //handler对象
    private Handler handler = null;
    //广告倒计数
    private int step = 3;

    //广告实体
    private AdvDto advDto = null;

    //循环广告倒计时
    private Runnable advRunnable = new Runnable() {
        @Override
        public void run() {
            // Each run shows the current count, reschedules itself one second later and then
            // decrements. With step 3 the text shows 3, 2, 1 over three seconds, and the fourth
            // run, at step 0, jumps on. A step of 0 or less jumps on the very first run.
            if (step > 0) {
                skipAdTv.setVisibility(android.view.View.VISIBLE);
                skipAdTv.setText(getString(R.string.format_skip_ad, step));
                handler.postDelayed(advRunnable, 1000);
                step--;
            } else {
                jumpInterface();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
    }

    /**
     * Removing advRunnable keeps a pending countdown tick from calling jumpInterface after the
     * activity is destroyed.
     */
    @Override
    protected void onDestroy() {

        //移除倒计时任务
        handler.removeCallbacks(advRunnable);

        super.onDestroy();
    }

    @Override
    protected void initData() {
        super.initData();

        //添加Presenter库
        addPresenter(worker = new BootPageWorker());

        //创建handler对象
        handler = new Handler();
    }

    @Override
    protected void initComponent() {
        super.initComponent();

        //按本地配置切换服务器
        Map<String, String> config = loadFromSdcard();
        // A null map leaves the current server unchanged. A map without "ip" or "port" passes null
        // for that value to serverSwitch.
        if (config != null) {
            new ServerSwitchWorker(this).serverSwitch(config.get("ip"), config.get("port"));
        }

        //获取广告
        worker.getAdvertisement();

        //解析地址
        AddressUtil.getInstance().resolveAddress(this);
    }

    public Map<String, String> loadFromSdcard() {
        Map<String, String> map = null;

        FileInputStream inputStream = null;

        File file = new File(getExternalFilesDir(null), "/jitu.config");
        try {
            inputStream = new FileInputStream(file);
            byte[] data = new byte[1024];
            StringBuilder sb = new StringBuilder();

            int len;
            while ((len = inputStream.read(data)) != -1) {
                // Each chunk of up to 1024 bytes is trimmed separately and decoded with the
                // platform default charset, so whitespace at a chunk boundary is dropped.
                sb.append(new String(data, 0, len).trim());
            }

            LogUtil.e(TAG, String.format("content=%s", sb.toString()));

            String[] strings = sb.toString().split("\\n");

            map = new HashMap<>();

            //每行格式：key=value
            for (String s : strings) {
                try {
                    String[] strSp = s.split("=");
                    // A later line with the same key overwrites the earlier value.
                    map.put(strSp[0], strSp[1]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return map;
    }

    /**
     * 根据用户登录与否跳转
     */
    private void jumpInterface() {
        // The target depends only on UserUtil.isLogin at the moment of the jump.
        if (UserUtil.isLogin()) {
            gotoActivity(MainActivity.class, null);
        } else {
            gotoActivity(LoginActivity.class, null);
        }
    }

    /**
     * 跳转
     */
    @OnClick(R.id.iv_skip)
    public void onSkipClick() {

        // Before an ad is set, or when none was available, a tap on the image does nothing.
        if (advDto == null) {
            return;
        }

        //0--无，1--外链，2--内链
        if (advDto.getJumpType() == 1) {

            // An external link opens only when both title and URL are non-empty. Otherwise the tap
            // is ignored and the countdown keeps running.
            if (!StringUtil.isEmpty(advDto.getTitle()) &&
                    !StringUtil.isEmpty(advDto.getUrl())) {
                WebViewActivity.browseByUrl(this, advDto.getTitle(),
                        advDto.getUrl());
                finish();
            }
        } else if (advDto.getJumpType() == 2) {
            // isProvideService 1 maps to intent_type 1 and 0 maps to intent_type 2. Any other
            // value leaves intent_type out of the bundle.
            Bundle bundle = new Bundle();
            bundle.putInt("intent_id", advDto.getProductId());

            if (advDto.getIsProvideService() == 1) {
                bundle.putInt("intent_type", 1);
            } else if (advDto.getIsProvideService() == 0) {
                bundle.putInt("intent_type", 2);
            }
            gotoActivityNotClose(CommodityDetailsActivity.class, bundle);
            finish();
        }
    }

    /**
     * 点击跳过
     */
    @OnClick(R.id.tv_skip_ad)
    public void onSkipAdClick() {
        // Cancelling the pending tick first keeps the countdown from calling jumpInterface a
        // second time.
        handler.removeCallbacks(advRunnable);
        jumpInterface();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_boot_page;
    }

    @Override
    public void getAdvertisementSuccess(AdvDto advDto) {
        this.advDto = advDto;

        // With no ad, the jump happens at once. Otherwise the countdown length comes from
        // getSeconds, so 5 shows 5 down to 1 before jumping. The ad is also saved so
        // getAdvertisementFailed can reuse it later.
        if (advDto == null) {
            jumpInterface();
        } else {
            //设置广告显示的时间
            step = advDto.getSeconds();
            GlideUtil.loadPicture(JituAppUtil.convertImageUrl(advDto.getPicture()), skipIv);

            //保存到本地
            JituAppUtil.setAdvertisement(advDto);
            handler.post(advRunnable);
        }
    }

    @Override
    public void getAdvertisementFailed(String errorCode, String errorMessage) {
        // Falls back to the ad saved by an earlier success. Since getSeconds is not read here, the
        // countdown keeps the current step value, 3 unless changed before.
        advDto = JituAppUtil.getAdvertisement();

        if (advDto == null) {
            jumpInterface();
        } else {
            GlideUtil.loadPicture(JituAppUtil.convertImageUrl(advDto.getPicture()), skipIv);
            skipAdTv.setVisibility(android.view.View.VISIBLE);
            handler.post(advRunnable);
        }
    }
}
