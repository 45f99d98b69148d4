/*
 * Shows one info article with its comments and lets a logged-in user post or reply to comments.
 * The InfoDetailsWorker presenter is created in initData and asked for the details in
 * initComponent. It answers through the InfoDetailsV2P.View callbacks, which fill the header, the
 * read-only rich-text body and the comment list, or show an empty page chosen by error code.
 * Posting goes through one shared CommentDialogFragment whose listener reads replyParentId. Each
 * button that opens the dialog sets replyParentId first, so a post goes to the page or to the
 * chosen comment.
 */
package com.gallero.jituuserandroid.page.find;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.util.DisplayUtil;
import com.library.base.util.ToastUtil;
import com.library.base.util.glide.GlideUtil;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.QuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.find.EvaluateInfoDto;
import com.gallero.jituuserandroid.dto.find.InfoCommentDto;
import com.gallero.jituuserandroid.dto.find.InfoDetailsDto;
import com.gallero.jituuserandroid.event.InfoEvent;
import com.gallero.jituuserandroid.function.find.infodetails.InfoDetailsV2P;
import com.gallero.jituuserandroid.function.find.infodetails.InfoDetailsWorker;
import com.gallero.jituuserandroid.page.auth.LoginActivity;
import com.library.base.frame.MvpActivity;
import com.gallero.jituuserandroid.util.DateUtil;
import com.gallero.jituuserandroid.util.JituAppUtil;
import com.gallero.jituuserandroid.util.TimeUtil;
import com.gallero.jituuserandroid.util.UserUtil;
import com.gallero.jituuserandroid.widget.LinearItemDecoration;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;
import com.gallero.jituuserandroid.widget.nulldataview.OnOperateListener;
import com.gallero.jituuserandroid.widget.richeditor.RichEditor;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 单个资讯页面
 */
public class InfoDetailsActivity extends MvpActivity implements InfoDetailsV2P.View {

