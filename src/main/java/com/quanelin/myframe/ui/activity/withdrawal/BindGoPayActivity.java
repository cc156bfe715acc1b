/*
 * Collects a holder name and a GOPAY account number, checks that neither is empty, and submits
 * them as a BindCardParme through the injected BindCardPresenter. The presenter's replies arrive
 * on the BindCardContract.View callbacks. initViewAndData reads the bank id from the launching
 * intent and requests the explanatory bank text. After a bind request is sent, a progress dialog
 * is shown; httpBindCardCallback and httpError dismiss it. A reply with code 0 closes the screen.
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
 * Binds a GOPAY account through the shared card-binding presenter. Only the bind-result,
 * bank-text and error callbacks act on their replies.
 */
public class BindGoPayActivity extends BaseMvpActivity <BindCardPresenter> implements BindCardContract.View {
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
    @BindView(R.id.bank_text)
    TextView bankText;
    @BindView(R.id.bing_card)
    TextView bingCard;

    /**
     * Read from the intent extra gopayBankId and sent unchanged as bank_id; it is 0 when the extra
     * is missing.
     */
    private int gopayBankId;

    @Override
    protected int getLayout() {
        return R.layout.activity_bindgopay;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        headTitle.setText("绑定GOPAY");
        gopayBankId = getIntent().getIntExtra("gopayBankId", 0);
        // The reply comes back through httpBindTextCallback, which fills bankText.
        mPresenter.getBankText();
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
    public void httpBindCardCallback(BaseModel model) {
        dialogDismiss();
        // Code 0 means success: a toast, then finish. Any other code shows the server's message
        // and leaves the form filled in for another try.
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

    @OnClick({R.id.back, R.id.bing_card})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bing_card:
                // Both inputs are trimmed, so entries made only of spaces count as empty. The name
                // is checked first, so when both fields are blank only the name prompt appears.
                String name = bankName.getText().toString().trim();
                String bank = bankAddress.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort(getResources().getString(R.string.qsrndxm));
                    return;
                }
                if (TextUtils.isEmpty(bank)) {
                    ToastUtils.showShort("请输入GOPAY号");
                    return;
                }
                // Type is 1, and code, name and address are all fixed to GOPAY. Only the real
                // name, account number and bank id vary.
                BindCardParme parme = new BindCardParme();
                parme.setType(1);
                parme.setReal_name(name);
                parme.setBank_code("GOPAY");
                parme.setBank_name("GOPAY");
                parme.setBank_account(bank);
                parme.setBank_address("GOPAY");
                parme.setBank_id(gopayBankId);
                mPresenter.bindCard(parme);
                Log.e("aaa", new Gson().toJson(parme));
                // The dialog is shown after the request is handed to the presenter, and the
                // callbacks above dismiss it.
                dialogShow();
                break;
        }
    }

    @Override
    public void httpBindTextCallback(BindTextBean bean) {
        // Text is shown only when code is 0 and data is non-null; otherwise bankText keeps
        // whatever the layout set.
        if (bean.getCode() == 0) {
            if (bean.getData() != null) {
                bankText.setText(bean.getData());
            }
        }
    }
}
