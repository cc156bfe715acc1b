package com.quanelin.myframe.ui.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zhouwei.library.CustomPopWindow;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.bean.HomeNoticeBean;
import com.quanelin.myframe.ui.adapter.home.PopHomeNoticeAdapter;
import com.quanelin.myframe.utils.ScreenUtils;

import java.util.List;

/**
 * The home notices in a popup over the screen: their titles in a row, the selected notice's text
 * below. The first notice is selected when it opens; "close" or a touch outside dismisses it.
 */
public class HomeNoticePop {

    /**
     * Shows the popup over the activity. Nothing is shown (null) without notices.
     */
    public static CustomPopWindow show(Activity activity, List<HomeNoticeBean.DataDTO> notices) {
        if (notices == null || notices.isEmpty() || activity.isFinishing()) {
            return null;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_home_notice, null);
        TextView content = view.findViewById(R.id.tv_notice_content);
        RecyclerView recycler = view.findViewById(R.id.recycler_notice);
        recycler.setLayoutManager(new XLinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        PopHomeNoticeAdapter adapter = new PopHomeNoticeAdapter(R.layout.item_home_notice, notices, activity);
        adapter.setOnItemClickListener((a, v, position) -> select(adapter, content, position));
        recycler.setAdapter(adapter);
        select(adapter, content, 0);
        CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(activity)
                .setView(view)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .size(ScreenUtils.getScreenWidth(activity) * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        view.findViewById(R.id.tv_notice_close).setOnClickListener(v -> popWindow.dissmiss());
        return popWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private static void select(PopHomeNoticeAdapter adapter, TextView content, int position) {
        adapter.setClickPosition(position);
        adapter.notifyDataSetChanged();
        content.setText(adapter.getData().get(position).getContent());
    }
}
