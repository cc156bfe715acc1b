/*
 * Collects the details for binding a bank card, checks them locally and sends them through the
 * presenter. At start it asks the presenter for the bank list and the notice text. The list is
 * held until the user opens the bank popup, and the choice made there supplies the bank's code,
 * name and id for the request. A loading dialog covers the bind request and is closed by either of
 * its callbacks.
 */
package com.quanelin.myframe.ui.activity.withdrawal;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.example.zhouwei.library.CustomPopWindow;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.base.BaseMvpActivity;
import com.quanelin.myframe.bean.BankInfoBean;
import com.quanelin.myframe.bean.BaseModel;
import com.quanelin.myframe.bean.BindTextBean;
import com.quanelin.myframe.bean.parme.BindCardParme;
import com.quanelin.myframe.ui.activity.withdrawal.contract.BindCardContract;
import com.quanelin.myframe.ui.activity.withdrawal.presenter.BindCardPresenter;
import com.quanelin.myframe.ui.adapter.mine.recharge.BankCardAdapter;
import com.quanelin.myframe.ui.widget.XLinearLayoutManager;

import java.util.List;

/**
 * Binds a bank card (type 0): holder name, bank (chosen from the server's list), card number and
 * opening branch. On success the screen closes and the card lists reload on resume.
 */
public class BindCardActivity extends BaseMvpActivity<BindCardPresenter> implements BindCardContract.View {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.bank_name)
    EditText realName;
    @BindView(R.id.bank_choose)
    TextView bankChoose;
    @BindView(R.id.bank_card)
    EditText bankCard;
    @BindView(R.id.bank_address)
    EditText bankAddress;
    @BindView(R.id.bing_card)
    TextView bingCard;
    @BindView(R.id.bank_text)
    TextView bankText;

    /**
     * Null until a list reply arrives; only replies with code 0 fill it.
     */
    private List<BankInfoBean.DataDTO> banks;
    /**
     * The chosen entry from banks, or null before a pick; submitting requires it.
     */
    private BankInfoBean.DataDTO bank;

    @Override
    protected int getLayout() {
        return R.layout.activity_bind_card;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        headTitle.setText("绑定银行卡");
        // Both requests start here, and each reply has its own callback: httpCallback for the
        // list, httpBindTextCallback for the notice.
        mPresenter.getBankList();
        mPresenter.getBankText();
    }

    @OnClick({R.id.back, R.id.bank_choose, R.id.bing_card})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bank_choose:
                showBankPop();
                break;
            case R.id.bing_card:
                // Inputs are trimmed first, so a name of only spaces counts as empty. Checks run
                // in the order name, bank, card, address, and stop at the first failure with one
                // toast.
                String name = realName.getText().toString().trim();
                String card = bankCard.getText().toString().trim();
                String address = bankAddress.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort(getResources().getString(R.string.qsrndxm));
                    return;
                }
                if (bank == null) {
                    ToastUtils.showShort("请选择银行");
                    return;
                }
                // Only a length check: "123" is refused, while any four or more characters pass.
                if (card.length() < 4) {
                    ToastUtils.showShort("请输入正确的银行卡号");
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    ToastUtils.showShort("请输入开户行地址");
                    return;
                }
                BindCardParme parme = new BindCardParme();
                // Type 0 marks the request as a bank card.
                parme.setType(0);
                parme.setReal_name(name);
                parme.setBank_code(bank.getBankCode());
                parme.setBank_name(bank.getBankName());
                parme.setBank_account(card);
                parme.setBank_address(address);
                parme.setBank_id(bank.getId());
                mPresenter.bindCard(parme);
                // The dialog stays until httpBindCardCallback or httpBindCardError dismisses it.
                dialogShow();
                break;
        }
    }

    /**
     * The bank list as a popup; a tap picks the bank and closes it.
     */
    private void showBankPop() {
        // Before the list arrives, a tap on the bank field does nothing.
        if (banks == null) {
            return;
        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_bank_list, null);
        CustomPopWindow pop = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .create()
                .showAtLocation(bingCard, Gravity.CENTER, 0, 0);
        RecyclerView recycler = contentView.findViewById(R.id.recycler);
        recycler.setLayoutManager(new XLinearLayoutManager(this));
        BankCardAdapter adapter = new BankCardAdapter(R.layout.item_bank_card, banks, this);
        // bank came from this same list, so indexOf finds its row for the highlight; -1 highlights
        // none.
        adapter.setClickPosition(bank == null ? -1 : banks.indexOf(bank));
        recycler.setAdapter(adapter);
        // position indexes banks directly, because the adapter was built on that list.
        adapter.setOnItemClickListener((a, v, position) -> {
            bank = banks.get(position);
            bankChoose.setText(bank.getBankName());
            pop.dissmiss();
        });
    }

    /**
     * A non-zero code leaves banks as it was, so the popup stays unavailable if nothing loaded
     * before.
     */
    @Override
    public void httpCallback(BankInfoBean model) {
        if (model.getCode() == 0) {
            banks = model.getData();
        }
    }

    @Override
    public void httpError(String error) {
        dialogDismiss();
    }

    @Override
    public void httpBindCardCallback(BaseModel model) {
        dialogDismiss();
        // On failure the server's message is shown, and the form stays filled for another try.
        if (model.getCode() == 0) {
            ToastUtils.showShort(getResources().getString(R.string.bdcg));
            finish();
        } else {
            ToastUtils.showShort(model.getMsg());
        }
    }

    @Override
    public void httpBindCardError(String error) {
        dialogDismiss();
    }

    @Override
    public void httpBindTextCallback(BindTextBean bean) {
        // Without code 0 and non-null data, the notice keeps the layout's text.
        if (bean.getCode() == 0 && bean.getData() != null) {
            bankText.setText(bean.getData());
        }
    }
}
