// Stand-in for Skeleton 1.1 (ethanhua) SkeletonScreen: a placeholder shown in place of real content
// until hide() is called.
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void show();

    void hide();
}
