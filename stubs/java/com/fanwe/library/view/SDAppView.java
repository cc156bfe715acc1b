// Stand-in for com.fanwe.library.view.SDAppView (fanwe library, not served by any registry).
package com.fanwe.library.view;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.fanwe.library.utils.SDViewUtil;

/**
 * Base of the app's panel views. Each constructor inflates the layout of onCreateContentView() (when
 * not 0) and then calls onBaseInit(). While the view is attached to a window it hears the lifecycle of
 * its Activity through the onActivity* hooks. onBackPressed() says whether the view consumed a back
 * press (the base does not); setConsumeTouchEventEnter(true) keeps touches on the view from reaching
 * views below it.
 */
public class SDAppView extends FrameLayout implements View.OnClickListener {
    private boolean mConsumeTouchEvent;
    private VisibilityHandler mVisibilityHandler;
    private Application.ActivityLifecycleCallbacks mLifecycleCallbacks;

    public SDAppView(Context context) {
        super(context);
        baseInit();
    }

    public SDAppView(Context context, AttributeSet attrs) {
        super(context, attrs);
        baseInit();
    }

    public SDAppView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        baseInit();
    }

    private void baseInit() {
        int layoutId = onCreateContentView();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        onBaseInit();
    }

    /** The layout inflated by the constructors; 0 for none. */
    protected int onCreateContentView() {
        return 0;
    }

    /** Runs in the constructors, after the content view is in place. */
    protected void onBaseInit() {
    }

    /** Replaces the children of this view with the given layout. */
    public void setContentView(int layoutId) {
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutId, this, true);
    }

    /** The Activity this view's context belongs to, or null. */
    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    public void onClick(View v) {
    }

    public void onActivityStarted(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityDestroyed(Activity activity) {
    }

    /** True when this view consumed the back press. */
    public boolean onBackPressed() {
        return false;
    }

    /** A touch down outside this view; true consumes it. Not reported by this stand-in. */
    protected boolean onTouchDownOutside(MotionEvent event) {
        return false;
    }

    public void setHeightMatchParent() {
        SDViewUtil.setHeightMatchParent(this);
    }

    public void setHeightWrapContent() {
        SDViewUtil.setHeightWrapContent(this);
    }

    /** true: touches that reach this view stop here instead of passing to the views below. */
    public void setConsumeTouchEventEnter(boolean consume) {
        mConsumeTouchEvent = consume;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        return handled || mConsumeTouchEvent;
    }

    public VisibilityHandler getVisibilityHandler() {
        if (mVisibilityHandler == null) {
            mVisibilityHandler = new VisibilityHandler();
        }
        return mVisibilityHandler;
    }

    /** Shows and hides the view. */
    public class VisibilityHandler {
        /** Hides the view (INVISIBLE). The flag asks for an animation, which this stand-in does not play. */
        public void setInvisible(boolean anim) {
            SDViewUtil.setInvisible(SDAppView.this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        final Activity activity = getActivity();
        if (activity == null || mLifecycleCallbacks != null) {
            return;
        }
        mLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
                if (a == activity) {
                    SDAppView.this.onActivityStarted(a);
                }
            }

            @Override
            public void onActivityResumed(Activity a) {
                if (a == activity) {
                    SDAppView.this.onActivityResumed(a);
                }
            }

            @Override
            public void onActivityPaused(Activity a) {
                if (a == activity) {
                    SDAppView.this.onActivityPaused(a);
                }
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                if (a == activity) {
                    SDAppView.this.onActivityDestroyed(a);
                    unregisterLifecycle();
                }
            }
        };
        activity.getApplication().registerActivityLifecycleCallbacks(mLifecycleCallbacks);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unregisterLifecycle();
    }

    private void unregisterLifecycle() {
        Activity activity = getActivity();
        if (mLifecycleCallbacks != null && activity != null) {
            activity.getApplication().unregisterActivityLifecycleCallbacks(mLifecycleCallbacks);
        }
        mLifecycleCallbacks = null;
    }
}
