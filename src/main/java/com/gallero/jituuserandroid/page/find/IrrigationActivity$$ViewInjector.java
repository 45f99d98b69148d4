package com.gallero.jituuserandroid.page.find;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;

public class IrrigationActivity$$ViewInjector<T extends IrrigationActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {

        // Fails during inject if the layout lacks any of these ids, before initComponent touches
        // the fields.
        target.selectClassificationTv = finder.castView(finder.findRequiredView(source, R.id.tv_select_classification, "field 'selectClassificationTv'"), R.id.tv_select_classification, "field 'selectClassificationTv'");

        target.titleEt = finder.castView(finder.findRequiredView(source, R.id.et_title, "field 'titleEt'"), R.id.et_title, "field 'titleEt'");

        target.richEditor = finder.castView(finder.findRequiredView(source, R.id.rich_editor, "field 'richEditor'"), R.id.rich_editor, "field 'richEditor'");
    }

    /**
     * Clears all three fields so the activity holds no views after it is reset.
     */
    @Override
    public void reset(T target) {
        target.selectClassificationTv = null;
        target.titleEt = null;
        target.richEditor = null;
    }
}
