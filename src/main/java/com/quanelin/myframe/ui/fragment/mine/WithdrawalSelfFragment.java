/*
 * Runs the self-service withdrawal screen: it loads the withdrawal methods and balances, lets the
 * user choose a method and enter an amount, then collects the withdrawal password in a popup. Each
 * presenter request has a View callback and an error callback that end the loading dialog. Only
 * the success callbacks change state. The chosen method is kept in the bank_* fields and copied
 * into withdrawalApplicationParme. This happens either when the server marks an item as the
 * default (isDv) or when the user taps an item. isSettingPwd decides whether the password popup
 * sets a new password or submits the withdrawal. pwdpop links the withdrawal click to the
 * callbacks that close it later.
 */
package com.quanelin.myframe.ui.fragment.mine;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhouwei.library.CustomPopWindow;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.base.BaseMvpFragment;
import com.quanelin.myframe.bean.BaseModel;
import com.quanelin.myframe.bean.IsSetPwdBean;
import com.quanelin.myframe.bean.SettingPwdBean;
import com.quanelin.myframe.bean.WithdrawalMoneyBean;
import com.quanelin.myframe.bean.parme.ReqMemberCardParme;
import com.quanelin.myframe.bean.parme.WithdrawalApplicationParme;
import com.quanelin.myframe.ui.activity.setting.BindPhoneActivity;
import com.quanelin.myframe.ui.activity.withdrawal.BindCardActivity;
import com.quanelin.myframe.ui.activity.withdrawal.BindGoPayActivity;
import com.quanelin.myframe.ui.activity.withdrawal.BindOkPayActivity;
import com.quanelin.myframe.ui.adapter.mine.withdrawal.WithdrawStyleAdapter;
import com.quanelin.myframe.ui.fragment.mine.contract.WithdrawalSelfContract;
import com.quanelin.myframe.ui.fragment.mine.presenter.WithdrawalSelfPresenter;
import com.quanelin.myframe.ui.widget.CommonDialog;
import com.quanelin.myframe.ui.widget.XLinearLayoutManager;
import com.quanelin.myframe.utils.CommonUtil;
import com.quanelin.myframe.utils.SDFormatUtil;

import java.util.List;

