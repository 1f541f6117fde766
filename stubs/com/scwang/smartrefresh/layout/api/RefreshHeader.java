// Stand-in for SmartRefreshLayout 1.1 (scwang90) RefreshHeader: a view shown above the content
// while a refresh runs.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
