// Stand-in for com.fanwe.library.listener.SDItemClickCallback (fanwe library, not served by any registry).
package com.fanwe.library.listener;

import android.view.View;

/** Told when an item of an adapter is clicked. */
public interface SDItemClickCallback<T> {
    void onItemClick(int position, T item, View view);
}
