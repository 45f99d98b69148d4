/*
 * Shows the user's profile: avatar, nickname, car model, city, and counts of questions, notes,
 * main notes, replies and messages. initData creates the PersonalInfoWorker, initComponent wires
 * the retry listener and requests the data, and the worker answers through getPersonalInfoSuccess
 * or getPersonalInfoFailed. On success the response is kept in dto for the avatar preview. On
 * failure NullDataView shows a state chosen by the error code, and either its refresh action or a
 * resume in the login state requests the data again. The click handlers open the related list
 * screens without closing this one.
 */
package com.gallero.jituuserandroid.page.me;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.util.glide.GlideUtil;
import com.luck.picture.lib.PictureSelector;
import com.makeramen.roundedimageview.RoundedImageView;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.me.PersonalInfoDto;
import com.gallero.jituuserandroid.function.me.personalinfo.PersonalInfoV2P;
import com.gallero.jituuserandroid.function.me.personalinfo.PersonalInfoWorker;
import com.gallero.jituuserandroid.page.find.MyMainNoteActivity;
import com.gallero.jituuserandroid.page.find.MyNoteActivity;
import com.gallero.jituuserandroid.page.find.MyQuestionActivity;
import com.gallero.jituuserandroid.page.find.MyReturnNoteActivity;
import com.gallero.jituuserandroid.util.JituAppUtil;
import com.gallero.jituuserandroid.util.SpannableStringUtils;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;
import com.gallero.jituuserandroid.widget.nulldataview.OnOperateListener;

public class PersonalInfoActivity extends MvpActivity implements PersonalInfoV2P.View {
    @InjectView(R.id.null_data_view)
    NullDataView nullDataView;
    @InjectView(R.id.iv_photo)
    RoundedImageView photoIv;
    @InjectView(R.id.tv_nickname)
    TextView nicknamTv;
    @InjectView(R.id.tv_car_model)
    TextView carModelTv;
    @InjectView(R.id.tv_city)
    TextView cityTv;
    @InjectView(R.id.tv_question)
    TextView questionTv;
    @InjectView(R.id.tv_note)
    TextView noteTv;
    @InjectView(R.id.tv_answer)
    TextView answerTv;
    @InjectView(R.id.tv_main_note_number)
    TextView mainNoteNumberTv;
    @InjectView(R.id.tv_return_note_number)
    TextView returnNoteNumberTv;
    @InjectView(R.id.tv_message_number)
    TextView messageNumberTv;

    private PersonalInfoWorker worker;
    /**
     * Null until the first successful load; onAlterPhotoClick checks it before opening the
     * preview.
     */
    private PersonalInfoDto dto;

    @Override
    protected int layoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected void initData() {
        super.initData();
        addPresenter(worker = new PersonalInfoWorker(this));
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        nullDataView.setOnOperateListener(onOperateListener);
        // This is the first request; later ones come from onResume or from the retry listener.
        worker.getPersonalInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 检查登录状态
        if (nullDataView.isLoginOperateType()){
            worker.getPersonalInfo();
        }
    }

    @Override
    public void getPersonalInfoSuccess(PersonalInfoDto dto) {
        // Stored so onAlterPhotoClick can preview the media list from this response.
        this.dto = dto;
        // Every field below is read from this DataBean. The question, note and answer counts go
        // through getSpannableStringBuilder, while the main note, reply and message counts use
        // String.valueOf.
        PersonalInfoDto.DataBean data = dto.getData();
        // 加载头像
        GlideUtil.loadPicture(JituAppUtil.convertImageUrl(data.getCarUserImg()), photoIv, R.mipmap.default_user);
        // 昵称
        nicknamTv.setText(data.getCarUserNickName());
        // 车型
        carModelTv.setText(data.getCarType());
        // 城市
        cityTv.setText(data.getCity());

        // 问
        questionTv.setText(getSpannableStringBuilder(getString(R.string.text_individual_question),data.getAskForumCount()));

        // 笔记
        noteTv.setText(getSpannableStringBuilder(getString(R.string.text_note),data.getWaterForumCount()));

        // 答
        answerTv.setText(getSpannableStringBuilder(getString(R.string.text_individual_answer),0));

        // 主笔
        mainNoteNumberTv.setText(String.valueOf(data.getMyForumCount()));

        // 回笔
        returnNoteNumberTv.setText(String.valueOf(data.getReplyCount()));

        // 我的消息
        messageNumberTv.setText(String.valueOf(data.getNoticeCount()));

        // Hidden last, so any failure state shown earlier is cleared once the data is in place.
        nullDataView.hide();
    }

    public void onAlterPhotoClick(View view) {
        // Taps before the first successful load do nothing; after that, the preview opens at index
        // 0 of getMediaList().
        if (dto !=null) {
            // 查看大图
            PictureSelector.create(this)
                    .themeStyle(R.style.style_default_picture)
                    .openExternalPreview(0,dto.getData().getMediaList());
        }
    }

    public void onMyQuestionClick(View view) {
        // 我的问
        gotoActivityNotClose(MyQuestionActivity.class, null);
    }

    public void onMyNoteClick(View view) {
        //我的笔记
        gotoActivityNotClose(MyNoteActivity.class,null);
    }

    public void onMainNoteClick(View view) {
        //主笔
        gotoActivityNotClose(MyMainNoteActivity.class,null);
    }

    public void onReturnNoteClick(View view) {
        //回笔
        gotoActivityNotClose(MyReturnNoteActivity.class,null);
    }

    public void onMessageClick(View view) {
        // 我的消息
        gotoActivityNotClose(MyMessageActivity.class,null);
    }

    @Override
    public void getPersonalInfoFailed(String errorCode, String message) {
        // 根据错误码显示对应的空数据视图
        switch (errorCode){
            // The error code is compared as a string: "-2" shows state 1, "-4" shows state 0, and
            // anything else shows state 2. A null errorCode would throw NullPointerException in
            // the switch.
            case "-2":
                nullDataView.show(1);
                break;
            case "-4":
                nullDataView.show(0);
                break;
            default:
                nullDataView.show(2);
                break;
        }
    }

    /**
     * Field initializers run during construction, so this listener already exists when
     * initComponent passes it to nullDataView; its refresh action repeats the same request.
     */
    private OnOperateListener onOperateListener =new OnOperateListener(this){
        // 重新加载
        @Override
        public void onRefreshOperate() {
            worker.getPersonalInfo();
        }
    };

    /**
     * 获取SpannableStringBuilder
     */
    private SpannableStringBuilder getSpannableStringBuilder(String suffix,int value){
        // Returns the number followed by suffix. For value 3, the "3" is drawn in
        // colorVeryDarkGrey at eighth_text_size and the suffix in colorMediumGrey at
        // third_text_size.
        return SpannableStringUtils.getBuilder("")
                .append(String.valueOf(value))
                .setForegroundColor(getResources().getColor(R.color.colorVeryDarkGrey))
                .setAbsoluteSize(getResources().getDimensionPixelSize(R.dimen.eighth_text_size))
                .append(suffix)
                .setForegroundColor(getResources().getColor(R.color.colorMediumGrey))
                .setAbsoluteSize(getResources().getDimensionPixelSize(R.dimen.third_text_size))
                .create();
    }
}
