/*
 * Supplies each listed fragment with its presenter and exposes the host Activity, as a Dagger
 * fragment-level component. A caller first fills a Builder with a FragmentModule and an
 * AppComponent. build() refuses to continue unless both were set, and then the constructor runs
 * initialize(), which wraps the module's activity factory in a caching provider. Each public
 * inject overload forwards to a private helper. That helper creates a brand-new presenter and
 * passes it with the fragment to BaseMvpFragment_MembersInjector.injectMPresenter. The cached
 * Activity provider is the only state kept across calls, and every helper uses new, so no two
 * injections ever share a presenter object.
 */
package com.quanelin.myframe.dragger.component;

import android.app.Activity;

import com.quanelin.myframe.base.BaseMvpFragment_MembersInjector;
import com.quanelin.myframe.dragger.module.FragmentModule;
import com.quanelin.myframe.dragger.module.FragmentModule_ProvideActivityFactory;
import com.quanelin.myframe.ui.activity.room.presenter.RoomGuardBuyPresenter;
import com.quanelin.myframe.ui.activity.room.presenter.RoomMainPresenter;
import com.quanelin.myframe.ui.activity.room.presenter.RoomRankingPresenter;
import com.quanelin.myframe.ui.fragment.action.ChessDiscountFragment;
import com.quanelin.myframe.ui.fragment.action.ChildActionFragment;
import com.quanelin.myframe.ui.fragment.action.TaskActionFragment;
import com.quanelin.myframe.ui.fragment.action.TaskDiscountFragment;
import com.quanelin.myframe.ui.fragment.action.presenter.ChessDiscountPresenter;
import com.quanelin.myframe.ui.fragment.action.presenter.ChildActionPresenter;
import com.quanelin.myframe.ui.fragment.action.presenter.TaskActionPresenter;
import com.quanelin.myframe.ui.fragment.action.presenter.TaskDiscountPresenter;
import com.quanelin.myframe.ui.fragment.game.GameFollowFragment;
import com.quanelin.myframe.ui.fragment.game.GameFragment;
import com.quanelin.myframe.ui.fragment.game.HowToPayFragment;
import com.quanelin.myframe.ui.fragment.game.LottertFragment;
import com.quanelin.myframe.ui.fragment.game.MyBetFragment;
import com.quanelin.myframe.ui.fragment.game.OpenLotteryDetailFragment;
import com.quanelin.myframe.ui.fragment.game.presenter.GameFollowPresenter;
import com.quanelin.myframe.ui.fragment.game.presenter.GamePresenter;
import com.quanelin.myframe.ui.fragment.game.presenter.HowToPayPresenter;
import com.quanelin.myframe.ui.fragment.game.presenter.LottertPresenter;
import com.quanelin.myframe.ui.fragment.game.presenter.MyBetPresenter;
import com.quanelin.myframe.ui.fragment.game.presenter.OpenLotteryDetailPresenter;
import com.quanelin.myframe.ui.fragment.home.HotFragment;
import com.quanelin.myframe.ui.fragment.home.RunLotteryFragment;
import com.quanelin.myframe.ui.fragment.home.presenter.HotPresenter;
import com.quanelin.myframe.ui.fragment.home.presenter.RunLotteryPresenter;
import com.quanelin.myframe.ui.fragment.live.FollowFragment;
import com.quanelin.myframe.ui.fragment.live.LiveFragment;
import com.quanelin.myframe.ui.fragment.live.presenter.FollowPresenter;
import com.quanelin.myframe.ui.fragment.mine.BettingGameFragment;
import com.quanelin.myframe.ui.fragment.mine.CustomerFragment;
import com.quanelin.myframe.ui.fragment.mine.ExtensionAchievementsFragment;
import com.quanelin.myframe.ui.fragment.mine.ExtensionForMeFragment;
import com.quanelin.myframe.ui.fragment.mine.ExtensionGetMoneyFragment;
import com.quanelin.myframe.ui.fragment.mine.MessageInsideFragment;
import com.quanelin.myframe.ui.fragment.mine.MessageNoticeFragment;
import com.quanelin.myframe.ui.fragment.mine.MineFragment;
import com.quanelin.myframe.ui.fragment.mine.PersonalReportFragment;
import com.quanelin.myframe.ui.fragment.mine.SafeDetailFragment;
import com.quanelin.myframe.ui.fragment.mine.SafeIntoFragment;
import com.quanelin.myframe.ui.fragment.mine.SafeOutFragment;
import com.quanelin.myframe.ui.fragment.mine.VipDetailFragment;
import com.quanelin.myframe.ui.fragment.mine.VipPrivilegeFragment;
import com.quanelin.myframe.ui.fragment.mine.WashingCadeFragment;
import com.quanelin.myframe.ui.fragment.mine.WithdrawalCardFragment;
import com.quanelin.myframe.ui.fragment.mine.WithdrawalDetailsFragment;
import com.quanelin.myframe.ui.fragment.mine.WithdrawalSelfFragment;
import com.quanelin.myframe.ui.fragment.mine.market.MarketToBuyFragment;
import com.quanelin.myframe.ui.fragment.mine.market.MarketToSelFragment;
import com.quanelin.myframe.ui.fragment.mine.market.OrderFragment;
import com.quanelin.myframe.ui.fragment.mine.market.presenter.MarketToBuyPresenter;
import com.quanelin.myframe.ui.fragment.mine.market.presenter.OrderPresenter;
import com.quanelin.myframe.ui.fragment.mine.presenter.BettingGamePresenter;
import com.quanelin.myframe.ui.fragment.mine.presenter.CustomerPresenter;
import com.quanelin.myframe.ui.fragment.mine.presenter.ExtensionAchievementsPresenter;
import com.quanelin.myframe.ui.fragment.mine.presenter.ExtensionForMePresenter;
import com.quanelin.myframe.ui.fragment.mine.presenter.ExtensionGetMoneyPresenter;
import com.quanelin.myframe.ui.fragment.mine.presenter.MessageInsidePresenter;
import com.quanelin.myframe.ui.fragment.mine.presenter.MessageNoticePresenter;
import com.quanelin.myframe.ui.fragment.mine.presenter.MinePresenter;
import com.quanelin.myframe.ui.fragment.mine.presenter.PersonalPresenter;
import com.quanelin.myframe.ui.fragment.mine.presenter.SafeDetailPresenter;
import com.quanelin.myframe.ui.fragment.mine.presenter.SafeIntoPresenter;
import com.quanelin.myframe.ui.fragment.mine.presenter.SafeOutPresenter;
import com.quanelin.myframe.ui.fragment.mine.presenter.VipDetailPresenter;
import com.quanelin.myframe.ui.fragment.mine.presenter.VipPrivilegePresenter;
import com.quanelin.myframe.ui.fragment.mine.presenter.WashingCadeFragmentPresenter;
import com.quanelin.myframe.ui.fragment.mine.presenter.WithdrawalCardPresenter;
import com.quanelin.myframe.ui.fragment.mine.presenter.WithdrawalDetailPresenter;
import com.quanelin.myframe.ui.fragment.mine.presenter.WithdrawalSelfPresenter;
import com.quanelin.myframe.ui.fragment.mine.recharge.OnlineFragment;
import com.quanelin.myframe.ui.fragment.mine.recharge.OnlineRechargeFragment;
import com.quanelin.myframe.ui.fragment.mine.recharge.PersonFragment;
import com.quanelin.myframe.ui.fragment.mine.recharge.USDTFragment;
import com.quanelin.myframe.ui.fragment.mine.recharge.UnlineFragment;
import com.quanelin.myframe.ui.fragment.mine.recharge.UnlineRechargeFragment;
import com.quanelin.myframe.ui.fragment.mine.recharge.VIPPayFragment;
import com.quanelin.myframe.ui.fragment.mine.recharge.presenter.OnlinePresenter;
import com.quanelin.myframe.ui.fragment.mine.recharge.presenter.OnlineRechargePresenter;
import com.quanelin.myframe.ui.fragment.mine.recharge.presenter.PersonRechargePresenter;
import com.quanelin.myframe.ui.fragment.mine.recharge.presenter.USDTPresenter;
import com.quanelin.myframe.ui.fragment.mine.recharge.presenter.UnlinePresenter;
import com.quanelin.myframe.ui.fragment.mine.recharge.presenter.UnlineRechargePresenter;
import com.quanelin.myframe.ui.fragment.mine.recharge.presenter.VIPPayPresenter;
import com.quanelin.myframe.ui.fragment.room.FragmentOpenGuard;
import com.quanelin.myframe.ui.fragment.room.FragmentRightRoomTab;
import com.quanelin.myframe.ui.fragment.room.FragmentRoomRanking;
import com.quanelin.myframe.ui.fragment.room.wheel.SkinFragment;
import com.quanelin.myframe.ui.fragment.room.wheel.TurntableDetailFragment;
import com.quanelin.myframe.ui.fragment.room.wheel.TurntableFragment;
import com.quanelin.myframe.ui.fragment.room.wheel.TurntableMyFragment;
import com.quanelin.myframe.ui.fragment.room.wheel.presenter.SkinPresenter;
import com.quanelin.myframe.ui.fragment.room.wheel.presenter.TurntableDetailPresenter;
import com.quanelin.myframe.ui.fragment.room.wheel.presenter.TurntableMyPresenter;
import com.quanelin.myframe.ui.fragment.room.wheel.presenter.TurntablePresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Java picks an inject overload from the argument's static type at compile time. A fragment held
 * in a variable of a supertype with no matching overload will not compile against this class, and
 * it will not be routed by its runtime class.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
   /**
    * Assigned once in initialize() and read only by getActivity(). Because it is a DoubleCheck
    * wrapper, the module's activity factory runs at most once for this component instance.
    */
   private Provider<Activity> provideActivityProvider;
 
  /**
   * Private, so construction goes only through Builder.build(), which has already rejected a
   * missing module or AppComponent before this runs.
   */
  private DaggerFragmentComponent(FragmentModule fragmentModuleParam, AppComponent appComponentParam) {

      initialize(fragmentModuleParam, appComponentParam);

  }
  
  /**
   * Each call returns a new, empty Builder, so values set while building one component never carry
   * over into another.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs exactly once, from the constructor. Wrapping the factory does not call it, so the
   * Activity is first requested from FragmentModule on the first getActivity() call, not at build
   * time.
   */
  private void initialize(final FragmentModule fragmentModuleParam, final AppComponent appComponentParam) {

    // DoubleCheck.provider caches the factory's result behind a lock. Without it, every
    // getActivity() would ask FragmentModule for the Activity again.
    this.provideActivityProvider = DoubleCheck.provider(FragmentModule_ProvideActivityFactory.create(fragmentModuleParam));

  }

  /**
   * Every public inject overload has this shape: call the matching private helper and ignore its
   * return value, because the helper works on the fragment passed in.
   */
  @Override
  public void inject(ChessDiscountFragment fragment) {

      injectChessDiscountFragment(fragment);

  }

  /**
   * The fragment is not checked for null here; whatever the helper and injectMPresenter do with a
   * null argument decides the outcome.
   */
  @Override
  public void inject(ChildActionFragment fragment) {

      injectChildActionFragment(fragment);

  }

  @Override
  public void inject(TaskActionFragment fragment) {

      injectTaskActionFragment(fragment);

  }

  @Override
  public void inject(TaskDiscountFragment fragment) {

      injectTaskDiscountFragment(fragment);

  }

  @Override
  public void inject(GameFollowFragment fragment) {

      injectGameFollowFragment(fragment);

  }

  @Override
  public void inject(GameFragment fragment) {

      injectGameFragment(fragment);

  }

  @Override
  public void inject(HowToPayFragment fragment) {

      injectHowToPayFragment(fragment);

  }

  @Override
  public void inject(LottertFragment fragment) {

      injectLottertFragment(fragment);

  }

  @Override
  public void inject(MyBetFragment fragment) {

      injectMyBetFragment(fragment);

  }

  @Override
  public void inject(OpenLotteryDetailFragment fragment) {

      injectOpenLotteryDetailFragment(fragment);

  }

  @Override
  public void inject(HotFragment fragment) {

      injectHotFragment(fragment);

  }

  @Override
  public void inject(RunLotteryFragment fragment) {

      injectRunLotteryFragment(fragment);

  }

  @Override
  public void inject(FollowFragment fragment) {

      injectFollowFragment(fragment);

  }

  /**
   * Same forwarding path as the other overloads. The presenter class this fragment gets is chosen
   * in injectLiveFragment.
   */
  @Override
  public void inject(LiveFragment fragment) {

      injectLiveFragment(fragment);

  }

  @Override
  public void inject(BettingGameFragment fragment) {

      injectBettingGameFragment(fragment);

  }

  @Override
  public void inject(CustomerFragment fragment) {

      injectCustomerFragment(fragment);

  }

  @Override
  public void inject(ExtensionAchievementsFragment fragment) {

      injectExtensionAchievementsFragment(fragment);

  }

  @Override
  public void inject(ExtensionForMeFragment fragment) {

      injectExtensionForMeFragment(fragment);

  }

  @Override
  public void inject(ExtensionGetMoneyFragment fragment) {

      injectExtensionGetMoneyFragment(fragment);

  }

  @Override
  public void inject(MessageInsideFragment fragment) {

      injectMessageInsideFragment(fragment);

  }

  @Override
  public void inject(MessageNoticeFragment fragment) {

      injectMessageNoticeFragment(fragment);

  }

  @Override
  public void inject(MineFragment fragment) {

      injectMineFragment(fragment);

  }

  @Override
  public void inject(PersonalReportFragment fragment) {

      injectPersonalReportFragment(fragment);

  }

  @Override
  public void inject(SafeDetailFragment fragment) {

      injectSafeDetailFragment(fragment);

  }

  @Override
  public void inject(SafeIntoFragment fragment) {

      injectSafeIntoFragment(fragment);

  }

  @Override
  public void inject(SafeOutFragment fragment) {

      injectSafeOutFragment(fragment);

  }

  @Override
  public void inject(VipDetailFragment fragment) {

      injectVipDetailFragment(fragment);

  }

  @Override
  public void inject(VipPrivilegeFragment fragment) {

      injectVipPrivilegeFragment(fragment);

  }

  @Override
  public void inject(WashingCadeFragment fragment) {

      injectWashingCadeFragment(fragment);

  }

  @Override
  public void inject(WithdrawalCardFragment fragment) {

      injectWithdrawalCardFragment(fragment);

  }

  @Override
  public void inject(WithdrawalDetailsFragment fragment) {

      injectWithdrawalDetailsFragment(fragment);

  }

  @Override
  public void inject(WithdrawalSelfFragment fragment) {

      injectWithdrawalSelfFragment(fragment);

  }

  @Override
  public void inject(MarketToBuyFragment fragment) {

      injectMarketToBuyFragment(fragment);

  }

  @Override
  public void inject(MarketToSelFragment fragment) {

      injectMarketToSelFragment(fragment);

  }

  @Override
  public void inject(OrderFragment fragment) {

      injectOrderFragment(fragment);

  }

  @Override
  public void inject(OnlineFragment fragment) {

      injectOnlineFragment(fragment);

  }

  @Override
  public void inject(OnlineRechargeFragment fragment) {

      injectOnlineRechargeFragment(fragment);

  }

  /**
   * PersonFragment comes from the recharge package, and its helper pairs it with
   * PersonRechargePresenter.
   */
  @Override
  public void inject(PersonFragment fragment) {

      injectPersonFragment(fragment);

  }

  @Override
  public void inject(USDTFragment fragment) {

      injectUSDTFragment(fragment);

  }

  @Override
  public void inject(UnlineFragment fragment) {

      injectUnlineFragment(fragment);

  }

  @Override
  public void inject(UnlineRechargeFragment fragment) {

      injectUnlineRechargeFragment(fragment);

  }

  @Override
  public void inject(VIPPayFragment fragment) {

      injectVIPPayFragment(fragment);

  }

  @Override
  public void inject(FragmentOpenGuard fragment) {

      injectFragmentOpenGuard(fragment);

  }

  /**
   * FragmentRightRoomTab is routed like the rest; its presenter class is the same one
   * FollowFragment receives.
   */
  @Override
  public void inject(FragmentRightRoomTab fragment) {

      injectFragmentRightRoomTab(fragment);

  }

  @Override
  public void inject(FragmentRoomRanking fragment) {

      injectFragmentRoomRanking(fragment);

  }

  @Override
  public void inject(SkinFragment fragment) {

      injectSkinFragment(fragment);

  }

  @Override
  public void inject(TurntableDetailFragment fragment) {

      injectTurntableDetailFragment(fragment);

  }

  @Override
  public void inject(TurntableFragment fragment) {

      injectTurntableFragment(fragment);

  }

  @Override
  public void inject(TurntableMyFragment fragment) {

      injectTurntableMyFragment(fragment);

  }

  /**
   * Declared on FragmentComponent, so any holder of the interface can get the host Activity
   * without touching the module.
   */
  @Override
  public Activity getActivity() {

    // First call: DoubleCheck finds no stored value, locks, calls
    // FragmentModule_ProvideActivityFactory, stores the Activity and returns it. A second call
    // finds the stored value and returns that same object, without asking the module again.
    return this.provideActivityProvider.get();

  }
  
  /**
   * Pattern shared by every helper below: construct a presenter with its no-argument constructor,
   * give it with the fragment to injectMPresenter, and return the same fragment object. Nothing
   * from the module or the AppComponent is passed to any presenter.
   */
  private ChessDiscountFragment injectChessDiscountFragment(ChessDiscountFragment instance) {

    // A fresh presenter on every call. If the same fragment is injected twice, it is handed a
    // second, separate ChessDiscountPresenter rather than the first one again.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new ChessDiscountPresenter());

    return instance;

  }

  private ChildActionFragment injectChildActionFragment(ChildActionFragment instance) {

    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new ChildActionPresenter());

    return instance;

  }

  private TaskActionFragment injectTaskActionFragment(TaskActionFragment instance) {

    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new TaskActionPresenter());

    return instance;

  }

  private TaskDiscountFragment injectTaskDiscountFragment(TaskDiscountFragment instance) {

    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new TaskDiscountPresenter());

    // The return value goes back to the public inject overload, which discards it. The caller's
    // own fragment reference is what carries the result.
    return instance;
  }

  private GameFollowFragment injectGameFollowFragment(GameFollowFragment instance) {

    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new GameFollowPresenter());

    return instance;

  }

  private GameFragment injectGameFragment(GameFragment instance) {

    // GameFragment and GameFollowFragment, just above, each get their own presenter class, even
    // though both come from the game package.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new GamePresenter());

    return instance;

  }

  private HowToPayFragment injectHowToPayFragment(HowToPayFragment instance) {

    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new HowToPayPresenter());

    return instance;

  }

  private LottertFragment injectLottertFragment(LottertFragment instance) {

    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new LottertPresenter());

    return instance;

  }

  private MyBetFragment injectMyBetFragment(MyBetFragment instance) {

    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new MyBetPresenter());

    return instance;

  }

  private OpenLotteryDetailFragment injectOpenLotteryDetailFragment(OpenLotteryDetailFragment instance) {

    // OpenLotteryDetailFragment is matched to OpenLotteryDetailPresenter by the same one-to-one
    // naming as most helpers here.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new OpenLotteryDetailPresenter());

    return instance;

  }

  private HotFragment injectHotFragment(HotFragment instance) {

    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new HotPresenter());

    return instance;

  }

  private RunLotteryFragment injectRunLotteryFragment(RunLotteryFragment instance) {

    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new RunLotteryPresenter());

    return instance;

  }

  private FollowFragment injectFollowFragment(FollowFragment instance) {

    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new FollowPresenter());

    return instance;

  }

  private LiveFragment injectLiveFragment(LiveFragment instance) {

    // LiveFragment receives a RoomMainPresenter, a class imported from the room activity presenter
    // package rather than from the live fragment package. Edits to RoomMainPresenter therefore
    // reach this fragment as well.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new RoomMainPresenter());

    return instance;

  }

  private BettingGameFragment injectBettingGameFragment(BettingGameFragment instance) {

    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new BettingGamePresenter());

    return instance;

  }

  private CustomerFragment injectCustomerFragment(CustomerFragment instance) {

    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new CustomerPresenter());

    return instance;

  }

  private ExtensionAchievementsFragment injectExtensionAchievementsFragment(ExtensionAchievementsFragment instance) {

    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new ExtensionAchievementsPresenter());

    return instance;

  }

  private ExtensionForMeFragment injectExtensionForMeFragment(ExtensionForMeFragment instance) {

    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new ExtensionForMePresenter());

    return instance;

  }

  private ExtensionGetMoneyFragment injectExtensionGetMoneyFragment(ExtensionGetMoneyFragment instance) {

    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new ExtensionGetMoneyPresenter());

    return instance;

  }

  private MessageInsideFragment injectMessageInsideFragment(MessageInsideFragment instance) {

    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new MessageInsidePresenter());

    return instance;

  }

  private MessageNoticeFragment injectMessageNoticeFragment(MessageNoticeFragment instance) {

    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new MessageNoticePresenter());

    return instance;

  }

  private MineFragment injectMineFragment(MineFragment instance) {

    // The presenter is built here with no arguments, so anything MinePresenter needs at runtime
    // must come from elsewhere than this component.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new MinePresenter());

    return instance;

  }

  private PersonalReportFragment injectPersonalReportFragment(PersonalReportFragment instance) {

    // PersonalReportFragment is paired with PersonalPresenter, whose name does not match the
    // fragment's. Searching by the fragment name alone will not locate this binding.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new PersonalPresenter());

    return instance;

  }

  private SafeDetailFragment injectSafeDetailFragment(SafeDetailFragment instance) {

    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new SafeDetailPresenter());

    return instance;

  }

  private SafeIntoFragment injectSafeIntoFragment(SafeIntoFragment instance) {

    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new SafeIntoPresenter());

    return instance;

  }

  private SafeOutFragment injectSafeOutFragment(SafeOutFragment instance) {

    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new SafeOutPresenter());

    return instance;

  }

  private VipDetailFragment injectVipDetailFragment(VipDetailFragment instance) {

    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new VipDetailPresenter());

    return instance;

  }

  private VipPrivilegeFragment injectVipPrivilegeFragment(VipPrivilegeFragment instance) {

    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new VipPrivilegePresenter());

    return instance;

  }

  private WashingCadeFragment injectWashingCadeFragment(WashingCadeFragment instance) {

    // WashingCadeFragment gets WashingCadeFragmentPresenter, the one presenter here whose class
    // name includes the word Fragment.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new WashingCadeFragmentPresenter());

    return instance;

  }

  private WithdrawalCardFragment injectWithdrawalCardFragment(WithdrawalCardFragment instance) {

    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new WithdrawalCardPresenter());

    return instance;

  }

  private WithdrawalDetailsFragment injectWithdrawalDetailsFragment(WithdrawalDetailsFragment instance) {

    // WithdrawalDetailsFragment, with a plural name, maps to WithdrawalDetailPresenter, with a
    // singular name.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new WithdrawalDetailPresenter());

    return instance;

  }

  private WithdrawalSelfFragment injectWithdrawalSelfFragment(WithdrawalSelfFragment instance) {

    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new WithdrawalSelfPresenter());

    return instance;

  }

  private MarketToBuyFragment injectMarketToBuyFragment(MarketToBuyFragment instance) {

    // MarketToBuyFragment gets its own MarketToBuyPresenter instance. The next helper creates
    // another instance of the same class.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new MarketToBuyPresenter());

    return instance;

  }

  private MarketToSelFragment injectMarketToSelFragment(MarketToSelFragment instance) {

    // MarketToSelFragment is given a MarketToBuyPresenter, the same presenter class as
    // MarketToBuyFragment. The two fragments never share an object, because each call constructs a
    // new one.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new MarketToBuyPresenter());

    return instance;

  }

  private OrderFragment injectOrderFragment(OrderFragment instance) {

    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new OrderPresenter());

    return instance;

  }

  private OnlineFragment injectOnlineFragment(OnlineFragment instance) {

    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new OnlinePresenter());

    return instance;

  }

  private OnlineRechargeFragment injectOnlineRechargeFragment(OnlineRechargeFragment instance) {

    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new OnlineRechargePresenter());

    return instance;

  }

  private PersonFragment injectPersonFragment(PersonFragment instance) {

    // PersonFragment is bound to PersonRechargePresenter.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new PersonRechargePresenter());

    return instance;

  }

  private USDTFragment injectUSDTFragment(USDTFragment instance) {

    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new USDTPresenter());

    return instance;

  }

  private UnlineFragment injectUnlineFragment(UnlineFragment instance) {

    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new UnlinePresenter());

    return instance;

  }

  private UnlineRechargeFragment injectUnlineRechargeFragment(UnlineRechargeFragment instance) {

    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new UnlineRechargePresenter());

    return instance;

  }

  private VIPPayFragment injectVIPPayFragment(VIPPayFragment instance) {

    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new VIPPayPresenter());

    return instance;

  }

  private FragmentOpenGuard injectFragmentOpenGuard(FragmentOpenGuard instance) {

    // FragmentOpenGuard uses RoomGuardBuyPresenter, imported from the room activity presenter
    // package rather than from a fragment package.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new RoomGuardBuyPresenter());

    return instance;

  }

  private FragmentRightRoomTab injectFragmentRightRoomTab(FragmentRightRoomTab instance) {

    // FragmentRightRoomTab takes a FollowPresenter, the same class injectFollowFragment creates.
    // Each fragment still gets a separate instance, so state in one presenter is not seen by the
    // other.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new FollowPresenter());

    return instance;

  }

  private FragmentRoomRanking injectFragmentRoomRanking(FragmentRoomRanking instance) {

    // FragmentRoomRanking uses RoomRankingPresenter from the room activity presenter package, like
    // FragmentOpenGuard above.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new RoomRankingPresenter());

    return instance;

  }

  private SkinFragment injectSkinFragment(SkinFragment instance) {

    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new SkinPresenter());

    return instance;

  }

  private TurntableDetailFragment injectTurntableDetailFragment(TurntableDetailFragment instance) {

    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new TurntableDetailPresenter());

    return instance;

  }

  private TurntableFragment injectTurntableFragment(TurntableFragment instance) {

    // The wheel fragments, Skin, TurntableDetail, Turntable and TurntableMy, each map to a
    // presenter of matching name in the wheel presenter package.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new TurntablePresenter());

    return instance;

  }

  private TurntableMyFragment injectTurntableMyFragment(TurntableMyFragment instance) {

    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new TurntableMyPresenter());

    return instance;

  }

  /**
   * Collects the two inputs the component needs. The setters may be called in any order and more
   * than once, and the last value wins. Both must be set before build().
   */
  public static final class Builder {
    /**
     * Null until fragmentModule() is called. build() treats null as "not set".
     */
    private FragmentModule fragmentModule;
 
    /**
     * Null until appComponent() is called. build() checks it with the same rule as the module.
     */
    private AppComponent appComponent;
 
    /**
     * Private, so a Builder can only be obtained through DaggerFragmentComponent.builder().
     */
    private Builder() {
    }
    
  
    /**
     * Preconditions.checkNotNull throws a NullPointerException at once for a null module. The
     * error therefore surfaces at this setter rather than later at build().
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {

      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);

      return this;

    }
  
    /**
     * Same null rule as fragmentModule(): a null AppComponent throws here, and the previously
     * stored value, if any, is left unchanged.
     */
    public Builder appComponent(AppComponent appComponent) {

      this.appComponent = Preconditions.checkNotNull(appComponent);

      return this;

    }

    /**
     * Returns the FragmentComponent interface, so callers see only the inject overloads and
     * getActivity(), not the private helpers.
     */
    public FragmentComponent build() {

      // checkBuilderRequirement throws an IllegalStateException naming the missing class when the
      // field is still null. For example, builder().appComponent(app).build() fails here on
      // FragmentModule.
      Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);

      // Checked after the module, so when both setters were skipped the error reports
      // FragmentModule first.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);

      // Reached only when both fields are non-null. Each build() call yields a new component with
      // its own cached Activity provider.
      return new DaggerFragmentComponent(fragmentModule, appComponent);

    }
    
  }

}
