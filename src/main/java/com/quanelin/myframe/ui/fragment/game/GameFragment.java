/*
 * Shows game categories as a four-column tab grid above a frame that holds one GameFollowFragment
 * per category. On setup and on each pull-to-refresh it asks the presenter for the categories.
 * httpCallback removes all child fragments, creates a tab and a fresh fragment for each category,
 * and shows the first. getFragment gives a category's fragment its id, name and icon type as
 * arguments. switchFragment hides the current fragment and adds or shows the chosen one, with
 * tempFragment tracking which one is shown.
 */
package com.quanelin.myframe.ui.fragment.game;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.base.BaseMvpFragment;
import com.quanelin.myframe.bean.GameComBean;
import com.quanelin.myframe.bean.GameItemBean;
import com.quanelin.myframe.ui.adapter.game.GameNameAdapter;
import com.quanelin.myframe.ui.fragment.game.contract.GameContract;
import com.quanelin.myframe.ui.fragment.game.presenter.GamePresenter;
import com.quanelin.myframe.view.ZSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class GameFragment extends BaseMvpFragment<GamePresenter> implements GameContract.View{
    @BindView(R.id.game_name_Recyler)
    RecyclerView gameNameRecyler;
    /**
     * One tab label and icon per category, in the same order as typeList and fragmentList.
     */
    List<GameItemBean> titleList = new ArrayList<>();
    @BindView(R.id.framelayout)
    FrameLayout framelayout;
    /**
     * Indexed like typeList, so one position picks both the fragment and the category that fills
     * its arguments.
     */
    private List<Fragment> fragmentList;
    private Fragment tempFragment;
    @BindView(R.id.smart_refresh)
    ZSwipeRefreshLayout smartRefresh;
    private List<GameComBean.DataDTO> typeList;

    /**
     * Returns null before any categories have loaded; otherwise the position must be below
     * typeList's size. The arguments are rewritten on every call, and GameFollowFragment reads
     * them in initViewAndData.
     */
    private Fragment getFragment(int postion) {
        //判断如果集合为空
        if (fragmentList == null || fragmentList.size() <= 0) {
            return null;
        }
        Fragment fragment = fragmentList.get(postion);
        Bundle bundle = new Bundle();
        Log.d("positionof", "" + postion);
        bundle.putString("id", typeList.get(postion).getId());
        bundle.putString("name", typeList.get(postion).getName());
        bundle.putInt("type", typeList.get(postion).getIcon_type());
        fragment.setArguments(bundle);
        return fragment;
    }



    /**
     * 切换fragment
     */
    private void switchFragment(Fragment from, Fragment to) {

        // Selecting the shown fragment again does nothing. tempFragment is updated even when to is
        // null, so the next switch then has nothing to hide.
        if (tempFragment != to) {
            tempFragment = to;
            if (to != null) {
                FragmentManager fragmentManager = getChildFragmentManager();
                //获取到Fragment事务
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                //判断当前的fragment是否已经被添加
                if (!to.isAdded()) {
                    if (from != null) {
                        transaction.hide(from);
                    }
                    // The first selection adds the fragment into the frame and later ones only
                    // show it, so a hidden tab keeps its view and loaded list.
                    transaction.add(R.id.framelayout, to).commit();
                } else {
                    if (from != null) {
                        transaction.hide(from);
                    }
                    transaction.show(to).commit();
                }
            }
        }
    }

    private List<Integer> listImage;

    @Override
    protected int getLayout() {
        return R.layout.fragment_game;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }


    @Override
    protected void initViewAndData() {
        // Icons are matched to categories by position, in this order; a category past the eighth
        // starts the icons over from the first.
        listImage = new ArrayList<>();
        listImage.add(R.mipmap.ic_game_rm);
        listImage.add(R.mipmap.ic_game_cp);
        listImage.add(R.mipmap.ic_game_by);
        listImage.add(R.mipmap.ic_game_qp);
        listImage.add(R.mipmap.ic_game_dz);
        listImage.add(R.mipmap.ic_game_ty);
        listImage.add(R.mipmap.ic_game_zr);
        listImage.add(R.mipmap.ic_game_dj);

        // The activity is passed along with the request so the presenter has a context.
        mPresenter.getGameCommData(getActivity());

        smartRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getGameCommData(getActivity());
            }
        });
    }

    @Override
    public void httpCallback(GameComBean model) {
        if (smartRefresh != null) {
            // Stops the refresh spinner on any response, before the code is checked.
            smartRefresh.setRefreshing(false);
        }
        if (model.getCode() == 0) {
            // Cleared on every successful response, so a refresh rebuilds the tabs from scratch.
            titleList.clear();

            // A refresh creates new fragments. Older ones, and those the system restored, are
            // removed from the child manager before the new first tab is added.
            FragmentTransaction removeTransaction = getChildFragmentManager().beginTransaction();
            for (Fragment old : getChildFragmentManager().getFragments()) {
                removeTransaction.remove(old);
            }
            removeTransaction.commit();
            // Reset so switchFragment does not try to hide a removed fragment and treats the first
            // tab as new.
            tempFragment = null;
            fragmentList = new ArrayList<>();
            typeList = model.getData();
            for (int i = 0; i < typeList.size(); i++) {
                // For example, the tenth category (i = 9) gets icon 9 % 8 = 1, the second in the
                // list.
                titleList.add(new GameItemBean(typeList.get(i).getName(), listImage.get(i % listImage.size())));
                Fragment fragment = new GameFollowFragment();
                fragmentList.add(fragment);
            }
            gameNameRecyler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            final GameNameAdapter gameNameAdapter = new GameNameAdapter(R.layout.item_game_name, titleList,getActivity());
            //游戏名字适配器
            gameNameRecyler.setAdapter(gameNameAdapter);
            // The first tab is marked selected and its fragment shown without a click.
            gameNameAdapter.setClickPosition(0);
            switchFragment(tempFragment, getFragment(0));
            gameNameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The highlight moves before the switch, and notifyDataSetChanged redraws
                    // every tab so the old highlight clears.
                    gameNameAdapter.setClickPosition(position);
                    adapter.notifyDataSetChanged();
                    Log.d("mars-dev","C1" );


                    Log.d("positionGame", "" + position);
                    Fragment to = getFragment(position);
                    switchFragment(tempFragment, to);
                }
            });
        } else {
            // On a non-zero code the message is shown and the existing tabs and fragments stay as
            // they were.
            ToastUtils.showShort(model.getMsg());
        }

    }

    @Override
    public void httpError(String errorMsg) {
        // Only stops the refresh spinner; the error text is not shown.
        if (smartRefresh!=null)
        smartRefresh.setRefreshing(false);
    }




}
