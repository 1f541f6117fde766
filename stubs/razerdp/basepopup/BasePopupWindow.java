// Stand-in for BasePopup 1.x (razerdp) BasePopupWindow: a real PopupWindow around the view from
// onCreatePopupView(); shows full screen over the Activity (or below an anchor), plays the show
// animation on initAnimaView(), and on dismiss() plays the exit animation first; a tap on
// getClickToDismissView() dismisses.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {

    private final Context mContext;
    protected View mPopupView;
    protected View mAnimaView;
    protected View mDismissView;
    private final InnerPopupWindow mPopupWindow;
    private Animation mShowAnimation;
    private Animation mExitAnimation;
    private boolean mExitAnimaPlaying;

    /** The system's own dismissals (back key, outside touch) go through BasePopupWindow.dismiss(). */
    private class InnerPopupWindow extends PopupWindow {
        private boolean direct;

        InnerPopupWindow(View contentView, int width, int height) {
            super(contentView, width, height, true);
        }

        @Override
        public void dismiss() {
            if (direct) {
                super.dismiss();
            } else {
                BasePopupWindow.this.dismiss();
            }
        }

        void dismissDirect() {
            direct = true;
            try {
                super.dismiss();
            } finally {
                direct = false;
            }
        }
    }

    public BasePopupWindow(Context context) {
        this(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public BasePopupWindow(Context context, int width, int height) {
        mContext = context;
        mPopupView = onCreatePopupView();
        mAnimaView = initAnimaView();
        mPopupWindow = new InnerPopupWindow(mPopupView, width, height);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setOutsideTouchable(true);
        mShowAnimation = initShowAnimation();
        mExitAnimation = initExitAnimation();
        mDismissView = getClickToDismissView();
        if (mDismissView != null) {
            mDismissView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            if (mAnimaView != null && mAnimaView != mDismissView) {
                // taps on the popup's body must not reach the dismiss view behind it
                mAnimaView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        }
    }

    /**
     * Only view Animations are supported; the library's popup also takes Animators for showing and
     * exiting, which this stub has no hooks for.
     */
    protected abstract Animation initShowAnimation();

    protected Animation initExitAnimation() {
        return null;
    }

    public abstract View getClickToDismissView();

    public abstract View onCreatePopupView();

    public abstract View initAnimaView();

    public Context getContext() {
        return mContext;
    }

    /** Vertical slide between fromY and toY, in fractions of the view's own height. */
    protected Animation getTranslateVerticalAnimation(float fromY, float toY, int durationMillis) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(durationMillis);
        return animation;
    }

    /** true: the window fades in and out as a whole. */
    public void setNeedPopupFade(boolean needPopupFade) {
        mPopupWindow.setAnimationStyle(needPopupFade ? android.R.style.Animation_Toast : 0);
    }

    private View windowAnchor() {
        Context context = mContext;
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            return ((Activity) context).getWindow().getDecorView();
        }
        return mPopupView.getRootView();
    }

    public void showPopupWindow() {
        if (isShowing()) {
            return;
        }
        mPopupWindow.showAtLocation(windowAnchor(), Gravity.CENTER, 0, 0);
        startShowAnimation();
    }

    public void showPopupWindow(View anchorView) {
        if (isShowing()) {
            return;
        }
        mPopupWindow.showAsDropDown(anchorView);
        startShowAnimation();
    }

    private void startShowAnimation() {
        mExitAnimaPlaying = false;
        if (mShowAnimation != null && mAnimaView != null) {
            mAnimaView.clearAnimation();
            mAnimaView.startAnimation(mShowAnimation);
        }
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    /** Plays the exit animation (if any) on the anima view, then closes the window. */
    public void dismiss() {
        if (!isShowing()) {
            return;
        }
        if (mExitAnimation != null && mAnimaView != null) {
            if (mExitAnimaPlaying) {
                return;
            }
            mExitAnimaPlaying = true;
            mExitAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mExitAnimaPlaying = false;
                    mPopupWindow.dismissDirect();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            mAnimaView.clearAnimation();
            mAnimaView.startAnimation(mExitAnimation);
        } else {
            mPopupWindow.dismissDirect();
        }
    }

    public void dismissWithOutAnima() {
        if (isShowing()) {
            mPopupWindow.dismissDirect();
        }
    }
}
