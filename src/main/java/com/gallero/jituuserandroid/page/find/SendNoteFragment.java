/*
 * Menu of posting choices shown inside a VehicleTypeFragment, which must be its parent because
 * getParentFragment is cast to that type. The irrigation and quiz labels check login first and
 * then a default vehicle type. A logged-out user goes to LoginActivity, a user with no default
 * vehicle type goes to MyVehicleTypeActivity, and anyone else goes to IrrigationActivity or
 * QuizActivity. Tapping the backing view only closes the menu.
 */
package com.gallero.jituuserandroid.page.find;

import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.FrameFragment;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.page.auth.LoginActivity;
import com.gallero.jituuserandroid.page.store.MyVehicleTypeActivity;
import com.gallero.jituuserandroid.util.UserUtil;

public class SendNoteFragment extends FrameFragment implements View.OnClickListener {

    @InjectView(R.id.tv_irrigation)
    TextView irrigationTv;

    @InjectView(R.id.tv_quiz)
    TextView quizTv;

    @InjectView(R.id.view)
    View view;

    @Override
    protected int layoutId() {
        return R.layout.fragment_send_note;
    }

    @Override
    protected void initComponent() {
        irrigationTv.setOnClickListener(this);
        quizTv.setOnClickListener(this);

        // The backing view around the options also listens, so a tap outside the labels dismisses
        // the menu.
        view.setOnClickListener(this);
    }

    @Override
    protected void refreshUI() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // 点击灌水时
            case R.id.tv_irrigation:
                // The parent hides the menu only after opening a posting screen. When the user is
                // sent to login or to vehicle setup, the menu stays open.
                if (UserUtil.isLogin()) {
                    if (UserUtil.isAddDefaultVehicleType()) {
                        gotoActivityNotClose(IrrigationActivity.class, null);
                        ((VehicleTypeFragment) getParentFragment()).hideSendNoteFragment();
                    } else {
                        gotoActivityNotClose(MyVehicleTypeActivity.class, null);
                    }
                } else {
                    gotoActivityNotClose(LoginActivity.class, null);
                }

                break;

            // 点击提问时
            case R.id.tv_quiz:
                if (UserUtil.isLogin()) {
                    if (UserUtil.isAddDefaultVehicleType()) {
                        gotoActivityNotClose(QuizActivity.class, null);
                        ((VehicleTypeFragment) getParentFragment()).hideSendNoteFragment();
                    } else {
                        gotoActivityNotClose(MyVehicleTypeActivity.class, null);
                    }
                } else {
                    gotoActivityNotClose(LoginActivity.class, null);
                }
                break;

            case R.id.view:
                ((VehicleTypeFragment) getParentFragment()).hideSendNoteFragment();
                break;

        }
    }
}