public class WithdrawalSelfFragment extends BaseMvpFragment<WithdrawalSelfPresenter> implements WithdrawalSelfContract.View {
    @BindView(R.id.add_card)
    LinearLayout addCard;
    @BindView(R.id.withidrawal_money)
    EditText withidrawalMoney;
    @BindView(R.id.account_money)
    TextView accountMoney;
    @BindView(R.id.haixudama)
    TextView haixudama;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.btn_withdrawal)
    TextView btnWithdrawal;
    @BindView(R.id.tv_withdrawable)
    TextView tv_withdrawable;
    @BindView(R.id.add_gopay)
    LinearLayout add_gopay;
    @BindView(R.id.add_okpay)
    LinearLayout add_okpay;
    @BindView(R.id.layout)
    LinearLayout layout;

    /**
     * Assigned only by the withdrawal click's password branch. httpSetPwdCallback and the success
     * popup's button dismiss it, assuming that click already ran.
     */
    private CustomPopWindow pwdpop;
    private SettingPwdBean settingPwdBean;
    private ReqMemberCardParme reqMemberCardParme;
    private WithdrawalApplicationParme withdrawalApplicationParme;
    /**
     * False until the server reports that a password exists, or until setting one succeeds.
     */
    private boolean isSettingPwd;
    /**
     * Stays null until a method is chosen. The withdrawal click treats empty as no method
     * selected.
     */
    private String bank_name;
    private String bank_code;
    private String bank_account;
    private String bank_address;
    private String real_name;
    /**
     * Sent to the bind screens as extras. Stays 0 until a load shows the matching entry.
     */
    private int gopayBankId;
    private int okpayBankId;


    @Override
    protected int getLayout() {
        return R.layout.fragment_withdrawal_self;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);

    }

    @Override
    protected void initViewAndData() {
        // The request beans are created once per view and reused for every request after that.
        // Only the fields that are set get overwritten.
        settingPwdBean = new SettingPwdBean();
        reqMemberCardParme = new ReqMemberCardParme();
        withdrawalApplicationParme = new WithdrawalApplicationParme();

        recycler.setLayoutManager(new XLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        // Password status is fetched once per view, not on every resume. The result lands in
        // httpWithdrawalIsOpenCallback, which closes this dialog.
        mPresenter.getWithdrawalIsOpen();
        dialogShow();
    }

    @OnClick({R.id.btn_withdrawal, R.id.add_card, R.id.add_gopay, R.id.add_okpay})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.add_card:
                startActivity(new Intent(getActivity(), BindCardActivity.class));
                break;
            case R.id.add_gopay:
                Intent intent = new Intent(getActivity(), BindGoPayActivity.class);
                intent.putExtra("gopayBankId", gopayBankId);
                startActivity(intent);
                break;
            case R.id.add_okpay:
                Intent intent1 = new Intent(getActivity(), BindOkPayActivity.class);
                intent1.putExtra("okpayBankId", okpayBankId);
                startActivity(intent1);
                break;
            case R.id.btn_withdrawal:
                // An empty stored phone marks a guest account, which gets the bind-phone dialog
                // instead of the password popup.
                String phone = SPUtils.getInstance().getString("phone");
                String money = withidrawalMoney.getText().toString().trim();
                // The checks run in order: amount present, method chosen, whole number, then phone
                // bound. The parseInt call in the popup relies on the integer check passing here.
                if (TextUtils.isEmpty(money)) {
                    ToastUtils.showShort("请输入提现金额");
                    return;
                }
                if (TextUtils.isEmpty(bank_name)) {
                    ToastUtils.showShort("请选择提现方式");
                    return;
                }
                if (!SDFormatUtil.isInteger(money)) {
                    ToastUtils.showShort("请输入整数金额");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    CommonDialog dialog = new CommonDialog(getActivity());
                    dialog.setMessage(Html.fromHtml("<font color='#000000'>您当前账号为</font><font color='#7e74ee'>游客账号</font><font color='#000000'>,请绑定手机,防止账户丢失。</font>"))
                            .setNegtive("取消").setPositive("前往绑定").setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            dialog.dismiss();
                            startActivity(new Intent(getActivity(), BindPhoneActivity.class));
                        }

                        @Override
                        public void onNegtiveClick() {
                            dialog.dismiss();
                        }
                    }).show();

                } else {
                    // A new password popup is built on every valid tap, and it replaces the
                    // earlier one in pwdpop.
                    View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_bxx_pwd, null);
                    pwdpop = new CustomPopWindow.PopupWindowBuilder(getActivity())
                            .setView(contentView)
                            .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                            .setBgDarkAlpha(0.7f) // 控制亮度
                            .create()
                            .showAtLocation(layout, Gravity.CENTER, 0, 0);

                    PinEntryEditText pinEntryEditText = (PinEntryEditText) contentView.findViewById(R.id.txt_pin_entry);
                    TextView tv_pwd = (TextView) contentView.findViewById(R.id.tv_pwd);
                    TextView know = (TextView) contentView.findViewById(R.id.know);
                    TextView tv_title = (TextView) contentView.findViewById(R.id.tv_title);
                    tv_title.setText("提现密码箱");
                    if (isSettingPwd) {
                        tv_pwd.setText("提示：请输入您的提现密码箱密码");
                    } else {
                        tv_pwd.setText("提示：请设置并牢记您的提现密码箱密码");
                    }

                    know.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // money was captured when the withdrawal button was tapped, so edits
                            // made after the popup opens are not sent.
                            String text = pinEntryEditText.getText().toString();
                            if (TextUtils.isEmpty(text)) {
                                ToastUtils.showShort("请输入提现密码箱密码");
                                return;
                            } else {
                                settingPwdBean.setBoxpass(text);
                                // Type 1 marks this request in WithdrawalApplicationParme. The
                                // application carries the method copied in earlier, the parsed
                                // amount and the typed password.
                                if (isSettingPwd) {
                                    withdrawalApplicationParme.setType(1);
                                    withdrawalApplicationParme.setWithdraw_money(Integer.parseInt(money));
                                    withdrawalApplicationParme.setWithdrawal_pass(text);
                                    mPresenter.postWithdrawalApplicatin(withdrawalApplicationParme);
                                } else {
                                    // Setting a password does not also submit the withdrawal. On
                                    // success the popup closes and the user taps withdraw again,
                                    // which now takes the submit path.
                                    mPresenter.setWithdrawalPass(settingPwdBean);

                                }
                            }

                        }
                    });

                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded on every resume, so a card or wallet bound in another screen shows
        // up on return.
        mPresenter.getWithdrawStyle();
        dialogShow();
    }

    @Override
    public void httpStyleCallback(WithdrawalMoneyBean withdrawalMoneyBean) {
        dialogDismiss();
        // Code 0 means success. Any other code only shows the server message and leaves the
        // current list and selection in place.
        if (withdrawalMoneyBean.getCode() == 0) {
            List<WithdrawalMoneyBean.DataDTO.ResultListDTO> banks = withdrawalMoneyBean.getData().getResultList();
            // The server amounts go through Double.valueOf and CommonUtil.double2Str before
            // display.
            accountMoney.setText(CommonUtil.double2Str(Double.valueOf(withdrawalMoneyBean.getData().getRspWithdrawInfo().getTotal_account())));
            haixudama.setText(CommonUtil.double2Str(Double.valueOf(withdrawalMoneyBean.getData().getRspWithdrawInfo().getNeed_beat())));
            tv_withdrawable.setText(getResources().getString(R.string.ketixian) +
                    CommonUtil.double2Str((Double.valueOf(withdrawalMoneyBean.getData().getRspWithdrawInfo().getCan_withdraw_money()))));
            // Each load replaces the adapter, and the tap listener below closes over this load's
            // banks list.
            WithdrawStyleAdapter withdrawStyleAdapter = new WithdrawStyleAdapter(R.layout.item_card, banks, getActivity());
            recycler.setAdapter(withdrawStyleAdapter);
            // Each item flagged isDv overwrites the selection, so the last flagged item wins. For
            // example, if items 0 and 2 are flagged, item 2 is used. If none is flagged, the
            // selection from an earlier load or tap stays.
            for (int i = 0; i < banks.size(); i++) {
                if (banks.get(i).isDv()) {
                    bank_name = banks.get(i).getBank_name();
                    bank_code = banks.get(i).getBank_code();
                    bank_account = banks.get(i).getBank_account();
                    bank_address = banks.get(i).getBank_address();
                    real_name = banks.get(i).getReal_name();

                    withdrawalApplicationParme.setBank_name(bank_name);
                    withdrawalApplicationParme.setBank_code(bank_code);
                    withdrawalApplicationParme.setBank_account(bank_account);
                    withdrawalApplicationParme.setBank_address(bank_address);
                    withdrawalApplicationParme.setBank_account_name(real_name);
                }
            }


            // "0" shows the entry and stores its id. Any other value hides it and keeps the id
            // from an earlier load.
            if ("0".equals(withdrawalMoneyBean.getData().getIsDisplayGopay())) {
                add_gopay.setVisibility(View.VISIBLE);
                gopayBankId = withdrawalMoneyBean.getData().getGopayBankId();
            } else {
                add_gopay.setVisibility(View.GONE);
            }

            if ("0".equals(withdrawalMoneyBean.getData().getIsDisplayOkpay())) {
                add_okpay.setVisibility(View.VISIBLE);
                okpayBankId = withdrawalMoneyBean.getData().getOkpayBankId();
            } else {
                add_okpay.setVisibility(View.GONE);
            }

            withdrawStyleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A tap copies the item into the fields and the request, then highlights it
                    // with setClickPosition. The redraw is needed for the highlight to appear.
                    bank_name = banks.get(position).getBank_name();
                    bank_code = banks.get(position).getBank_code();
                    bank_account = banks.get(position).getBank_account();
                    bank_address = banks.get(position).getBank_address();
                    real_name = banks.get(position).getReal_name();

                    withdrawalApplicationParme.setBank_name(bank_name);
                    withdrawalApplicationParme.setBank_code(bank_code);
                    withdrawalApplicationParme.setBank_account(bank_account);
                    withdrawalApplicationParme.setBank_address(bank_address);
                    withdrawalApplicationParme.setBank_account_name(real_name);

                    withdrawStyleAdapter.setClickPosition(position);
                    adapter.notifyDataSetChanged();
                    // The chosen item's id is sent to the server through setMemberCard. The
                    // loading dialog ends in httpSetCardCallback or httpSetCardError.
                    String bank_id = banks.get(position).getId();
                    reqMemberCardParme.setId(bank_id);
                    mPresenter.setMemberCard(reqMemberCardParme);
                    dialogShow();
                }
            });

        } else {
            ToastUtils.showShort(withdrawalMoneyBean.getMsg());
        }
    }

    @Override
    public void httpStyleError(String msg) {
        dialogDismiss();
    }

    @Override
    public void httpSetCardCallback(BaseModel baseModel) {
        dialogDismiss();
    }

    @Override
    public void httpSetCardError(String msg) {
        dialogDismiss();
    }

    @Override
    public void httpWithdrawalCallback(BaseModel baseModel) {
        dialogDismiss();
        // On success, a result popup that outside touches cannot close shows the server message.
        // Its button also closes the password popup.
        if (baseModel.getCode() == 0) {

            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_withdrawal, null);
            CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                    .setView(contentView)
                    .enableOutsideTouchableDissmiss(false) //是否点击外面消失
                    .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                    .setBgDarkAlpha(0.7f) // 控制亮度
                    .create()
                    .showAtLocation(layout, Gravity.CENTER, 0, 0);
            TextView know = (TextView) contentView.findViewById(R.id.know);
            TextView tv_msg = (TextView) contentView.findViewById(R.id.msg_tixian);
            TextView tv_content = (TextView) contentView.findViewById(R.id.tv_content);
            tv_msg.setText(baseModel.getMsg());
            tv_content.setText(Html.fromHtml("<font color='#000000'>成功付款后，将自动到账请注意查看。\n如长时间没有反应，请联系</font><font color='#7e74ee'>在线客服</font><font color='#000000'>确认。</font>"));
            // The amount field is cleared whether the withdrawal succeeds or fails.
            withidrawalMoney.setText("");
            know.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWindow.dissmiss();
                    pwdpop.dissmiss();
                }
            });


        } else {
            withidrawalMoney.setText("");
            ToastUtils.showShort(baseModel.getMsg());

        }

    }

    @Override
    public void httpWithdrawalError(String msg) {
        dialogDismiss();
    }

    @Override
    public void httpWithdrawalIsOpenCallback(IsSetPwdBean isSetPwdBean) {
        dialogDismiss();
        if (isSetPwdBean.getCode() == 0) {
            // A non-zero code leaves isSettingPwd as it was, false on first load, so the popup
            // asks for a new password.
            isSettingPwd = isSetPwdBean.isData();
        }
    }

    @Override
    public void httpWithdrawalIsOpenError(String msg) {
        dialogDismiss();
    }

    @Override
    public void httpSetPwdCallback(BaseModel baseModel) {
        dialogDismiss();
        if (baseModel.getCode() == 0) {
            // Later popups then submit the withdrawal instead of setting a password.
            isSettingPwd = true;
            ToastUtils.showShort(baseModel.getMsg());
            pwdpop.dissmiss();

        } else {
            ToastUtils.showShort(baseModel.getMsg());
        }

    }

    @Override
    public void httpSetPwdError(String msg) {
        // A failed request leaves isSettingPwd unchanged and the popup open.
        dialogDismiss();
    }
}
