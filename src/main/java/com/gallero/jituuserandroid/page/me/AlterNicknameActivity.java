/*
 * Screen for editing the user's nickname. The box is prefilled from UserUtil, and the clear action
 * empties it. Saving sends non-empty text to AlterNicknameWorker, which is registered as a
 * presenter and answers through the two View callbacks. On success a toast is shown and the screen
 * closes; on failure only the server message is shown.
 */
package com.gallero.jituuserandroid.page.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.util.ToastUtil;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.function.me.alternickname.AlterNicknameV2P;
import com.gallero.jituuserandroid.function.me.alternickname.AlterNicknameWorker;
import com.gallero.jituuserandroid.util.UserUtil;

/**
 * 修改昵称页面
 *
 */

public class AlterNicknameActivity extends MvpActivity implements AlterNicknameV2P.View {

    @InjectView(R.id.et_nickname)
    EditText          nicknameEt ;
    @InjectView(R.id.iv_close)
    ImageView         closeIv    ;

    private AlterNicknameWorker worker;

    @Override protected int layoutId() { return R.layout.activity_alter_nickname;}

    @Override protected void initData() {
        super.initData();
        // The worker gets this activity as its View so it can call back, and onSaveClick depends
        // on this field being set.
        worker = new AlterNicknameWorker(this);
        addPresenter(worker);
    }

    @Override protected void initComponent() {
        super.initComponent();
        nicknameEt.setText(UserUtil.getUserNickname(this));
    }

    /*清空按钮点击*/
    public void onClearClick(View v) {
        nicknameEt.setText("");
    }

    /*保存按钮点击*/
    public void onSaveClick(View v) {
        // Only an empty box is rejected; text made only of spaces has a length above zero and is
        // sent as it is.
        if (nicknameEt.length() == 0) ToastUtil.show(getString(R.string.text_please_input_nickname));
        else { worker.alterNickname(nicknameEt.getText().toString()) ;}
    }

    @Override
    public void alterNicknameSuccess(String nickname) {
        ToastUtil.show(getString(R.string.text_alter_nickname_success));
        finish() ;
    }

    @Override
    public void alterNicknameFailed(String errNo, String errMsg) {
        ToastUtil.show(errMsg);
    }

}
