/*
 * A compound view that shows a five-category scoreboard and picks a celebratory SVGA animation for
 * the category that filled up. Each category has three pip images and a card background. Callers
 * pass a list of results to updateDrawTypeSort, which clears the board through resetScore and then
 * lets scoring light pips for each result; scoring records a completed category in winnerCard.
 * setWinnerDrawable later reads winnerCard, decodes the matching asset and plays it in a
 * caller-supplied SVGAImageView, so it reflects the most recent updateDrawTypeSort call.
 */
package com.quanelin.myframe.ui.activity.lottery.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.norratia.hjhsstwo.R;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.quanelin.myframe.bean.wheel.LotteryMemberBean;
import com.quanelin.myframe.bean.wheel.WheelPoolInfoBean;

import java.util.List;

public class DreamScoringBoard extends LinearLayout {


    /**
     * Pip images, three per category, grouped by prefix; scoring lights them from _1 upward, so a
     * count of 2 fills _1 and _2.
     */
    public ImageView min_1;
    public ImageView min_2;
    public ImageView min_3;
    public ImageView gre_1;
    public ImageView gre_2;
    public ImageView gre_3;
    public ImageView gra_1;
    public ImageView gra_2;
    public ImageView gra_3;
    public ImageView maj_1;
    public ImageView maj_2;
    public ImageView maj_3;
    public ImageView sup_1;
    public ImageView sup_2;
    public ImageView sup_3;
    public TextView counterSuperior;
    public TextView counterMinor;
    public TextView counterGreater;
    public TextView counterGrand;
    public TextView counterMajor;
    WheelPoolInfoBean wheelPoolInfoBean;
    /**
     * Card backgrounds, not in type order: bg1 is type 1, bg2 the default (minor) category, bg3
     * type 2, bg4 type 3 and bg5 type 4.
     */
    public RelativeLayout bg1;
    public RelativeLayout bg2;
    public RelativeLayout bg3;
    public RelativeLayout bg4;
    public RelativeLayout bg5;
    /**
     * Type of the last category to reach three pips, or -1 when none has; only resetScore puts it
     * back to -1.
     */
    Integer winnerCard = -1;

    private SVGAParser parser;
    private List<LotteryMemberBean.LotteryMemberBeanDATADTO.LotteryUserResult> positionDrawTypeSort;

    /**
     * Two-argument constructor used when the view is declared in an XML layout; every child lookup
     * happens here, so all view fields are set before any public method runs.
     */
    public DreamScoringBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    private void initLayout(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Passing this as the root attaches the inflated children directly to this LinearLayout,
        // which is why findViewById on rootView reaches them.
        View rootView = layoutInflater.inflate(R.layout.dream_scoring_layout, this);
        parser = new SVGAParser(context);

        counterSuperior = rootView.findViewById(R.id.scoreText1);
        counterMinor = rootView.findViewById(R.id.scoreText2);
        counterGreater = rootView.findViewById(R.id.scoreText3);
        counterGrand = rootView.findViewById(R.id.scoreText4);
        counterMajor = rootView.findViewById(R.id.scoreText5);


        sup_1 = rootView.findViewById(R.id.sup_1);
        sup_2 = rootView.findViewById(R.id.sup_2);
        sup_3 = rootView.findViewById(R.id.sup_3);

        gre_1 = rootView.findViewById(R.id.gre_1);
        gre_2 = rootView.findViewById(R.id.gre_2);
        gre_3 = rootView.findViewById(R.id.gre_3);

        gra_1 = rootView.findViewById(R.id.gra_1);
        gra_2 = rootView.findViewById(R.id.gra_2);
        gra_3 = rootView.findViewById(R.id.gra_3);

        maj_1 = rootView.findViewById(R.id.maj_1);
        maj_2 = rootView.findViewById(R.id.maj_2);
        maj_3 = rootView.findViewById(R.id.maj_3);

        min_1 = rootView.findViewById(R.id.min_1);
        min_2 = rootView.findViewById(R.id.min_2);
        min_3 = rootView.findViewById(R.id.min_3);


        bg1 = rootView.findViewById(R.id.bg1);
        bg2 = rootView.findViewById(R.id.bg2);
        bg3 = rootView.findViewById(R.id.bg3);
        bg4 = rootView.findViewById(R.id.bg4);
        bg5 = rootView.findViewById(R.id.bg5);


    }

