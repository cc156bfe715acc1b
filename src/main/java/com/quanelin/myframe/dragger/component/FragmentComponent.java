/*
 * Declares the fragment-scoped injector, built against AppComponent and a FragmentModule, with one
 * inject overload per listed fragment class. Because AppComponent declares no provision methods,
 * the Activity returned by getActivity has to be bound in FragmentModule. Java resolves inject by
 * the argument's declared type, so callers pass the concrete fragment class. A fragment with no
 * overload of its own either fails to compile or, if a parent class is listed, gets only the
 * parent's members filled.
 */
package com.quanelin.myframe.dragger.component;

import android.app.Activity;

import com.quanelin.myframe.dragger.module.FragmentModule;
import com.quanelin.myframe.dragger.scope.PerFragment;
import com.quanelin.myframe.ui.fragment.action.ChessDiscountFragment;
import com.quanelin.myframe.ui.fragment.action.ChildActionFragment;
import com.quanelin.myframe.ui.fragment.action.TaskActionFragment;
import com.quanelin.myframe.ui.fragment.action.TaskDiscountFragment;
import com.quanelin.myframe.ui.fragment.game.GameFollowFragment;
import com.quanelin.myframe.ui.fragment.game.GameFragment;
import com.quanelin.myframe.ui.fragment.game.HowToPayFragment;
import com.quanelin.myframe.ui.fragment.game.LottertFragment;
import com.quanelin.myframe.ui.fragment.game.MyBetFragment;
import com.quanelin.myframe.ui.fragment.game.OpenLotteryDetailFragment;
import com.quanelin.myframe.ui.fragment.home.HotFragment;
import com.quanelin.myframe.ui.fragment.home.RunLotteryFragment;
import com.quanelin.myframe.ui.fragment.live.FollowFragment;
import com.quanelin.myframe.ui.fragment.live.LiveFragment;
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
import com.quanelin.myframe.ui.fragment.mine.recharge.OnlineFragment;
import com.quanelin.myframe.ui.fragment.mine.recharge.OnlineRechargeFragment;
import com.quanelin.myframe.ui.fragment.mine.recharge.PersonFragment;
import com.quanelin.myframe.ui.fragment.mine.recharge.USDTFragment;
import com.quanelin.myframe.ui.fragment.mine.recharge.UnlineFragment;
import com.quanelin.myframe.ui.fragment.mine.recharge.UnlineRechargeFragment;
import com.quanelin.myframe.ui.fragment.mine.recharge.VIPPayFragment;
import com.quanelin.myframe.ui.fragment.room.FragmentOpenGuard;
import com.quanelin.myframe.ui.fragment.room.FragmentRightRoomTab;
import com.quanelin.myframe.ui.fragment.room.FragmentRoomRanking;
import com.quanelin.myframe.ui.fragment.room.wheel.SkinFragment;
import com.quanelin.myframe.ui.fragment.room.wheel.TurntableDetailFragment;
import com.quanelin.myframe.ui.fragment.room.wheel.TurntableFragment;
import com.quanelin.myframe.ui.fragment.room.wheel.TurntableMyFragment;

import dagger.Component;

/**
 * Fills the presenter field of each listed fragment and exposes the host Activity.
 */
@PerFragment
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {

    /**
     * A provision method rather than an injector: callers get the Activity directly, and its
     * binding comes from FragmentModule, since AppComponent passes nothing down.
     */
    Activity getActivity();

    /**
     * From here on, the parameter type must match the fragment class exactly. A subclass without
     * its own overload would resolve to its parent's overload and receive only the parent's
     * injected members.
     */
    void inject(ChessDiscountFragment fragment);

    void inject(ChildActionFragment fragment);

    void inject(TaskActionFragment fragment);

    void inject(TaskDiscountFragment fragment);

    void inject(GameFollowFragment fragment);

    void inject(GameFragment fragment);

    void inject(HowToPayFragment fragment);

    void inject(LottertFragment fragment);

    void inject(MyBetFragment fragment);

    void inject(OpenLotteryDetailFragment fragment);

    void inject(HotFragment fragment);

    void inject(RunLotteryFragment fragment);

    void inject(FollowFragment fragment);

    void inject(LiveFragment fragment);

    void inject(BettingGameFragment fragment);

    void inject(CustomerFragment fragment);

    void inject(ExtensionAchievementsFragment fragment);

    void inject(ExtensionForMeFragment fragment);

    void inject(ExtensionGetMoneyFragment fragment);

    void inject(MessageInsideFragment fragment);

    void inject(MessageNoticeFragment fragment);

    void inject(MineFragment fragment);

    void inject(PersonalReportFragment fragment);

    void inject(SafeDetailFragment fragment);

    void inject(SafeIntoFragment fragment);

    void inject(SafeOutFragment fragment);

    void inject(VipDetailFragment fragment);

    void inject(VipPrivilegeFragment fragment);

    void inject(WashingCadeFragment fragment);

    void inject(WithdrawalCardFragment fragment);

    void inject(WithdrawalDetailsFragment fragment);

    void inject(WithdrawalSelfFragment fragment);

    void inject(MarketToBuyFragment fragment);

    void inject(MarketToSelFragment fragment);

    void inject(OrderFragment fragment);

    /**
     * The recharge fragments each have their own overload, even where two of them show similar
     * pages, because the exact-type rule above applies to each one.
     */
    void inject(OnlineFragment fragment);

    void inject(OnlineRechargeFragment fragment);

    void inject(PersonFragment fragment);

    void inject(USDTFragment fragment);

    void inject(UnlineFragment fragment);

    void inject(UnlineRechargeFragment fragment);

    void inject(VIPPayFragment fragment);

    void inject(FragmentOpenGuard fragment);

    void inject(FragmentRightRoomTab fragment);

    void inject(FragmentRoomRanking fragment);

    /**
     * The wheel fragments share this component with every other fragment screen, so each needs a
     * FragmentModule instance when its component is built, as with any other fragment here.
     */
    void inject(SkinFragment fragment);

    void inject(TurntableDetailFragment fragment);

    void inject(TurntableFragment fragment);

    void inject(TurntableMyFragment fragment);
}
