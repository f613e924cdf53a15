// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.listener): refresh plus
// pull-up load-more callback.
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener extends OnRefreshListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
