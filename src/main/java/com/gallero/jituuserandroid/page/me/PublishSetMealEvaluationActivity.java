/*
 * Lets the user rate a set meal with stars, write a description and attach up to five pictures,
 * then submits everything through the worker presenter. initData reads the order id, set-meal id
 * and image from the intent. initComponent shows that image, sets up a four-column picture grid
 * and adds one blank LocalMedia at the end of the grid. Every piece of code that reads pictures
 * from the adapter skips that last item. The worker's callbacks hide the loading indicator and
 * then either finish with RESULT_OK or show the error message.
 */
package com.gallero.jituuserandroid.page.me;

import android.Manifest;
import android.app.Activity;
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
import com.library.base.util.StringUtil;
import com.library.base.util.ToastUtil;
import com.library.base.util.glide.GlideUtil;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.gallero.jituuserandroid.widget.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.orhanobut.hawk.Hawk;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.adapter.LocalMediaAdapter;
import com.gallero.jituuserandroid.function.me.publishsetmealevaluation.PublishSetMealEvaluationV2P;
import com.gallero.jituuserandroid.function.me.publishsetmealevaluation.PublishSetMealEvaluationWorker;
import com.gallero.jituuserandroid.util.JituAppUtil;
import com.gallero.jituuserandroid.widget.StarBar;

import java.util.ArrayList;
import java.util.List;

public class PublishSetMealEvaluationActivity extends MvpActivity implements PublishSetMealEvaluationV2P.View {

    @InjectView(R.id.iv_img)
    ImageView imgIv;
    @InjectView(R.id.star_bar)
    StarBar starBar;
    @InjectView(R.id.tv_grade)
    TextView gradeTv;
    @InjectView(R.id.et_describe)
    EditText describeEt;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;

    private PublishSetMealEvaluationWorker worker;
    private int orderId;
    private int setMealId;
    private String image;
    /**
     * Caps how many pictures the gallery allows. Because the gallery's result replaces the list,
     * the grid holds at most five pictures plus the blank item.
     */
    private final int maxPictureCount = 5;
    /**
     * The request code that the permission result callbacks below match on.
     */
    private final int PERMISSION_CODE_EXTERNAL_STORAGE = 2;

    @Override
    protected int layoutId() {
        return R.layout.activity_publish_set_meal_evaluation;
    }

