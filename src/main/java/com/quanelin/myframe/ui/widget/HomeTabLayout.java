/*
 * A TabLayout whose selected tab title is drawn at 18sp and every other title at 14sp, through a
 * listener that each constructor registers. bindTitle gives existing tabs a custom view with a
 * title text and selects the first one. The listener resizes only tabs that have a custom view, so
 * tabs that bindTitle has not reached keep their default look.
 */
package com.quanelin.myframe.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.norratia.hjhsstwo.R;

import java.util.List;

public class HomeTabLayout extends TabLayout {

    public HomeTabLayout(Context context) {
        super(context);
        initTabLayout();
    }

    public HomeTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTabLayout();
    }

    public HomeTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTabLayout();
    }

    private void initTabLayout() {
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView tab_title = tab.getCustomView().findViewById(R.id.tv_tab);
                    tab_title.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
                    tab_title.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView tab_title = tab.getCustomView().findViewById(R.id.tv_tab);
                    tab_title.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                    tab_title.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onTabReselected(Tab tab) {

            }
        });
    }

    /**
     * Expects at least stringList.size() tabs to exist already, since getTabAt returns null past
     * the last tab and the result is used without a check.
     */
    public void bindTitle(List<String> stringList) {
        int count = stringList.size();
        for (int i = 0; i < count; i++) {
            Tab layoutTab = getTabAt(i);
            layoutTab.setCustomView(R.layout.tablayout_item);
            TextView tab_title = layoutTab.getCustomView().findViewById(R.id.tv_tab);
            tab_title.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            tab_title.setText(stringList.get(i));
            // Tab 0 is sized directly because select() on an already selected tab only fires the
            // reselect callback, which does nothing, so the listener would not enlarge its title.
            if (i == 0) {
                tab_title.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
                layoutTab.select();
            }
        }
    }
}
