// Stand-in for SmartRefreshLayout 1.1 (scwang90) OnRefreshLoadMoreListener: both listeners in one.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
