/*
 * Lets the user send shipping details for a product return: contact number, a logistics company
 * picked from a popup, a waybill number and up to three cropped photos. On start it reads the
 * return id from the intent and loads the return address through GetOrderReturnInfoWorker into
 * read-only rows. The photo grid's last item is an empty LocalMedia that acts as the add button,
 * and opening the picker, previewing and building the submit list all skip it. Adding photos needs
 * storage permission, and a denial is stored in Hawk so the prompt is not shown again.
 * onSubmitClick validates the fields and hands them to FillInReturnGoodsInfoWorker, and the screen
 * closes with RESULT_OK on success.
 */
package com.gallero.jituuserandroid.page.me;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.gallero.jituuserandroid.dto.me.ReturnAddressInfoDto;
import com.gallero.jituuserandroid.function.me.fillinreturngoodsinfo.FillInReturnGoodsInfoV2P;
import com.gallero.jituuserandroid.function.me.fillinreturngoodsinfo.FillInReturnGoodsInfoWorker;
import com.gallero.jituuserandroid.function.me.getorderreturninfo.GetOrderReturnInfoV2P;
import com.gallero.jituuserandroid.function.me.getorderreturninfo.GetOrderReturnInfoWorker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FillInReturnGoodsInfoActivity extends MvpActivity implements FillInReturnGoodsInfoV2P.View, GetOrderReturnInfoV2P.View {

    @InjectView(R.id.et_contact_number)
    EditText contactNumberEt;
    @InjectView(R.id.tv_logistics_company)
    TextView logisticsCompanyTv;
    @InjectView(R.id.et_odd_numbers)
    EditText oddNumbersEt;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.ll_return_address)
    LinearLayout mLlReturnAddress;
    @InjectView(R.id.ll_return_contact_name)
    LinearLayout mLlReturnContactName;
    @InjectView(R.id.tv_return_address)
    TextView mTvReturnAddress;
    @InjectView(R.id.tv_return_contact_number)
    TextView mTvReturnContactNumber;
    @InjectView(R.id.tv_return_contact_name)
    TextView mTvReturnContactName;
    @InjectView(R.id.ll_contact_number)
    LinearLayout mLlContactNumber;
    @InjectView(R.id.ll_logistics_company)
    LinearLayout mLlLogisticsCompany;
    @InjectView(R.id.ll_odd_numbers)
    LinearLayout mLlOddNumbers;
    @InjectView(R.id.ll_return_contact_number)
    LinearLayout mLlReturnContactNumber;

    private FillInReturnGoodsInfoWorker worker;
    /**
     * Read from the intent_id extra in initData; it is -1 when absent and is sent unchanged to
     * both workers.
     */
    private int orderReturnId; // 整个退货的订单 ID

    /**
     * Limits how many photos the picker lets the user select and also sets its column count.
     */
    private final int maxPictureCount = 3;  // 最多上传3张图片
    private final int PERMISSION_CODE_EXTERNAL_STORAGE = 1;

    private GetOrderReturnInfoWorker getOrderReturnInfoWorker = null;
    private List<String> logisticsCompanyList = new ArrayList<>();
    /**
     * Photo grid adapter; the code keeps an empty LocalMedia at the end of its data as the add
     * button, so every list built from it drops the last item.
     */
    private LocalMediaAdapter adapter = new LocalMediaAdapter(FillInReturnGoodsInfoActivity.this) {

        @Override
        public void pictureConvert(final BaseAdapterHelper helper, LocalMedia item) {
            // Shows the cropped file, since cropping is on in openImageSelector and getCutPath is
            // also what gets submitted.
            GlideUtil.loadPicture(item.getCutPath(), helper.getImageView(R.id.iv_photo));

            helper.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 删除图片
                    adapter.remove(helper.getAdapterPosition());
                }
            });

            helper.setOnClickListener(R.id.iv_photo, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 点击图片预览

                    // copy data, 去除最后一个添加按钮
                    List<LocalMedia> selectList = new ArrayList<>();
                    // The copy lets the placeholder be removed without touching the adapter; the
                    // clicked index still matches because the placeholder is last.
                    selectList.addAll(adapter.getData());
                    selectList.remove(adapter.getItemCount() - 1);

                    PictureSelector.create(FillInReturnGoodsInfoActivity.this)
                            .themeStyle(R.style.style_default_picture)
                            .openExternalPreview(helper.getAdapterPosition(), selectList);
                }
            });

        }

        @Override
        public void addPictureConvert(final BaseAdapterHelper helper) {
            helper.setOnClickListener(R.id.fl_add_picture, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 点击添加图片按钮, 添加图片

                    if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE))
                        // 已具备权限
                        openImageSelector();
                    else{
                        // Defaults to true and is set false after a denial, after which tapping
                        // add does nothing until the permission is held.
                        Boolean aBoolean = Hawk.get("want_storage_permission_req", true);
                        if (aBoolean)   requestPermission(PERMISSION_CODE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                    }
                }
            });
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and a missing intent are ignored; an empty selection only shows a toast
        // and keeps the current photos.
        if (resultCode == Activity.RESULT_OK && data != null) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            if (result.size() == 0) {
                ToastUtil.show(getString(R.string.text_get_image_fail));
            } else {
                switch (requestCode) {
                    // This matches the request code used in openImageSelector; current photos were
                    // preselected there, so the result replaces the whole list before the
                    // placeholder is added back.
                    case 188:
                        adapter.replaceAll(result);
                        // 请手动添加图片操作(不添加影响删除)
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

        // The picker's cache directory is only cleared when storage permission is held.
        if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE))
            PictureFileUtils.deleteCacheDirFile(this);
    }

    /**
     * 打开图片选择器
     */
    private void openImageSelector() {
        // copy data, 去除最后一个添加按钮
        List<LocalMedia> selectList = adapter.getData().subList(0, adapter.getItemCount() - 1);

        // The selection passed in is a subList of the adapter data that ends before the
        // placeholder, so photos already chosen start out selected.
        PictureSelector.create(FillInReturnGoodsInfoActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxPictureCount)  // 最大图片数
                .imageSpanCount(maxPictureCount)   // 设置列数, 与最大图片数保持一致
                .theme(R.style.style_default_picture)
                .compress(false)
                .enableCrop(true)
                .selectionMedia(selectList) // copy列表
                .hideBottomControls(false)  // 底部是否隐藏 原图/完成 按钮
                .forResult(188);
    }

    @Override
    protected void doRequestPermissionSuccess(int requestCode) {
        super.doRequestPermissionSuccess(requestCode);
        switch (requestCode) {
            // Reached after the request made by the add button succeeds, so the picker opens
            // without a second tap.
            case PERMISSION_CODE_EXTERNAL_STORAGE:
                // 存储权限已获取, 打开图片选择器
                openImageSelector();
                break;

        }
    }

    @Override
    protected void doRequestPermissionFail(int requestCode) {
        super.doRequestPermissionFail(requestCode);
        switch (requestCode) {
            case PERMISSION_CODE_EXTERNAL_STORAGE:
                ToastUtil.show(getString(R.string.text_get_external_storage_permission_fail));
                // Stops further permission prompts from the add button.
                Hawk.put("want_storage_permission_req", false);
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // p 层
        addPresenter(worker = new FillInReturnGoodsInfoWorker(this));
        addPresenter(getOrderReturnInfoWorker = new GetOrderReturnInfoWorker(this));

        // 通过 intent 传递过来的退货 ID
        orderReturnId = getIntent().getIntExtra("intent_id", -1);

        // Fills the choices offered by the logistics company popup.
        logisticsCompanyList.addAll(Arrays.asList(getResources().getStringArray(R.array.logistics_companys)));
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        LoadingUtil.show();
        // Uses orderReturnId from initData, which must run first; the loading indicator shown
        // above is hidden in either result callback.
        getOrderReturnInfoWorker.getOrderReturnInfo(orderReturnId);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // 设置 item 间隔边距
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, DisplayUtil.dp2px(10f), true));
        recyclerView.setAdapter(adapter);
        // Adds the placeholder so an empty grid still shows the add button.
        adapter.add(new LocalMedia());
    }

    public void onSelectLogisticsCompanyClick(View view){
        // Passes the current text along with the list; the chosen entry is copied into
        // logisticsCompanyTv, and the popup matches that view's width and drops below it.
        new LogisticsCompanyPopupWindow(this, logisticsCompanyList, logisticsCompanyTv.getText().toString())
                .setOnItemSelectListener(new LogisticsCompanyPopupWindow.OnItemSelectListener() {
                    @Override
                    public void onItemSelect(int position) {
                        logisticsCompanyTv.setText(logisticsCompanyList.get(position));
                    }
                }).setPopupWindowWidth(logisticsCompanyTv.getWidth()).showAsDropDown(logisticsCompanyTv);
    }

    /**
     * 点击提交按钮的事件
     */
    public void onSubmitClick(View view) {
        // Checks run in order and stop at the first empty field, showing only its message; nothing
        // is sent until all three are filled.
        if(contactNumberEt.length() == 0)
            ToastUtil.show(getString(R.string.text_please_input_contact_number));

        else if(logisticsCompanyTv.length() == 0)
            ToastUtil.show(getString(R.string.text_please_select_logistics_company));

        else if(oddNumbersEt.length() == 0)
            ToastUtil.show(getString(R.string.text_please_input_waybill_odd_numbers));

        else if (convertPathList().size() == 0){
            // 物流照片可不填写, 但是列表始终会存在一个添加按钮
            LoadingUtil.show();
            // With only the placeholder in the grid no photo was chosen, so an empty string goes
            // in place of a path list.
            worker.submitReturnGoodsInfo(orderReturnId, logisticsCompanyTv.getText().toString(), oddNumbersEt.getText().toString(), contactNumberEt.getText().toString(), "");

        }

        else {
            // Loading stays up until submitReturnGoodsInfoSuccess, submitReturnGoodsInfoFailed or
            // uploadImageFailed hides it.
            List<String> strings = convertPathList();
            LoadingUtil.show();
            worker.submitReturnGoodsInfo(orderReturnId, logisticsCompanyTv.getText().toString(), oddNumbersEt.getText().toString(), contactNumberEt.getText().toString(), strings);
        }
    }

    /**
     * 转换图片列表, 将 LocalMedia 的列表转换成 String 的 List
     */
    private List<String> convertPathList() {
        List<String> paths = new ArrayList<>();

        List<LocalMedia> source = adapter.getData();
        // Stops one short of the end to skip the placeholder; e.g. two photos plus placeholder
        // give size 3, so i runs 0 to 1 and yields two paths. An empty adapter yields an empty
        // list.
        for (int i = 0, size = source.size(); i < size - 1; i++) {
            LocalMedia localMedia = source.get(i);
            paths.add(localMedia.getCutPath());
        }
        return paths;
    }

    @Override
    public void submitReturnGoodsInfoSuccess() {
        LoadingUtil.hidden();
        ToastUtil.show(getString(R.string.text_submit_return_goods_success));

        // Lets a caller that started this screen for a result know the return info was submitted.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void submitReturnGoodsInfoFailed(String code, String message) {
        LoadingUtil.hidden();
        ToastUtil.show(message);
    }

    @Override
    public void uploadImageFailed(String code, String message) {
        // A failed photo upload ends the submit like a failed submit: loading hidden and the
        // server message shown.
        LoadingUtil.hidden();
        ToastUtil.show(message);
    }

    @Override
    public void getOrderReturnInfoSuccess(ReturnAddressInfoDto data) {
        LoadingUtil.hidden();
        // Only the three read-only return rows are filled; the user's inputs are left as they are.
        mTvReturnContactName.setText(data.getModel().getReturnReceiver());
        mTvReturnContactNumber.setText(data.getModel().getReturnPhone());
        mTvReturnAddress.setText(data.getModel().getReturnAddress());
    }

    @Override
    public void getOrderReturnInfoFailed(String code, String message) {
        LoadingUtil.hidden();
        ToastUtil.show(message);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_fill_in_return_goods_info;
    }

}
