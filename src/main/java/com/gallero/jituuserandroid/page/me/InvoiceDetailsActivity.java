/*
 * Shows the details of one invoice without editing them. initData takes an InvoiceInfo parcel from
 * the launching intent under the key intent_object, and initComponent writes its fields into the
 * injected views. The invoice type and name are always shown. The tax id, bank, bank account,
 * address and phone rows are each hidden with GONE when StringUtil.isEmpty reports their value
 * empty.
 */
package com.gallero.jituuserandroid.page.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.FrameActivity;
import com.library.base.util.StringUtil;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.dto.home.InvoiceInfo;

public class InvoiceDetailsActivity extends FrameActivity {
    @InjectView(R.id.tv_type)
    TextView typeTv;
    @InjectView(R.id.tv_invoice_rise)
    TextView invoiceRiseTv;
    @InjectView(R.id.tv_duty_paragraph)
    TextView dutyParagraphTv;
    @InjectView(R.id.ll_duty_paragrap)
    LinearLayout dutyParagrapLl;
    @InjectView(R.id.tv_bank_of_deposit)
    TextView bankOfDepositTv;
    @InjectView(R.id.ll_bank_of_deposit)
    LinearLayout bankOfDepositLl;
    @InjectView(R.id.tv_bank_account)
    TextView bankAccountTv;
    @InjectView(R.id.ll_bank_account)
    LinearLayout bankAccountLl;
    @InjectView(R.id.tv_address)
    TextView addressTv;
    @InjectView(R.id.ll_address)
    LinearLayout addressLl;
    @InjectView(R.id.tv_telephone)
    TextView telephoneTv;
    @InjectView(R.id.ll_telephone)
    LinearLayout telephoneLl;

    private InvoiceInfo info;

    @Override
    protected void initData() {
        super.initData();
        // Stays null when the intent lacks this extra, and initComponent dereferences it without a
        // check, so every caller has to supply it.
        info = getIntent().getParcelableExtra("intent_object");
    }

    @Override
    protected void initComponent() {
        super.initComponent();

        // Type 1 shows the personal label, and 0, 2 or any other value falls through to the
        // company label.
        if (info.getInvoiceType() == 1) {
            typeTv.setText(getString(R.string.text_personal));
        } else {
            typeTv.setText(getString(R.string.text_company));
        }

        invoiceRiseTv.setText(info.getName());
        String idNumber = info.getIdNumber();
        // GONE removes the whole row from the layout, so no blank line is left. For example, an
        // empty idNumber hides ll_duty_paragrap and leaves dutyParagraphTv without text. Nothing
        // here makes a row visible again.
        if (StringUtil.isEmpty(idNumber)) {
            dutyParagrapLl.setVisibility(View.GONE);
        } else {
            dutyParagraphTv.setText(idNumber);
        }

        String bankName = info.getBankName();
        if (StringUtil.isEmpty(bankName)) {
            bankOfDepositLl.setVisibility(View.GONE);
        } else {
            bankOfDepositTv.setText(bankName);
        }

        String bankUserName = info.getBankUserName();
        if (StringUtil.isEmpty(bankUserName)) {
            bankAccountLl.setVisibility(View.GONE);
        } else {
            bankAccountTv.setText(bankUserName);
        }

        String address = info.getAddress();
        if (StringUtil.isEmpty(address)) {
            addressLl.setVisibility(View.GONE);
        } else {
            addressTv.setText(address);
        }

        String contactNumber = info.getContactNumber();
        if (StringUtil.isEmpty(contactNumber)) {
            telephoneLl.setVisibility(View.GONE);
        } else {
            telephoneTv.setText(contactNumber);
        }

    }

    @Override
    protected int layoutId() {
        return R.layout.activity_invoice_details;
    }

}
