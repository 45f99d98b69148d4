package com.library.base.mvp;

/**
 * Presenter base: holds the view while attached. v is null after detachView, so workers check it
 * before every call.
 */
public abstract class FramePresenter<V> {

    protected V v;

    public void attachView(V view) {
        this.v = view;
    }

    public void detachView() {
        this.v = null;
    }
}