    @Override
    protected void initData() {
        super.initData();
        worker = new PublishSetMealEvaluationWorker(this);
        addPresenter(worker);
        Intent intent = getIntent();
        // These default to -1 when the extras are missing, and they reach the worker without any
        // check.
        orderId = intent.getIntExtra("intent_order_id", -1);
        setMealId = intent.getIntExtra("intent_set_meal_id", -1);
        image = intent.getStringExtra("intent_image");
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        GlideUtil.loadPicture(JituAppUtil.convertImageUrl(image), imgIv, R.color.colorDefaultImage);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, DisplayUtil.dp2px(10), true));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

        // Adds the blank trailing item. convertPathList, the preview and openImageSelector all
        // drop the last item, because it is not a picture.
        adapter.add(new LocalMedia());
        starBar.setOnSelectStarListener(onSelectStarListener);
    }

    public void onCancelClick(View v) {
        finish();
    }

    private StarBar.OnSelectStarListener onSelectStarListener = new StarBar.OnSelectStarListener() {
        @Override
        public void onSelectStar(int star) {
            // Maps stars 1 to 5 to grade labels. Any other value leaves gradeTv as it was.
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

    public void onPublishClick(View v) {
        // Validation order: zero stars shows a toast first, then an empty description shows one.
        // The loading indicator appears and the request is sent only when both checks pass.
        int star = starBar.getStar();
        String describe = describeEt.getText().toString();
        if (star == 0) {
            ToastUtil.show(getString(R.string.text_please_mark_the_merchandise));
        } else if (StringUtil.isEmpty(describe)) {
            ToastUtil.show(getString(R.string.text_please_input_describe));
        } else {
            LoadingUtil.show();
            List<String> pathList = convertPathList();
            // With no pictures, the worker overload that takes a String is called with "" instead
            // of a list.
            if (pathList.size() == 0) {
                worker.setMealEvaluate(orderId, setMealId, star, describeEt.getText().toString(), "");
            } else {
                worker.setMealEvaluate(orderId, setMealId, star, describeEt.getText().toString(), pathList);
            }
        }
    }

    private List<String> convertPathList() {
        List<String> filePath = new ArrayList<>();
        List<LocalMedia> localMedia = adapter.getData();
        int localMediaSize = localMedia.size();
        // Stops one short of the end to skip the blank item. For example, three pictures plus the
        // blank item give size 4, so indices 0 to 2 are read. The cut path is used because
        // openImageSelector enables cropping.
        for (int i = 0; i < localMediaSize - 1; i++) {
            filePath.add(localMedia.get(i).getCutPath());
        }
        return filePath;
    }

    @Override
    public void uploadImageFailed(String code, String message) {
        // Each worker outcome hides the loading indicator that onPublishClick showed.
        LoadingUtil.hidden();
        ToastUtil.show(message);
    }

    @Override
    public void setMealEvaluateSuccess() {
        LoadingUtil.hidden();
        // RESULT_OK tells the screen that started this one for a result that the review was
        // published.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void setMealEvaluateFailed(String code, String message) {
        LoadingUtil.hidden();
        ToastUtil.show(message);
    }

    /**
     * 图片相关功能
     */
    private LocalMediaAdapter adapter = new LocalMediaAdapter(this) {

        @Override
        public void pictureConvert(BaseAdapterHelper helper, LocalMedia item) {
            GlideUtil.loadPicture(item.getCutPath(), helper.getImageView(R.id.iv_photo));

            helper.setOnClickListener(R.id.iv_close, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Uses the current adapter position at click time, so a click after earlier
                    // removals still removes the right item.
                    adapter.remove(helper.getAdapterPosition());
                }
            });
            helper.setOnClickListener(R.id.iv_photo, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    List<LocalMedia> selectList = new ArrayList<>();
                    selectList.addAll(adapter.getData());
                    // Drops the blank item so the preview list lines up with the adapter: a
                    // picture's adapter position equals its index in selectList.
                    selectList.remove(adapter.getItemCount() - 1);
                    PictureSelector.create(PublishSetMealEvaluationActivity.this)
                            .themeStyle(R.style.style_default_picture)
                            .openExternalPreview(helper.getAdapterPosition(), selectList);
                }
            });
        }

        @Override
        public void addPictureConvert(BaseAdapterHelper helper) {
            helper.setOnClickListener(R.id.fl_add_picture, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both storage permissions must be granted. With them, the gallery opens
                    // directly.
                    if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE))
                        openImageSelector();
                    else {
                        // The Hawk flag defaults to true. doRequestPermissionFail stores false
                        // after a denial, and from then on tapping the add cell does nothing,
                        // because the flag persists in Hawk storage.
                        boolean want = Hawk.get("want_storage_permission_req", true);
                        if (!want)
                            return;
                        requestPermission(PERMISSION_CODE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                    }
                }
            });
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result with data is handled, so a cancelled pick leaves the grid
        // unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // An empty selection shows the failure toast whatever the request code was.
            if (selectList.size() == 0) {
                ToastUtil.show(getString(R.string.text_get_image_fail));
            } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // The selection replaces the whole list, because the gallery was opened with the
                // current pictures already selected. The blank item is then added back at the end.
                adapter.replaceAll(selectList);
                adapter.add(new LocalMedia());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the picture selector's cache directory, which holds files such as cropped images,
        // and only does so when storage permission is held.
        if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE))
            PictureFileUtils.deleteCacheDirFile(this);
    }

    private void openImageSelector() {
        // Takes all items except the trailing blank one, so the gallery starts with the pictures
        // already chosen.
        List<LocalMedia> selectList = adapter.getData().subList(0, adapter.getItemCount() - 1);
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(maxPictureCount)// 最大图片选择数量
                .imageSpanCount(3)// 每行显示个数
                .theme(R.style.style_default_picture)// 主题样式
                .compress(false)// 是否压缩
                .enableCrop(true) // 是否裁剪
                .selectionMedia(selectList)// 是否传入已选图片
                .hideBottomControls(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void doRequestPermissionSuccess(int requestCode) {
        super.doRequestPermissionSuccess(requestCode);
        // After the permission is granted, carries on to the gallery as if the add cell had been
        // tapped again.
        if (requestCode == PERMISSION_CODE_EXTERNAL_STORAGE)
            openImageSelector();
    }

    @Override
    protected void doRequestPermissionFail(int requestCode) {
        super.doRequestPermissionFail(requestCode);
        // A denial shows a toast and stores the flag that stops the add cell from asking again.
        if (requestCode == PERMISSION_CODE_EXTERNAL_STORAGE) {
            ToastUtil.show(getString(R.string.text_get_external_storage_permission_fail));
            Hawk.put("want_storage_permission_req", false);
        }
    }
}
