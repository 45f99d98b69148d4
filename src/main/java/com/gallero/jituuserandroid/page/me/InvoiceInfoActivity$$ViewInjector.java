/*
 * Connects each annotated view field of InvoiceInfoActivity to its layout view and later clears
 * those fields again. inject looks up one resource id at a time through the ButterKnife Finder
 * against the given source, casts the found View to the field's declared type and assigns it
 * straight onto the target. reset sets the same twenty fields back to null. The two methods must
 * stay in step with the activity's field list, because any field bound in inject but left out of
 * reset keeps its view reference after reset.
 */
package com.gallero.jituuserandroid.page.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;

/**
 * The type bound lets inject and reset reach the activity's view fields directly, so those fields
 * must stay non-private and in this package.
 */
public class InvoiceInfoActivity$$ViewInjector<T extends InvoiceInfoActivity> implements ButterKnife.Injector<T> {

  /**
   * In ButterKnife, findRequiredView fails when the id is absent from the source instead of
   * returning null, and castView fails when the view's class does not match the field's type; the
   * quoted "field '…'" strings only make those error messages name the field.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each cast must use the view that was looked up
    // immediately before it.
    View view;
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radio_group, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.rb_personal, "field 'personalRb'");
    target.personalRb = finder.castView(view, R.id.rb_personal, "field 'personalRb'");
    view = finder.findRequiredView(source, R.id.rb_company, "field 'companyRb'");
    target.companyRb = finder.castView(view, R.id.rb_company, "field 'companyRb'");
    view = finder.findRequiredView(source, R.id.et_rise_name, "field 'riseNameEt'");
    target.riseNameEt = finder.castView(view, R.id.et_rise_name, "field 'riseNameEt'");
    view = finder.findRequiredView(source, R.id.et_duty_paragraph, "field 'dutyParagraphEt'");
    target.dutyParagraphEt = finder.castView(view, R.id.et_duty_paragraph, "field 'dutyParagraphEt'");
    view = finder.findRequiredView(source, R.id.ll_duty_paragraph, "field 'dutyParagraphLl'");
    target.dutyParagraphLl = finder.castView(view, R.id.ll_duty_paragraph, "field 'dutyParagraphLl'");
    view = finder.findRequiredView(source, R.id.et_bank_of_deposit, "field 'bankOfDepositEt'");
    target.bankOfDepositEt = finder.castView(view, R.id.et_bank_of_deposit, "field 'bankOfDepositEt'");
    view = finder.findRequiredView(source, R.id.ll_bank_of_deposit, "field 'bankOfDepositLl'");
    target.bankOfDepositLl = finder.castView(view, R.id.ll_bank_of_deposit, "field 'bankOfDepositLl'");
    view = finder.findRequiredView(source, R.id.et_bank_account, "field 'bankAccountEt'");
    target.bankAccountEt = finder.castView(view, R.id.et_bank_account, "field 'bankAccountEt'");
    view = finder.findRequiredView(source, R.id.ll_bank_account, "field 'bankAccountLl'");
    target.bankAccountLl = finder.castView(view, R.id.ll_bank_account, "field 'bankAccountLl'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'addressEt'");
    target.addressEt = finder.castView(view, R.id.et_address, "field 'addressEt'");
    view = finder.findRequiredView(source, R.id.ll_address, "field 'addressLl'");
    target.addressLl = finder.castView(view, R.id.ll_address, "field 'addressLl'");
    view = finder.findRequiredView(source, R.id.et_telephone, "field 'telephoneEt'");
    target.telephoneEt = finder.castView(view, R.id.et_telephone, "field 'telephoneEt'");
    view = finder.findRequiredView(source, R.id.ll_telephone, "field 'telephoneLl'");
    target.telephoneLl = finder.castView(view, R.id.ll_telephone, "field 'telephoneLl'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'arrowIv'");
    target.arrowIv = finder.castView(view, R.id.iv_arrow, "field 'arrowIv'");
    view = finder.findRequiredView(source, R.id.et_send_email, "field 'mEtSendEmail'");
    target.mEtSendEmail = finder.castView(view, R.id.et_send_email, "field 'mEtSendEmail'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.tv_telephone, "field 'mTvTelephone'");
    target.mTvTelephone = finder.castView(view, R.id.tv_telephone, "field 'mTvTelephone'");
    // Both the select and edit containers are required here, so the layout must contain both even
    // though the activity shows only one at a time.
    view = finder.findRequiredView(source, R.id.ll_select_invoice_function, "field 'mLlSelectInvoiceFunction'");
    target.mLlSelectInvoiceFunction = finder.castView(view, R.id.ll_select_invoice_function, "field 'mLlSelectInvoiceFunction'");
    view = finder.findRequiredView(source, R.id.ll_edit_invoice_function, "field 'mLlEditInvoiceFunction'");
    target.mLlEditInvoiceFunction = finder.castView(view, R.id.ll_edit_invoice_function, "field 'mLlEditInvoiceFunction'");
  }

  /**
   * Nulls exactly the fields inject assigned, so the target holds no views after this runs.
   */
  @Override public void reset(T target) {
    target.radioGroup = null;
    target.personalRb = null;
    target.companyRb = null;
    target.riseNameEt = null;
    target.dutyParagraphEt = null;
    target.dutyParagraphLl = null;
    target.bankOfDepositEt = null;
    target.bankOfDepositLl = null;
    target.bankAccountEt = null;
    target.bankAccountLl = null;
    target.addressEt = null;
    target.addressLl = null;
    target.telephoneEt = null;
    target.telephoneLl = null;
    target.arrowIv = null;
    target.mEtSendEmail = null;
    target.mTvAddress = null;
    target.mTvTelephone = null;
    target.mLlSelectInvoiceFunction = null;
    target.mLlEditInvoiceFunction = null;
  }
}
