/*
 * Composes a post with a chosen category, a title and a rich-text body that can hold uploaded
 * images. Picking a category fetches the classifications from the worker and shows them in a popup
 * under the category label. Adding pictures checks storage permission, opens the gallery picker,
 * then uploads the cropped files; the returned URLs are inserted into the editor as images.
 * Publishing validates the three parts, sends them through the worker and, on success, posts a
 * PublishEvent and closes.
 */
package com.gallero.jituuserandroid.page.find;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.util.StringUtil;
import com.library.base.util.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.orhanobut.hawk.Hawk;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.find.NoteClassificationDto;
import com.gallero.jituuserandroid.event.PublishEvent;
import com.gallero.jituuserandroid.function.find.irrigation.IrrigationV2P;
import com.gallero.jituuserandroid.function.find.irrigation.IrrigationWorker;
import com.library.base.frame.MvpActivity;
import com.gallero.jituuserandroid.util.JituAppUtil;
import com.gallero.jituuserandroid.widget.richeditor.RichEditor;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * Title: IrrigationActivity
 * <p>
 * Description: 灌水页面
 * </p>
 */
public class IrrigationActivity extends MvpActivity implements IrrigationV2P.View {

    @InjectView(R.id.tv_select_classification)
    TextView selectClassificationTv;
    @InjectView(R.id.et_title)
    EditText titleEt;
    @InjectView(R.id.rich_editor)
    RichEditor richEditor;

    /**
     * Cap on images in the body. The picker allows only this cap minus the images already in the
     * HTML.
     */
    private final int maxPictureCount = 10;
    /**
     * Request code that the permission callbacks match before opening the picker.
     */
    private final int PERMISSION_CODE_EXTERNAL_STORAGE = 1;

    private IrrigationWorker worker;
    /**
     * Null until the user picks from the popup, and publishing is refused while it is null.
     */
    private NoteClassificationDto.ListBean currentClassification;

