/*
 * Hosts the withdrawal tab's pages in a child container, with a radio group choosing which page is
 * shown. initViewAndData first builds the page list, then attaches the radio listener, then checks
 * the first button. Checking the button runs the listener, which passes the chosen page to
 * switchFragment to be added or shown. tempFragment remembers the visible page between switches.
 * There is one page, so every button maps to position 0.
 */
package com.quanelin.myframe.ui.fragment.mine;

import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.base.BaseMvpFragment;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalMoneyFragment extends BaseMvpFragment {


    @BindView(R.id.rg_main)
    RadioGroup rgMain;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;

    private Fragment tempFragment;

    private List fragments;

    private int position = 0;

    @Override
    protected int getLayout() {
        return R.layout.fragment_withdrawal_money;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initViewAndData() {
        initFragment();
        initListener();
        RadioButton radioButton = (RadioButton) rgMain.getChildAt(0);
        radioButton.setChecked(true);
    }

    /**
     * 获取对应位置的Fragment
     * @param position
     * @return
     */
    private Fragment getFragment(int position){

        // An empty or unbuilt list gives null, which switchFragment ignores. A position past the
        // end of a non-empty list throws.
        if(null != fragments && fragments.size() > 0){
            return (Fragment) fragments.get(position);
        }

        return null;
    }

    private void initFragment(){
        fragments = new ArrayList();
        // A page left from an earlier view of this tab, or restored by the system, gives way to
        // the new one.
        FragmentTransaction removal = getChildFragmentManager().beginTransaction();
        for (Fragment old : getChildFragmentManager().getFragments()) {
            removal.remove(old);
        }
        removal.commit();

        // Position 0 in the radio listener refers to this entry.
        fragments.add(new WithdrawalCardFragment());//银行卡

    }

    private void initListener(){

        // Any checked id, including rb_1, picks position 0.
        rgMain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_1:
                        position = 0;
                        break;
                    default:
                        position = 0;
                        break;
                }
                //得到对应位置的fragment
                Fragment fragment = getFragment(position);
                //根据fragment进行fragment的切换
                switchFragment(tempFragment, fragment);
            }
        });
    }

    /**
     * @param from 刚显示的fragment，马上就要被隐藏了
     * @param to 马上要显示的
     */
    private void switchFragment(Fragment from, Fragment to) {
        // Re-selecting the page that is already visible does nothing, because tempFragment already
        // equals it. On the first switch, from is null and only the add runs.
        if (tempFragment != to) {
            tempFragment = to;
            if (to != null) {
                //才切换
                //判断有没有被添加
                FragmentManager manager = getChildFragmentManager();
                FragmentTransaction ft = manager.beginTransaction();
                // A page is added to the container once and only hidden or shown after that, so it
                // keeps its state between switches.
                if (!to.isAdded()) {
                    //to没有被添加
                    //from隐藏
                    if (from != null) {
                        ft.hide(from);
                    }
                    //添加to
                    ft.add(R.id.frameLayout, to).commit();
                } else {
                    //to已经被添加
                    //from隐藏
                    if (from != null) {
                        ft.hide(from);
                    }
                    ft.show(to).commit();
                }
            }

        }
    }

}
