/*
 * Starts three independent requests during setup: the summary, the reward tiers and the agent-rate
 * descriptions. Each is answered by its own callback, so they can return in any order. The summary
 * fills the invite code, link and totals, and the rewards become one block of text. The
 * descriptions are only stored in desList until the rate button opens them in a centered popup.
 * Errors of all three are ignored, so the fields keep the text the layout gave them.
 */
package com.quanelin.myframe.ui.fragment.mine;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.example.zhouwei.library.CustomPopWindow;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.base.BaseMvpFragment;
import com.quanelin.myframe.bean.ExtensionForMeBean;
import com.quanelin.myframe.bean.ExtensionListBean;
import com.quanelin.myframe.bean.GetRewardBean;
import com.quanelin.myframe.ui.adapter.mine.extension.PopExtensionAdapter;
import com.quanelin.myframe.ui.fragment.mine.contract.ExtensionForMeContract;
import com.quanelin.myframe.ui.fragment.mine.presenter.ExtensionForMePresenter;
import com.quanelin.myframe.ui.widget.XLinearLayoutManager;
import com.quanelin.myframe.utils.CommonUtil;

/**
 * My promotion: invite code and link (copied on tap), totals, the reward for each number of users
 * brought in, and a popup with the commission rate of each agent level.
 */
public class ExtensionForMeFragment extends BaseMvpFragment<ExtensionForMePresenter> implements ExtensionForMeContract.View {
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.tv_invite_url)
    TextView tvInviteUrl;
    @BindView(R.id.tv_total_user)
    TextView tvTotalUser;
    @BindView(R.id.tv_total_commission)
    TextView tvTotalCommission;
    @BindView(R.id.tv_rewards)
    TextView tvRewards;

    /**
     * Null until httpDesCallback gets code 0; the rate button does nothing while it is null.
     */
    private ExtensionListBean desList;

    @Override
    protected int getLayout() {
        return R.layout.fragment_extension_for_me;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        mPresenter.getExtensionForMe();
        mPresenter.getRewards();
        mPresenter.getDesList();
    }

    @OnClick({R.id.tv_copy, R.id.tv_rate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_copy:
                // Copies the link text shown at that moment. Before the summary arrives, this is
                // the layout's text.
                CommonUtil.copyText(getActivity(), tvInviteUrl.getText().toString());
                ToastUtils.showShort(tvInviteUrl.getText().toString());
                break;
            case R.id.tv_rate:
                if (desList != null) {
                    showRatePop();
                }
                break;
        }
    }

    private void showRatePop() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_extension, null);
        RecyclerView recycler = view.findViewById(R.id.recycler);
        recycler.setLayoutManager(new XLinearLayoutManager(getActivity()));
        recycler.setAdapter(new PopExtensionAdapter(R.layout.item_pop_extension, desList.getData(), getActivity()));
        // The popup darkens the background, is anchored through tvRewards and is centered on the
        // screen.
        CustomPopWindow pop = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(view)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .create()
                .showAtLocation(tvRewards, Gravity.CENTER, 0, 0);
        // pop is a final local, so the lambda can capture it and close the popup from the know
        // button.
        view.findViewById(R.id.know).setOnClickListener(v -> pop.dissmiss());
    }

    @Override
    public void httpDesCallback(ExtensionListBean bean) {
        if (bean.getCode() == 0) {
            desList = bean;
        }
    }

    @Override
    public void httpDesError(String msg) {
    }

    @Override
    public void httpCallback(ExtensionForMeBean bean) {
        if (bean.getCode() != 0) {
            ToastUtils.showShort(bean.getMsg());
            return;
        }
        tvInviteCode.setText(bean.getData().getInvite_code());
        tvInviteUrl.setText(bean.getData().getInvite_url());
        // String.valueOf turns the count into text, so setText does not take a number as a string
        // resource id.
        tvTotalUser.setText(String.valueOf(bean.getData().getTotal_user()));
        tvTotalCommission.setText(CommonUtil.double2Str(bean.getData().getTotal_commission()));
    }

    @Override
    public void httpError(String msg) {
    }

    @Override
    public void httpRewardsCallback(GetRewardBean bean) {
        // A rejected response leaves the earlier rewards text as it was, with no message.
        if (bean.getCode() != 0) {
            return;
        }
        // Builds one line per reward tier from the tg_reward_line format with people, money and
        // status text. Status 1 picks yff and any other value picks wdc. trim removes the last
        // newline, so three tiers give three lines with no blank line at the end.
        StringBuilder sb = new StringBuilder();
        for (GetRewardBean.DataDTO reward : bean.getData()) {
            sb.append(getString(R.string.tg_reward_line, reward.getPeople(), CommonUtil.double2Str(reward.getMoney()),
                    getString(reward.getStatus() == 1 ? R.string.yff : R.string.wdc))).append('\n');
        }
        tvRewards.setText(sb.toString().trim());
    }

    @Override
    public void httpRewardsError(String msg) {
    }
}
