// Stand-in for ConvenientBanner 2.0 (saiwu-bigkoo) CBViewHolderCreator: makes a new Holder per page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {
    H createHolder();
}
