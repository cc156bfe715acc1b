// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served): header.ClassicsHeader,
// the served 2.x classics header (jetified io.github.scwang90:refresh-header-classics) under its 1.x name.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;

public class ClassicsHeader extends com.scwang.smart.refresh.header.ClassicsHeader {
    public ClassicsHeader(Context context) {
        super(context);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
