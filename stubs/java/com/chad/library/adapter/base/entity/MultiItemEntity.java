// Stand-in for BaseRecyclerViewAdapterHelper (BRVAH) 2.x: com.chad.library.adapter.base.entity.MultiItemEntity
// (the served BRVAH versions have the v3/v4 API; this app uses the 2.x one).
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
