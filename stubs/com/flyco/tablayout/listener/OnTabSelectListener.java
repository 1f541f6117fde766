// Stand-in for FlycoTabLayout (H07000223) OnTabSelectListener: told when a tab is tapped (or tapped
// again while selected).
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