    /**
     * Marks one result on the board: type picks the category and count says how many of its three
     * pips are lit. A count outside 1 to 3 changes nothing, and a null type or count throws when
     * it is unboxed by the switch or the == comparison.
     */
    private void scoring(LotteryMemberBean.LotteryMemberBeanDATADTO.LotteryUserResult lotteryUserResult) {
        Integer type = lotteryUserResult.getType();
        Integer count = lotteryUserResult.getCount();
        // Only types 1 to 4 have their own case; any other value, such as 0 or 5, falls to the
        // minor category, and that raw value is what ends up in winnerCard.
        switch (type) {
            case 1:
                if (count == 1) {

                    sup_1.setBackgroundResource(R.mipmap.with_score);
                }
                if (count == 2) {

                    sup_1.setBackgroundResource(R.mipmap.with_score);
                    sup_2.setBackgroundResource(R.mipmap.with_score);

                }
                // A full row of three also swaps the card to its highlighted image and records the
                // type as the winner; if several results reach three, the last one in the list
                // wins.
                if (count == 3) {

                    sup_1.setBackgroundResource(R.mipmap.with_score);
                    sup_2.setBackgroundResource(R.mipmap.with_score);
                    sup_3.setBackgroundResource(R.mipmap.with_score);
                    bg1.setBackgroundResource(R.mipmap.game_superior1);
                    winnerCard = type;

                }
                break;
            case 2:
                if (count == 1) {

                    gre_1.setBackgroundResource(R.mipmap.with_score);
                }
                if (count == 2) {

                    gre_1.setBackgroundResource(R.mipmap.with_score);
                    gre_2.setBackgroundResource(R.mipmap.with_score);
                }
                if (count == 3) {

                    gre_1.setBackgroundResource(R.mipmap.with_score);
                    gre_2.setBackgroundResource(R.mipmap.with_score);
                    gre_3.setBackgroundResource(R.mipmap.with_score);
                    bg3.setBackgroundResource(R.mipmap.game_greater1);
                    winnerCard = type;
                }
                break;
            case 3:
                if (count == 1) {

                    gra_1.setBackgroundResource(R.mipmap.with_score);
                }
                if (count == 2) {

                    gra_1.setBackgroundResource(R.mipmap.with_score);
                    gra_2.setBackgroundResource(R.mipmap.with_score);
                }
                if (count == 3) {

                    gra_1.setBackgroundResource(R.mipmap.with_score);
                    gra_2.setBackgroundResource(R.mipmap.with_score);
                    gra_3.setBackgroundResource(R.mipmap.with_score);

                    bg4.setBackgroundResource(R.mipmap.game_grand1);
                    winnerCard = type;
                }
                break;
            case 4:
                if (count == 1) {

                    maj_1.setBackgroundResource(R.mipmap.with_score);
                }
                if (count == 2) {

                    maj_1.setBackgroundResource(R.mipmap.with_score);
                    maj_2.setBackgroundResource(R.mipmap.with_score);
                }
                if (count == 3) {

                    maj_1.setBackgroundResource(R.mipmap.with_score);
                    maj_2.setBackgroundResource(R.mipmap.with_score);
                    maj_3.setBackgroundResource(R.mipmap.with_score);
                    bg5.setBackgroundResource(R.mipmap.game_major1);
                    winnerCard = type;
                }
                break;
            // For example, type 7 with count 3 lights min_1 to min_3, highlights bg2 and sets
            // winnerCard to 7.
            default:
                if (count == 1) {

                    min_1.setBackgroundResource(R.mipmap.with_score);
                }
                if (count == 2) {

                    min_1.setBackgroundResource(R.mipmap.with_score);
                    min_2.setBackgroundResource(R.mipmap.with_score);
                }
                if (count == 3) {

                    min_1.setBackgroundResource(R.mipmap.with_score);
                    min_2.setBackgroundResource(R.mipmap.with_score);
                    min_3.setBackgroundResource(R.mipmap.with_score);
                    bg2.setBackgroundResource(R.mipmap.game_minor1);
                    winnerCard = type;
                }

                break;
        }
    }

