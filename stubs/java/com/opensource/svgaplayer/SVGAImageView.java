// Stand-in for com.opensource.svgaplayer.SVGAImageView (SVGAPlayer, not served by any registry).
// It plays nothing: startAnimation/stopAnimation only keep the playing state.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView that shows an SVGADrawable. */
public class SVGAImageView extends ImageView {
    private boolean mAnimating;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startAnimation() {
        mAnimating = true;
    }

    /** clear: also take the current frame off the view. */
    public void stopAnimation(boolean clear) {
        mAnimating = false;
        if (clear) {
            setImageDrawable(null);
        }
    }

    public boolean isAnimating() {
        return mAnimating;
    }
}
