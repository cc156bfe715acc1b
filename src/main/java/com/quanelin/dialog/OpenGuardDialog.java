/*
 * Shows the room's guard packages in a bottom dialog with two swipeable pages, one per guard kind.
 * onCreateView inflates the layout, attaches a RoomOpenGuardPresenter and asks for the config
 * list. httpCallback splits the reply by type into the two lists, then sets up the pager and its
 * title indicator. onDismiss detaches the presenter and reports the close. The pager and indicator
 * fields are set in onCreateView, the same method that sends the request, so they are set before
 * the reply comes back.
 */
package com.quanelin.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.fanwe.library.listener.SDItemClickCallback;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.bean.room.LotteryModel;
import com.quanelin.myframe.bean.room.RoomGuardOpenModel;
import com.quanelin.myframe.ui.activity.room.contract.RoomOpenGuardContract;
import com.quanelin.myframe.ui.activity.room.presenter.RoomOpenGuardPresenter;
import com.quanelin.myframe.ui.fragment.room.FragmentOpenGuard;
import com.quanelin.myframe.ui.widget.room.ViewPagerTriangleIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 开通守护: the room's guard packages in two pages (silver, star), each a FragmentOpenGuard. The
 * item click callback is called once when the dialog closes.
 */
public class OpenGuardDialog extends DialogFragment implements RoomOpenGuardContract.View {
    private final List<RoomGuardOpenModel.GuardConfig> silverDatas = new ArrayList<>();
    private final List<RoomGuardOpenModel.GuardConfig> goldDatas = new ArrayList<>();
    /**
     * Set by the host before the dialog is shown; it is not used for picks and is called only on
     * dismiss.
     */
    private SDItemClickCallback<LotteryModel.DataBean> itemClickCallback;
    private RoomOpenGuardPresenter presenter;
    private ViewPager viewPager;
    private ViewPagerTriangleIndicator indicator;

    public OpenGuardDialog() {
    }

    public OpenGuardDialog(Activity activity) {
    }

    public void setItemClickCallback(SDItemClickCallback<LotteryModel.DataBean> itemClickCallback) {
        this.itemClickCallback = itemClickCallback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-title feature must be requested before the content view is added to the dialog,
        // so it is done first.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_open_guard, container, false);
        viewPager = view.findViewById(R.id.view_pager);
        indicator = view.findViewById(R.id.mViewPagerTriangleIndicator);
        view.findViewById(R.id.back).setOnClickListener(v -> dismiss());
        presenter = new RoomOpenGuardPresenter();
        presenter.attachView(this);
        presenter.getGuardConfigList();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is adjusted in onStart, after the dialog exists, so that it spans the full
        // width and sits at the bottom of the screen.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }

    @Override
    public void httpCallback(RoomGuardOpenModel model) {
        // On a nonzero code, the server's message is shown and the pages are left as they were.
        if (model.getCode() != 0) {
            ToastUtils.showShort(model.getMsg());
            return;
        }
        silverDatas.clear();
        goldDatas.clear();
        for (RoomGuardOpenModel.GuardConfig item : model.getData()) {
            // Type 1 goes to the first page; every other type, not only one other value, lands on
            // the second.
            if (item.getType() == 1) {
                silverDatas.add(item);
            } else {
                goldDatas.add(item);
            }
        }
        List<String> titles = new ArrayList<>();
        titles.add("银之守护");
        titles.add("星之守护");
        indicator.setPageTitle(titles);
        // A new adapter is set on each successful reply. With
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return 2;
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Position 0 gets the type 1 list and position 1 gets the rest, matching the title
                // order above.
                return FragmentOpenGuard.newInstance(position, position == 0 ? silverDatas : goldDatas);
            }
        });
        indicator.setViewPagerWithIndicator(viewPager);
    }

    @Override
    public void httpError(String msg) {
        // A fixed network-timeout toast is shown, whatever the message.
        ToastUtils.showShort("请求网络超时,请检查你的网络");
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // presenter is null when the view was never created, so this check lets a dismiss before
        // onCreateView go through.
        if (presenter != null) {
            presenter.detachView();
        }
        if (itemClickCallback != null) {
            // The close is reported as position 0 with a null item and a null view, so callers
            // must not read the item.
            itemClickCallback.onItemClick(0, null, null);
        }
    }
}
