// Stand-in for MagicIndicator 1.5 (hackware1993) IPagerNavigator: what a MagicIndicator shows,
// told of page scrolls/selections and of being attached.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();
}
