package com.library.base.frame;

import com.library.base.mvp.FramePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity base with presenters and the event bus: presenters are attached when added and
 * detached in onDestroy.
 */
public class MvpActivity extends FrameActivity {

    protected List<FramePresenter> presenters;

    //-------- life cycle -----------

    @Override
    protected void onDestroy() {

        if(presenters != null) {
            for (FramePresenter presenter : presenters) {
                // Presenters are detached before the activity is removed from AppManager and
                // destroyed.
                presenter.detachView();
            }
        }
        // Unregisters only if registration was requested, matching the conditional register in
        // initComponent.
        if(isRegister) {
            EventBus.getDefault().unregister(this);
        }

        super.onDestroy();
    }

    /*
    *  add presenter to the list
    * */
    protected void addPresenter(FramePresenter presenter1) {
        if(presenters == null) {
            presenters = new ArrayList<>();
        }
        presenters.add(presenter1);
        // Attaches right away. initComponent attaches every presenter again after initData.
        presenter1.attachView(this);
    }

    /*
    *  all the presenters attach each view
    *  */
    @Override
    protected void initComponent() {

        if(presenters != null) {
            for (FramePresenter presenter : presenters) {
                presenter.attachView(this);
            }
        }

        // registerEventBus must be called before initComponent runs, for example in initData. A
        // later call registers nothing but still triggers unregister in onDestroy.
        if(isRegister) {
            EventBus.getDefault().register(this);
        }
    }

    private boolean isRegister = false;

    public void registerEventBus() {
        isRegister = true;
    }

}
