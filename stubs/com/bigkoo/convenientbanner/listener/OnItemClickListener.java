// Stand-in for ConvenientBanner 2.0 (saiwu-bigkoo) OnItemClickListener: told which item's page was
// tapped.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
