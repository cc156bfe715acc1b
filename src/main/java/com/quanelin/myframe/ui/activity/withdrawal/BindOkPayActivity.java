/*
 * Collects a holder name and an OKPAY account number, rejects empty input, and sends a
 * BindCardParme through the injected BindCardPresenter. Results come back on the
 * BindCardContract.View callbacks. On start, the bank id is taken from the intent and the
 * presenter is asked for the bank text that fills bankText. A progress dialog opens once a bind
 * request is dispatched and is dismissed in httpBindCardCallback or httpError. Code 0 ends the
 * screen with a success toast.
 */
package com.quanelin.myframe.ui.activity.withdrawal;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.base.BaseMvpActivity;
import com.quanelin.myframe.bean.BankInfoBean;
import com.quanelin.myframe.bean.BaseModel;
import com.quanelin.myframe.bean.BindTextBean;
import com.quanelin.myframe.bean.parme.BindCardParme;
import com.quanelin.myframe.ui.activity.withdrawal.contract.BindCardContract;
import com.quanelin.myframe.ui.activity.withdrawal.presenter.BindCardPresenter;

/**
 * Binds an OKPAY account through the shared card-binding presenter. Only the bind-result,
 * bank-text and error callbacks act on their replies.
 */
public class BindOkPayActivity extends BaseMvpActivity <BindCardPresenter> implements BindCardContract.View {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.bank_name)
    EditText bankName;
    @BindView(R.id.bank_choose)
    TextView bankChoose;
    @BindView(R.id.bank_address)
    EditText bankAddress;
    @BindView(R.id.bing_card)
    TextView bingCard;
    @BindView(R.id.bank_text)
    TextView bankText;

    /**
     * Comes from the intent extra okpayBankId, defaulting to 0 when absent, and is passed as
     * bank_id with every bind request.
     */
    private int okpayBankId;

    @Override
    protected int getLayout() {
        return R.layout.activity_bindokpay;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        headTitle.setText("绑定OKPAY");
        okpayBankId = getIntent().getIntExtra("okpayBankId", 0);
        // Answered through httpBindTextCallback.
        mPresenter.getBankText();
    }

    @OnClick({R.id.back, R.id.bing_card})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bing_card:
                // Trimming makes input of only spaces fail the emptiness checks. The name is
                // validated before the account, so only one prompt shows per tap.
                String name = bankName.getText().toString().trim();
                String bank = bankAddress.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort(getResources().getString(R.string.qsrndxm));
                    return;
                }
                if (TextUtils.isEmpty(bank)) {
                    ToastUtils.showShort("请输入OKPAY号");
                    return;
                }
                // Code, name and address are all the constant OKPAY with type 1. The user supplies
                // only the name and account, and the intent supplies the bank id.
                BindCardParme parme = new BindCardParme();
                parme.setType(1);
                parme.setReal_name(name);
                parme.setBank_code("OKPAY");
                parme.setBank_name("OKPAY");
                parme.setBank_account(bank);
                parme.setBank_address("OKPAY");
                parme.setBank_id(okpayBankId);
                mPresenter.bindCard(parme);
                Log.e("aaa", new Gson().toJson(parme));
                // Opened after the request is dispatched; httpBindCardCallback and httpError close
                // it.
                dialogShow();
                break;
        }
    }
    @Override
    public void httpBindCardCallback(BaseModel model) {
        dialogDismiss();
        // A zero code finishes the activity after a success toast. Otherwise the server's msg is
        // shown and the entered data stays on screen.
        if (model.getCode() == 0) {
            ToastUtils.showShort(getResources().getString(R.string.bdcg));
            finish();
        } else {
            ToastUtils.showShort(model.getMsg());
        }
    }

    @Override
    public void httpBindCardError(String error) {
    }

    @Override
    public void httpCallback(BankInfoBean model) {
    }

    @Override
    public void httpError(String error) {
        dialogDismiss();
        ToastUtils.showShort(error);
    }

    @Override
    public void httpBindTextCallback(BindTextBean bean) {
        // bankText is updated only for code 0 with non-null data; any other reply leaves its
        // current text.
        if (bean.getCode() == 0) {
            if (bean.getData() != null) {
                bankText.setText(bean.getData());
            }
        }
    }
}