    @Override
    protected void initData() {
        super.initData();
        // The worker is made here, before any click handler can call it.
        addPresenter(worker = new IrrigationWorker(this));
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        richEditor.setEditorFontSize(14);
        richEditor.setEditorFontColor(getResources().getColor(R.color.colorVeryDarkGrey));
        richEditor.setPadding(10, 15, 10, 15);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks or missing data are ignored, and super still runs in every case.
        if (resultCode == RESULT_OK && data != null) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (list.size() == 0) {
                ToastUtil.show(getString(R.string.text_get_image_fail));
            } else {
                if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                    List<String> depotList = convertPathList(list);
                    if (depotList.size() == 0) {
                        ToastUtil.show(R.string.text_max_image_hint);
                    } else {
                        worker.uploadImage(depotList);
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The picker's cache files are removed only while storage permission is held.
        if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            PictureFileUtils.deleteCacheDirFile(this);
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_irrigation;
    }

    /**
     * 打开图片选择器
     */
    private void openImageSelector() {
        // 打开图片选择器
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxPictureCount - calPictureCount())
                .imageSpanCount(3)
                .theme(R.style.style_default_picture)
                .compress(false)
                .enableCrop(true)
                .hideBottomControls(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void doRequestPermissionSuccess(int requestCode) {
        super.doRequestPermissionSuccess(requestCode);
        if (requestCode == PERMISSION_CODE_EXTERNAL_STORAGE) {
            // After the user grants permission, the flow continues straight into the picker.
            openImageSelector();
        }
    }

    @Override
    protected void doRequestPermissionFail(int requestCode) {
        super.doRequestPermissionFail(requestCode);
        if (requestCode == PERMISSION_CODE_EXTERNAL_STORAGE) {
            // 拒绝了请求权限的请求
            ToastUtil.show(getString(R.string.text_get_external_storage_permission_fail));
            // Remembers the denial in Hawk storage. From then on onAddPictureClick no longer asks,
            // so tapping add does nothing while permission is missing.
            Hawk.put("want_storage_permission_req", false);
        }
    }

    /**
     * 将选择的图片列表转换为string列表
     *
     * @param selectedList 选择的图片列表
     * @return string列表
     */
    private List<String> convertPathList(List<LocalMedia> selectedList) {
        List<String> depotList = new ArrayList<>();
        for (int i = 0, size = selectedList.size(); i < size; i++) {
            // The cropped file's path is used, since the picker runs with cropping enabled.
            depotList.add(selectedList.get(i).getCutPath());
        }
        return depotList;
    }

    /**
     * 选择笔记分类点击
     *
     * @param view 点击的控件
     */
    public void onSelectClassificationClick(View view) {
        // The list comes back in getNoteClassificationSuccess, which shows the popup.
        worker.getNoteClassification();
    }

    /**
     * 取消发布按钮
     *
     * @param view 点击的控件
     */
    public void onCancelClick(View view) {
        finish();
    }

    /**
     * 发布笔记点击
     *
     * @param view 点击的控件
     */
    public void onPublishClick(View view) {
        // Checks run in the order category, title, body, and only the first missing part is
        // reported.
        String content = richEditor.getHtml();
        if (currentClassification == null) {
            ToastUtil.show(getString(R.string.text_please_select_classification));
        } else if (titleEt.length() == 0) {
            ToastUtil.show(getString(R.string.text_please_input_title));
        } else if (StringUtil.isEmpty(content)) {
            ToastUtil.show(getString(R.string.text_please_input_describe));
        } else {
            // Sends the category's forum kind id, the title text and the body as HTML.
            worker.publishIrrigation(currentClassification.getForumKindId(), titleEt.getText().toString(), content);
        }
    }

    /**
     * 添加图片点击
     *
     * @param view 点击的控件
     */
    public void onAddPictureClick(View view) {
        if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // 如果有读写权限
            openImageSelector();
        } else {
            // 没有读写权限
            if (Hawk.get("want_storage_permission_req", true)) {
                // 还想请求权限
                requestPermission(PERMISSION_CODE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }
    }

    /**
     * 打开键盘
     *
     * @param view 点击的控件
     */
    public void onOpenKeyboardClick(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles the soft keyboard: it shows if hidden and hides if shown.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 计算图片数量
     *
     * @return 图片数量
     */
    private int calPictureCount() {
        // An empty body has no images to count.
        if (StringUtil.isEmpty(richEditor.getHtml())) {
            return 0;
        }
        int count = 0;
        // Counts each "<img ...>" tag with a non-greedy match. For example, "<p>a</p><img
        // src=x><img src=y>" gives 2, so the picker then allows 8 more.
        Pattern pattern = Pattern.compile("<img.*?>");
        Matcher matcher = pattern.matcher(richEditor.getHtml());
        while (matcher.find()) {
            count++;
        }
        return count;
    }

    /**
     * 获取灌水分类成功回调
     *
     * @param dto 灌水分类Dto对象
     */
    @Override
    public void getNoteClassificationSuccess(final NoteClassificationDto dto) {
        // The current choice is passed in so the popup can reflect it.
        new NoteClassificationPopupWindow(this, dto.getList(), currentClassification)
                .setOnItemSelectListener(new NoteClassificationPopupWindow.OnItemSelectListener() {
                    @Override
                    public void onItemSelect(int position) {
                        // The position indexes the same list that was handed to the popup.
                        currentClassification = dto.getList().get(position);
                        selectClassificationTv.setText(currentClassification.getForumKindName());
                    }
                })
                .setPopupWindowWidth(selectClassificationTv.getWidth())
                .showAsDropDown(selectClassificationTv);
    }

    /**
     * 获取灌水分类失败回调
     *
     * @param code    错误码
     * @param message 错误信息
     */
    @Override
    public void getNoteClassificationFailed(String code, String message) {
        ToastUtil.show(message);
    }

    /**
     * 上传图片成功回调
     *
     * @param list 图片网址列表
     */
    @Override
    public void uploadImageSuccess(List<String> list) {
        richEditor.focusEditor();
        // Each uploaded URL is converted and inserted, in list order, as an image with empty alt
        // text. These are the tags that calPictureCount later counts.
        for (String url : list) {
            richEditor.insertImage(JituAppUtil.convertImageUrl(url), "");
        }
    }

    /**
     * 上传图片失败回调
     *
     * @param code    错误码
     * @param message 错误信息
     */
    @Override
    public void uploadImageFailed(String code, String message) {
        ToastUtil.show(message);
    }

    /**
     * 发布笔记成功回调
     */
    @Override
    public void publishIrrigationSuccess() {
        // Tells other subscribers that a post was published before this screen closes.
        EventBus.getDefault().post(new PublishEvent());
        ToastUtil.show("发布成功");
        finish();
    }

    /**
     * 发布笔记失败回调
     *
     * @param code    错误码
     * @param message 错误信息
     */
    @Override
    public void publishIrrigationFailed(String code, String message) {
        ToastUtil.show(message);
    }
}
