/*
 * Shows one forum note with its replies and lets a logged-in user reply either to the note or to a
 * single reply. initData creates the NoteDetailsWorker presenter, reads the note id and builds the
 * reply dialog. initComponent then sets up the read-only rich editor and the reply list and asks
 * the worker for the details, which come back through getNoteDetailsSuccess or
 * getNoteDetailsFailed. The field replyParentId is shared state: each reply button sets it just
 * before opening the dialog, and the dialog's callback reads it when sending. A reply that is sent
 * successfully is appended to the list and announced on the default EventBus.
 */
package com.gallero.jituuserandroid.page.find;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.util.DisplayUtil;
import com.library.base.util.StringUtil;
import com.library.base.util.ToastUtil;
import com.library.base.util.glide.GlideUtil;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.QuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.find.EvaluateNoteDto;
import com.gallero.jituuserandroid.dto.find.NoteCommentDto;
import com.gallero.jituuserandroid.dto.find.NoteDetailsDto;
import com.gallero.jituuserandroid.event.NoteEvent;
import com.gallero.jituuserandroid.function.find.notedetails.NoteDetailsV2P;
import com.gallero.jituuserandroid.function.find.notedetails.NoteDetailsWorker;
import com.gallero.jituuserandroid.page.auth.LoginActivity;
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
 * 笔记详情
 */
public class NoteDetailsActivity extends MvpActivity implements NoteDetailsV2P.View {

