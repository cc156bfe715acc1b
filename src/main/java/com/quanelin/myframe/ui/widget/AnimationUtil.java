/*
 * Drives the dealing-card and chip-betting visuals on Android views. A dealt card flies in showing
 * its back, then cardDanceAnim flips it edge-on around the Y axis, swaps in the face bitmap
 * rotated through the shared static Matrix, and flips it back. Chips are built as 50x50 ImageViews
 * at random spots, slid in from below-left, and queued in the static imageViewList. GoneImageView
 * later drains that queue one chip every 500 ms through fadeOut. The static fields hold one
 * instance, the latest chip animation and the chip queue, so every caller shares them.
 */
package com.quanelin.myframe.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.SoundPool;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.norratia.hjhsstwo.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * chipAnimation and GoneImageView are instance methods sharing handler and runnable, so callers
 * should reach them through getInstances to keep one drain loop.
 */
public class AnimationUtil  {
    static ImageView imageView;//图片
    static Animation chipTranslateAnimation;//筹码平移动画
    static AnimationUtil animationUtil;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the instance and
     * throws if that thread has none, so getInstances must first run on a looper thread such as
     * the UI thread.
     */
    Handler handler = new Handler();//声明hanlers
    /**
     * setRotate replaces the whole matrix on each use, so every getPokerBitmap call starts from a
     * pure rotation with no leftover transform.
     */
    private static Matrix matrix = new Matrix();
    /**
     * Non-null while a drain loop is scheduled; GoneImageView tests it so a second call does not
     * start a parallel loop.
     */
    Runnable runnable = null;

    /**
     * The first call creates the instance and every later call returns that same object.
     */
    public static AnimationUtil getInstances() {
        if (animationUtil == null) {
            animationUtil = new AnimationUtil();
        }
        return animationUtil;
    }

    /**
     * randomAnimation appends chips in creation order and the drain loop removes index 0, so chips
     * fade oldest first.
     */
    static List<ImageView> imageViewList = new ArrayList<>();


    /**
     * 闪动效果
     *
     * @param iv
     */
    public static void setFlickerAnimation(final ImageView iv) {
        // REVERSE with INFINITE runs 1→0 then 0→1 endlessly, so one full blink takes 1000 ms.
        Animation anim = new AlphaAnimation(1, 0); //0是完全透明，1代表完全显示，这里实现了闪动效果
        anim.setDuration(500); //闪动时间
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        // setAnimation only attaches the animation and does not call startAnimation; it runs when
        // the view is next drawn.
        iv.setAnimation(anim);
    }