    /**
     * Never returns null, because winnerCard starts at -1 and is only assigned a type the switch
     * in scoring has already unboxed.
     */
    public Integer getWinnerCard() {
        return winnerCard;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();


    }

    /**
     * Returns every pip to the empty image and every card to its plain image, and clears the
     * winner, so a new list of results starts from a blank board.
     */
    public void resetScore() {
        winnerCard = -1;

        sup_1.setBackgroundResource(R.mipmap.without_score);
        sup_2.setBackgroundResource(R.mipmap.without_score);
        sup_3.setBackgroundResource(R.mipmap.without_score);

        gre_1.setBackgroundResource(R.mipmap.without_score);
        gre_2.setBackgroundResource(R.mipmap.without_score);
        gre_3.setBackgroundResource(R.mipmap.without_score);

        gra_1.setBackgroundResource(R.mipmap.without_score);
        gra_2.setBackgroundResource(R.mipmap.without_score);
        gra_3.setBackgroundResource(R.mipmap.without_score);

        maj_1.setBackgroundResource(R.mipmap.without_score);
        maj_2.setBackgroundResource(R.mipmap.without_score);
        maj_3.setBackgroundResource(R.mipmap.without_score);

        min_1.setBackgroundResource(R.mipmap.without_score);
        min_2.setBackgroundResource(R.mipmap.without_score);
        min_3.setBackgroundResource(R.mipmap.without_score);

        bg1.setBackgroundResource(R.mipmap.game_superior);
        bg2.setBackgroundResource(R.mipmap.game_minor);
        bg3.setBackgroundResource(R.mipmap.game_greater);
        bg4.setBackgroundResource(R.mipmap.game_grand);
        bg5.setBackgroundResource(R.mipmap.game_major);

    }


    /**
     * Maps winnerCard to an animation file in the app's assets and decodes it asynchronously; when
     * decoding completes, the drawable is set on imageView and started. With no winner (-1) or an
     * unlisted type, the default branch still picks the minor animation.
     */
    public void setWinnerDrawable(Context context, SVGAImageView imageView) {
        String url;

        switch (getWinnerCard()) {
            case 1:
                url = "supreme.svga";
                break;
            case 2:
                url = "greater.svga";
                break;
            case 3:
                url = "grand.svga";
                break;
            case 4:
                url = "major.svga";
                break;
            default:
                url = "minor.svga";
                break;
        }
        if (url.isEmpty())
            ToastUtils.show("No winner yet");
        else {
            parser = new SVGAParser(context);
            // Reads the named file from the assets folder; on failure, onError shows a toast and
            // imageView is left as it was.
            parser.decodeFromAssets(url, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {

                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    imageView.setImageDrawable(drawable);
                    imageView.startAnimation();
                }

                @Override
                public void onError() {
                    ToastUtils.show("ERROR");
                }
            });

        }

    }

    /**
     * Stores the list, clears the board, then scores each result in list order; resetting first
     * keeps marks from an earlier list from carrying over. A null list throws in the loop after
     * the board has already been cleared.
     */
    public void updateDrawTypeSort(List<LotteryMemberBean.LotteryMemberBeanDATADTO.LotteryUserResult> positionDrawTypeSort) {
        this.positionDrawTypeSort = positionDrawTypeSort;
        resetScore();
        for (LotteryMemberBean.LotteryMemberBeanDATADTO.LotteryUserResult lotteryUserResult : positionDrawTypeSort) {
            scoring(lotteryUserResult);
        }
    }

}
