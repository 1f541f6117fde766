// Stand-in for SmartRefreshLayout 1.1 (scwang90) RefreshFooter: a view shown below the content
// while more data loads; told when there is no more data.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    boolean setNoMoreData(boolean noMoreData);
}