    /**
     * 发牌动画
     *
     * @param context 传入当前上下文
     * @param imageView     控件
     * @param pokerNum 牌号
     */
    public static void cardPingyiAnim(Context context, ImageView imageView, String pokerNum, int rotation, SoundPool pool, int soundId, boolean alenable, boolean isPlay) {
        // With no view there is nothing to animate, and the chained flip is skipped too.
        if (imageView == null) return;
        // Deltas are in pixels from the view's laid-out spot: the card starts one screen width
        // right and one screen height up, and ends at offset 0.
        TranslateAnimation animation = new TranslateAnimation(ScreenUtils.getScreenWidth(),
                0, -ScreenUtils.getScreenHeight(),
                0);
        // The back stays visible in flight; the face appears only mid-flip in cardDanceAnim.
        imageView.setImageResource(R.mipmap.icon_puke_return);
        animation.setDuration(1500);
        imageView.startAnimation(animation);
        // The listener is attached after start, but frames and the end callback come later on the
        // UI thread, so the end event still arrives.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Starts the flip only after the 1500 ms flight, passing every argument through
                // unchanged.
                cardDanceAnim(context, imageView, pokerNum, rotation,pool,soundId,alenable,isPlay);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    /**
     * 发牌后 的弹性动画
     *
     * @param context 传入当前上下文
     * @param mOpenImage    控件
     * @param pokerNum 牌号
     */
    public static void cardDanceAnim(final Context context, ImageView mOpenImage, final String pokerNum, final int rotation,
                                     SoundPool pool, int soundId,boolean alenable,boolean isPlay) {
        // First half turns 0 to 90 degrees, accelerating, leaving the card edge-on and invisible
        // after 500 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mOpenImage, "rotationY", 0, 90);
        animator.setDuration(500);
        animator.setInterpolator(new AccelerateInterpolator());

        // Second half starts at -90 so the new face opens from the opposite edge and settles at 0;
        // the whole flip takes 1000 ms.
        final ObjectAnimator invisToVis = ObjectAnimator.ofFloat(mOpenImage, "rotationY", -90, 0);
        invisToVis.setDuration(500);
        invisToVis.setInterpolator(new DecelerateInterpolator());

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Starting the second half and swapping the bitmap in the same callback means the
                // face is already set by the first frame drawn after the edge-on point.
                invisToVis.start();

                // show2Bg false selects the face image for pokerNum, turned by rotation degrees.
                Bitmap bitmap1 = getPokerBitmap(context, false, AnimationUtil.getPokerBitmapResource(pokerNum), rotation);
                if (mOpenImage != null) {
                    mOpenImage.setImageBitmap(bitmap1);

                } else {
                    return;
                }

            }
        });
        // Sound plays as the flip begins, only when both flags are true: full left and right
        // volume, priority 0, no loop, normal rate.
        if (alenable&&isPlay){
        pool.play(soundId, 1, 1, 0, 0, 1);}
        animator.start();


    }


    /**
     * 生成bitmap
     *
     * @param res res
     * @return bitmap
     */
    public static Bitmap mBitmap(Context context, int res) {
        // res must resolve to a bitmap drawable or the cast throws; a 270-degree turn swaps the
        // sides, so a 100x150 image becomes 150x100.
        Matrix m = new Matrix();
        Bitmap bitmap = ((BitmapDrawable) context.getResources().getDrawable(res)).getBitmap();
        m.setRotate(270.0f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), m, true);
    }

    /**
     * 返回发牌画面 获取卡牌号 和 卡牌朝向
     *
     * @param context  context
     * @param show2Bg  是否是牌背面
     * @param res      牌号
     * @param rotation 牌朝向
     * @return 处理后bitmap
     */
    public static Bitmap getPokerBitmap(Context context, boolean show2Bg, int res, int rotation) {
        // When show2Bg is true, res is ignored and the card back is used.
        Bitmap bitmap = show2Bg ? ((BitmapDrawable) context.getResources().getDrawable(R.mipmap.icon_puke_return)).getBitmap() : ((BitmapDrawable) context.getResources().getDrawable(res)).getBitmap();
        // createBitmap sizes the result to the bounds of the rotated image: 90 or 270 degrees
        // swaps width and height, while other angles give a larger bitmap with transparent
        // corners.
        matrix.setRotate(rotation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
    }


    /**
     * Codes are rank then suit: ranks 1–10, J, Q and K map to p1 to p13, and suits S, H, C, D map
     * to _1 to _4, so "10H" gives p10_2. Any unmatched string, "KD" included, reaches the final
     * return; a null argument throws.
     */
    public static int getPokerBitmapResource(String poker) {
        if (poker.equals("1S")) return R.mipmap.p1_1;
        if (poker.equals("1H")) return R.mipmap.p1_2;
        if (poker.equals("1C")) return R.mipmap.p1_3;
        if (poker.equals("1D")) return R.mipmap.p1_4;

        if (poker.equals("2S")) return R.mipmap.p2_1;
        if (poker.equals("2H")) return R.mipmap.p2_2;
        if (poker.equals("2C")) return R.mipmap.p2_3;
        if (poker.equals("2D")) return R.mipmap.p2_4;

        if (poker.equals("3S")) return R.mipmap.p3_1;
        if (poker.equals("3H")) return R.mipmap.p3_2;
        if (poker.equals("3C")) return R.mipmap.p3_3;
        if (poker.equals("3D")) return R.mipmap.p3_4;

        if (poker.equals("4S")) return R.mipmap.p4_1;
        if (poker.equals("4H")) return R.mipmap.p4_2;
        if (poker.equals("4C")) return R.mipmap.p4_3;
        if (poker.equals("4D")) return R.mipmap.p4_4;

        if (poker.equals("5S")) return R.mipmap.p5_1;
        if (poker.equals("5H")) return R.mipmap.p5_2;
        if (poker.equals("5C")) return R.mipmap.p5_3;
        if (poker.equals("5D")) return R.mipmap.p5_4;

        if (poker.equals("6S")) return R.mipmap.p6_1;
        if (poker.equals("6H")) return R.mipmap.p6_2;
        if (poker.equals("6C")) return R.mipmap.p6_3;
        if (poker.equals("6D")) return R.mipmap.p6_4;

        if (poker.equals("7S")) return R.mipmap.p7_1;
        if (poker.equals("7H")) return R.mipmap.p7_2;
        if (poker.equals("7C")) return R.mipmap.p7_3;
        if (poker.equals("7D")) return R.mipmap.p7_4;

        if (poker.equals("8S")) return R.mipmap.p8_1;
        if (poker.equals("8H")) return R.mipmap.p8_2;
        if (poker.equals("8C")) return R.mipmap.p8_3;
        if (poker.equals("8D")) return R.mipmap.p8_4;

        if (poker.equals("9S")) return R.mipmap.p9_1;
        if (poker.equals("9H")) return R.mipmap.p9_2;
        if (poker.equals("9C")) return R.mipmap.p9_3;
        if (poker.equals("9D")) return R.mipmap.p9_4;

        if (poker.equals("10S")) return R.mipmap.p10_1;
        if (poker.equals("10H")) return R.mipmap.p10_2;
        if (poker.equals("10C")) return R.mipmap.p10_3;
        if (poker.equals("10D")) return R.mipmap.p10_4;

        if (poker.equals("JS")) return R.mipmap.p11_1;
        if (poker.equals("JH")) return R.mipmap.p11_2;
        if (poker.equals("JC")) return R.mipmap.p11_3;
        if (poker.equals("JD")) return R.mipmap.p11_4;

        if (poker.equals("QS")) return R.mipmap.p12_1;
        if (poker.equals("QH")) return R.mipmap.p12_2;
        if (poker.equals("QC")) return R.mipmap.p12_3;
        if (poker.equals("QD")) return R.mipmap.p12_4;

        if (poker.equals("KS")) return R.mipmap.p13_1;
        if (poker.equals("KH")) return R.mipmap.p13_2;
        if (poker.equals("KC")) return R.mipmap.p13_3;
        return R.mipmap.p13_4;
    }


    /**
     * 随机筹码位置随机
     *
     * @param context
     * @param relativeLayout 底板
     * @param chipValue      筹码大小
     */
    public void chipAnimation(Context context,RelativeLayout relativeLayout, int yAxis, int chipValue,
                              SoundPool pool, int soundId, boolean alenable, boolean isPlay) {
        //实例化imageView
        ImageView chip = new ImageView(context);
        //随机坐标
        int type = ThreadLocalRandom.current().nextInt(0, 3);//type 决定动画样式
        // nextInt throws when the bound is not above the origin, so the layout must already be
        // measured and wider than 60 px; at width 600 x falls in [10, 550).
        int xRandom = ThreadLocalRandom.current().nextInt(10, relativeLayout.getMeasuredWidth() - 50);
        // Needs a measured height greater than yAxis + 120; y falls in [yAxis, height − 120).
        int yRandom = ThreadLocalRandom.current().nextInt(yAxis, relativeLayout.getMeasuredHeight() - 120);
        Log.i("骰子位置==", "getMeasuredHeight==" + relativeLayout.getMeasuredHeight() + ",getMeasuredWidth==" + relativeLayout.getMeasuredWidth());

        // Fixed 50x50 pixel chip size regardless of density.
        int chipWidth = 50;
        int chipHeight = 50;
        chip.setLayoutParams(new LinearLayout.LayoutParams(chipWidth, chipHeight));
        // An unlisted chipValue yields resource 0, which leaves the chip with no image.
        chip.setImageResource(getBitmapResource(chipValue));
        // setX and setY place the chip absolutely within its parent, independent of layout rules.
        chip.setX(xRandom);
        chip.setY(yRandom);
        // The chip is neither measured nor attached yet, so both measured sizes are 0 and the
        // slide ends at the chip's set position; it runs once the view is added and drawn.
        randomAnimation(chip, type, chip.getMeasuredWidth(), chip.getMeasuredHeight(),pool,soundId,alenable,isPlay);
        relativeLayout.addView(chip);
        Log.i("骰子位置==", "xRandom==" + xRandom + ",yRandom==" + yRandom);
    }

    /**
     * 动画随机
     */
    private void randomAnimation(ImageView imageView, int type, int chipWidth, int chipHeight,
                                 final SoundPool soundPool, final int soundId, final boolean alenable, final boolean isPlay) {
        switch (type) {
            case 0:
                // The slide starts 300 px left and one screen height plus 150 px below the end
                // point and lasts 1000 ms.
                chipTranslateAnimation = new TranslateAnimation(-300, chipWidth,
                        ScreenUtils.getScreenHeight()+150, chipHeight);
                chipTranslateAnimation.setDuration(1000);
                imageView.startAnimation(chipTranslateAnimation);
                break;
            case 1:
                chipTranslateAnimation = new TranslateAnimation(-300, chipWidth,
                        ScreenUtils.getScreenHeight()+150, chipHeight);
                chipTranslateAnimation.setDuration(1000);
                imageView.startAnimation(chipTranslateAnimation);
                break;
            case 2:
                chipTranslateAnimation = new TranslateAnimation(-300, chipWidth,
                        ScreenUtils.getScreenHeight()+150, chipHeight);
                chipTranslateAnimation.setDuration(1000);
                imageView.startAnimation(chipTranslateAnimation);
                break;
        }
        // Each chip is queued here for the later GoneImageView fade-out.
        imageViewList.add(imageView);
        // The static field was just reassigned above, so this listener attaches to this chip's
        // animation; the sound plays as the chip lands.
        chipTranslateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (alenable&&isPlay){
                    soundPool.play(soundId, 1, 1, 0, 0, 1);}
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    public void GoneImageView() {

        // A running loop already picks up chips queued later, so a repeat call adds nothing.
        if (runnable == null) {
            runnable = new Runnable() {
                @Override
                public void run() {
                    // 每隔500ms淡出一个筹码，全部移除后停止
                    if (imageViewList.size() != 0) {
                        // Fade the oldest chip, drop it from the queue, and check again in 500 ms;
                        // with three chips they fade at 500, 1000 and 1500 ms, and the empty check
                        // at 2000 ms ends the loop.
                        fadeOut(imageViewList.get(0));
                        imageViewList.remove(0);
                        handler.postDelayed(runnable, 500);
                    } else {
                        // Clearing runnable lets the next GoneImageView call start a new loop.
                        handler.removeCallbacks(runnable);
                        runnable = null;
                    }
                }
            };
            handler.postDelayed(runnable, 500);
        }
    }


    public static void fadeOut(final View view) {
        // Hidden views are skipped, yet the drain loop still removes them from the queue.
        if (view.getVisibility() != View.VISIBLE) return;
        // Disabled at once so the fading view stops reacting to input.
        view.setEnabled(false);
        AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setDuration(1000);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // After 1000 ms the view becomes GONE, but it stays attached to its parent.
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(fadeOut);
    }

    /**
     * 根据筹码值获取筹码资源
     */
    private static int getBitmapResource(int chip) {
        // Values outside the listed denominations keep 0.
        int chipResource = 0;
        switch (chip) {
            case 1:
                chipResource = R.mipmap.icon_chip_1;
                break;
            case 5:
                chipResource = R.mipmap.icon_chip_5;
                break;
            case 10:
                chipResource = R.mipmap.icon_chip_10;
                break;
            case 20:
                chipResource = R.mipmap.icon_chip_20;
                break;
            case 50:
                chipResource = R.mipmap.icon_chip_50;
                break;
            case 100:
                chipResource = R.mipmap.icon_chip_100;
                break;
            case 200:
                chipResource = R.mipmap.icon_chip_200;
                break;
            case 500:
                chipResource = R.mipmap.icon_chip_500;
                break;
            case 1000:
                chipResource = R.mipmap.icon_chip_1000;
                break;
            case 2000:
                chipResource = R.mipmap.icon_chip_2000;
                break;
            case 2500:
                chipResource = R.mipmap.icon_chip_2500;
                break;
            case 5000:
                chipResource = R.mipmap.icon_chip_5000;
                break;
            case 10000:
                chipResource = R.mipmap.icon_chip_10000;
                break;
            case 20000:
                chipResource = R.mipmap.icon_chip_20000;
                break;
            case 50000:
                chipResource = R.mipmap.icon_chip_50000;
                break;
        }
        return chipResource;
    }

    public static void getBettingHintResource(Context context, int yType, ImageView imageView) {
        // 1 shows start betting, 2 stop betting, and 3 through 7 all show the settlement image;
        // any other value leaves the image unchanged.
        switch (yType) {
            case 1:
                imageView.setImageResource(R.mipmap.icon_game_start_betting);
                break;
            case 2:
                imageView.setImageResource(R.mipmap.icon_game_stop_betting);
                break;
            case 3:
                imageView.setImageResource(R.mipmap.icon_game_settlement);
                break;
            case 4:
                imageView.setImageResource(R.mipmap.icon_game_settlement);
                break;
            case 5:
                imageView.setImageResource(R.mipmap.icon_game_settlement);
                break;
            case 6:
                imageView.setImageResource(R.mipmap.icon_game_settlement);
                break;
            case 7:
                imageView.setImageResource(R.mipmap.icon_game_settlement);
                break;
        }
    }
}
