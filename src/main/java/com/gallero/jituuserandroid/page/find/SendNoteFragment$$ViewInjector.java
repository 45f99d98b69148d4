/*
 * Binds the two option labels and the plain backing view of a SendNoteFragment. inject casts the
 * two TextViews to their field type and assigns the third view directly, since its field is a
 * plain View. reset nulls all three fields.
 */
package com.gallero.jituuserandroid.page.find;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;

public class SendNoteFragment$$ViewInjector<T extends SendNoteFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_irrigation, "field 'irrigationTv'");
        target.irrigationTv = (TextView) finder.castView(view, R.id.tv_irrigation, "field 'irrigationTv'");
        view = finder.findRequiredView(source, R.id.tv_quiz, "field 'quizTv'");
        target.quizTv = (TextView) finder.castView(view, R.id.tv_quiz, "field 'quizTv'");
        view = finder.findRequiredView(source, R.id.view, "field 'view'");
        target.view = view;
    }

    @Override public void reset(T target) {
        target.irrigationTv = null;
        target.quizTv = null;
        target.view = null;
    }
}
