package com.quanelin.myframe.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.norratia.hjhsstwo.R;
import com.quanelin.im.IMHelper;
import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.base.BaseMvpActivity;
import com.quanelin.myframe.bean.HomeNoticeBean;
import com.quanelin.myframe.ui.activity.contract.MainContract;
import com.quanelin.myframe.ui.activity.presenter.MainPresenter;
import com.quanelin.myframe.ui.fragment.action.ChildActionFragment;
import com.quanelin.myframe.ui.fragment.action.TaskActionFragment;
import com.quanelin.myframe.ui.fragment.game.GameFragment;
import com.quanelin.myframe.ui.fragment.home.HotFragment;
import com.quanelin.myframe.ui.fragment.home.RunLotteryFragment;
import com.quanelin.myframe.ui.fragment.live.LiveFragment;
import com.quanelin.myframe.ui.fragment.mine.MineFragment;
import com.quanelin.myframe.ui.widget.HomeNoticePop;
import com.quanelin.myframe.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: a bottom navigation bar over the tab fragments, shown by hide/show so each tab
 * keeps its state (the tabs refresh in onHiddenChanged). On opening it logs into IM and loads the
 * home notices, which it shows in a popup and the live rooms read from MyApplication.
 */
public class MainActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {

    @BindView(R.id.main_fragment_container)
    LinearLayout mainFragmentContainer;
    @BindView(R.id.main_bottom_navigation_bar)
    BottomNavigationBar mBottomNavigationbar;
    @BindView(R.id.game_icon)
    ImageView gameIcon;

    /**
     * The tab fragments, in bar order.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private int currentTab = -1;

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        initTabs();
        if (!fragments.isEmpty()) {
            mBottomNavigationbar.setMode(BottomNavigationBar.MODE_FIXED)
                    .setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC)
                    .setInActiveColor(R.color.main_tab_inactive)
                    .setFirstSelectedPosition(0)
                    .initialise();
            mBottomNavigationbar.setTabSelectedListener(new BottomNavigationBar.SimpleOnTabSelectedListener() {
                @Override
                public void onTabSelected(int position) {
                    showTab(position);
                }
            });
            // The raised button sits over the centre tab and selects it.
            gameIcon.setVisibility(View.VISIBLE);
            gameIcon.setOnClickListener(v -> mBottomNavigationbar.selectTab(fragments.size() / 2));
            showTab(0);
        }
        // IM needs the init data (app id, online group); without it the app runs without IM.
        if (MyApplication.initActModel != null) {
            new IMHelper().loginIM();
        }
        mPresenter.homeNotice();
    }

    /**
     * The one place that lists the tabs: each addTab(title, icon, fragment) adds one, in bar
     * order, with the game tab in the centre under the raised button.
     */
    private void initTabs() {
        addTab(getString(R.string.main_tab_live), R.drawable.ic_tab_live, new LiveFragment());
        addTab(getString(R.string.main_tab_hot), R.drawable.ic_tab_hot, new HotFragment());
        addTab(getString(R.string.main_tab_action), R.drawable.ic_tab_action, new ChildActionFragment());
        addTab(getString(R.string.main_tab_game), R.drawable.ic_tab_game, new GameFragment());
        addTab(getString(R.string.main_tab_run_lottery), R.drawable.ic_tab_run_lottery, new RunLotteryFragment());
        addTab(getString(R.string.main_tab_task), R.drawable.ic_tab_task, new TaskActionFragment());
        addTab(getString(R.string.main_tab_mine), R.drawable.ic_tab_mine, new MineFragment());
    }

    private void addTab(String title, int iconRes, Fragment fragment) {
        fragments.add(fragment);
        mBottomNavigationbar.addItem(new BottomNavigationItem(iconRes, title));
    }

    /**
     * Hides the current tab and shows the given one, adding its fragment on first use. Fragments
     * are tagged by position, so after a re-creation the restored ones are reused.
     */
    private void showTab(int position) {
        if (position == currentTab || position < 0 || position >= fragments.size()) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (currentTab >= 0) {
            Fragment current = manager.findFragmentByTag(tag(currentTab));
            if (current != null) {
                transaction.hide(current);
            }
        } else {
            for (int i = 0; i < fragments.size(); i++) {
                Fragment restored = i == position ? null : manager.findFragmentByTag(tag(i));
                if (restored != null) {
                    transaction.hide(restored);
                }
            }
        }
        Fragment next = manager.findFragmentByTag(tag(position));
        if (next == null) {
            transaction.add(R.id.main_fragment_container, fragments.get(position), tag(position));
        } else {
            transaction.show(next);
        }
        transaction.commitAllowingStateLoss();
        currentTab = position;
    }

    private static String tag(int position) {
        return "main_tab_" + position;
    }

    @Override
    public void httpHomeNoticeCallback(HomeNoticeBean homeNoticeBean) {
        if (homeNoticeBean.getCode() == 0) {
            MyApplication.getInstances().setHomeNoticeBean(homeNoticeBean);
            HomeNoticePop.show(this, homeNoticeBean.getData());
        }
    }

    @Override
    public void httpError(String msg) {
        LogUtil.i("MainActivity", "home notice: " + msg);
    }
}
