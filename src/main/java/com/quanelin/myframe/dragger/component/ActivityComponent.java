/*
 * Declares the activity-scoped injector. It is built from an ActivityModule and an AppComponent
 * and hands out the current Activity, with one inject overload per screen. DaggerActivityComponent
 * implements every method declared here, so a new screen needs an overload here and a matching
 * implementation there, or that class stops compiling. Java picks an overload by the argument's
 * declared type. Callers therefore pass the concrete activity class, and since there is no
 * inject(Activity), a plain Activity reference is rejected at compile time.
 */
package com.quanelin.myframe.dragger.component;

import android.app.Activity;

import com.quanelin.myframe.dragger.module.ActivityModule;
import com.quanelin.myframe.dragger.scope.PerActivity;
import com.quanelin.myframe.ui.activity.MainActivity;
import com.quanelin.myframe.ui.activity.mine.LiveSerchActivity;
import com.quanelin.myframe.ui.activity.login.LoginActivity;
import com.quanelin.myframe.ui.activity.room.MuteActivity;
import com.quanelin.myframe.ui.activity.room.OpenGuardActivity;
import com.quanelin.myframe.ui.activity.room.RoomMainActivity;
import com.quanelin.myframe.ui.activity.start.CheckActivity;
import com.quanelin.myframe.ui.activity.lottery.DreamLotteryActivity;
import com.quanelin.myframe.ui.activity.lottery.GameBaccaratActivity;
import com.quanelin.myframe.ui.activity.lottery.OriginalLotteryActivity;
import com.quanelin.myframe.ui.activity.mine.AccountDetailsActivity;
import com.quanelin.myframe.ui.activity.mine.BettingRecordActivity;
import com.quanelin.myframe.ui.activity.recharge.RechargeActivity;
import com.quanelin.myframe.ui.activity.withdrawal.WithdrawalDetailActivity;
import com.quanelin.myframe.ui.activity.withdrawal.BindCardActivity;
import com.quanelin.myframe.ui.activity.withdrawal.BindGoPayActivity;
import com.quanelin.myframe.ui.activity.withdrawal.BindOkPayActivity;
import com.quanelin.myframe.ui.activity.market.BuyCoinActivity;
import com.quanelin.myframe.ui.activity.setting.SettingActivty;
import com.quanelin.myframe.ui.activity.setting.BindPhoneActivity;
import com.quanelin.myframe.ui.activity.mine.PersonalDataActivity;
import com.quanelin.myframe.ui.activity.mine.PersonalReportActivity;
import com.quanelin.myframe.ui.activity.mine.ProblemActivity;
import com.quanelin.myframe.ui.activity.mine.FollowAnchorActivity;
import com.quanelin.myframe.ui.activity.mine.GameBalanceActivity;

import dagger.Component;

/**
 * Fills the presenter field of each listed activity.
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    /**
     * The Activity binding has to come from ActivityModule, because AppComponent declares no
     * provision methods to pass down. The implementation caches it, so one component instance
     * returns the same Activity on every call.
     */
    Activity getActivity();

    void inject(CheckActivity activity);

    void inject(LoginActivity activity);

    void inject(MainActivity activity);

    void inject(LiveSerchActivity activity);

    /**
     * The room screens, MuteActivity, OpenGuardActivity and RoomMainActivity, are each given a
     * presenter class of their own from the room presenter package.
     */
    void inject(MuteActivity activity);

    void inject(OpenGuardActivity activity);

    void inject(RoomMainActivity activity);

    void inject(AccountDetailsActivity activity);

    void inject(BettingRecordActivity activity);

    void inject(RechargeActivity activity);

    void inject(WithdrawalDetailActivity activity);

    /**
     * BindCardActivity, BindGoPayActivity and BindOkPayActivity each need their own overload, even
     * though the implementation gives all three the same presenter class.
     */
    void inject(BindCardActivity activity);

    void inject(BindGoPayActivity activity);

    void inject(BindOkPayActivity activity);

    void inject(BuyCoinActivity activity);

    /**
     * The three lottery screens take presenters from other packages: OriginalLotteryPresenter from
     * the game fragments, RoomLotteryPresenter from room and WheelPoolPresenter from the wheel
     * fragments.
     */
    void inject(OriginalLotteryActivity activity);

    void inject(GameBaccaratActivity activity);

    void inject(DreamLotteryActivity activity);

    void inject(SettingActivty activity);

    void inject(BindPhoneActivity activity);

    void inject(PersonalDataActivity activity);

    void inject(PersonalReportActivity activity);

    void inject(ProblemActivity activity);

    void inject(FollowAnchorActivity activity);

    void inject(GameBalanceActivity activity);
}
