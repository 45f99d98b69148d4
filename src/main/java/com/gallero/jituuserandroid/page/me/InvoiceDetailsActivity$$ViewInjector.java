/*
 * Binds the twelve InvoiceDetailsActivity views by layout id and nulls all of them on reset. Seven
 * are TextViews that hold invoice values, and five are LinearLayout rows that the activity hides
 * when their value is empty. Each lookup uses Butter Knife's findRequiredView, which throws with
 * the quoted field description when the id is absent. castView then converts the view to the
 * field's declared type, so a layout view of the wrong class fails here rather than later.
 */
package com.gallero.jituuserandroid.page.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.jituuserandroid.R;

public class InvoiceDetailsActivity$$ViewInjector<T extends InvoiceDetailsActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // typeTv and invoiceRiseTv have no row container, because the activity always fills them.
        target.typeTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_type, "field 'typeTv'"), R.id.tv_type, "field 'typeTv'");
        target.invoiceRiseTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_invoice_rise, "field 'invoiceRiseTv'"), R.id.tv_invoice_rise, "field 'invoiceRiseTv'");
        target.dutyParagraphTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_duty_paragraph, "field 'dutyParagraphTv'"), R.id.tv_duty_paragraph, "field 'dutyParagraphTv'");
        // From here on, each Tv/Ll pair maps one optional invoice value to its text view and the
        // row that contains it.
        target.dutyParagrapLl = finder.castView((View) finder.findRequiredView(source, R.id.ll_duty_paragrap, "field 'dutyParagrapLl'"), R.id.ll_duty_paragrap, "field 'dutyParagrapLl'");
        target.bankOfDepositTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_bank_of_deposit, "field 'bankOfDepositTv'"), R.id.tv_bank_of_deposit, "field 'bankOfDepositTv'");
        target.bankOfDepositLl = finder.castView((View) finder.findRequiredView(source, R.id.ll_bank_of_deposit, "field 'bankOfDepositLl'"), R.id.ll_bank_of_deposit, "field 'bankOfDepositLl'");
        target.bankAccountTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_bank_account, "field 'bankAccountTv'"), R.id.tv_bank_account, "field 'bankAccountTv'");
        target.bankAccountLl = finder.castView((View) finder.findRequiredView(source, R.id.ll_bank_account, "field 'bankAccountLl'"), R.id.ll_bank_account, "field 'bankAccountLl'");
        target.addressTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_address, "field 'addressTv'"), R.id.tv_address, "field 'addressTv'");
        target.addressLl = finder.castView((View) finder.findRequiredView(source, R.id.ll_address, "field 'addressLl'"), R.id.ll_address, "field 'addressLl'");
        target.telephoneTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_telephone, "field 'telephoneTv'"), R.id.tv_telephone, "field 'telephoneTv'");
        target.telephoneLl = finder.castView((View) finder.findRequiredView(source, R.id.ll_telephone, "field 'telephoneLl'"), R.id.ll_telephone, "field 'telephoneLl'");
    }

    @Override
    public void reset(T target) {
        // Clearing every field drops the view references. reset has to list the same twelve fields
        // that inject sets, otherwise a view stays reachable after reset.
        target.typeTv = null;
        target.invoiceRiseTv = null;
        target.dutyParagraphTv = null;
        target.dutyParagrapLl = null;
        target.bankOfDepositTv = null;
        target.bankOfDepositLl = null;
        target.bankAccountTv = null;
        target.bankAccountLl = null;
        target.addressTv = null;
        target.addressLl = null;
        target.telephoneTv = null;
        target.telephoneLl = null;
    }
}
