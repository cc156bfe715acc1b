/*
 * Binds a phone number to the account in two steps through BindPhonePresenter. The code button
 * sends an SMS code to the typed number and needs only that number. The bind button needs both the
 * number and the code; it shows a progress dialog and waits for httpBindCallback or httpError to
 * close it. On a bind reply with code 0, the number is saved and the screen closes.
 */
package com.quanelin.myframe.ui.activity.setting;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.base.BaseMvpActivity;
import com.quanelin.myframe.bean.BaseModel;
import com.quanelin.myframe.bean.parme.LoginCodeParme;
import com.quanelin.myframe.bean.parme.LoginParme;
import com.quanelin.myframe.ui.activity.setting.contract.BindPhoneContract;
import com.quanelin.myframe.ui.activity.setting.presenter.BindPhonePresenter;

/**
 * Binds a phone to the account with an SMS code. The bound phone is kept in SP "phone", which the
 * screens read to tell a guest account from a bound one.
 */
public class BindPhoneActivity extends BaseMvpActivity<BindPhonePresenter> implements BindPhoneContract.View {
    private EditText etPhone;
    private EditText etCode;
    /**
     * The number is taken at the bind click, so the saved value is the one submitted, even if the
     * field is edited before the reply comes.
     */
    private String phone;

    @Override
    protected int getLayout() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.head_title)).setText(R.string.bdsj);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        findViewById(R.id.tv_get_code).setOnClickListener(v -> {
            if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                ToastUtils.showShort(R.string.qsrsjhm);
                return;
            }
            LoginCodeParme parme = new LoginCodeParme();
            parme.setPhone(etPhone.getText().toString().trim());
            // No progress dialog is shown here; the code reply only shows its message.
            mPresenter.getCode(parme);
        });
        findViewById(R.id.btn_bind).setOnClickListener(v -> {
            phone = etPhone.getText().toString().trim();
            String code = etCode.getText().toString().trim();
            if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                ToastUtils.showShort(R.string.qsryzm);
                return;
            }
            LoginParme parme = new LoginParme();
            parme.setMobile(phone);
            parme.setCode(code);
            mPresenter.bindMoble(parme);
            // The dialog is shown after the request is sent, and each bind reply path dismisses
            // it.
            dialogShow();
        });
    }

    @Override
    public void httpError(String msg) {
        // This only closes the dialog; the message itself is not shown here.
        dialogDismiss();
    }

    @Override
    public void httpBindCallback(BaseModel model) {
        dialogDismiss();
        ToastUtils.showShort(model.getMsg());
        // Code 0 marks success. On any other code, the toast shows the server message and the
        // screen stays open for another try.
        if (model.getCode() == 0) {
            SPUtils.getInstance().put("phone", phone);
            finish();
        }
    }

    @Override
    public void httpCodeCallback(BaseModel model) {
        ToastUtils.showShort(model.getMsg());
    }
}
