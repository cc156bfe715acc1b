/*
 * On open the presenter loads the member info, and httpMemberCallback fills each field. save reads
 * the fields back into an UpdateUserParme and sends it through updateUserInfo with the progress
 * dialog shown. The answer arrives in httpCallback, which always shows the server message and
 * closes the screen only on code 0; httpError just hides the dialog. The birthday is edited
 * through DateTimePicker on tvBirthday, and that label's text is what gets sent.
 */
package com.quanelin.myframe.ui.activity.mine;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.base.BaseMvpActivity;
import com.quanelin.myframe.bean.BaseModel;
import com.quanelin.myframe.bean.MerberInfo1Bean;
import com.quanelin.myframe.bean.parme.UpdateUserParme;
import com.quanelin.myframe.ui.activity.mine.contract.PersonalDataContract;
import com.quanelin.myframe.ui.activity.mine.presentr.PersonalDataPresenter;
import com.quanelin.myframe.ui.widget.DateTimePicker;
import com.quanelin.myframe.utils.GlideUtils;

/**
 * The user's profile: nick name, sex, birthday (DateTimePicker), real name, email, QQ and WeChat;
 * "save" sends the changes.
 */
public class PersonalDataActivity extends BaseMvpActivity<PersonalDataPresenter> implements PersonalDataContract.View {
    private EditText etNickName;
    private RadioGroup rgSex;
    private TextView tvBirthday;
    private EditText etRealName;
    private EditText etEmail;
    private EditText etQq;
    private EditText etWechat;

    @Override
    protected int getLayout() {
        return R.layout.activity_personal_data;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.head_title)).setText(R.string.grzl);
        etNickName = findViewById(R.id.et_nick_name);
        rgSex = findViewById(R.id.rg_sex);
        tvBirthday = findViewById(R.id.tv_birthday);
        etRealName = findViewById(R.id.et_real_name);
        etEmail = findViewById(R.id.et_email);
        etQq = findViewById(R.id.et_qq);
        etWechat = findViewById(R.id.et_wechat);
        // A new picker on each tap, bound to tvBirthday; whatever text it leaves there is sent
        // unchanged by save.
        tvBirthday.setOnClickListener(v -> new DateTimePicker().init(this, tvBirthday));
        findViewById(R.id.btn_save).setOnClickListener(v -> save());
        mPresenter.getMemberInfo();
    }

    private void save() {
        String nickName = etNickName.getText().toString().trim();
        // Only the nick name is required; the other fields may be empty and are then sent as empty
        // strings.
        if (TextUtils.isEmpty(nickName)) {
            ToastUtils.showShort(R.string.qsrnc);
            return;
        }
        UpdateUserParme parme = new UpdateUserParme();
        parme.setNick_name(nickName);
        // The woman button maps to 2, and anything else maps to 1, including no checked button
        // (-1). This mirrors httpMemberCallback, which checks woman for 2 and man for every other
        // value.
        parme.setSex(rgSex.getCheckedRadioButtonId() == R.id.rb_woman ? 2 : 1);
        // Neither trimmed nor validated; the label's current text is sent as it is.
        parme.setBirth_day(tvBirthday.getText().toString());
        parme.setReal_name(etRealName.getText().toString().trim());
        parme.setEmail(etEmail.getText().toString().trim());
        parme.setQq(etQq.getText().toString().trim());
        parme.setWechat(etWechat.getText().toString().trim());
        mPresenter.updateUserInfo(parme);
        // Dismissed by httpCallback or httpError.
        dialogShow();
    }

    @Override
    public void httpMemberCallback(MerberInfo1Bean bean) {
        // On a non-zero code the form stays as laid out and only the toast appears.
        if (bean.getCode() != 0) {
            ToastUtils.showShort(bean.getMsg());
            return;
        }
        MerberInfo1Bean.DataDTO data = bean.getData();
        GlideUtils.loadImage(this, data.getHead_img(), (ImageView) findViewById(R.id.iv_head), 0, null);
        ((TextView) findViewById(R.id.tv_user_id)).setText(data.getId());
        etNickName.setText(data.getNick_name());
        // Any sex value other than 2 checks the man button.
        rgSex.check(data.getSex() == 2 ? R.id.rb_woman : R.id.rb_man);
        tvBirthday.setText(data.getBirth_day());
        etRealName.setText(data.getReal_name());
        etEmail.setText(data.getEmail());
        etQq.setText(data.getQq());
        etWechat.setText(data.getWechat());
    }

    @Override
    public void httpMemberError(String msg) {
    }

    @Override
    public void httpCallback(BaseModel model) {
        dialogDismiss();
        ToastUtils.showShort(model.getMsg());
        // 0 is success for this answer; any other code keeps the screen open with the form as
        // edited.
        if (model.getCode() == 0) {
            finish();
        }
    }

    @Override
    public void httpError(String msg) {
        dialogDismiss();
    }
}
