/*
 * Lets the user add a follow-up comment and photos to an existing product review, then submits
 * them through the worker presenter. initData reads the review id, image and name from the
 * launching intent. initComponent shows the image and name and sets up the photo grid.
 * onPublishClick validates the text and hands the text and photo paths to the worker, whose
 * success and failure callbacks hide the loading indicator. The grid adapter's list is kept ending
 * with an empty LocalMedia that stands for the add-picture cell, so each method that reads photos
 * skips the last item. Photos are picked after a storage-permission check, through the external
 * picture selector and onActivityResult.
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
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.gallero.jituuserandroid.widget.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.orhanobut.hawk.Hawk;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.adapter.LocalMediaAdapter;
import com.gallero.jituuserandroid.function.me.commodityadditionalevaluation.CommodityAdditionalEvaluationV2P;
import com.gallero.jituuserandroid.function.me.commodityadditionalevaluation.CommodityAdditionalEvaluationWorker;
import com.gallero.jituuserandroid.util.JituAppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品追加评价页面.
 */

public class CommodityAdditionalEvaluationActivity extends MvpActivity implements CommodityAdditionalEvaluationV2P.View {

    @InjectView(R.id.iv_img)
    ImageView imgIv;
    @InjectView(R.id.tv_name)
    TextView nameTv;
    @InjectView(R.id.et_describe)
    EditText describeEt;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Limit handed to the selector's maxSelectNum for one picking session, and that session starts
     * pre-filled with the photos already in the grid.
     */
    private final int maxPictureCount = 5;

    private CommodityAdditionalEvaluationWorker worker;

    /**
     * Id of the review being extended, read from the intent extra intent_id, or -1 when the extra
     * is absent.
     */
    private int productJudgeId;
    private String image;
    private String name;

    @Override
    protected void initData() {
        super.initData();

        addPresenter(worker = new CommodityAdditionalEvaluationWorker(this));

        Intent intent = getIntent();
        productJudgeId = intent.getIntExtra("intent_id", -1);
        image = intent.getStringExtra("intent_image");
        name = intent.getStringExtra("intent_name");
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_commodity_additional_evaluation;
    }

