/*
 * Refund request form for a set meal within an order. It uses the same layout and messages as the
 * order refund form but sends different data. The order id, parent order id, setMealId and refund
 * amount come from Intent extras, together with the typed reason, description and up to three
 * cropped pictures. All of this goes to ApplyReturnSetMealWorker. The grid adapter's data ends in
 * one blank LocalMedia, and each reader drops that last item. Storage permission gates the picker,
 * and a denial stored in Hawk stops later requests.
 */
package com.gallero.jituuserandroid.page.me;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.util.DisplayUtil;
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
import com.gallero.jituuserandroid.function.me.applyreturnsetmeal.ApplyReturnSetMealV2P;
import com.gallero.jituuserandroid.function.me.applyreturnsetmeal.ApplyReturnSetMealWorker;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请退规格费用
 *
 */

public class ApplyReturnSetMealActivity extends MvpActivity implements ApplyReturnSetMealV2P.View{

    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView ;
    @InjectView(R.id.tv_reason)
    TextView     reasonTv     ;
    @InjectView(R.id.tv_money)
    TextView     moneyTv      ;
    @InjectView(R.id.et_describe)
    EditText     describeEt   ;
    @InjectView(R.id.et_reason)
    EditText     reasonEt     ;

    /**
     * Formatted into moneyTv and passed as it is to the worker. It is null when the Intent lacks
     * the extra.
     */
    private String returnMoney ;
    /**
     * 套餐id
     */
    private int setMealId ;
    /**
     * 订单的id
     */
    private int orderId   ;
    /**
     * 父订单的id
     */
    private int orderParentId ;

    /**
     * Passed to the picker as the most pictures it lets the user select.
     */
    private final int maxPictureCount = 3 ;

    /**
     * Request code for the storage permission request, compared in both permission callbacks.
     */
    private final int PERMISSION_CODE_EXTERNAL_STORAGE = 0x01  ;

