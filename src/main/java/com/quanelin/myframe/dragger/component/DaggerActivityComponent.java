/*
 * Implements ActivityComponent. Builder collects an ActivityModule and an AppComponent, build
 * checks that both are present, and the constructor wraps the module's Activity factory in a
 * DoubleCheck provider. getActivity reads that provider. Each inject call builds a fresh presenter
 * with new and passes it to BaseMvpActivity_MembersInjector.injectMPresenter. Presenters are not
 * cached, so injecting the same activity twice replaces its presenter with a new instance, while
 * the Activity stays cached for the life of this component.
 */
package com.quanelin.myframe.dragger.component;

import android.app.Activity;

import com.quanelin.myframe.base.BaseMvpActivity_MembersInjector;
import com.quanelin.myframe.dragger.module.ActivityModule;
import com.quanelin.myframe.dragger.module.ActivityModule_ProvideActivityFactory;
import com.quanelin.myframe.ui.activity.MainActivity;
import com.quanelin.myframe.ui.activity.mine.LiveSerchActivity;
import com.quanelin.myframe.ui.activity.presenter.MainPresenter;
import com.quanelin.myframe.ui.activity.login.LoginActivity;
import com.quanelin.myframe.ui.activity.login.presenter.LoginPresenter;
import com.quanelin.myframe.ui.activity.room.MuteActivity;
import com.quanelin.myframe.ui.activity.room.OpenGuardActivity;
import com.quanelin.myframe.ui.activity.room.RoomMainActivity;
import com.quanelin.myframe.ui.activity.room.presenter.RoomMainPresenter;
import com.quanelin.myframe.ui.activity.room.presenter.RoomMutePresenter;
import com.quanelin.myframe.ui.activity.room.presenter.RoomOpenGuardPresenter;
import com.quanelin.myframe.ui.activity.start.CheckActivity;
import com.quanelin.myframe.ui.activity.start.presenter.CheckPresenter;
import com.quanelin.myframe.ui.fragment.live.presenter.FollowPresenter;
import com.quanelin.myframe.ui.activity.mine.AccountDetailsActivity;
import com.quanelin.myframe.ui.activity.mine.BettingRecordActivity;
import com.quanelin.myframe.ui.activity.recharge.RechargeActivity;
import com.quanelin.myframe.ui.activity.withdrawal.WithdrawalDetailActivity;
import com.quanelin.myframe.ui.activity.withdrawal.BindCardActivity;
import com.quanelin.myframe.ui.activity.withdrawal.BindGoPayActivity;
import com.quanelin.myframe.ui.activity.withdrawal.BindOkPayActivity;
import com.quanelin.myframe.ui.activity.market.BuyCoinActivity;
import com.quanelin.myframe.ui.activity.market.presenter.BuyCoinPresenter;
import com.quanelin.myframe.ui.activity.mine.presentr.AccountDetailsPresenter;
import com.quanelin.myframe.ui.activity.mine.presentr.BettingRecordPresenter;
import com.quanelin.myframe.ui.activity.recharge.presenter.RechargePresenter;
import com.quanelin.myframe.ui.activity.withdrawal.presenter.BindCardPresenter;
import com.quanelin.myframe.ui.activity.withdrawal.presenter.WithdrawalDetailPresenter;