    @InjectView(R.id.null_note_details)
    NullDataView nullNoteDetailsView;
    @InjectView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @InjectView(R.id.tv_title)
    TextView titleTv;
    @InjectView(R.id.tv_return_note_number)
    TextView returnNoteNumberTv;
    @InjectView(R.id.tv_browse_number)
    TextView browseNumberTv;
    @InjectView(R.id.tv_optimization)
    TextView optimizationTv;
    @InjectView(R.id.iv_user_photo)
    RoundedImageView userPhotoIv;
    @InjectView(R.id.tv_user_name)
    TextView userNameTv;
    @InjectView(R.id.tv_user_address)
    TextView userAddressTv;
    @InjectView(R.id.tv_date)
    TextView dateTv;
    @InjectView(R.id.rich_editor)
    RichEditor richEditor;
    @InjectView(R.id.null_evaluation)
    NullDataView nullEvaluatioinView;
    @InjectView(R.id.ll_evaluation)
    LinearLayout evaluationLl;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.iv_praise)
    ImageView praiseIv;

    /**
     * Comments started from the page buttons use this parent id. A row's reply button uses that
     * row's comment id.
     */
    private final int DEFAULT_PARENT_REPLY_ID = 0;  // 默认是主楼的id值
    /**
     * Shared between the click handlers and the dialog listener. It holds whichever value was set
     * by the last button that opened the dialog.
     */
    private int replyParentId = DEFAULT_PARENT_REPLY_ID;
    private InfoDetailsWorker worker;
    /**
     * Written by a row's praise tap with that row's layout position.
     */
    private int currentPosition; // 当前点赞的位置item
    private CommentDialogFragment commentDialogFragment = null;

    /**
     * Taken from the "intent_id" extra; stays -1 when the extra is absent, and that value is still
     * sent to the worker.
     */
    private int infoId; // 资讯ID

    @Override
    protected int layoutId() {
        return R.layout.activity_info_details;
    }

    @Override
    protected void initData() {
        super.initData();
        // The worker gets this activity as its view; addPresenter registers it with the
        // MvpActivity base.
        worker = new InfoDetailsWorker(this);
        addPresenter(worker);
        infoId = getIntent().getIntExtra("intent_id", -1);

        commentDialogFragment = new CommentDialogFragment();
        // The listener runs when the dialog submits text. It sends the current comment list, the
        // article id and whatever replyParentId was set just before the dialog was shown.
        commentDialogFragment.setOnCommentListener(new CommentDialogFragment.OnCommentListener() {
            @Override
            public void onComment(String content) {
                // adapter is a field initializer, so it already exists when this runs, even though
                // its declaration comes later in the class.
                worker.evaluateInfo(adapter.getData(), infoId, replyParentId, content);
            }
        });
    }

    @Override
    protected void initComponent() {
        super.initComponent();

        richEditor.setEditorFontSize(14);
        richEditor.setEditorFontColor(getResources().getColor(R.color.colorVeryDarkGrey));
        // The editor only displays the article's HTML; input is turned off so it cannot be edited.
        richEditor.setInputEnabled(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new LinearItemDecoration(DisplayUtil.dp2px(0.5f), getResources().getColor(R.color.colorDivider), 2, 4));
        // Nested scrolling is off, so the list scrolls with the enclosing NestedScrollView rather
        // than on its own.
        recyclerView.setNestedScrollingEnabled(false);

        // The empty page's refresh action re-requests the details for the same infoId.
        nullNoteDetailsView.setOnOperateListener(noteDetailsOperateListener);
        // 获取资讯详情
        worker.getInfoDetails(infoId);
    }

    /**
     * 资讯二级页回复点击
     */
    public void onQuestionAnswerClick(View view) {
        // Resetting to DEFAULT_PARENT_REPLY_ID is needed because an earlier row reply may have
        // left a comment id in replyParentId. Without it, this post would attach to that comment.
        if (UserUtil.isLogin()) {
            replyParentId = DEFAULT_PARENT_REPLY_ID;
            commentDialogFragment.show(getSupportFragmentManager());
        } else {
            // Users who are not logged in are sent to LoginActivity instead of the dialog.
            gotoActivityNotClose(LoginActivity.class, null);
        }
    }

    /**
     * 点击优化
     */
    public void onOptimizationClick(View view) {

    }

    /**
     * 点击回复
     */
    public void onCommentClick(View view) {
        // Same flow as onQuestionAnswerClick: reset the parent id, then show the dialog, or go to
        // login.
        if (UserUtil.isLogin()) {
            replyParentId = DEFAULT_PARENT_REPLY_ID;
            commentDialogFragment.show(getSupportFragmentManager());
        } else {
            gotoActivityNotClose(LoginActivity.class, null);
        }
    }

    /**
     * 点击点赞
     */
    public void onPraiseClick(View view) {
        if (UserUtil.isLogin()) {
            // When logged in, this only shows a toast; no request is made.
            ToastUtil.show("暂时没有");
        } else {
            gotoActivityNotClose(LoginActivity.class, null);
        }
    }

    /**
     * 处理获取资讯详情失败事件
     *
     * @param code
     * @param message
     */
    @Override
    public void getInfoDetailsFailed(String code, String message) {
        // 根据错误码显示不同的空页面
        switch (code) {
            // The code picks the NullDataView variant: "-2" shows 1, "-4" shows 0, and any other
            // code shows 2. Every branch also centers the view vertically and hides the comment
            // block. A null code makes the String switch throw NullPointerException.
            case "-2":
                nullNoteDetailsView.setGravity(Gravity.CENTER);
                nullNoteDetailsView.show(1);
                nullNoteDetailsView.setOrientation(LinearLayout.VERTICAL);
                evaluationLl.setVisibility(View.GONE);
                break;
            case "-4":
                nullNoteDetailsView.setGravity(Gravity.CENTER);
                nullNoteDetailsView.show(0);
                nullNoteDetailsView.setOrientation(LinearLayout.VERTICAL);
                evaluationLl.setVisibility(View.GONE);
                break;
            default:
                // 其他错误
                nullNoteDetailsView.setGravity(Gravity.CENTER);
                nullNoteDetailsView.show(2);
                nullNoteDetailsView.setOrientation(LinearLayout.VERTICAL);
                evaluationLl.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void getInfoDetailsSuccess(InfoDetailsDto infoDetailsDto) {
        InfoDetailsDto.InfoBean infoBean = infoDetailsDto.getInfo();
        // The comment list's size becomes the reply count, so the list must be non-null.
        List<InfoCommentDto> commentDtoList = infoBean.getInfoCommentList();
        titleTv.setText(infoBean.getTitle());
        returnNoteNumberTv.setText(getString(R.string.format_return_note, String.valueOf(commentDtoList.size())));
        // When readSwitch is off, the reader count is made INVISIBLE rather than GONE, so its
        // space in the layout is kept.
        if (infoBean.isReadSwitch()) {
            browseNumberTv.setText(getString(R.string.format_browse, String.valueOf(infoBean.getReaderCount())));
            browseNumberTv.setVisibility(View.VISIBLE);
        } else {
            browseNumberTv.setVisibility(View.INVISIBLE);
        }
        optimizationTv.setText(infoBean.getInfoKindName());
        GlideUtil.loadPicture(JituAppUtil.convertImageUrl(infoBean.getCover()), userPhotoIv, R.mipmap.icon_head);
        userNameTv.setText(infoBean.getSysUserName());
        userAddressTv.setText("");
        // createTime is parsed with the pattern "yyyy-MM-dd HH:mm:ss" into a timestamp, then
        // turned into display text by TimeUtil.
        dateTv.setText(TimeUtil.getTimeFormatText(DateUtil.getTimeStamp("yyyy-MM-dd HH:mm:ss", infoBean.getCreateTime())));
        richEditor.setHtml(infoBean.getContent());
        // The adapter's contents are replaced with the loaded comments. The item count after
        // replaceAll then decides between the empty-comments view and the list.
        adapter.replaceAll(infoBean.getInfoCommentList());
        if (adapter.getItemCount() == 0) {
            // 显示空界面
            nullEvaluatioinView.show(getString(R.string.format_null_data, getString(R.string.text_return_note)), R.mipmap.icon_send_note);
            evaluationLl.setVisibility(View.GONE);
        } else {
            nullEvaluatioinView.hide();
            evaluationLl.setVisibility(View.VISIBLE);
        }
        // Hiding the full-page empty view uncovers the details after an earlier failure or a
        // refresh.
        nullNoteDetailsView.hide();
        // Posts an InfoEvent with this article's id on the default EventBus, only after a
        // successful load.
        EventBus.getDefault().post(new InfoEvent(infoId));
    }

    @Override
    public void evaluateInfoSuccess(EvaluateInfoDto data) {
        ToastUtil.show("评价成功");
        // The new comment from the response is appended at the end of the list. The count is then
        // at least 1 if an item was added, so the list branch normally runs.
        adapter.add(data.getData());
        if (adapter.getItemCount() == 0) {
            // 显示空界面
            nullEvaluatioinView.show(getString(R.string.format_null_data, getString(R.string.text_return_note)), R.mipmap.icon_send_note);
            evaluationLl.setVisibility(View.GONE);
        } else {
            nullEvaluatioinView.hide();
            evaluationLl.setVisibility(View.VISIBLE);
        }
        // The dialog closes only on success; on failure it stays open while the toast shows the
        // message.
        commentDialogFragment.dismiss();
    }

    @Override
    public void evaluateInfoFailed(String code, String message) {
        ToastUtil.show(message);
    }

    @Override
    public void praiseFloorMasterSuccess() {
        // Disables the page's praise image after a successful praise.
        praiseIv.setEnabled(false);
    }

    @Override
    public void praiseFloorMasterFailed(String code, String message) {
        ToastUtil.show(message);
    }

    @Override
    public void praiseLayerMasterSuccess() {

    }

    @Override
    public void praiseLayerMasterFailed(String code, String message) {

    }

    /**
     * Constructed with this activity as its argument; only the refresh action is overridden.
     */
    private OnOperateListener noteDetailsOperateListener = new OnOperateListener(this) {
        @Override
        public void onRefreshOperate() {
            // 点击刷新重新获取资讯详情
            worker.getInfoDetails(infoId);
        }
    };

    /**
     * Binds each InfoCommentDto to an item_note_reply row. It is created with the activity, so it
     * exists before initData and initComponent use it.
     */
    private QuickAdapter<InfoCommentDto> adapter = new QuickAdapter<InfoCommentDto>(InfoDetailsActivity.this, R.layout.item_note_reply) {
        @Override
        protected void convert(final BaseAdapterHelper helper, final InfoCommentDto item) {
            GlideUtil.loadPicture(JituAppUtil.convertImageUrl(item.getCarUserImg()), helper.getImageView(R.id.iv_user_photo), R.mipmap.icon_head);
            helper.setText(R.id.tv_user_name, item.getCarUserNickName());
            
            InfoCommentDto.ParentCommentBean commentBean = item.getParentComment();
            // A comment without a parent hides the quoted-parent block. Rows are recycled, so the
            // visibility must be set both ways.
            if (commentBean == null) {
                helper.setVisible(R.id.rl_parent, View.GONE);
            } else {
                helper.setVisible(R.id.rl_parent, View.VISIBLE);
                helper.setText(R.id.tv_parent_user_name, commentBean.getCarUserNickName());
                helper.setText(R.id.tv_parent_reply_date, TimeUtil.getTimeFormatText(DateUtil.getTimeStamp("yyyy-MM-dd HH:mm:ss", commentBean.getCreateTime())));
                // The parent's floor comes from the server's floor value, while this row's floor
                // is computed from its position.
                helper.setText(R.id.tv_parent_reply_floor, getString(R.string.format_published_on_the_floor, String.valueOf(commentBean.getFloor())));
                helper.setText(R.id.tv_parent_reply_content, commentBean.getComment());
            }
            helper.setText(R.id.tv_reply_content, item.getComment());
            // The floor is the row's layout position plus one, so position 0 shows floor 1 and
            // position 4 shows floor 5.
            helper.setText(R.id.tv_reply_floor, getString(R.string.format_floor, String.valueOf(helper.getLayoutPosition() + 1)));
            helper.setText(R.id.tv_reply_date, TimeUtil.getTimeFormatText(DateUtil.getTimeStamp("yyyy-MM-dd HH:mm:ss", item.getCreateTime())));

            helper.getTextView(R.id.tv_praise).setText(String.valueOf(3));
            helper.setOnClickListener(R.id.tv_praise, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, not when the row is bound, so a
                    // row that has moved still reports where it is now.
                    currentPosition = helper.getLayoutPosition();
                }
            });

            // 回复按钮点击
            helper.setOnClickListener(R.id.tv_reply, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logged-out users go to login instead of the reply dialog.
                    if (UserUtil.isLogin()) {
                        // This uses the shared dialog, whose listener sends this row's comment id.
                        replyParentId = item.getInfoCommentId();
                        commentDialogFragment.show(getSupportFragmentManager());
                    } else {
                        gotoActivityNotClose(LoginActivity.class, null);
                    }
                }
            });
        }
    };
}
