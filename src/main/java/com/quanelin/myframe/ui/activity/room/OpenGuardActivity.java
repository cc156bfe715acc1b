/*
 * Lets the user open a guard by loading the guard configurations and showing them on two pages.
 * initData sets the title and requests the config list. httpCallback splits the configs by type
 * into silverDatas and goldDatas, builds a two-page ViewPager of FragmentOpenGuard instances, and
 * links the triangle indicator to it. dispatchTouchEvent hides the soft keyboard when a touch
 * lands outside a focused EditText.
 */
package com.quanelin.myframe.ui.activity.room;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.base.BaseMvpActivity;
import com.quanelin.myframe.bean.room.RoomGuardOpenModel;
import com.quanelin.myframe.ui.activity.room.contract.RoomOpenGuardContract;
import com.quanelin.myframe.ui.activity.room.presenter.RoomOpenGuardPresenter;
import com.quanelin.myframe.ui.fragment.room.FragmentOpenGuard;
import com.quanelin.myframe.ui.widget.room.ViewPagerTriangleIndicator;

import java.util.ArrayList;
import java.util.List;

public class OpenGuardActivity extends BaseMvpActivity<RoomOpenGuardPresenter> implements RoomOpenGuardContract.View {

    private List<RoomGuardOpenModel.GuardConfig> silverDatas = new ArrayList<>();
    private List<RoomGuardOpenModel.GuardConfig> goldDatas = new ArrayList<>();
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.mViewPagerTriangleIndicator)
    ViewPagerTriangleIndicator mViewPagerTriangleIndicator;

    @Override
    protected int getLayout() {
        return R.layout.activity_open_guard;
    }


    /*
     * @Description:获取守护配置列表
     */
    private void getGuardConfigList() {
        mPresenter.getGuardConfigList();
        dialogShow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the first touch of a gesture is checked. The event always goes on to super
        // afterwards, so the tap still reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                // Raw coordinates and the global visible rect are both in screen space. Example:
                // for an EditText shown at (0,100)-(1080,220), a tap at raw (500,600) is outside,
                // so focus is cleared and the keyboard hidden. A tap at (500,150) keeps the
                // keyboard open.
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm =
                            (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void httpCallback(RoomGuardOpenModel model) {
        dialogDismiss();
        // Type 1 goes to silverDatas and every other type value goes to goldDatas. Items are
        // appended without clearing, so the lists keep earlier entries if this callback runs
        // again.
        for (RoomGuardOpenModel.GuardConfig item : model.getData()) {
            if (item.getType() == 1) {
                silverDatas.add(item);
            } else {
                goldDatas.add(item);
            }
        }

        List<String> titles = new ArrayList<>();
        titles.add("银");
        titles.add("金");
        mViewPagerTriangleIndicator.setPageTitle(titles);
        // The page count is fixed at 2 to match the two titles. Position 0 gets the silver list
        // and position 1 the gold list.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return FragmentOpenGuard.newInstance(position, silverDatas);
                } else {
                    return FragmentOpenGuard.newInstance(position, goldDatas);
                }

            }


        });

        // Called after setAdapter, so the indicator is linked to a pager that already has its
        // pages.
        mViewPagerTriangleIndicator.setViewPagerWithIndicator(mViewPager);
    }

    @Override
    public void httpError(String msg) {
        dialogDismiss();
        // Shown for any failure; msg itself is not displayed.
        ToastUtils.showShort("请求网络超时,请检查你的网络");
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        initData();
    }

    private void initData() {

        headTitle.setText("开通守护");
        getGuardConfigList();
    }

}