    /**
     * The data holds the chosen pictures and then one blank LocalMedia, appended in initComponent
     * and after each picker result. getData readers here leave out the last item.
     */
    private LocalMediaAdapter adapter = new LocalMediaAdapter(this) {

        @Override public void pictureConvert(final BaseAdapterHelper helper, final LocalMedia item) {
            // Loads the cropped file, since the picker is opened with cropping enabled.
            GlideUtil.loadPicture(item.getCutPath(), helper.getImageView(R.id.iv_photo));
            helper.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // The position is taken when the click happens, so the correct item goes even
                    // after other removals.
                    adapter.remove(helper.getAdapterPosition());
                }
            });
            helper.setOnClickListener(R.id.iv_photo, new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // Builds the preview list from the data minus the trailing blank entry, and
                    // opens it at the tapped picture.
                    List<LocalMedia> result = new ArrayList<LocalMedia>();
                    result.addAll(adapter.getData());
                    result.remove(adapter.getItemCount() - 1);PictureSelector.create(ApplyReturnSetMealActivity.this)
                            .themeStyle(R.style.style_default_picture)
                            .openExternalPreview(helper.getAdapterPosition(), result);
                }
            });
        }

        @Override public void addPictureConvert(BaseAdapterHelper helper) {
            helper.setOnClickListener(R.id.fl_add_picture, new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // Without both permissions, a request is made only while the Hawk flag is
                    // true; the flag defaults to true. Once a request is denied the flag is false
                    // and the tap does nothing.
                    if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        openImageSelector();
                    } else if (Hawk.get("want_storage_permission_req",true)) {
                        requestPermission(PERMISSION_CODE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                    }
                }
            });
        }
    };

    private ApplyReturnSetMealWorker worker;

    /**
     * A cancelled picker or null data leaves the list untouched. An empty selection shows a toast
     * instead.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) { //选择结果
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() == 0) {
                ToastUtil.show(getString(R.string.text_get_image_fail));
            } else {
                // 188 is the request code passed to forResult in openImageSelector. The whole list
                // is replaced because the current pictures were given as the starting selection,
                // and then the blank entry is put back.
                if (requestCode == 188) {
                    adapter.replaceAll(selectList);
                    adapter.add(new LocalMedia());
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The picture library's cache directory is removed only when storage permission is held.
        if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            PictureFileUtils.deleteCacheDirFile(this);
        }
    }

    /**
     * 打开相册
     */
    private void openImageSelector() {
        // Every item except the trailing blank becomes the picker's preselected set. With no
        // pictures yet, the set is empty.
        List<LocalMedia> selectList = adapter.getData().subList(0, adapter.getItemCount() - 1);
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxPictureCount)
                .imageSpanCount(3)
                .theme(R.style.style_default_picture)
                .compress(false)
                .enableCrop(true)
                .selectionMedia(selectList)
                .hideBottomControls(false)
                .forResult(188);
    }

    @Override
    protected void doRequestPermissionSuccess(int requestCode) {
        super.doRequestPermissionSuccess(requestCode);
        // Continues the add action once access is granted for this request code.
        if (requestCode == PERMISSION_CODE_EXTERNAL_STORAGE) openImageSelector();
    }

    @Override
    protected void doRequestPermissionFail(int requestCode) {
        super.doRequestPermissionFail(requestCode);
        if (requestCode == PERMISSION_CODE_EXTERNAL_STORAGE) {
            ToastUtil.show(getString(R.string.text_get_external_storage_permission_fail));
            // The Hawk flag outlives this screen, so the add tile stops requesting the permission
            // in later sessions too.
            Hawk.put("want_storage_permission_req", false);
        }
    }

    @Override protected int layoutId() { return R.layout.activity_apply_return;}

    @Override protected void initData() {
        super.initData();
        worker = new ApplyReturnSetMealWorker(this) ;
        addPresenter(worker);

        // The three ints default to -1 when their extras are missing, and the amount is null.
        Intent intent = getIntent() ;
        orderParentId = intent.getIntExtra("intent_parent_order_id" , -1) ;
        setMealId     = intent.getIntExtra("intent_set_meal_id", -1) ;
        returnMoney   = intent.getStringExtra("intent_MONEY") ;
        orderId       = intent.getIntExtra("intent_order_id",-1) ;
    }

    @Override protected void initComponent() {
        super.initComponent();
        moneyTv.setText(getString(R.string.format_refund_amount, returnMoney));
        // Four columns, with 10dp converted to pixels as the gap between items.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, DisplayUtil.dp2px(10), true));
        recyclerView.setAdapter(adapter);
        // Starts the list with only the blank entry, meaning no pictures.
        adapter.add(new LocalMedia());
    }

    /*提交申请*/
    public void onSubmissionApplyClick(View v) {
        // Checks the reason first and then the description, stopping at the first empty one.
        if (reasonEt.length() == 0) {
            ToastUtil.show(getString(R.string.text_please_input_return_goods_reason));
        } else if (describeEt.length() == 0) {
            ToastUtil.show(getString(R.string.text_please_input_return_explain_reason));
        } else {
            // An empty path list is sent as an empty string in place of a list. Otherwise the same
            // ids, amount and texts are passed.
            List<String> pathList = convertPathList() ;
            if (pathList.size() == 0) {
                worker.applyReturnSetMeal("",orderId,orderParentId,setMealId,returnMoney,reasonEt.getText().toString(),describeEt.getText().toString());
            } else {
                worker.applyReturnSetMeal(pathList,orderId,orderParentId,setMealId,returnMoney,reasonEt.getText().toString(),describeEt.getText().toString());
            }
        }
    }

    /**
     * Collects the cropped path of each item except the last. Example: data [p0, blank] has size
     * 2, the loop runs once, and one path comes back. Data [blank] returns an empty list.
     */
    private List<String> convertPathList() {
        List<String> pathList = new ArrayList<String>() ;
        List<LocalMedia> lms  = adapter.getData();
        int size = lms.size() ;
        for (int i = 0 ;i < size - 1;i++) {
            pathList.add(lms.get(i).getCutPath());
        }
        return pathList ;
    }

    @Override
    public void applyReturnSetMealSuccess() {
        ToastUtil.show(getString(R.string.text_apply_return_goods_success));
        // The caller receives RESULT_OK, which tells it the refund request was accepted.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void applyReturnSetMealFailed(String errNo, String errDesc) {
        ToastUtil.show(errDesc);
    }

    /**
     * An image upload error only shows its description, and the form stays open with everything
     * entered.
     */
    @Override public void uploadImageFailed(String errNo, String errDesc) { ToastUtil.show(errDesc);}
}
