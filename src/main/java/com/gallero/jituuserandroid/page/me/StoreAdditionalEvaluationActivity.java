/*
 * Lets the user write a follow-up review for a shop entry, with up to five cropped pictures. The
 * picture adapter's list always ends with an empty LocalMedia placeholder that shows the
 * add-picture cell, so every reader of the list skips its last item. Publishing checks the text,
 * shows loading, collects the cropped paths and hands them to the worker. The worker calls back on
 * success, which sets RESULT_OK and finishes, or on failure, which hides loading and shows the
 * message. Opening the picture selector needs storage permission, and a denial is stored with Hawk
 * so later taps no longer ask.
 */
package com.gallero.jituuserandroid.page.me;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.util.DisplayUtil;
import com.library.base.util.LoadingUtil;
import com.library.base.util.ToastUtil;
import com.library.base.util.glide.GlideUtil;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.gallero.jituuserandroid.widget.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.orhanobut.hawk.Hawk;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.adapter.LocalMediaAdapter;
import com.gallero.jituuserandroid.function.me.storeadditionalevaluation.StoreAdditionalEvaluationV2P;
import com.gallero.jituuserandroid.function.me.storeadditionalevaluation.StoreAdditionalEvaluationWorker;
import com.gallero.jituuserandroid.util.JituAppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺追加评价
 *
 */

public class StoreAdditionalEvaluationActivity extends MvpActivity implements StoreAdditionalEvaluationV2P.View {

    @InjectView(R.id.iv_img)
    ImageView imgIv;
    @InjectView(R.id.tv_name)
    TextView nameTv;
    @InjectView(R.id.et_describe)
    EditText describeEt;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * The maximum number of pictures the selector allows in total, including ones already chosen,
     * because the current pictures are passed in as the selection.
     */
    private final int maxPictureCount = 5;
    private final int PERMISSION_CODE_EXTERNAL_STORAGE = 1;

    private StoreAdditionalEvaluationWorker worker;

