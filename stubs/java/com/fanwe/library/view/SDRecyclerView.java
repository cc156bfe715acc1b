// Stand-in for com.fanwe.library.view.SDRecyclerView (fanwe library, not served by any registry).
package com.fanwe.library.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that lays its rows out in a vertical list unless a layout manager is given (some
 * callers only set an adapter).
 */
public class SDRecyclerView extends RecyclerView {

    public SDRecyclerView(Context context) {
        this(context, null);
    }

    public SDRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SDRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context));
        }
    }
}
