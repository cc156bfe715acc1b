/*
 * Shows report totals for one game type over a chosen time range. initViewAndData reads the "type"
 * argument and fills a horizontal list with three range labels. It then requests the report for
 * today through the presenter. Tapping a range rewrites the shared request object, moves the
 * highlight and requests again. httpCallback writes the four formatted totals into the text views,
 * or shows the server's message as a toast.
 */
package com.quanelin.myframe.ui.fragment.mine;

import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.base.BaseMvpFragment;
import com.quanelin.myframe.bean.PersonReportBean;
import com.quanelin.myframe.bean.parme.PersonReportParme;
import com.quanelin.myframe.ui.adapter.mine.account.PopTimeAdapter;
import com.quanelin.myframe.ui.fragment.mine.contract.PersonalContract;
import com.quanelin.myframe.ui.fragment.mine.presenter.PersonalPresenter;
import com.quanelin.myframe.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class PersonalReportFragment extends BaseMvpFragment<PersonalPresenter> implements PersonalContract.View {
    @BindView(R.id.yingli)
    TextView yingli;
    @BindView(R.id.paicai)
    TextView paicai;
    @BindView(R.id.youxiao)
    TextView youxiao;
    @BindView(R.id.fandian)
    TextView fandian;
    @BindView(R.id.recycler_time)
    RecyclerView recycler_time;

    /**
     * Display labels of the ranges; the click handler maps them to request values by comparing
     * these same strings, so the list and the comparisons must change together.
     */
    private List<String> data_list;
    private PersonReportBean.DataDTO data;
    private PopTimeAdapter popTimeAdapter;
    /**
     * One request object reused for every query; the game type is set once and only the time range
     * changes afterwards.
     */
    private PersonReportParme personReportParme;
    @Override
    protected int getLayout() {
        return R.layout.fragment_fishing_report;
    }

    @Override
    public void httpError(String msg) {

    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        // The "type" argument becomes the game type id of every request this fragment sends.
        String type = getArguments().getString("type");
        Log.d("type",type);

        data_list = new ArrayList<>();
        data_list.add("今天");
        data_list.add("昨天");
        data_list.add("一个月内");
        // 横向滑动
        recycler_time.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        popTimeAdapter = new PopTimeAdapter(R.layout.item_simple_personal, data_list,getActivity());
        recycler_time.setAdapter(popTimeAdapter);

        personReportParme = new PersonReportParme();
        personReportParme.setGame_typeID(type);
        personReportParme.setEnumReqTime("today");
        // The first request goes out before item 0 is highlighted and before the click listener is
        // attached; index 0 is "今天", matching the "today" value just set.
        mPresenter.getPersonalReport(personReportParme);
        popTimeAdapter.setSelected(0);
        popTimeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A label matching none of the three branches leaves the previous range in place,
                // and the request is still resent below.
                if(data_list.get(position).equals("今天")){
                    personReportParme.setEnumReqTime("today");
                }else if(data_list.get(position).equals("昨天")){
                    personReportParme.setEnumReqTime("yesterday");
                }else if(data_list.get(position).equals("一个月内")){
                    personReportParme.setEnumReqTime("month");
                }
                popTimeAdapter.setSelected(position);
                // Redraws the whole list so the old highlight is cleared as well as the new one
                // drawn.
                adapter.notifyDataSetChanged();
                mPresenter.getPersonalReport(personReportParme);

            }
        });
    }


    @Override
    public void httpCallback(PersonReportBean bean) {
        // Code 0 counts as success; any other code shows the server's msg and leaves the previous
        // totals on screen.
        if (bean.getCode()==0){
            data = bean.getData();
            // Each total arrives as a string, is parsed with Double.valueOf and reformatted by
            // CommonUtil.double2Str before display.
            yingli.setText(CommonUtil.double2Str(Double.valueOf(data.getTotal_profit())));
            paicai.setText(CommonUtil.double2Str(Double.valueOf(data.getTotal_payout())));
            youxiao.setText(CommonUtil.double2Str(Double.valueOf(data.getTotal_cell_score())));
            fandian.setText(CommonUtil.double2Str(Double.valueOf(data.getTotal_revenue())));
        }else {
            String msg = bean.getMsg();
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
