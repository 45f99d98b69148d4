package com.library.base.frame;

import com.library.base.mvp.FramePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment base with presenters and the event bus. initComponent may run again when the view is
 * re-created, so both calls tolerate repeats.
 */
public abstract class MvpFragment extends FrameFragment {

    private final List<FramePresenter> presenters = new ArrayList<>();

    /*
    *  add presenter to the list and attach it right away
    * */
    protected void addPresenter(FramePresenter presenter) {
        if (!presenters.contains(presenter)) {
            presenters.add(presenter);
        }
        presenter.attachView(this);
    }

    public void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        for (FramePresenter presenter : presenters) {
            presenter.detachView();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
