/*
 * Binds the eleven views PersonalInfoActivity declares with @InjectView and releases them in
 * reset. inject resolves each resource id against source through the ButterKnife finder, casts the
 * view to the field's declared type and assigns it to the target, in the same order as the fields
 * are declared. reset nulls exactly those eleven fields, so the activity holds no view references
 * once it is unbound.
 */
package com.gallero.jituuserandroid.page.me;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.widget.nulldataview.NullDataView;

public class PersonalInfoActivity$$ViewInjector<T extends PersonalInfoActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // Every lookup is required: an id missing from source makes findRequiredView fail with the
        // quoted field name, and a view of another type makes castView fail the same way. Renaming
        // a field or an id therefore means changing both the string and the id here.
        View view;
        view = finder.findRequiredView(source, R.id.null_data_view, "field 'nullDataView'");
        target.nullDataView = (NullDataView) finder.castView(view, R.id.null_data_view, "field 'nullDataView'");
        // photoIv must be a RoundedImageView, because that is the type PersonalInfoActivity loads
        // the avatar into.
        view = finder.findRequiredView(source, R.id.iv_photo, "field 'photoIv'");
        target.photoIv = (RoundedImageView) finder.castView(view, R.id.iv_photo, "field 'photoIv'");
        view = finder.findRequiredView(source, R.id.tv_nickname, "field 'nicknamTv'");
        target.nicknamTv = (TextView) finder.castView(view, R.id.tv_nickname, "field 'nicknamTv'");
        view = finder.findRequiredView(source, R.id.tv_car_model, "field 'carModelTv'");
        target.carModelTv = (TextView) finder.castView(view, R.id.tv_car_model, "field 'carModelTv'");
        view = finder.findRequiredView(source, R.id.tv_city, "field 'cityTv'");
        target.cityTv = (TextView) finder.castView(view, R.id.tv_city, "field 'cityTv'");
        view = finder.findRequiredView(source, R.id.tv_question, "field 'questionTv'");
        target.questionTv = (TextView) finder.castView(view, R.id.tv_question, "field 'questionTv'");
        view = finder.findRequiredView(source, R.id.tv_note, "field 'noteTv'");
        target.noteTv = (TextView) finder.castView(view, R.id.tv_note, "field 'noteTv'");
        view = finder.findRequiredView(source, R.id.tv_answer, "field 'answerTv'");
        target.answerTv = (TextView) finder.castView(view, R.id.tv_answer, "field 'answerTv'");
        view = finder.findRequiredView(source, R.id.tv_main_note_number, "field 'mainNoteNumberTv'");
        target.mainNoteNumberTv = (TextView) finder.castView(view, R.id.tv_main_note_number, "field 'mainNoteNumberTv'");
        view = finder.findRequiredView(source, R.id.tv_return_note_number, "field 'returnNoteNumberTv'");
        target.returnNoteNumberTv = (TextView) finder.castView(view, R.id.tv_return_note_number, "field 'returnNoteNumberTv'");
        view = finder.findRequiredView(source, R.id.tv_message_number, "field 'messageNumberTv'");
        target.messageNumberTv = (TextView) finder.castView(view, R.id.tv_message_number, "field 'messageNumberTv'");
    }

    @Override
    public void reset(T target) {
        // Every field set in inject is cleared here, so a new @InjectView field needs a line in
        // both methods.
        target.nullDataView = null;
        target.photoIv = null;
        target.nicknamTv = null;
        target.carModelTv = null;
        target.cityTv = null;
        target.questionTv = null;
        target.noteTv = null;
        target.answerTv = null;
        target.mainNoteNumberTv = null;
        target.returnNoteNumberTv = null;
        target.messageNumberTv = null;
    }
}
