/*
 * Builds tab buttons from the activity task groups the presenter returns and shows one
 * TaskDiscountFragment per group in the frame below, hiding and showing children to switch between
 * them. initViewAndData creates the list, requests the groups, and wires the tab and refresh
 * listeners. Each reply in httpCallback removes all old children and buttons, then rebuilds both
 * from the data. Button index and fragments index match, and tempFragment holds the child that is
 * visible.
 */
package com.quanelin.myframe.ui.fragment.action;

import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.base.BaseMvpFragment;
import com.quanelin.myframe.bean.ActivityTaskBean;
import com.quanelin.myframe.ui.fragment.action.contract.TaskActionContract;
import com.quanelin.myframe.ui.fragment.action.presenter.TaskActionPresenter;
import com.quanelin.myframe.view.ZSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class TaskActionFragment extends BaseMvpFragment<TaskActionPresenter> implements TaskActionContract.View {

    @BindView(R.id.rg_main)
    RadioGroup rgMain;
    @BindView(R.id.smart_refresh)
    ZSwipeRefreshLayout smartRefresh;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    /**
     * This holds the children in button order, so a radio button's index in rgMain picks its
     * fragment here.
     */
    private List fragments;
    
	/**
	 * This is the visible child; switchFragment compares it with the target and updates it, and
	 * httpCallback clears it before rebuilding.
	 */
	private Fragment tempFragment;
	/**
	 * A null or empty list gives null, but an index beyond the list size still throws
	 * IndexOutOfBoundsException.
	 */
	private Fragment getFragment(int position) {
		if (fragments != null && fragments.size() > 0) {
			return (Fragment) fragments.get(position);
		}
		return null;
	}
	
	private void switchFragment(Fragment from, Fragment to) {
		// Selecting the visible tab again is a no-op; a null target only clears tempFragment and
		// commits nothing.
		if (tempFragment != to) {
			tempFragment = to;
			if (to != null) {
				// The first visit adds the child to frameLayout and later visits only show it, so
				// each tab keeps its own list; the previous child is hidden in the same commit.
				FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
				// 先判断是否被add过
				if (!to.isAdded()) {
					// 隐藏当前的fragment
					if (from != null) {
						transaction.hide(from);
					}
					// 添加到容器中
					transaction.add(R.id.frameLayout, to).commit(); // 隐藏当前的fragment，add下一个fragment
				} else {
					if (from != null) {
						transaction.hide(from);
					}
					transaction.show(to).commit(); //隐藏当前的fragment，显示下一个
				}
			}
		}
	}

    @Override
    protected int getLayout() {
        return R.layout.fragment_task;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {

        fragments=new ArrayList();
        mPresenter.getActivityTask();
        rgMain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The checked view id maps to its position among rgMain's children; for example,
                // the second button gives index 1 and fragments.get(1).
                int currentPosition = radioGroup.indexOfChild(radioGroup.findViewById(i));
                //最新的fragment
                Fragment currentFragment=getFragment(currentPosition);
                switchFragment(tempFragment,currentFragment);
            }
        });
        smartRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){
            @Override
            public void onRefresh() {
                mPresenter.getActivityTask();
            }
        });
    }

    @Override
    public void httpCallback(ActivityTaskBean model) {
        // Old tabs, and those the system restored, are cleared before the code is checked, so a
        // non-zero code leaves no tabs.
        FragmentTransaction removeTransaction = getChildFragmentManager().beginTransaction();
        for (Fragment old : getChildFragmentManager().getFragments()) {
            removeTransaction.remove(old);
        }
        // The removal commit is queued ahead of the add that switchFragment commits below, so the
        // old children leave before the first new one appears.
        removeTransaction.commit();
        // After this reset, the first new tab is not mistaken for the one already shown, and no
        // removed child gets hidden.
        tempFragment = null;
        fragments.clear();
        // New buttons start at index 0, matching the cleared fragments list they are built
        // alongside.
        rgMain.removeAllViews();
        if(smartRefresh!=null){
            smartRefresh.setRefreshing(false);
        }
        if(model.getCode()==0){
            List<ActivityTaskBean.DataDTO>  data=model.getData();
            for(int i=0;i<data.size();i++){
                // Each group id becomes a new TaskDiscountFragment, which loads its own task list
                // when it is first shown.
                fragments.add(new TaskDiscountFragment(data.get(i).getId()));
                //添加导航数据
                RadioButton radioButton = new RadioButton(getActivity());
                radioButton.setText(data.get(i).getName());
                radioButton.setBackground(getResources().getDrawable(R.drawable.action_bg_selector1));
                radioButton.setTextColor(getResources().getColorStateList(R.drawable.action_text_selector));//也可以单独设置字体颜色
                radioButton.setButtonDrawable(new StateListDrawable());
                radioButton.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(5,0,10,0);
                radioButton.setLayoutParams(layoutParams);
                rgMain.addView(radioButton);
            }
            // An empty group list leaves no tabs and no child; otherwise the first tab is checked
            // and shown, and a second switch to the same child does nothing.
            if(data.size()>0){
                ((RadioButton)rgMain.getChildAt(0)).setChecked(true);
                switchFragment(tempFragment,(Fragment) fragments.get(0));//显示第一个fragment
            }

        }
    }

    @Override
    public void httpError(String msg) {
        // A failed request stops the spinner but keeps whatever tabs the last successful reply
        // built.
        if(smartRefresh!=null){
            smartRefresh.setRefreshing(false);
        }
    }
}
