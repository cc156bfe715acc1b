/*
 * Wires DreamLotteryActivity's view fields to its layout: the constructor finds each required view
 * under a source view (the window's decor view by default), checks it against the field's declared
 * type and assigns it to the activity, and unbind later sets every one of those fields back to
 * null. No click listeners are attached here, so the binding keeps no views of its own; its only
 * state is the target reference, which unbind clears to mark the binding as spent. The activity's
 * fields must not be private, since they are assigned directly from this class.
 */
package com.quanelin.myframe.ui.activity.lottery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fanwe.library.view.CircleImageView;
import com.norratia.hjhsstwo.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.quanelin.myframe.ui.activity.lottery.util.DreamScoringBoard;
import com.quanelin.myframe.utils.CustomTextViewOutline;
import com.quanelin.myframe.view.MyRecycler;

public class DreamLotteryActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses a null value here to detect a repeated
     * call.
     */
    private DreamLotteryActivity target;

    public DreamLotteryActivity_ViewBinding(DreamLotteryActivity target) {
        // Binding through the decor view means the activity's content layout must already be set,
        // or every required lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    public DreamLotteryActivity_ViewBinding(DreamLotteryActivity target, View source) {
        // Target is stored before any lookup; if a required view is missing, the lookup throws and
        // the constructor stops, leaving earlier fields assigned and later ones untouched.
        this.target = target;
        // Each findRequiredViewAsType call requires the id to exist under source and the found
        // view to be an instance of the given class; the quoted string names the field in the
        // error raised when either check fails.
        target.playerRecyclerview = Utils.findRequiredViewAsType(source, R.id.playerRecyclerview, "field 'playerRecyclerview'", RecyclerView.class);
        target.playerLinear = Utils.findRequiredViewAsType(source, R.id.playerLinear, "field 'playerLinear'", LinearLayout.class);
        // Several fields take a different name from their id: recyclerView is bound to card_venue,
        // goPlay to goPlayGame, timerCount to countdown, aboutBtn to about, gameListButton to
        // notification, exitBtn to exit, watch to watching and playLinear to playLayout; renaming
        // either side must keep these pairs in step.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.card_venue, "field 'recyclerView'", MyRecycler.class);
        target.userImgOne = Utils.findRequiredViewAsType(source, R.id.userImgOne, "field 'userImgOne'", ImageView.class);
        target.userImgTwo = Utils.findRequiredViewAsType(source, R.id.userImgTwo, "field 'userImgTwo'", ImageView.class);
        target.userImgThree = Utils.findRequiredViewAsType(source, R.id.userImgThree, "field 'userImgThree'", ImageView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", RelativeLayout.class);
        // goPlay, like recyclerDisabler below, uses findRequiredView without a type, so only
        // presence is checked and the field receives a plain View.
        target.goPlay = Utils.findRequiredView(source, R.id.goPlayGame, "field 'goPlay'");
        target.timerCount = Utils.findRequiredViewAsType(source, R.id.countdown, "field 'timerCount'", TextView.class);
        target.aboutBtn = Utils.findRequiredViewAsType(source, R.id.about, "field 'aboutBtn'", ImageView.class);
        target.gameListButton = Utils.findRequiredViewAsType(source, R.id.notification, "field 'gameListButton'", ImageView.class);
        target.exitBtn = Utils.findRequiredViewAsType(source, R.id.exit, "field 'exitBtn'", ImageView.class);
        target.watch = Utils.findRequiredViewAsType(source, R.id.watching, "field 'watch'", TextView.class);
        target.lotteryMoney = Utils.findRequiredViewAsType(source, R.id.lotteryMoney, "field 'lotteryMoney'", CustomTextViewOutline.class);
        target.playLinear = Utils.findRequiredViewAsType(source, R.id.playLayout, "field 'playLinear'", LinearLayout.class);
        target.marquee = Utils.findRequiredViewAsType(source, R.id.marquee, "field 'marquee'", LinearLayout.class);
        // The view with this id must be an SVGAImageView or a subclass, as must the timer, welcome
        // and jackpot animation views below; any other view class fails the type check.
        target.timeUnknownLayout = Utils.findRequiredViewAsType(source, R.id.timeUnknownLayout, "field 'timeUnknownLayout'", SVGAImageView.class);
        target.timer15sec = Utils.findRequiredViewAsType(source, R.id.timer15sec, "field 'timer15sec'", SVGAImageView.class);
        target.seconds_timer = Utils.findRequiredViewAsType(source, R.id.seconds_timer, "field 'seconds_timer'", TextView.class);
        target.welcome_animation = Utils.findRequiredViewAsType(source, R.id.welcome_animation, "field 'welcome_animation'", SVGAImageView.class);
        target.tab_top_bg = Utils.findRequiredViewAsType(source, R.id.tab_top_bg, "field 'tab_top_bg'", LinearLayout.class);
        target.hot_pick = Utils.findRequiredViewAsType(source, R.id.hot_pick, "field 'hot_pick'", ImageView.class);
        target.top_nav = Utils.findRequiredViewAsType(source, R.id.top_nav, "field 'top_nav'", LinearLayout.class);
        target.top_nav_user = Utils.findRequiredViewAsType(source, R.id.top_nav_user, "field 'top_nav_user'", RelativeLayout.class);
        target.comfirm_choose = Utils.findRequiredViewAsType(source, R.id.comfirm_choose, "field 'comfirm_choose'", RelativeLayout.class);
        target.select1 = Utils.findRequiredViewAsType(source, R.id.select1, "field 'select1'", RelativeLayout.class);
        target.lotteryMoneySign = Utils.findRequiredViewAsType(source, R.id.lotteryMoneySign, "field 'lotteryMoneySign'", CustomTextViewOutline.class);
        target.recyclerDisabler = Utils.findRequiredView(source, R.id.recyclerDisabler, "field 'recyclerDisabler'");
        target.selected_char = Utils.findRequiredViewAsType(source, R.id.selected_char, "field 'selected_char'", RelativeLayout.class);
        target.account_name = Utils.findRequiredViewAsType(source, R.id.account_name, "field 'account_name'", TextView.class);
        target.tv_lottery_result = Utils.findRequiredViewAsType(source, R.id.tv_lottery_result, "field 'tv_lottery_result'", TextView.class);
        // Library and app view types such as CircleImageView, CustomTextViewOutline,
        // DreamScoringBoard and MyRecycler must match the class of the inflated view exactly or by
        // inheritance.
        target.user_error = Utils.findRequiredViewAsType(source, R.id.user_error, "field 'user_error'", CircleImageView.class);
        target.collapseBtn = Utils.findRequiredViewAsType(source, R.id.collapseBtn, "field 'collapseBtn'", ImageView.class);
        target.livePlayersView = Utils.findRequiredViewAsType(source, R.id.livePlayersView, "field 'livePlayersView'", ConstraintLayout.class);
        target.watchersDataView = Utils.findRequiredViewAsType(source, R.id.watchersDataView, "field 'watchersDataView'", ConstraintLayout.class);
        target.watchersRecycler = Utils.findRequiredViewAsType(source, R.id.watchersRecycler, "field 'watchersRecycler'", RecyclerView.class);
        target.watcherLotteryWin = Utils.findRequiredViewAsType(source, R.id.watcherLotteryWin, "field 'watcherLotteryWin'", CustomTextViewOutline.class);
        target.watcherScoreBoard = Utils.findRequiredViewAsType(source, R.id.watcherScoreBoard, "field 'watcherScoreBoard'", DreamScoringBoard.class);
        target.watcher_jackpot = Utils.findRequiredViewAsType(source, R.id.watcher_jackpot, "field 'watcher_jackpot'", SVGAImageView.class);
        target.watcher_jackpot_coin = Utils.findRequiredViewAsType(source, R.id.watcher_jackpot_coin, "field 'watcher_jackpot_coin'", SVGAImageView.class);
        target.jackpot = Utils.findRequiredViewAsType(source, R.id.jackpot, "field 'jackpot'", SVGAImageView.class);
        target.jackpot_coin = Utils.findRequiredViewAsType(source, R.id.jackpot_coin, "field 'jackpot_coin'", SVGAImageView.class);
        // This id is resolved through com.allen.library's R class rather than the app's own R, and
        // the view found must be a ConstraintLayout.
        target.layout = Utils.findRequiredViewAsType(source, com.allen.library.R.id.layout, "field 'layout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        // Target is read into a local before the field is cleared, so the rest of the method still
        // has the activity whose fields it nulls.
        DreamLotteryActivity target = this.target;
        // Calling unbind a second time throws IllegalStateException, so each binding must be
        // unbound exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the activity holds no reference to the bound views, and any of
        // its code that runs later sees null in each field.
        target.playerRecyclerview = null;
        target.playerLinear = null;
        target.recyclerView = null;
        target.userImgOne = null;
        target.userImgTwo = null;
        target.userImgThree = null;
        target.loading = null;
        target.goPlay = null;
        target.timerCount = null;
        target.aboutBtn = null;
        target.gameListButton = null;
        target.exitBtn = null;
        target.watch = null;
        target.lotteryMoney = null;
        target.playLinear = null;
        target.marquee = null;
        target.timeUnknownLayout = null;
        target.timer15sec = null;
        target.seconds_timer = null;
        target.welcome_animation = null;
        target.tab_top_bg = null;
        target.hot_pick = null;
        target.top_nav = null;
        target.top_nav_user = null;
        target.comfirm_choose = null;
        target.select1 = null;
        target.lotteryMoneySign = null;
        target.recyclerDisabler = null;
        target.selected_char = null;
        target.account_name = null;
        target.tv_lottery_result = null;
        target.user_error = null;
        target.collapseBtn = null;
        target.livePlayersView = null;
        target.watchersDataView = null;
        target.watchersRecycler = null;
        target.watcherLotteryWin = null;
        target.watcherScoreBoard = null;
        target.watcher_jackpot = null;
        target.watcher_jackpot_coin = null;
        target.jackpot = null;
        target.jackpot_coin = null;
        target.layout = null;
    }
}
