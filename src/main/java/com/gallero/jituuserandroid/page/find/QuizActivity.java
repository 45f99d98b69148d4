/*
 * A screen for writing and publishing a post: the user picks a classification from a popup, types
 * a title and writes an HTML body in a rich editor. Tapping add-picture checks the storage
 * permissions and opens a picture selector limited to the remaining image slots. The cropped paths
 * it returns go to QuizWorker for upload, and the uploaded URLs are then inserted into the editor
 * as images. Publishing checks the classification, the title and the body before passing them to
 * the worker, and on success it posts a PublishEvent and closes the screen. The worker's results
 * come back through the QuizV2P.View callbacks at the end of the class.
 */
package com.gallero.jituuserandroid.page.find;

import android.Manifest;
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
import com.gallero.jituuserandroid.function.find.quiz.QuizV2P;
import com.gallero.jituuserandroid.function.find.quiz.QuizWorker;
import com.library.base.frame.MvpActivity;
import com.gallero.jituuserandroid.util.JituAppUtil;
import com.gallero.jituuserandroid.widget.richeditor.RichEditor;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class QuizActivity extends MvpActivity implements QuizV2P.View {
    @InjectView(R.id.tv_select_classification)
    TextView selectClassificationTv;

    @InjectView(R.id.et_title)
    EditText titleEt;

    @InjectView(R.id.rich_editor)
    RichEditor richEditor;

    // P层
    private QuizWorker worker;

    /**
     * Stays null until an item is picked in the classification popup, and publishing is refused
     * while it is null. The value is also passed to the popup as the current choice.
     */
    private NoteClassificationDto.ListBean currentClassification; //当前选中的分类

    /**
     * Caps the number of images in one post, counted against the img tags already in the editor's
     * HTML.
     */
    private final int maxPictureCount = 10; //帖子最大图片数

    /**
     * Request code that the permission success and failure callbacks match on.
     */
    private final int PERMISSION_CODE_EXTERNAL_STORAGE = 1;

    @Override
    protected int layoutId() {
        return R.layout.activity_quiz;
    }

    @Override
    protected void initData() {
        super.initData();

        // P层
        addPresenter(worker = new QuizWorker(this));
    }

    @Override
    protected void initComponent() {
        super.initComponent();

        //设置默认字体大小
        richEditor.setEditorFontSize(14);

        //设置默认文字样式
        richEditor.setEditorFontColor(getResources().getColor(R.color.colorVeryDarkGrey));

        //设置默认边距
        richEditor.setPadding(10, 15, 10, 15);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result that carries data is handled, so a cancelled selection goes straight
        // to super.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                if (selectList.size() == 0) {
                    ToastUtil.show(getString(R.string.text_get_image_fail)); //获取图片失败
                } else {
                    // Only CHOOSE_REQUEST, the code that openImageSelector passes, is acted on;
                    // any other request code is ignored here.
                    switch (requestCode) {
                        case PictureConfig.CHOOSE_REQUEST:
                            List<String> imageList = convertPathList(selectList);

                            if (imageList.size() == 0) {
                                ToastUtil.show(R.string.text_max_image_hint);
                            } else {
                                worker.uploadImage(imageList); //上传图片
                            }

                            break;
                    }
                }
            }
        }

        // super is called for every result, whether it was handled above or not.
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 清除缓存
        if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) { //如果有外部存储读写权限
            PictureFileUtils.deleteCacheDirFile(this);
        }
    }
    /**
     * 打开图片选择器
     */
    private void openImageSelector() {
        // The selector allows at most maxPictureCount minus the images already in the editor. For
        // example, 3 img tags leave room for 10 - 3 = 7 more. Cropping is on, which is why
        // convertPathList reads getCutPath.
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

        switch (requestCode) {
            // Opens the selector once the permission request made in onAddPictureClick is granted.
            case PERMISSION_CODE_EXTERNAL_STORAGE:
                openImageSelector();

                break;
        }
    }

    @Override
    protected void doRequestPermissionFail(int requestCode) {
        super.doRequestPermissionFail(requestCode);

        switch (requestCode) {
            case PERMISSION_CODE_EXTERNAL_STORAGE:
                ToastUtil.show(getString(R.string.text_get_external_storage_permission_fail)); //获取存储权限失败!

                // While this key holds false, later taps on add-picture no longer ask for the
                // permission.
                Hawk.put("want_storage_permission_req", false); //不需要获取存储权限请求

                break;
        }
    }

    /**
     *  生成图片路径列表
     */
    private List<String> convertPathList(List<LocalMedia> selectList) {
        List<String> imageList = new ArrayList<>();

        // Keeps the selection order and takes the cropped file path of each item, to match
        // enableCrop(true) in openImageSelector.
        for (int i = 0, size = selectList.size(); i < size; i++) {
            imageList.add(selectList.get(i).getCutPath()); //裁剪路径
        }

        return imageList;
    }

    /**
     * 点击事件 - 选择分类
     */
    public void onSelectClassificationClick(View view) {
        // The answer arrives in getNoteClassificationSuccess or in getNoteClassificationFailed.
        worker.getNoteClassification();
    }

    /**
     * 点击事件 - 取消
     */
    public void onCancelClick(View view) {
        finish();
    }

    /**
     * 点击事件 - 发布
     */
    public void onPublishClick(View view) {
        // The checks run in order: classification, then title, then body. The first check that
        // fails shows its toast and stops the publish.
        String content = richEditor.getHtml();

        if (currentClassification == null) {
            ToastUtil.show(getString(R.string.text_please_select_classification)); //请选栏目!

            return;
        }

        // length() counts characters, so a title made only of spaces passes this check.
        if (titleEt.length() == 0) {
            ToastUtil.show(getString(R.string.text_please_input_title)); //请输入标题!

            return;
        }

        if (StringUtil.isEmpty(content)) {
            ToastUtil.show(getString(R.string.text_please_input_describe)); //请输入描述!

            return;
        }

        // The worker answers through publishQuizSuccess or publishQuizFailed.
        worker.publishQuiz(currentClassification.getForumKindId(), titleEt.getText().toString(), content); //发布帖子
    }

    /**
     * 点击事件 - 添加图片
     */
    public void onAddPictureClick(View view) {
        if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) { //如果有外部存储读写权限
            openImageSelector();
        } else {
            // The default of true means the first tap always asks for the permission; once a
            // denial has stored false, the tap does nothing.
            if (!(boolean) Hawk.get("want_storage_permission_req", true)) { //如果用户不需要申请权限
                return;
            }

            requestPermission(PERMISSION_CODE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE); //请求获取存储权限
        }
    }

    /**
     * 点击事件 - 打开键盘
     */
    public void onOpenKeyboardClick(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // Toggles the soft keyboard: it is shown when hidden and hidden when shown.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 计算图片数量
     */
    private int calPictureCount() {
        // The lazy .*? stops at the first '>', so each tag counts once; for example "<p><img
        // src=a><img src=b></p>" gives 2.
        String picturePattern = "<img.*?>";

        // An empty editor returns 0 without running the regex.
        if (StringUtil.isEmpty(richEditor.getHtml())) {
            return 0;
        }

        int count = 0;

        Matcher m = Pattern.compile(picturePattern).matcher(richEditor.getHtml());

        while (m.find()) {
            count++;
        }

        return count;
    }

    @Override
    public void getNoteClassificationSuccess(NoteClassificationDto dto) {
        // The listener reads from the same dto list the popup displays, so the selected index maps
        // to the right bean. The popup is given the text view's width and drops down below it.
        NoteClassificationPopupWindow popupWindow = new NoteClassificationPopupWindow(this, dto.getList(), currentClassification);

        popupWindow.setOnItemSelectListener(new NoteClassificationPopupWindow.OnItemSelectListener() {
            @Override
            public void onItemSelect(int index) {
                currentClassification = dto.getList().get(index);

                selectClassificationTv.setText(currentClassification.getForumKindName());
            }
        });

        popupWindow.setPopupWindowWidth(selectClassificationTv.getWidth());
        popupWindow.showAsDropDown(selectClassificationTv);
    }

    @Override
    public void getNoteClassificationFailed(String code, String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void uploadImageSuccess(List<String> urls) {
        // The editor is focused before inserting. Each URL is then passed through convertImageUrl
        // and inserted in the order the worker returned it, with empty alt text.
        richEditor.focusEditor();

        for (String url : urls) {
            richEditor.insertImage(JituAppUtil.convertImageUrl(url), "");
        }
    }

    @Override
    public void uploadImageFailed(String code, String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void publishQuizSuccess() {
        // The event goes to the default EventBus before the screen closes, so any subscriber hears
        // about the new post.
        EventBus.getDefault().post(new PublishEvent());

        finish();
    }

    @Override
    public void publishQuizFailed(String code, String msg) {
        ToastUtil.show(msg);
    }
}
