// Stand-in for com.cy.tablayoutniubility.TabViewHolder (not served by any registry).
package com.cy.tablayoutniubility;

import android.util.SparseArray;
import android.view.View;

/** Holds the view of one tab and finds views inside it. */
public class TabViewHolder {
    private final View mItemView;
    private final SparseArray<View> mViews = new SparseArray<>();

    public TabViewHolder(View itemView) {
        mItemView = itemView;
    }

    View getItemView() {
        return mItemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = mItemView.findViewById(id);
            mViews.put(id, view);
        }
        return (T) view;
    }
}