import com.quanelin.myframe.ui.activity.lottery.DreamLotteryActivity;
import com.quanelin.myframe.ui.activity.lottery.GameBaccaratActivity;
import com.quanelin.myframe.ui.activity.lottery.OriginalLotteryActivity;
import com.quanelin.myframe.ui.activity.room.presenter.RoomLotteryPresenter;
import com.quanelin.myframe.ui.fragment.game.presenter.OriginalLotteryPresenter;
import com.quanelin.myframe.ui.fragment.room.wheel.presenter.WheelPoolPresenter;
import com.quanelin.myframe.ui.activity.setting.SettingActivty;
import com.quanelin.myframe.ui.activity.setting.presenter.SettingPresenter;
import com.quanelin.myframe.ui.activity.setting.BindPhoneActivity;
import com.quanelin.myframe.ui.activity.setting.presenter.BindPhonePresenter;
import com.quanelin.myframe.ui.activity.mine.PersonalDataActivity;
import com.quanelin.myframe.ui.activity.mine.presentr.PersonalDataPresenter;
import com.quanelin.myframe.ui.activity.mine.PersonalReportActivity;
import com.quanelin.myframe.ui.activity.mine.presentr.PersonalReportPresenter;
import com.quanelin.myframe.ui.activity.mine.ProblemActivity;
import com.quanelin.myframe.ui.activity.mine.presentr.ProblemPresenter;
import com.quanelin.myframe.ui.activity.mine.FollowAnchorActivity;
import com.quanelin.myframe.ui.activity.mine.presentr.FollowAnchorPresenter;
import com.quanelin.myframe.ui.activity.mine.GameBalanceActivity;
import com.quanelin.myframe.ui.activity.mine.presentr.GameBalancePresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component that fills the presenter field of each listed activity and exposes the
 * Activity it was built for. Each inject overload forwards to a private helper of the same name.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Set once in initialize and never replaced; DoubleCheck keeps the first Activity the factory
   * produced and returns it on every later call.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Private: only Builder.build calls it, and only after both inputs have passed the null and
   * presence checks.
   */
  private DaggerActivityComponent(ActivityModule activityModuleParam, AppComponent appComponentParam) {

    initialize(activityModuleParam, appComponentParam);

  }

  /**
   * The returned Builder needs both activityModule and appComponent before build, otherwise build
   * throws IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once from the constructor, so the provider exists before any getActivity or inject call
   * can reach it.
   */
  private void initialize(final ActivityModule activityModuleParam, final AppComponent appComponentParam) {

    // DoubleCheck.provider makes the factory lazy and single-instance: the factory runs on the
    // first get, its result is returned afterwards, and concurrent first calls are guarded so only
    // one result is kept.
    this.provideActivityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(activityModuleParam));

  }

  @Override
  public Activity getActivity() {

    // The first call triggers the factory; each later call returns the same cached Activity.
    return this.provideActivityProvider.get();

  }

  /**
   * Each overload forwards to its helper and ignores the returned activity, because the helper
   * changes the passed activity in place.
   */
  @Override
  public void inject(CheckActivity activity) {

    injectCheckActivity(activity);

  }

  @Override
  public void inject(LoginActivity activity) {

    injectLoginActivity(activity);

  }

  @Override
  public void inject(MainActivity activity) {

    injectMainActivity(activity);

  }

  @Override
  public void inject(LiveSerchActivity activity) {

    injectLiveSerchActivity(activity);

  }

  /**
   * Every helper builds a new presenter and stores it through BaseMvpActivity_MembersInjector,
   * then returns the same activity.
   */
  private CheckActivity injectCheckActivity(CheckActivity instance) {

    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new CheckPresenter());

    return instance;

  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {

    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new LoginPresenter());

    return instance;

  }

  /**
   * MainActivity names no presenter of its own, so nothing is set here.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new MainPresenter());

    return instance;

  }

  private LiveSerchActivity injectLiveSerchActivity(LiveSerchActivity instance) {

    // LiveSerchActivity is given FollowPresenter from the live fragment package, so a change to
    // that presenter's constructor or expected view also affects this activity.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new FollowPresenter());

    return instance;

  }

  @Override
  public void inject(MuteActivity activity) {

    injectMuteActivity(activity);

  }

  @Override
  public void inject(OpenGuardActivity activity) {

    injectOpenGuardActivity(activity);

  }

  private MuteActivity injectMuteActivity(MuteActivity instance) {

    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new RoomMutePresenter());

    return instance;

  }

  private OpenGuardActivity injectOpenGuardActivity(OpenGuardActivity instance) {

    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new RoomOpenGuardPresenter());

    return instance;

  }

  @Override
  public void inject(RoomMainActivity activity) {

    injectRoomMainActivity(activity);

  }

  private RoomMainActivity injectRoomMainActivity(RoomMainActivity instance) {

    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new RoomMainPresenter());

    return instance;

  }

  @Override
  public void inject(AccountDetailsActivity activity) {

    injectAccountDetailsActivity(activity);

  }

  private AccountDetailsActivity injectAccountDetailsActivity(AccountDetailsActivity instance) {

    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new AccountDetailsPresenter());

    return instance;

  }

  @Override
  public void inject(BettingRecordActivity activity) {

    injectBettingRecordActivity(activity);

  }

  private BettingRecordActivity injectBettingRecordActivity(BettingRecordActivity instance) {

    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new BettingRecordPresenter());

    return instance;

  }

  @Override
  public void inject(RechargeActivity activity) {

    injectRechargeActivity(activity);

  }

  private RechargeActivity injectRechargeActivity(RechargeActivity instance) {

    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new RechargePresenter());

    return instance;

  }

  @Override
  public void inject(WithdrawalDetailActivity activity) {

    injectWithdrawalDetailActivity(activity);

  }

  private WithdrawalDetailActivity injectWithdrawalDetailActivity(WithdrawalDetailActivity instance) {

    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new WithdrawalDetailPresenter());

    return instance;

  }

  @Override
  public void inject(BindCardActivity activity) {

    injectBindCardActivity(activity);

  }

  private BindCardActivity injectBindCardActivity(BindCardActivity instance) {

    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new BindCardPresenter());

    return instance;

  }

  @Override
  public void inject(BindGoPayActivity activity) {

    injectBindGoPayActivity(activity);

  }

  private BindGoPayActivity injectBindGoPayActivity(BindGoPayActivity instance) {

    // Uses BindCardPresenter, the same class given to BindCardActivity and BindOkPayActivity,
    // though each call still creates a separate instance.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new BindCardPresenter());

    return instance;

  }

  @Override
  public void inject(BindOkPayActivity activity) {

    injectBindOkPayActivity(activity);

  }

  private BindOkPayActivity injectBindOkPayActivity(BindOkPayActivity instance) {

    // Third screen on BindCardPresenter: any change to what that presenter expects from its view
    // must suit all three bind screens.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new BindCardPresenter());

    return instance;

  }

  @Override
  public void inject(BuyCoinActivity activity) {

    injectBuyCoinActivity(activity);

  }

  private BuyCoinActivity injectBuyCoinActivity(BuyCoinActivity instance) {

    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new BuyCoinPresenter());

    return instance;

  }

  @Override
  public void inject(OriginalLotteryActivity activity) {

    injectOriginalLotteryActivity(activity);

  }

  private OriginalLotteryActivity injectOriginalLotteryActivity(OriginalLotteryActivity instance) {

    // OriginalLotteryPresenter comes from ui.fragment.game.presenter rather than from an activity
    // package.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new OriginalLotteryPresenter());

    return instance;

  }

  @Override
  public void inject(GameBaccaratActivity activity) {

    injectGameBaccaratActivity(activity);

  }

  private GameBaccaratActivity injectGameBaccaratActivity(GameBaccaratActivity instance) {

    // GameBaccaratActivity is given RoomLotteryPresenter from the room presenter package, not a
    // presenter named after this screen.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new RoomLotteryPresenter());

    return instance;

  }

  @Override
  public void inject(DreamLotteryActivity activity) {

    injectDreamLotteryActivity(activity);

  }

  private DreamLotteryActivity injectDreamLotteryActivity(DreamLotteryActivity instance) {

    // DreamLotteryActivity is given WheelPoolPresenter from the room wheel fragment package.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new WheelPoolPresenter());

    return instance;

  }

  @Override
  public void inject(SettingActivty activity) {

    injectSettingActivty(activity);

  }

  private SettingActivty injectSettingActivty(SettingActivty instance) {

    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new SettingPresenter());

    return instance;

  }

  @Override
  public void inject(BindPhoneActivity activity) {

    injectBindPhoneActivity(activity);

  }

  private BindPhoneActivity injectBindPhoneActivity(BindPhoneActivity instance) {

    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new BindPhonePresenter());

    return instance;

  }

  @Override
  public void inject(PersonalDataActivity activity) {

    injectPersonalDataActivity(activity);

  }

  private PersonalDataActivity injectPersonalDataActivity(PersonalDataActivity instance) {

    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new PersonalDataPresenter());

    return instance;

  }

  @Override
  public void inject(PersonalReportActivity activity) {

    injectPersonalReportActivity(activity);

  }

  private PersonalReportActivity injectPersonalReportActivity(PersonalReportActivity instance) {

    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new PersonalReportPresenter());

    return instance;

  }

  @Override
  public void inject(ProblemActivity activity) {

    injectProblemActivity(activity);

  }

  private ProblemActivity injectProblemActivity(ProblemActivity instance) {

    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new ProblemPresenter());

    return instance;

  }

  @Override
  public void inject(FollowAnchorActivity activity) {

    injectFollowAnchorActivity(activity);

  }

  private FollowAnchorActivity injectFollowAnchorActivity(FollowAnchorActivity instance) {

    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new FollowAnchorPresenter());

    return instance;

  }

  @Override
  public void inject(GameBalanceActivity activity) {

    injectGameBalanceActivity(activity);

  }

  private GameBalanceActivity injectGameBalanceActivity(GameBalanceActivity instance) {

    // Last helper. Adding a screen means adding an overload and helper pair like this one plus the
    // matching declaration in ActivityComponent; with only one side present, the class does not
    // compile.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new GameBalancePresenter());

    return instance;

  }

  /**
   * Collects the two required inputs; calling a setter again replaces the earlier value.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {

      // checkNotNull throws NullPointerException at once on null, so a null module fails here
      // rather than at build.
      this.activityModule = Preconditions.checkNotNull(activityModule);

      return this;

    }

    public Builder appComponent(AppComponent appComponent) {

      // Same null rule as activityModule: a null AppComponent throws here.
      this.appComponent = Preconditions.checkNotNull(appComponent);

      return this;

    }

    /**
     * Each check throws IllegalStateException naming the class of an input that was never set;
     * activityModule is checked first, so with both missing only the module is reported.
     */
    public ActivityComponent build() {

      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);

      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);

      // Each build makes a new component with its own DoubleCheck provider, so the Activity
      // caching holds per component and not across builds.
      return new DaggerActivityComponent(activityModule, appComponent);

    }

  }

}
