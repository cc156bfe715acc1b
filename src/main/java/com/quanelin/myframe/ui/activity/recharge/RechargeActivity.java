/*
 * Builds the recharge screen from the channel types the server returns. initViewAndData shows a
 * loading dialog and requests the list. httpCallback clears the fragments the FragmentManager
 * already holds, creates one page per type through newPage, fills the horizontal style list and
 * shows the first page. The fragments list and the style adapter are built from the same types in
 * the same order, so they share indices.
 */
package com.quanelin.myframe.ui.activity.recharge;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.base.BaseMvpActivity;
import com.quanelin.myframe.bean.ChargeListBean;
import com.quanelin.myframe.ui.activity.recharge.contract.RechargeContract;
import com.quanelin.myframe.ui.activity.recharge.presenter.RechargePresenter;
import com.quanelin.myframe.ui.adapter.mine.recharge.RechargeStyleAdapter;
import com.quanelin.myframe.ui.fragment.mine.recharge.OnlineFragment;
import com.quanelin.myframe.ui.fragment.mine.recharge.PersonFragment;
import com.quanelin.myframe.ui.fragment.mine.recharge.USDTFragment;
import com.quanelin.myframe.ui.fragment.mine.recharge.UnlineFragment;
import com.quanelin.myframe.ui.fragment.mine.recharge.VIPPayFragment;
import com.quanelin.myframe.ui.widget.XLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The recharge screen (also opened from the "not enough money" prompts): one tab per channel type
 * from the server; a tab's page gets the arguments "id" (type id) and "data" (the type).
 */
public class RechargeActivity extends BaseMvpActivity<RechargePresenter> implements RechargeContract.View {

    private RecyclerView recyclerStyle;
    /**
     * Pages in the same order as the style list, so a tapped position indexes straight into it.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * The page now shown, or null before the first switch; the next switch hides it.
     */
    private Fragment tempFragment;

    @Override
    protected int getLayout() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.head_title)).setText(R.string.cz);
        recyclerStyle = findViewById(R.id.recycler_style);
        recyclerStyle.setLayoutManager(new XLinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mPresenter.getChargeList();
        // Both httpCallback and httpError dismiss this dialog.
        dialogShow();
    }

    @Override
    public void httpCallback(ChargeListBean bean) {
        dialogDismiss();
        if (bean.getCode() != 0) {
            ToastUtils.showShort(bean.getMsg());
            return;
        }
        List<ChargeListBean.DataDTO> types = bean.getData();
        // Pages that the system restored give way to the new ones.
        FragmentTransaction removal = getSupportFragmentManager().beginTransaction();
        // Every fragment the manager holds is removed, including pages restored when the activity
        // is recreated, so none stays in frameLayout alongside the new pages.
        for (Fragment old : getSupportFragmentManager().getFragments()) {
            removal.remove(old);
        }
        // Committing with state loss allowed means a reply that arrives after onSaveInstanceState
        // goes through instead of throwing.
        removal.commitAllowingStateLoss();
        for (ChargeListBean.DataDTO type : types) {
            Fragment page = newPage(type.getType());
            Bundle bundle = new Bundle();
            bundle.putString("id", type.getId());
            bundle.putSerializable("data", type);
            page.setArguments(bundle);
            fragments.add(page);
        }
        RechargeStyleAdapter adapter = new RechargeStyleAdapter(R.layout.item_recharge_style, types, this);
        recyclerStyle.setAdapter(adapter);
        // A tap moves the highlight to that position, redraws the list and shows the page at the
        // same index. For example, types [1, 3] give an online page and a USDT page, and tapping
        // position 1 shows the USDT page.
        adapter.setOnItemClickListener((a, view, position) -> {
            adapter.setClickPosition(position);
            a.notifyDataSetChanged();
            switchFragment(fragments.get(position));
        });
        // With an empty list no page is shown and nothing is highlighted.
        if (!types.isEmpty()) {
            adapter.setClickPosition(0);
            switchFragment(fragments.get(0));
        }
    }

    @Override
    public void httpError(String msg) {
        dialogDismiss();
    }

    /**
     * The page of a channel type: 2 person, 3 USDT, 4 offline, 5 VIP, any other online.
     */
    private Fragment newPage(int type) {
        switch (type) {
            case 2:
                return new PersonFragment();
            case 3:
                return new USDTFragment();
            case 4:
                return new UnlineFragment();
            case 5:
                return new VIPPayFragment();
            // Any code not listed, including unknown future ones, gets the online page, so every
            // type has a page.
            default:
                return new OnlineFragment();
        }
    }

    /**
     * Hides the current page and shows (adding it the first time) the chosen one.
     */
    private void switchFragment(Fragment to) {
        // Tapping the page already shown does nothing, so no transaction hides and shows the same
        // fragment.
        if (tempFragment == to) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (tempFragment != null) {
            ft.hide(tempFragment);
        }
        // A page is added to frameLayout only the first time; later it is shown again, so its
        // views and entered input survive the switch.
        if (to.isAdded()) {
            ft.show(to);
        } else {
            ft.add(R.id.frameLayout, to);
        }
        ft.commitAllowingStateLoss();
        tempFragment = to;
    }
}
