/*
 * Lists the user's bound withdrawal accounts and lets them open the card, bing_gopay or bing_okpay
 * bind screens, or cancel an existing binding. Every onResume asks the presenter for the binding
 * data, so the list reloads after a bind screen closes. httpCallback builds a new adapter from the
 * result, shows or hides the bing_gopay and bing_okpay rows and stores their ids, which onClick
 * later passes to the bind screens. A child click on a list row sends a cancel request, and a
 * successful cancel reloads the data.
 */
package com.quanelin.myframe.ui.fragment.mine;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.base.BaseMvpFragment;
import com.quanelin.myframe.bean.BaseModel;
import com.quanelin.myframe.bean.WithdrawalMoneyBean;
import com.quanelin.myframe.bean.parme.GameIdParme;
import com.quanelin.myframe.ui.activity.withdrawal.BindCardActivity;
import com.quanelin.myframe.ui.activity.withdrawal.BindGoPayActivity;
import com.quanelin.myframe.ui.activity.withdrawal.BindOkPayActivity;
import com.quanelin.myframe.ui.adapter.mine.withdrawal.WithdrawalCardAdapter;
import com.quanelin.myframe.ui.fragment.mine.contract.WithdrawalCardContract;
import com.quanelin.myframe.ui.fragment.mine.presenter.WithdrawalCardPresenter;
import com.quanelin.myframe.ui.widget.XLinearLayoutManager;

import java.util.List;

public class WithdrawalCardFragment extends BaseMvpFragment<WithdrawalCardPresenter> implements WithdrawalCardContract.View {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.bing_card)
    RelativeLayout bingCard;
    @BindView(R.id.bing_gopay)
    RelativeLayout bing_gopay;
    @BindView(R.id.bing_okpay)
    RelativeLayout bing_okpay;
    /**
     * Reused for every cancel request, and only its id is overwritten per click.
     */
    private GameIdParme gameIdParme;
    /**
     * These stay 0 until a response shows the matching row. If a later response hides the row,
     * they keep the last value stored.
     */
    private int gopayBankId;
    private int okpayBankId;

    @Override
    protected int getLayout() {
        return R.layout.fragment_withdrawal_card;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        gameIdParme = new GameIdParme();
        recycler.setLayoutManager(new XLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading runs on every resume rather than in initViewAndData, so the list is fresh after
        // any bind activity closes.
        mPresenter.getBindManager();
        dialogShow();
    }

    @OnClick({R.id.bing_card, R.id.bing_gopay,R.id.bing_okpay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bing_card:
                startActivity(new Intent(getActivity(), BindCardActivity.class));
                break;
            case R.id.bing_gopay:
                Intent intent = new Intent(getActivity(), BindGoPayActivity.class);
                intent.putExtra("gopayBankId",gopayBankId);
                startActivity(intent);
                break;
            case R.id.bing_okpay:
                Intent intent1 = new Intent(getActivity(), BindOkPayActivity.class);
                intent1.putExtra("okpayBankId",okpayBankId);
                startActivity(intent1);
                break;
        }
    }

    @Override
    public void httpError(String error) {
        dialogDismiss();
    }

    @Override
    public void httpCallback(WithdrawalMoneyBean bean) {
        dialogDismiss();
        if (bean.getCode() == 0) {
            List<WithdrawalMoneyBean.DataDTO.ResultListDTO> banks = bean.getData().getResultList();
            // A new adapter is made for each response, so the child-click listener below is
            // attached again each time and captures that response's list.
            WithdrawalCardAdapter adapter = new WithdrawalCardAdapter(R.layout.item_withdrawal_card, banks,getActivity());
            recycler.setAdapter(adapter);
            // The row is shown only when the flag string equals "0". Null or any other value hides
            // it.
            if ("0".equals(bean.getData().getIsDisplayGopay())) {
                bing_gopay.setVisibility(View.VISIBLE);
                gopayBankId =bean.getData().getGopayBankId();
            }else{
                bing_gopay.setVisibility(View.GONE);
            }

            if ("0".equals(bean.getData().getIsDisplayOkpay())) {
                bing_okpay.setVisibility(View.VISIBLE);
                okpayBankId =bean.getData().getOkpayBankId();
            }else{
                bing_okpay.setVisibility(View.GONE);
            }
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes the same banks list the adapter was built from, so the id
                    // sent to cancelBindCard is the id of the tapped row.
                    WithdrawalMoneyBean.DataDTO.ResultListDTO dto = banks.get(position);
                    String bankCardtNo = dto.getId();
                    gameIdParme.setId(bankCardtNo);
                    mPresenter.cancelBindCard(gameIdParme);
                    // The dialog stays up until httpCancelCardCallback or httpCancelCardError
                    // dismisses it.
                    dialogShow();
                }
            });
        } else {
            ToastUtils.showShort(bean.getMsg());
        }
    }

    @Override
    public void httpCancelCardError(String error) {
        dialogDismiss();
    }

    @Override
    public void httpCancelCardCallback(BaseModel model) {
        dialogDismiss();
        if (model.getCode() == 0) {
            // The reload rebuilds the adapter from the server's list, so the cancelled row drops
            // out once the server no longer returns it.
            mPresenter.getBindManager();
            ToastUtils.showShort(model.getMsg());
        } else {
            ToastUtils.showShort(model.getMsg());
        }
    }
}