    /**
     * pictureConvert binds a chosen picture with its delete and preview actions, and
     * addPictureConvert binds the add-picture cell.
     */
    private LocalMediaAdapter adapter = new LocalMediaAdapter(this) {
        @Override
        public void pictureConvert(final BaseAdapterHelper helper, LocalMedia localMedia) {
            GlideUtil.loadPicture(localMedia.getCutPath(), helper.getImageView(R.id.iv_photo));
            helper.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.remove(helper.getAdapterPosition());
                }
            });
            helper.setOnClickListener(R.id.iv_photo, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The copy leaves out the trailing placeholder so the preview only pages
                    // through real pictures. Positions still match, because the placeholder is
                    // last.
                    List<LocalMedia> mediaList = new ArrayList<>();
                    mediaList.addAll(adapter.getData());
                    mediaList.remove(adapter.getItemCount() - 1);
                    PictureSelector.create(StoreAdditionalEvaluationActivity.this)
                            .themeStyle(R.style.style_default_picture)
                            .openExternalPreview(helper.getAdapterPosition(), mediaList);
                }
            });
        }

        @Override
        public void addPictureConvert(BaseAdapterHelper helper) {
            helper.setOnClickListener(R.id.fl_add_picture, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        openImageSelector();
                    } else {
                        // Defaults to true and is set to false in doRequestPermissionFail, after
                        // which tapping add does nothing.
                        boolean want = Hawk.get("want_storage_permission_req", true);
                        if (!want) {
                            return;
                        }
                        requestPermission(PERMISSION_CODE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                    }
                }
            });
        }
    };

    /**
     * Read from the intent extras; each is null if its extra is missing.
     */
    private String shopJudgeId;
    private String image;
    private String name;

    @Override
    protected int layoutId() {
        return R.layout.activity_store_additional_evaluation;
    }

    @Override
    protected void initData() {
        super.initData();

        addPresenter(worker = new StoreAdditionalEvaluationWorker(this));

        Intent intent = getIntent();
        shopJudgeId = intent.getStringExtra("intent_id");
        image = intent.getStringExtra("intent_image");
        name = intent.getStringExtra("intent_name");
    }

    @Override
    protected void initComponent() {
        super.initComponent();

        GlideUtil.loadPicture(JituAppUtil.convertImageUrl(image), imgIv, R.color.colorDefaultImage);
        nameTv.setText(name);
        // Four pictures per row with 10dp spacing.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, DisplayUtil.dp2px(10), true));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        // Seeds the placeholder. An empty screen therefore has one item, and count - 1 equals 0
        // real pictures.
        adapter.add(new LocalMedia());
    }

    public void onCancelClick(View view) {
        finish();
    }

    /**
     * 发布
     */
    public void onPublishClick(View view) {
        // Rejects empty text before the loading indicator is shown, so no hide call is needed on
        // this path.
        if (describeEt.length() == 0) {
            ToastUtil.show(getString(R.string.text_please_input_describe));
            return;
        }
        LoadingUtil.show();

        List<String> picturePathList = convertPathList();
        // With no pictures, an empty string is passed in place of the list, which selects a
        // different worker overload.
        if (picturePathList.size() == 0) {
            worker.storeAdditionalEvaluate(shopJudgeId, describeEt.getText().toString(), "");
        } else {
            worker.storeAdditionalEvaluate(shopJudgeId, describeEt.getText().toString(), picturePathList);
        }
    }

    @Override
    public void storeAdditionalEvaluateSuccess() {
        LoadingUtil.hidden();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void uploadImageFailed(String messageId, String message) {
        LoadingUtil.hidden();
        ToastUtil.show(message);
    }

    @Override
    public void storeAdditionalEvaluateFailed(String messageId, String message) {
        LoadingUtil.hidden();
        ToastUtil.show(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results without OK or without data are ignored.
        if (resultCode == RESULT_OK && data != null) {
            // 图片、视频、音频选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() == 0) {
                ToastUtil.show(getString(R.string.text_get_image_fail));
            } else {
                // 例如 LocalMedia 里面返回三种path
                // 1.media.getPath(); 为原图path
                // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                switch (requestCode) {
                    // 图片选择结果回调
                    case 188:
                        // The selector returns the whole selection, including pictures passed in
                        // as already selected. The list is therefore replaced and the placeholder
                        // added again. For example, 2 pictures plus 1 new pick returns 3, and the
                        // list becomes 3 plus the placeholder.
                        adapter.replaceAll(selectList);
                        adapter.add(new LocalMedia());
                        break;
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The selector's cache is deleted only while storage permission is held.
        if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // 清除缓存
            PictureFileUtils.deleteCacheDirFile(this);
        }
    }

    private void openImageSelector() {
        //获取添加图片占位符所在以外的其他位置
        List<LocalMedia> selectionMedias = adapter.getData().subList(0, adapter.getItemCount() - 1);
        // Cropping is on and compression is off, so the pictures carry a cut path, which is what
        // convertPathList sends. The result returns with request code 188.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxPictureCount)
                .imageSpanCount(3)// 每行显示个数
                .theme(R.style.style_default_picture)
                .compress(false)// 是否压缩
                .enableCrop(true)
                .selectionMedia(selectionMedias)// 是否传入已选图片
                .hideBottomControls(false)// 显示uCrop工具栏，默认不显示
                .forResult(188);
    }

    @Override
    protected void doRequestPermissionSuccess(int permissionRequestCode) {
        super.doRequestPermissionSuccess(permissionRequestCode);
        switch (permissionRequestCode) {
            case PERMISSION_CODE_EXTERNAL_STORAGE:
                // Once the permission is granted, the selector that the add tap asked for is
                // opened.
                openImageSelector();
                break;
            default:
                break;
        }
    }

    @Override
    protected void doRequestPermissionFail(int permissionRequestCode) {
        super.doRequestPermissionFail(permissionRequestCode);
        switch (permissionRequestCode) {
            case PERMISSION_CODE_EXTERNAL_STORAGE:
                ToastUtil.show(getString(R.string.text_get_external_storage_permission_fail));
                // Remembering the denial stops addPictureConvert's click from asking again.
                Hawk.put("want_storage_permission_req", false);
                break;
            default:
                break;
        }
    }

    private List<String> convertPathList() {
        List<String> pathList = new ArrayList<>();

        List<LocalMedia> localMediaList = adapter.getData();
        int count = localMediaList.size();
        // Stopping at count - 1 skips the placeholder. For example, 3 pictures plus the
        // placeholder give a count of 4, and indices 0 to 2 are read.
        for (int i = 0; i < count - 1; i++) {
            pathList.add(localMediaList.get(i).getCutPath());
        }

        return pathList;
    }

}
