/*
 * A room ranking panel: a tab strip of three titles drives a ViewPager2 of FragmentRoomRanking
 * pages, and a label opens a dropdown popup for choosing a ranking period. init runs from every
 * constructor, links tabs to pages through TabMediatorVp2, and records each fragment the pager
 * creates in fragmentRoomRankings. mPosition is set on tab clicks and decides two things: which
 * period list the popup builds (six entries for tab 0, three otherwise) and which fragment
 * receives chooseConsumption with the chosen type. Every touch on the panel also turns off
 * vertical scrolling on RoomMainActivity's static layout manager.
 */
package com.quanelin.myframe.ui.widget.room;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cxz.xrecyclerview.rvadapter.MultiItemTypeAdapter;
import com.cy.tablayoutniubility.FragPageAdapterVp2;
import com.cy.tablayoutniubility.TabAdapter;
import com.cy.tablayoutniubility.TabLayoutScroll;
import com.cy.tablayoutniubility.TabMediatorVp2;
import com.cy.tablayoutniubility.TabViewHolder;
import com.fanwe.library.view.SDAppView;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.bean.room.TopTypeModel;
import com.quanelin.myframe.ui.activity.room.RoomMainActivity;
import com.quanelin.myframe.ui.adapter.room.RoomTopRecyclerViewAdapter;
import com.quanelin.myframe.ui.fragment.room.FragmentRoomRanking;
import com.quanelin.myframe.ui.widget.XLinearLayoutManager;
import com.quanelin.myframe.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class RoomRankingView extends SDAppView {
    private ViewPager2 view_pager2;
    private TabLayoutScroll tablayout;
    private TextView tv_paihang;
    private List<String> tabs = new ArrayList<>();
    /**
     * Page adapter that supplies tab layouts, binds tab text and creates one fragment per tab
     * value.
     */
    FragPageAdapterVp2<String> fragmentPageAdapter;
    TabAdapter<String> tabAdapter;
    /**
     * Period entries backing the popup list; rebuilt on every popup opening by setTopTypeDatas.
     */
    List<TopTypeModel> datas = new ArrayList<>();
    PopupWindow popWindow = null;
    /**
     * Index of the last clicked tab, starting at 0; both the popup contents and the target
     * fragment depend on it.
     */
    public int mPosition = 0;
    /**
     * Appended in the order createFragment runs and read by tab index, so entry i is expected to
     * be the page for tab i.
     */
    public List<FragmentRoomRanking> fragmentRoomRankings = new ArrayList<>();

    public RoomRankingView(Context context) {
        super(context);
        init();
    }

    public RoomRankingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoomRankingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Builds and shows a new popup on each label click, after refilling datas for the current tab.
     */
    private void initPopWindow(View view) {
        setTopTypeDatas();

        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.item_room_top_popup, null, false);
        RecyclerView recyclerView = popupView.findViewById(R.id.xRecyclerView);
        LinearLayoutManager linearLayoutManager = new XLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        RoomTopRecyclerViewAdapter adapter = new RoomTopRecyclerViewAdapter(getActivity(), R.layout.item_room_top_type, datas);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                tv_paihang.setText(datas.get(position).getName());
                // The label shows the chosen period name, and the fragment of the current tab
                // reloads with that period's type.
                fragmentRoomRankings.get(mPosition).chooseConsumption(datas.get(position).getType());
                popWindow.dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        //需要知道每条字段高度
        int itemHeight = ScreenUtil.dip2px(getActivity(), 45);
        // Height is the entry count times 45dp, e.g. 6 × 45 = 270dp for tab 0 and 3 × 45 = 135dp
        // for other tabs; width stays at a fixed 450 px in both branches.
        if (datas.size() == 6) {
            popWindow = new PopupWindow(popupView, 450, datas.size() * itemHeight, true);
        } else {
            popWindow = new PopupWindow(popupView, 450, datas.size() * itemHeight, true);
        }
        popWindow.setAnimationStyle(R.anim.anim_pop);
        // A transparent background is set together with outside-touchable and focusable, so a tap
        // outside the popup closes it.
        popWindow.setBackgroundDrawable(new ColorDrawable(0));
        popWindow.setOutsideTouchable(true);
        popWindow.setTouchable(true);
        popWindow.setFocusable(true);
        popWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves every touch to the popup's normal handling.
                return false;
            }
        });
        int xOffset = -20;
        int yOffSet = -30;
        // Anchored below the label, shifted 20 px left and 30 px up.
        popWindow.showAsDropDown(view, xOffset, yOffSet);
    }

    /**
     * Display order differs from type order: tab 0 lists six periods with types 0, 3, 1, 4, 2, 5,
     * and other tabs list only types 0, 1, 2.
     */
    private void setTopTypeDatas() {
        datas.clear();
        if (mPosition == 0) {
            for (int i = 0; i < 6; i++) {
                TopTypeModel topTypeModel = new TopTypeModel();
                if (i == 0) {
                    topTypeModel.setName("今日榜");
                    topTypeModel.setType(0);
                } else if (i == 1) {
                    topTypeModel.setName("昨日榜");
                    topTypeModel.setType(3);
                } else if (i == 2) {
                    topTypeModel.setName("本周榜");
                    topTypeModel.setType(1);
                } else if (i == 3) {
                    topTypeModel.setName("上周榜");
                    topTypeModel.setType(4);
                } else if (i == 4) {
                    topTypeModel.setName("本月榜");
                    topTypeModel.setType(2);
                } else if (i == 5) {
                    topTypeModel.setName("上月榜");
                    topTypeModel.setType(5);
                }
                datas.add(topTypeModel);
            }
        } else {
            for (int i = 0; i < 3; i++) {
                TopTypeModel topTypeModel = new TopTypeModel();
                if (i == 0) {
                    topTypeModel.setName("今日榜");
                    topTypeModel.setType(0);
                } else if (i == 1) {
                    topTypeModel.setName("本周榜");
                    topTypeModel.setType(1);
                } else {
                    topTypeModel.setName("本月榜");
                    topTypeModel.setType(2);
                }
                datas.add(topTypeModel);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs for every event that reaches this view, before normal dispatch; nothing in this
        // class turns vertical scrolling back on.
        RoomMainActivity.viewPagerLayoutManager.setCanVerticalScroll(false);
        return super.dispatchTouchEvent(ev);
    }

    protected void init() {
        // The child views are looked up right after the super constructor, so the
        // view_room_ranking content must already be in place by then.
        view_pager2 = (ViewPager2) findViewById(R.id.view_pager2);
        tablayout = (TabLayoutScroll) findViewById(R.id.tablayout);
        tv_paihang = findViewById(R.id.tv_paihang);
        tv_paihang.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                initPopWindow(tv_paihang);
            }
        });
        // With swiping off, pages change only through tab clicks, which are the only place
        // mPosition is updated.
        view_pager2.setUserInputEnabled(false);
        //页面管理器 管理TAB 和 Fragment相关
        fragmentPageAdapter = new FragPageAdapterVp2<String>((FragmentActivity) getActivity()) {
            @Override
            public int getTabLayoutID(int position, String value) {
                return R.layout.item_tab;
            }

            @Override
            public void bindDataToTab(TabViewHolder viewHolder, int position, String value, boolean isSelect) {
                TextView tv = viewHolder.getView(R.id.tv);
                if (isSelect) {
                    // Selected and unselected tabs share the same white text; only bold versus
                    // normal weight tells them apart.
                    tv.setTextColor(Color.parseColor("#ffffff"));
                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    tv.setTextColor(Color.parseColor("#ffffff"));
                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                tv.setText(value);
            }


            @Override
            public Fragment createFragment(String value, int position) {
                // The tab position is passed to the fragment so that each page knows which ranking
                // it shows.
                FragmentRoomRanking newInstance = FragmentRoomRanking.newInstance(position);
                fragmentRoomRankings.add(newInstance);
                return newInstance;
            }

            @Override
            public void onTabClick(TabViewHolder viewHolder, int pos, String value) {
                RoomRankingView.this.mPosition = pos;
                //点击每个切换还是不变 先回到今日榜
                tv_paihang.setText("今日榜");
                // The guard skips the reset when no fragment exists yet at that index, e.g. a tab
                // whose page has not been created.
                if (fragmentRoomRankings.size() > RoomRankingView.this.mPosition) {
                    fragmentRoomRankings.get(RoomRankingView.this.mPosition).chooseConsumption(0);
                }
                // The base call runs after the reset and performs the actual tab and page switch.
                super.onTabClick(viewHolder, pos, value);
            }

            @Override
            public void onTabScrolled(TabViewHolder leftTab, int leftPos, boolean isSetLeft, float leftOffsetPercent, TabViewHolder rightTab, int rightPos, boolean isSetRight, float rightOffsetPercent) {
                super.onTabScrolled(leftTab, leftPos, isSetLeft, leftOffsetPercent, rightTab, rightPos, isSetRight, rightOffsetPercent);
            }
        };
        // The mediator ties the tab strip to the pager and returns the tab adapter that holds the
        // titles.
        tabAdapter = new TabMediatorVp2<String>(tablayout, view_pager2).setAdapter(fragmentPageAdapter);
        tabs.add("主播榜");
        tabs.add("土豪榜");
        tabs.add("盈利榜");
        // The same list is added to both adapters, so the number of tabs matches the number of
        // pages.
        fragmentPageAdapter.add(tabs);
        tabAdapter.add(tabs);
    }

    @Override
    protected int onCreateContentView() {
        // Content layout that supplies the pager, tab strip and label used in init.
        return R.layout.view_room_ranking;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only delegates to the base class; size changes need no extra handling here.
        super.onSizeChanged(w, h, oldw, oldh);
    }

}