    @InjectView(R.id.null_note_details)
    NullDataView nullNoteDetailsView;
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
    NullDataView nullEvaluatioinView;//楼层主评价
    @InjectView(R.id.ll_evaluation)
    LinearLayout evaluationLl;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.iv_praise)
    ImageView praiseIv;

    /**
     * Presenter that makes the requests; its results come back through the NoteDetailsV2P.View
     * callbacks in this class.
     */
    private NoteDetailsWorker worker;
    private int forumId;//笔记id
    private CommentDialogFragment commentDialogFragment = null;//回复dialog
    private int currentPosition;//当前楼层
    /**
     * A parent id of zero marks a reply to the note itself rather than to another reply.
     */
    private final int DEFAULT_PARENT_REPLY_ID = 0;//默认父楼层id
    /**
     * Written by every reply button right before the dialog opens and read in onComment, so the
     * dialog sends under whichever parent was chosen last.
     */
    private int replyParentId = DEFAULT_PARENT_REPLY_ID;

    @Override protected int layoutId() {
        return R.layout.activity_note_details;
    }

    @Override protected void initData() {
        super.initData();
        // Created here because initComponent uses it for the first details request.
        worker = new NoteDetailsWorker(this);
        addPresenter(worker);

        // Stays -1 when the intent carries no "intent_id" extra, and that value is still sent to
        // the worker.
        forumId = getIntent().getIntExtra("intent_id", -1);

        //回复dialog
        commentDialogFragment = new CommentDialogFragment();
        // The dialog calls this with the typed text; forumId and replyParentId are read at that
        // moment, not when the listener is built.
        commentDialogFragment.setOnCommentListener(new CommentDialogFragment.OnCommentListener() {
            @Override
            public void onComment(String reply) {
                // The parent is the one chosen by the button that opened the dialog. The
                // adapter's current list is passed along with it.
                worker.evaluateNote(adapter.getData(), forumId, replyParentId, reply);
            }
        });
    }

    @Override protected void initComponent() {
        super.initComponent();
        richEditor.setEditorFontSize(14);
        richEditor.setEditorFontColor(getResources().getColor(R.color.colorVeryDarkGrey));
        // The editor only displays the note's HTML; input is turned off so the content cannot be
        // changed here.
        richEditor.setInputEnabled(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Half-dp divider lines between replies, converted to pixels for the current screen and
        // drawn in the divider colour.
        recyclerView.addItemDecoration(new LinearItemDecoration(
            DisplayUtil.dp2px(0.5f),
            getResources().getColor(R.color.colorDivider),
            2,
            4));
        recyclerView.setNestedScrollingEnabled(false);

        nullNoteDetailsView.setOnOperateListener(noteDetailsOperateListener);//无数据操作监听

        // First load; the no-data view's refresh action sends the same request again.
        worker.getNoteDetails(forumId);//获取笔记详情数据请求
    }

    public void onOptimizationClick(View view) {
    }

    //楼层主评价
    public void onQuestionAnswerClick(View view) {
        if (UserUtil.isLogin()) {
            // Reset to the note-level parent because a reply button in the list may have left that
            // item's id here.
            replyParentId = DEFAULT_PARENT_REPLY_ID;
            commentDialogFragment.show(getSupportFragmentManager());
        } else {
            // Logged-out users are sent to LoginActivity instead of getting the dialog.
            gotoActivityNotClose(LoginActivity.class, null);
        }
    }

    //楼层点击的评论
    public void onCommentClick(View view) {
        if (UserUtil.isLogin()) {
            // Same reset as the host reply button, so this also posts a reply to the note itself,
            // not to a floor.
            replyParentId = DEFAULT_PARENT_REPLY_ID;
            commentDialogFragment.show(getSupportFragmentManager());
        } else {
            gotoActivityNotClose(LoginActivity.class, null);
        }
    }

    //楼层主点赞
    public void onPraiseClick(View view) {
        if (UserUtil.isLogin()) {
            // A logged-in user only gets a toast; no praise request is sent from here.
            ToastUtil.show("暂时没有");
        } else {
            gotoActivityNotClose(LoginActivity.class, null);
        }
    }

    @Override public void getNoteDetailsSuccess(NoteDetailsDto noteDetailsDto) {
        NoteDetailsDto.ForumBean forumBean = noteDetailsDto.getForum();
        List<NoteCommentDto> forumReplyList = forumBean.getForumReplyList();
        titleTv.setText(forumBean.getTitle());
        // The count comes from the size of the reply list, so three replies put "3" into the
        // formatted text; forumReplyList must not be null.
        returnNoteNumberTv.setText(getString(R.string.format_return_note, String.valueOf(forumReplyList.size())));
        browseNumberTv.setText(getString(R.string.format_browse, String.valueOf(forumBean.getPageViews())));
        optimizationTv.setText(forumBean.getForumKindName());

        GlideUtil.loadPicture(JituAppUtil.convertImageUrl(forumBean.getCarUserImg()),
            userPhotoIv,
            R.mipmap.icon_head);
        userNameTv.setText(forumBean.getCarUserNickName());
        String location = forumBean.getCity();
        // An empty or missing city becomes "" so the floor-host format never receives null.
        location = StringUtil.isEmpty(location) ? "" : location;
        userAddressTv.setText(getString(R.string.format_floor_host, location));
        // createTime is parsed with the pattern "yyyy-MM-dd HH:mm:ss" into a timestamp, which
        // TimeUtil turns into display text.
        dateTv.setText(TimeUtil.getTimeFormatText(DateUtil.getTimeStamp("yyyy-MM-dd HH:mm:ss", forumBean.getCreateTime())));
        richEditor.setHtml(forumBean.getContent());

        // Replaces rather than appends, so a reload through the refresh action shows only the list
        // just received.
        adapter.replaceAll(forumBean.getForumReplyList());
        // With no replies, the placeholder with the send-note icon is shown and the reply block is
        // hidden; otherwise it is the reverse.
        if (adapter.getItemCount() == 0) {
            nullEvaluatioinView.show(getString(R.string.format_null_data, getString(R.string.text_return_note)),
                R.mipmap.icon_send_note);
            evaluationLl.setVisibility(View.GONE);
        } else {
            nullEvaluatioinView.hide();
            evaluationLl.setVisibility(View.VISIBLE);
        }

        // Hidden only after every view above has been filled.
        nullNoteDetailsView.hide();
    }

    @Override public void getNoteDetailsFailed(String code, String message) {
        // code must not be null, since a switch on a String calls its methods. "-2" shows state 1,
        // "-4" shows state 0 and every other code shows state 2, each centred both ways with the
        // reply block hidden.
        switch (code) {
            case "-2":
                nullNoteDetailsView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                nullNoteDetailsView.show(1);
                nullNoteDetailsView.setOrientation(LinearLayout.VERTICAL);
                evaluationLl.setVisibility(View.GONE);
                break;
            case "-4":
                nullNoteDetailsView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                nullNoteDetailsView.show(0);
                nullNoteDetailsView.setOrientation(LinearLayout.VERTICAL);
                evaluationLl.setVisibility(View.GONE);
                break;
            default:
                nullNoteDetailsView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                nullNoteDetailsView.show(2);
                nullNoteDetailsView.setOrientation(LinearLayout.VERTICAL);
                evaluationLl.setVisibility(View.GONE);
                break;
        }
    }

    @Override public void praiseFloorMasterSuccess() {
        // Disabling the icon stops a second praise of the note once the server has accepted one.
        praiseIv.setEnabled(false);
    }

    @Override public void praiseFloorMasterFailed(String code, String message) {
        ToastUtil.show(message);
    }

    @Override public void praiseLayerMasterSuccess() {

    }

    @Override public void praiseLayerMasterFailed(String code, String message) {

    }

    @Override public void evaluateNoteSuccess(EvaluateNoteDto evaluateNoteDto) {
        NoteCommentDto noteCommentDto = evaluateNoteDto.getData();
        adapter.add(noteCommentDto);
        // The count now follows the adapter rather than the first load, so 4 loaded replies plus
        // this one show 5.
        returnNoteNumberTv.setText(getString(R.string.format_return_note, String.valueOf(adapter.getItemCount())));
        if (adapter.getItemCount() == 0) {
            nullEvaluatioinView.show(getString(R.string.format_null_data, getString(R.string.text_return_note)),
                R.mipmap.icon_send_note);
            evaluationLl.setVisibility(View.GONE);
        } else {
            nullEvaluatioinView.hide();
            evaluationLl.setVisibility(View.VISIBLE);
        }

        // The event carries this note's id so that subscribers elsewhere can react to this note.
        // The dialog is closed only on success; on failure it stays open.
        EventBus.getDefault().post(new NoteEvent(forumId));
        commentDialogFragment.dismiss();
    }

    @Override public void evaluateNoteFailed(String code, String message) {
        // On failure only the server's message is shown, and the dialog stays open.
        ToastUtil.show(message);
    }

    /**
     * Refresh action of the no-data view, which repeats the details request with the same forumId.
     */
    private OnOperateListener noteDetailsOperateListener = new OnOperateListener(this) {
        @Override public void onRefreshOperate() {
            worker.getNoteDetails(forumId);
        }
    };

    /**
     * Each row is filled in convert from one NoteCommentDto. The list this adapter holds is also
     * what the dialog callback sends along with a new reply.
     */
    private QuickAdapter<NoteCommentDto> adapter = new QuickAdapter<NoteCommentDto>(this, R.layout.item_note_reply) {
        @Override protected void convert(BaseAdapterHelper helper, NoteCommentDto item) {
            GlideUtil.loadPicture(JituAppUtil.convertImageUrl(item.getCarUserImg()), helper.getImageView(R.id.iv_user_photo), R.mipmap.icon_head);
            helper.setText(R.id.tv_user_name, item.getCarUserNickName());

            NoteCommentDto.ParentReplyBean parentReplyBean = item.getParentReply();
            // The quoted-parent box is shown only when this reply answers another reply. Otherwise
            // it is hidden, so a reused row does not keep an earlier row's parent content.
            if (parentReplyBean == null) {
                helper.setVisible(R.id.rl_parent, View.GONE);
            } else {
                helper.setVisible(R.id.rl_parent, View.VISIBLE);
                Long parentReplyDate = DateUtil.getTimeStamp("yyyy-MM-dd HH:mm:ss", parentReplyBean.getReplyTime());
                String parentContent = parentReplyBean.getReply();
                helper.setText(R.id.tv_parent_user_name, parentReplyBean.getCarUserNickName());
                helper.setText(R.id.tv_parent_reply_date, TimeUtil.getTimeFormatText(parentReplyDate));
                helper.setText(R.id.tv_parent_reply_floor, getString(R.string.format_published_on_the_floor, String.valueOf(parentReplyBean.getFloor())));
                helper.setText(R.id.tv_parent_reply_content, parentContent);
            }

            String replayContent = item.getReply();
            Long replayDate = DateUtil.getTimeStamp("yyyy-MM-dd HH:mm:ss", item.getReplyTime());
            helper.setText(R.id.tv_reply_content, replayContent);
            // The floor number is the row's layout position plus one, so the third row, at
            // position 2, shows floor 3.
            helper.setText(R.id.tv_reply_floor, getString(R.string.format_floor, String.valueOf(helper.getLayoutPosition() + 1)));
            helper.setText(R.id.tv_reply_date, TimeUtil.getTimeFormatText(replayDate));
            helper.getTextView(R.id.tv_praise).setText(String.valueOf(3));
            helper.setOnClickListener(R.id.tv_praise, new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // A tap only records which row was tapped.
                    currentPosition = helper.getLayoutPosition();
                }
            });
            helper.setOnClickListener(R.id.tv_reply, new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if (UserUtil.isLogin()) {
                        // Choosing this reply as the parent before the dialog opens makes
                        // onComment send the new reply under it.
                        replyParentId = item.getForumReplyId();
                        commentDialogFragment.show(getSupportFragmentManager());
                    } else {
                        gotoActivityNotClose(LoginActivity.class, null);
                    }
                }
            });
        }
    };
}
