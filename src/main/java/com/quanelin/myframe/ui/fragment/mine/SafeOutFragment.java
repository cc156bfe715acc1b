/*
 * Checks an amount typed by the user, wraps it in a BoxParme for the presenter and shows a
 * progress dialog until a reply comes. httpCallback and httpError both close the dialog. A
 * successful reply clears the input and passes the new box and total amounts to the hosting
 * SafeBoxActivity.
 */
package com.quanelin.myframe.ui.fragment.mine;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.base.BaseMvpFragment;
import com.quanelin.myframe.bean.BoxAccountBean;
import com.quanelin.myframe.bean.parme.BoxParme;
import com.quanelin.myframe.ui.activity.mine.SafeBoxActivity;
import com.quanelin.myframe.ui.fragment.mine.contract.SafeOutContract;
import com.quanelin.myframe.ui.fragment.mine.presenter.SafeOutPresenter;
import com.quanelin.myframe.utils.CommonUtil;

/**
 * A tab of SafeBoxActivity: moves the entered amount out of the safe box into the wallet; the new amounts go to the
 * activity's header.
 */
public class SafeOutFragment extends BaseMvpFragment<SafeOutPresenter> implements SafeOutContract.View {
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;

    @Override
    protected int getLayout() {
        return R.layout.fragment_safe_move;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        etMoney.setHint("请输入转出金额");
    }

    @OnClick(R.id.btn_confirm)
    public void onClick() {
        String money = etMoney.getText().toString().trim();
        // The check runs before any request: empty input, or a value that CommonUtil.parseAmount
        // gives as zero or less, only shows a toast.
        if (TextUtils.isEmpty(money) || CommonUtil.parseAmount(money) <= 0) {
            ToastUtils.showShort("请输入正确金额");
            return;
        }
        BoxParme parme = new BoxParme();
        parme.setMoney(Double.parseDouble(money));
        mPresenter.safeBoxInto(parme);
        // The dialog is shown after the request is sent. Each reply callback dismisses it.
        dialogShow();
    }

    @Override
    public void httpCallback(BoxAccountBean bean) {
        dialogDismiss();
        // The toast shows the server message on success and on failure alike.
        ToastUtils.showShort(bean.getMsg());
        if (bean.getCode() == 0) {
            // A zero code is the only success case. The cast requires the host activity to be
            // SafeBoxActivity.
            etMoney.setText("");
            ((SafeBoxActivity) getActivity()).setAccount(bean.getData().getBox_account(), bean.getData().getTotal_account());
        }
    }

    @Override
    public void httpError(String msg) {
        dialogDismiss();
    }
}
