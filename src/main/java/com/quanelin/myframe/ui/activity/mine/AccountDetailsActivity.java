/*
 * Shows a paged list of account transactions that the user can filter by time range and trade
 * type, through a presenter that answers via the view callbacks below. initViewAndData builds one
 * shared AccountDetailsParme (range "today", page 1, size 15), requests the first page and the
 * trade types, and wires pull-to-refresh and load-more to the same request with the page reset or
 * advanced. The two popups change fields of that shared request, reset the page to 1 and request
 * again. httpCallback replaces the rows when page is 1 and appends otherwise, so the page field
 * decides how each response is merged.
 */
package com.quanelin.myframe.ui.activity.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhouwei.library.CustomPopWindow;
import com.norratia.hjhsstwo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quanelin.myframe.base.BaseMvpActivity;
import com.quanelin.myframe.bean.AccountDetailsBean;
import com.quanelin.myframe.bean.TradeTypesBean;
import com.quanelin.myframe.bean.parme.AccountDetailsParme;
import com.quanelin.myframe.ui.activity.mine.contract.AccountDetailsContract;
import com.quanelin.myframe.ui.activity.mine.presentr.AccountDetailsPresenter;
import com.quanelin.myframe.ui.adapter.mine.account.AccountDetailsAdapter;
import com.quanelin.myframe.ui.adapter.mine.account.PopGameAdapter;
import com.quanelin.myframe.ui.adapter.mine.account.PopTimeAdapter;
import com.quanelin.myframe.ui.widget.XLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class AccountDetailsActivity extends BaseMvpActivity<AccountDetailsPresenter> implements AccountDetailsContract.View{

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_game)
    TextView tvGame;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.layout_select_time)
    LinearLayout layoutSelectTime;
    @BindView(R.id.layout_select_game)
    LinearLayout layoutSelectGame;
    @BindView(R.id.layout11)
    LinearLayout layout11;
    @BindView(R.id.head_right)
    TextView headRight;
    @BindView(R.id.right_image)
    ImageView rightImage;
    /**
     * Current page number, starting at 1; it is kept in step with the request's page_num and
     * decides in httpCallback whether a response replaces or extends the list.
     */
    private int page=1;
    /**
     * Page size sent with every request; it is set on the request once, in initViewAndData.
     */
    private int size=15;

    /**
     * The one request object reused for every load; popups, refresh and load-more each change some
     * of its fields and resend it, so earlier filters carry over to later calls.
     */
    private AccountDetailsParme accountDetailsParme;
    private AccountDetailsAdapter accountDetailsAdapter;
    /**
     * Time range labels in the order the time popup lists them; the index of the shown label picks
     * the highlighted cell.
     */
    private ArrayList<String> datab;
    private PopTimeAdapter popTimeAdapter;
    private PopGameAdapter popGameAdapter;
    /**
     * Trade type last picked in the game popup; null until a pick, so indexOf gives -1 and the
     * highlight falls back to the first cell.
     */
    private TradeTypesBean.DataDTO datab_selesct_stustas;


    @Override
    protected int getLayout() {
        return R.layout.activity_account_details;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        headTitle.setText("账户明细");
        datab = new ArrayList<>();
        datab.add(getResources().getString(R.string.jt));
        datab.add(getResources().getString(R.string.zt));
        datab.add(getResources().getString(R.string.ygyn));
        smartRefresh.setRefreshHeader(new ClassicsHeader(this));
        smartRefresh.setRefreshFooter(new ClassicsFooter(this));
        accountDetailsParme = new AccountDetailsParme();
        // Starts on today's range; the trade type filter stays unset until a type is picked.
        accountDetailsParme.setEnumReqTime("today");
        accountDetailsParme.setPage_num(page);
        accountDetailsParme.setPage_size(size);
        // Both requests go out together, and their results arrive separately in httpCallback and
        // httpTradeTypeCallback.
        mPresenter.getAccountDetail(accountDetailsParme);
        mPresenter.getTradeType();
        XLinearLayoutManager layoutManager = new XLinearLayoutManager(this,RecyclerView.VERTICAL,false);
        recycler.setLayoutManager(layoutManager);
        // A refresh resets to page 1 so httpCallback replaces the rows instead of appending.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                accountDetailsParme.setPage_num(page);
                mPresenter.getAccountDetail(accountDetailsParme);
                // The indicator is closed right after the request is handed to the presenter.
                refreshLayout.finishRefresh();
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page before requesting; if the load fails, the error callbacks step
                // it back. For example, a failed page 3 leaves page at 2, so the next load-more
                // asks for page 3 again.
                page++;
                accountDetailsParme.setPage_num(page);
                mPresenter.getAccountDetail(accountDetailsParme);
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * All three bound views share this handler, and the view id picks the action.
     */
    @OnClick({R.id.back, R.id.layout_select_time, R.id.layout_select_game})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.layout_select_time:
                showTimePop();
                break;
            case R.id.layout_select_game:
                showGamePop();
                break;
        }
    }


    private void showTimePop() {
        View vi = LayoutInflater.from(this).inflate(R.layout.pop_layout1, null);
        // The popup is as wide as layout11 last measured and drops 20 pixels below the time
        // selector.
        new CustomPopWindow.PopupWindowBuilder(this)
                .setView(vi)
                .size(layout11.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAsDropDown(layoutSelectTime, 0, 20);
        RecyclerView recycler_time = vi.findViewById(R.id.recycler_time);
        XLinearLayoutManager layoutManager = new XLinearLayoutManager(this,RecyclerView.HORIZONTAL,false);
        recycler_time.setLayoutManager(layoutManager);
        popTimeAdapter =new PopTimeAdapter(R.layout.item_simple_personal,datab,this);
        recycler_time.setAdapter(popTimeAdapter);
        // Highlights the range now chosen (the label shown).
        popTimeAdapter.setSelected(datab.indexOf(tvTime.getText().toString()));
        popTimeAdapter .setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A pick updates the label, maps it to the request's range by comparing with fixed
                // labels, and reloads from page 1; a label matching none of them keeps the
                // previous range.
                popTimeAdapter.setSelected(position);
                tvTime.setText(datab.get(position));
                if(datab.get(position).equals("今天")){
                    accountDetailsParme.setEnumReqTime("today");
                }else if(datab.get(position).equals("昨天")){
                    accountDetailsParme.setEnumReqTime("yesterday");
                }else if(datab.get(position).equals("一个月内")){
                    accountDetailsParme.setEnumReqTime("month");
                }
                // Sets page and the request's page_num together so httpCallback treats the answer
                // as a fresh first page.
                accountDetailsParme.setPage_num(page = 1);
                mPresenter.getAccountDetail(accountDetailsParme);
                adapter.notifyDataSetChanged();
            }
        });
    }

    // Maps the shown time label back to the request's time range
    private void getLayoutTimeText(){
        // Compares with the string resources, not fixed text, and any unmatched label falls back
        // to "today".
        String tvtime = tvTime.getText().toString();
        if(getResources().getString(R.string.jt).equals(tvtime)){
            accountDetailsParme.setEnumReqTime("today");
        }else if(getResources().getString(R.string.zt).equals(tvtime)){
            accountDetailsParme.setEnumReqTime("yesterday");
        }else if(getResources().getString(R.string.ygyn).equals(tvtime)){
            accountDetailsParme.setEnumReqTime("month");
        }else{
            accountDetailsParme.setEnumReqTime("today");
        }
    }


    private void showGamePop() {
        // Same sizing as the time popup, but anchored under layout11 itself.
        View vi = LayoutInflater.from(this).inflate(R.layout.pop_layout3, null);
        new CustomPopWindow.PopupWindowBuilder(this)
                .setView(vi)
                .size(layout11.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAsDropDown(layout11, 0, 20);
        RecyclerView recyclerView_time=vi.findViewById(R.id.recycler_time);
        // Trade types are laid out four per row.
        recyclerView_time.setLayoutManager(new GridLayoutManager(this,4));
        // data_stustas holds the trade types only after httpTradeTypeCallback has succeeded;
        // before that it is an empty list.
        popGameAdapter=new PopGameAdapter(R.layout.item_simple,data_stustas,this);
        recyclerView_time.setAdapter(popGameAdapter);
        // Highlights the stored pick, or the first cell when nothing was picked or the stored
        // entry is not in the list, since indexOf then gives -1 and max clamps it to 0.
        popGameAdapter.setSelected(Math.max(0, data_stustas.indexOf(datab_selesct_stustas)));
        popGameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                popGameAdapter.setSelected(position);
                // Saves the picked entry so that reopening the popup highlights it again.
                datab_selesct_stustas=data_stustas.get(position);
                tvGame.setText(data_stustas.get(position).getDes());
                // The entry's name becomes the money filter; the all-types entry added in
                // httpTradeTypeCallback only has its description set.
                accountDetailsParme.setEnumMoney(data_stustas.get(position).getName());
                // Re-derives the time range from the shown label, so the reload keeps the current
                // time filter.
                getLayoutTimeText();
                adapter.notifyDataSetChanged();
                accountDetailsParme.setPage_num(page = 1);
                mPresenter.getAccountDetail(accountDetailsParme);
            }
        });
    }

    /**
     * Rows of the latest successful response; the adapter is built on the first one.
     */
    private List<AccountDetailsBean.DataDTOX.DataDTO> data_detail;

    @Override
    public void httpCallback(AccountDetailsBean data) {
        // Code 0 means success; any other code shows the message and undoes a load-more's page
        // advance, while page 1 is never lowered.
        if(data.getCode()==0){
            data_detail = data.getData().getData();
            // The first successful response creates the adapter and its empty view, and later
            // responses reuse it.
            if(accountDetailsAdapter==null){
                accountDetailsAdapter=new AccountDetailsAdapter(R.layout.item_account_detail,data_detail,this);
                recycler.setAdapter(accountDetailsAdapter);
                View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view1, smartRefresh, false);
                accountDetailsAdapter.setEmptyView(emptyView);
            }else if(page==1){
                accountDetailsAdapter.setNewData(data_detail);
            }else{
                accountDetailsAdapter.addData(data_detail);
            }
        }else {
            if (page > 1) {
                page--;
            }
            ToastUtils.showShort(data.getMsg());
        }
    }

    @Override
    public void httpError(String throwab) {
        // Same step-back as a failed response, but here it is also written to the request's
        // page_num.
        if(page>1){
            page--;
            accountDetailsParme.setPage_num(page);
        }
        ToastUtils.showShort(throwab);
    }

    private List<TradeTypesBean.DataDTO> data_stustas = new ArrayList<>();

    @Override
    public void httpTradeTypeCallback(TradeTypesBean data) {
        if(data.getCode()==0){
            // Replaces the list object itself; this works because the game popup builds a new
            // adapter from data_stustas each time it opens.
            data_stustas = data.getData();
            // Inserts an "all types" entry at index 0. This makes it the first grid cell, the one
            // highlighted until a type is chosen.
            TradeTypesBean.DataDTO dataDTO=new TradeTypesBean.DataDTO();
            dataDTO.setDes(getResources().getString(R.string.qbjyzt));
            data_stustas.add(0,dataDTO);

        }else{
            ToastUtils.showShort(data.getMsg());
        }
    }

    @Override
    public void httpTradeTypeError(String throwab) {

    }
}
