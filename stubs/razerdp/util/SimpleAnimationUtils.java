// Stand-in for BasePopup 1.x (razerdp) SimpleAnimationUtils: only its AnimationListenerAdapter, an
// Animation.AnimationListener with empty methods to override.
package razerdp.util;

import android.view.animation.Animation;

public class SimpleAnimationUtils {

    public static class AnimationListenerAdapter implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
}
