// Stand-in for SmartRefreshLayout 1.1 (scwang90) SpinnerStyle: how a header/footer moves while it
// shows. The stand-in layout keeps it only as a property of the header/footer.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate, Scale, FixedBehind, FixedFront, MatchLayout
}
