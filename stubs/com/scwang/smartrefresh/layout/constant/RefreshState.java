// Stand-in for SmartRefreshLayout 1.1 (scwang90) RefreshState: what the layout is doing now,
// as SmartRefreshLayout.getState() tells it.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, Refreshing, Loading
}
