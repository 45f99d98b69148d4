/*
 * Lets the user rate a store for an order with one to five stars, a required text description and
 * up to five cropped photos, then submits the rating through StoreEvaluationWorker. The photo
 * grid's adapter data always ends with an empty LocalMedia placeholder, so every read of the real
 * photos drops the last item. Adding photos goes through a storage permission check, then the
 * picture selector, then onActivityResult with request code 188. Publishing shows a loading
 * indicator that each worker callback hides again.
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
import com.gallero.jituuserandroid.function.me.storeevaluation.StoreEvaluationV2P;
import com.gallero.jituuserandroid.function.me.storeevaluation.StoreEvaluationWorker;
import com.gallero.jituuserandroid.util.JituAppUtil;
import com.gallero.jituuserandroid.widget.StarBar;

import java.util.ArrayList;
import java.util.List;

public class StoreEvaluationActivity extends MvpActivity implements StoreEvaluationV2P.View {

    /**
     * These fields are assigned by the view injector using the same ids. They are null before
     * injection and after reset.
     */
    @InjectView(R.id.iv_img) ImageView imgIv;
    @InjectView(R.id.star_bar) StarBar starBar;
    @InjectView(R.id.tv_grade) TextView gradeTv;
    @InjectView(R.id.et_describe) EditText describeEt;
    @InjectView(R.id.recycler_view) RecyclerView recyclerView;

    private int orderId;
    private int storeId;
    private String image;

    private StoreEvaluationWorker worker;

    private final int maxPictureCount = 5;
    private final int PERMISSION_CODE_EXTERNAL_STORAGE = 1;

    @Override
    protected int layoutId() {
        return R.layout.activity_store_evaluation;
    }

    @Override
    protected void initData() {
        super.initData();
        addPresenter(worker = new StoreEvaluationWorker(this));

        Intent intent = getIntent();
        // Both ids fall back to -1 when the extra is missing, and they reach the worker without
        // any check.
        orderId = intent.getIntExtra("intent_order_id", -1);
        storeId = intent.getIntExtra("intent_store_id", -1);
        image = intent.getStringExtra("intent_image");
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        GlideUtil.loadPicture(JituAppUtil.convertImageUrl(image), imgIv, R.color.colorDefaultImage);

        // The grid uses four columns with 10dp spacing, and nested scrolling is turned off so the
        // grid does not handle nested scroll events itself.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, DisplayUtil.dp2px(10.0F), true));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

        // Seeds the trailing placeholder. With no photos the list is just [placeholder] with size
        // 1, so every size - 1 read elsewhere yields nothing.
        adapter.add(new LocalMedia());
        starBar.setOnSelectStarListener(onSelectStarListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result or one without data is ignored silently rather than reported.
        if (resultCode == RESULT_OK && data != null) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            if (result.size() == 0) {
                ToastUtil.show(getString(R.string.text_get_image_fail));

            } else if (requestCode == 188) {
                // The existing photos were passed in as the preselection, so the result stands for
                // the whole set and replaces the list. The placeholder is then appended again to
                // keep it last.
                adapter.replaceAll(result);
                adapter.add(new LocalMedia());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The picture cache is cleared only when both storage permissions are held; otherwise the
        // files stay.
        if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // 销毁拍照缓存图片
            PictureFileUtils.deleteCacheDirFile(this);
        }
    }

    /**
     *  添加 照片 View 点击事件
     */
    private LocalMediaAdapter adapter = new LocalMediaAdapter(this) {

        // Binds a real photo: it loads the cropped path and wires the close and preview taps.
        @Override
        public void pictureConvert(final BaseAdapterHelper helper, LocalMedia media) {
            GlideUtil.loadPicture(media.getCutPath(), helper.getImageView(R.id.iv_photo));

            helper.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the holder's current position, not its bind-time one, so the right item
                    // is removed after earlier deletions have shifted the list.
                    adapter.remove(helper.getAdapterPosition());
                }
            });

            helper.setOnClickListener(R.id.iv_photo, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<LocalMedia> allMedias = new ArrayList<>();
                    allMedias.addAll(adapter.getData());
                    // Drops the trailing placeholder so the preview gets only photos. Because the
                    // placeholder is last, the tapped adapter position indexes this list directly:
                    // tapping the second of three photos opens index 1 of a three-item list.
                    allMedias.remove(adapter.getItemCount() - 1);

                    PictureSelector.create(StoreEvaluationActivity.this)
                            .themeStyle(R.style.style_default_picture)
                            .openExternalPreview(helper.getAdapterPosition(), allMedias);
                }
            });
        }

        // Binds the placeholder tile, whose tap leads to the picker.
        @Override
        public void addPictureConvert(BaseAdapterHelper helper) {
            helper.setOnClickListener(R.id.fl_add_picture, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        openImageSelector();

                    } else {
                        // The flag defaults to true, so the first tap requests permission. After a
                        // denial, doRequestPermissionFail stores false, and later taps return
                        // without asking or showing anything.
                        boolean want_storage_permission_req = Hawk.get("want_storage_permission_req", true);
                        if (!want_storage_permission_req) {        // 是否要   请求 权限
                            return;
                        }
                        requestPermission(PERMISSION_CODE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                    }
                }
            });
        }
    };

    /**
     * 商家 评价 星级变化
     */
    private StarBar.OnSelectStarListener onSelectStarListener = new StarBar.OnSelectStarListener() {
        @Override
        public void onSelectStar(int star) {
            // Stars 1 to 5 each map to a rating label; any other value leaves gradeTv unchanged.
            switch (star) {
                case 1:
                    gradeTv.setText(getString(R.string.text_very_poor));
                    break;
                case 2:
                    gradeTv.setText(getString(R.string.text_commonly));
                    break;
                case 3:
                    gradeTv.setText(getString(R.string.text_not_too_bad));
                    break;
                case 4:
                    gradeTv.setText(getString(R.string.text_very_good));
                    break;
                case 5:
                    gradeTv.setText(getString(R.string.text_very_nice));
                    break;
            }
        }
    };

    private void openImageSelector() {
        // subList is a view of the adapter data without the placeholder. It is passed to the
        // picker as the current selection so the picker reopens with those photos preselected.
        List<LocalMedia> existMedia = adapter.getData().subList(0, adapter.getItemCount() - 1);

        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())                       // 只选图片
                .maxSelectNum(maxPictureCount)                                // 最大图片选择数量 int
                .imageSpanCount(3)                                            // 每行显示个数 int
                .theme(R.style.style_default_picture)                         // 主题样式
                .compress(false)                                              // 是否压缩[true or false]
                .enableCrop(true)                                             // 是否裁剪[true or false]
                .selectionMedia(existMedia)                                   // 传入已选图片
                .hideBottomControls(false)                                    // 是否隐藏uCrop工具栏 [true or false]
                .forResult(188);                                              // 结果回调onActivityResult code
    }

    @Override
    protected void doRequestPermissionSuccess(int requestCode) {
        super.doRequestPermissionSuccess(requestCode);
        if (requestCode == PERMISSION_CODE_EXTERNAL_STORAGE) {
            // When the storage request is granted, the picker opens, continuing the tap that asked
            // for permission.
            openImageSelector();
        }
    }

    @Override
    protected void doRequestPermissionFail(int requestCode) {
        super.doRequestPermissionFail(requestCode);
        if (requestCode == PERMISSION_CODE_EXTERNAL_STORAGE) {
            ToastUtil.show(getString(R.string.text_get_external_storage_permission_fail));
            // The flag is persisted through Hawk, so requests stay suppressed in later sessions
            // too, until the stored value changes.
            Hawk.put("want_storage_permission_req", false);
        }
    }

    public void onCancelClick(View v) {
        finish();
    }

    public void onPublishClick(View view) {
        // The checks run in order, star first and then description, and only the first failing
        // check shows a toast.
        int star = starBar.getStar();
        if (star == 0) {
            ToastUtil.show(getString(R.string.text_please_mark_the_store));

        } else if (describeEt.length() == 0) {
            ToastUtil.show(getString(R.string.text_please_input_describe));

        } else {
            // Hidden again by uploadImageFailed, storeEvaluateSuccess or storeEvaluateFailed.
            LoadingUtil.show();

            List<String> imageList = convertPathList();
            // With no photos, the String overload is called with an empty string instead of an
            // empty list.
            if (imageList.size() == 0) {
                worker.storeEvaluate(orderId, storeId, star, describeEt.getText().toString(), "");

            } else {
                worker.storeEvaluate(orderId, storeId, star, describeEt.getText().toString(), imageList);
            }
        }
    }

    private List<String> convertPathList() {
        List<String> pathList = new ArrayList<>();
        List<LocalMedia> allMedia = adapter.getData();
        int size = allMedia.size();
        // The loop stops at size - 1 to skip the placeholder. With three photos, size is 4 and i
        // runs from 0 to 2, giving three cropped paths.
        for (int i = 0; i < size - 1; i++) {
            pathList.add(allMedia.get(i).getCutPath());
        }
        return pathList;
    }

    @Override
    public void uploadImageFailed(String code, String msg) {
        // Upload failures and evaluation failures both just hide loading and show the message
        // passed in, leaving the form filled so the user can publish again.
        LoadingUtil.hidden();
        ToastUtil.show(msg);
    }

    @Override
    public void storeEvaluateSuccess() {
        LoadingUtil.hidden();
        // -1 equals RESULT_OK, so the calling screen sees the evaluation as completed.
        setResult(-1);
        finish();
    }

    @Override
    public void storeEvaluateFailed(String code, String msg) {
        LoadingUtil.hidden();
        ToastUtil.show(msg);
    }
}