    @Override
    protected void initComponent() {
        super.initComponent();

        GlideUtil.loadPicture(JituAppUtil.convertImageUrl(image), imgIv, R.color.colorDefaultImage);
        nameTv.setText(name);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, DisplayUtil.dp2px(10), true));
        recyclerView.setAdapter(adapter);
        // Turns off the grid's own nested scrolling, so it does not scroll separately inside the
        // page.
        recyclerView.setNestedScrollingEnabled(false);

        // Seeds the trailing placeholder. onActivityResult appends it again after replaceAll, and
        // convertPathList, openImageSelector and the preview click all drop the last element
        // because they expect it to be there.
        adapter.add(new LocalMedia());
    }

    public void onCancelClick(View view) {
        finish();
    }

    /**
     * Publishing needs a non-empty description, and photos are optional. With no photos the worker
     * gets an empty string instead of a list, which selects the other productAdditionalEvaluate
     * overload. The loading shown here is hidden by productAdditionalEvaluateSuccess,
     * productAdditionalEvaluateFailed or uploadImageFailed.
     */
    public void onPublishClick(View view) {
        if (describeEt.length() == 0) {
            ToastUtil.show(getString(R.string.text_please_input_describe));
        } else {
            LoadingUtil.show();

            List<String> list = convertPathList();
            if (list.size() == 0) {
                worker.productAdditionalEvaluate(productJudgeId, describeEt.getText().toString(), "");
            } else {
                worker.productAdditionalEvaluate(productJudgeId, describeEt.getText().toString(), list);
            }
        }

    }

    /**
     * Reports RESULT_OK to the launching page before closing.
     */
    @Override
    public void productAdditionalEvaluateSuccess() {
        LoadingUtil.hidden();

        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void productAdditionalEvaluateFailed(String errorCode, String errorMessage) {
        LoadingUtil.hidden();

        ToastUtil.show(errorMessage);
    }


    //----------------------------看图----------------------------

    private LocalMediaAdapter adapter = new LocalMediaAdapter(this) {
        // Binds one photo cell by loading its cropped path and wiring the close and photo taps.
        // The listeners read helper.getAdapterPosition() at click time, so they act on the cell's
        // current position even after earlier removals.
        @Override
        public void pictureConvert(final BaseAdapterHelper helper, LocalMedia item) {
            GlideUtil.loadPicture(item.getCutPath(), helper.getImageView(R.id.iv_photo));
            helper.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.remove(helper.getAdapterPosition());
                }
            });
            helper.setOnClickListener(R.id.iv_photo, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The preview gets a copy of the data without the trailing placeholder.
                    // Because the placeholder is last, the tapped cell's adapter position is also
                    // its index in the copy: with three photos the data holds four items and the
                    // copy three, and tapping the second photo previews index 1.
                    List<LocalMedia> images = new ArrayList<>();
                    images.addAll(adapter.getData());
                    images.remove(adapter.getItemCount() - 1);
                    PictureSelector.create(CommodityAdditionalEvaluationActivity.this).themeStyle(R.style.style_default_picture).openExternalPreview(helper.getAdapterPosition(), images);
                }
            });
        }

        // Binds the add-picture cell. With storage permission the selector opens at once. Without
        // it, permission is requested, unless an earlier denial stored false under
        // want_storage_permission_req in Hawk, in which case the tap does nothing.
        @Override
        public void addPictureConvert(BaseAdapterHelper helper) {
            helper.setOnClickListener(R.id.fl_add_picture, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        openImageSelector();
                    } else {
                        if (!Hawk.get("want_storage_permission_req", true)) return;

                        requestPermission(PERMISSION_CODE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                    }
                }
            });
        }
    };

    /**
     * Only a non-empty CHOOSE_REQUEST result changes the grid. The selector was pre-filled with
     * the current photos, so the returned list replaces the whole data and the placeholder is
     * appended again. An empty result shows a toast whatever the request code, and results that
     * are not OK or carry no data are ignored.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);

            if (result.size() == 0) {
                ToastUtil.show(getString(R.string.text_get_image_fail));
            } else {
                if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                    adapter.replaceAll(result);
                    adapter.add(new LocalMedia());
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Deletes the picture selector's cache directory on exit, but only when storage permission is
     * held.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            PictureFileUtils.deleteCacheDirFile(this);
        }
    }

    /**
     * Passes the current photos, without the placeholder, as the selector's pre-selection, so the
     * user edits the existing set instead of adding to it. The result comes back in
     * onActivityResult under CHOOSE_REQUEST.
     */
    private void openImageSelector() {
        List<LocalMedia> selectedImages = adapter.getData().subList(0, adapter.getItemCount() - 1);

        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxPictureCount)
                .imageSpanCount(3)
                .theme(R.style.style_default_picture)
                .compress(false)
                .enableCrop(true)
                .selectionMedia(selectedImages)
                .hideBottomControls(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Request code linking requestPermission in the add-picture click to the success and failure
     * callbacks below.
     */
    private final int PERMISSION_CODE_EXTERNAL_STORAGE = 2;

    @Override
    protected void doRequestPermissionSuccess(int requestCode) {
        super.doRequestPermissionSuccess(requestCode);

        if (requestCode == PERMISSION_CODE_EXTERNAL_STORAGE) {
            openImageSelector();
        }
    }

    /**
     * A denial stops later permission prompts from the add-picture cell by storing false in Hawk,
     * and nothing in this class sets it back to true.
     */
    @Override
    protected void doRequestPermissionFail(int requestCode) {
        super.doRequestPermissionFail(requestCode);

        if (requestCode == PERMISSION_CODE_EXTERNAL_STORAGE) {
            ToastUtil.show(getString(R.string.text_get_external_storage_permission_fail));
            Hawk.put("want_storage_permission_req", false);
        }
    }

    /**
     * Collects the cropped path of each photo and stops before the placeholder. With data of size
     * 4 the loop runs i = 0..2 and returns three paths. With only the placeholder it returns an
     * empty list.
     */
    private List<String> convertPathList() {
        List<String> pathList = new ArrayList<>();

        List<LocalMedia> data = adapter.getData();
        for (int i = 0, size = data.size(); i < size - 1; i++) {
            pathList.add(data.get(i).getCutPath());
        }

        return pathList;
    }

    //----------------------------看图----------------------------


    @Override
    public void uploadImageFailed(String errorCode, String errorMessage) {
        // Ends the publish attempt like an evaluation failure: the loading is hidden, the message
        // is shown and the page stays open.
        LoadingUtil.hidden();

        ToastUtil.show(errorMessage);
    }
}
