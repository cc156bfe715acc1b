/*
 * Declares the server calls for Retrofit: each method is one POST whose relative path resolves
 * against the base URL of the Retrofit that creates the proxy, with the argument written as the
 * JSON body and the reply parsed into the return type by the converter; RetrofitUtils' Retrofit
 * uses Gson. A method with no parameter still POSTs, with an empty body. Each Observable is cold:
 * nothing is sent until subscription, each subscription sends a fresh request on the subscribing
 * thread, and RxSchedulers.io_main moves that to io. A non-2xx status arrives through onError as
 * HttpException, which RxExceptionUtil maps to a message.
 */
package com.quanelin.myframe.service;

import com.quanelin.im.model.SignModel;
import com.quanelin.im.model.prame.MsgTest;
import com.quanelin.myframe.bean.BaseModel;
import com.quanelin.myframe.bean.HomeNoticeBean;
import com.quanelin.myframe.bean.AllLotteryBean;
import com.quanelin.myframe.bean.VideoListBean;
import com.quanelin.myframe.bean.parme.VideoParme;
import com.quanelin.myframe.bean.room.RoomClassFyModel;
import com.quanelin.myframe.bean.InitActModel;
import com.quanelin.myframe.bean.LoginBean;
import com.quanelin.myframe.bean.PromoteBean;
import com.quanelin.myframe.bean.AccountDetailsBean;
import com.quanelin.myframe.bean.BankInfoBean;
import com.quanelin.myframe.bean.BettingRecordBean;
import com.quanelin.myframe.bean.BindTextBean;
import com.quanelin.myframe.bean.BoxAccountBean;
import com.quanelin.myframe.bean.ChargeChannelListBean;
import com.quanelin.myframe.bean.ChargeListBean;
import com.quanelin.myframe.bean.GameListBean1;
import com.quanelin.myframe.bean.GameTypesBean;
import com.quanelin.myframe.bean.IsBoxBean;
import com.quanelin.myframe.bean.IsSetPwdBean;
import com.quanelin.myframe.bean.MarketBuyBean;
import com.quanelin.myframe.bean.OrderDetailPayBean;
import com.quanelin.myframe.bean.OrderWithdrawBean;
import com.quanelin.myframe.bean.ReceiptDetailPayBean;
import com.quanelin.myframe.bean.RechargeDetailBean;
import com.quanelin.myframe.bean.RechargeOnlineBean;
import com.quanelin.myframe.bean.SettingPwdBean;
import com.quanelin.myframe.bean.TradeTypesBean;
import com.quanelin.myframe.bean.USDTListBean;
import com.quanelin.myframe.bean.WithdrawaDetailBean;
import com.quanelin.myframe.bean.WithdrawalMoneyBean;
import com.quanelin.myframe.bean.WithdrawlFolwBean;
import com.quanelin.myframe.bean.parme.AccountDetailsParme;
import com.quanelin.myframe.bean.parme.BettingRecordParme;
import com.quanelin.myframe.bean.parme.BindCardParme;
import com.quanelin.myframe.bean.parme.BoxParme;
import com.quanelin.myframe.bean.parme.GameIdParme;
import com.quanelin.myframe.bean.parme.MarketBuyParme;
import com.quanelin.myframe.bean.parme.OnlineParme;
import com.quanelin.myframe.bean.parme.OrderIdParme;
import com.quanelin.myframe.bean.parme.PageSizeIdParme;
import com.quanelin.myframe.bean.parme.PageSizeParme;
import com.quanelin.myframe.bean.parme.PwdParme;
import com.quanelin.myframe.bean.parme.RechargeOnlineParme;
import com.quanelin.myframe.bean.parme.ReqMemberCardParme;
import com.quanelin.myframe.bean.parme.WithdrawalApplicationParme;
import com.quanelin.myframe.bean.parme.DeviceParme;
import com.quanelin.myframe.bean.parme.InitParme;
import com.quanelin.myframe.bean.parme.LoginCodeParme;
import com.quanelin.myframe.bean.parme.LoginParme;
import com.quanelin.myframe.bean.parme.PromoteParme;
import com.quanelin.myframe.bean.GetHostCarteBean;
import com.quanelin.myframe.bean.parme.AccusationParme;
import com.quanelin.myframe.bean.parme.FollowParme;
import com.quanelin.myframe.bean.parme.GetHostCarteParme;
import com.quanelin.myframe.bean.parme.RoomGiftParme;
import com.quanelin.myframe.bean.parme.RoomInfoParme;
import com.quanelin.myframe.bean.parme.RoomSendGiftParme;
import com.quanelin.myframe.bean.parme.RoomSendMsgParme;
import com.quanelin.myframe.bean.room.FollowInfo;
import com.quanelin.myframe.bean.room.RoomBalanceModel;
import com.quanelin.myframe.bean.room.RoomGiftInfo;
import com.quanelin.myframe.bean.room.LotteryModel;
import com.quanelin.myframe.bean.room.RoomInfo;
import com.quanelin.myframe.bean.room.RoomPayFeeModel;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import com.quanelin.myframe.bean.ActivityListBean;
import com.quanelin.myframe.bean.ActivityTaskBean;
import com.quanelin.myframe.bean.ActivityTaskListBean;
import com.quanelin.myframe.bean.ActivityTypeBean;
import com.quanelin.myframe.bean.CheckUpdateBean;
import com.quanelin.myframe.bean.CustomerBean;
import com.quanelin.myframe.bean.ExtensionForMeBean;
import com.quanelin.myframe.bean.ExtensionListBean;
import com.quanelin.myframe.bean.ExtensionRewardBean;
import com.quanelin.myframe.bean.ExtensionUserBean;
import com.quanelin.myframe.bean.FollowAnchorBean;
import com.quanelin.myframe.bean.GameBalanceBean;
import com.quanelin.myframe.bean.GetRewardBean;
import com.quanelin.myframe.bean.MerberInfo1Bean;
import com.quanelin.myframe.bean.MerberInfoBean;
import com.quanelin.myframe.bean.MessageInsideBean;
import com.quanelin.myframe.bean.MessageNoticeBean;
import com.quanelin.myframe.bean.PersonReportBean;
import com.quanelin.myframe.bean.ProblemBean;
import com.quanelin.myframe.bean.VipInfoBean;
import com.quanelin.myframe.bean.WashCodeLogHsitoryBean;
import com.quanelin.myframe.bean.parme.CustomerParme;
import com.quanelin.myframe.bean.parme.ExtensionUserParme;
import com.quanelin.myframe.bean.parme.GameBalanceParme;
import com.quanelin.myframe.bean.parme.PersonReportParme;
import com.quanelin.myframe.bean.parme.UpdateUserParme;
import com.quanelin.myframe.bean.parme.VipCheckParme;
import com.quanelin.myframe.bean.LotteryDetailBean;
import com.quanelin.myframe.bean.OpenGuardsBean;
import com.quanelin.myframe.bean.parme.LotteryRoomParme;
import com.quanelin.myframe.bean.parme.RoomGuardBuyParme;
import com.quanelin.myframe.bean.parme.RoomGuardRankParme;
import com.quanelin.myframe.bean.parme.RoomMuteParme;
import com.quanelin.myframe.bean.parme.RoomRankingParme;
import com.quanelin.myframe.bean.parme.TurnTableHistoryParma;
import com.quanelin.myframe.bean.room.LotteryBetRecordModel;
import com.quanelin.myframe.bean.room.LotteryIssueModel;
import com.quanelin.myframe.bean.room.LotteryRoomModel;
import com.quanelin.myframe.bean.room.LotteryRuleModel;
import com.quanelin.myframe.bean.room.MuteModel;
import com.quanelin.myframe.bean.room.RoomGuardAlreadyOpenModel;
import com.quanelin.myframe.bean.room.RoomGuardOpenModel;
import com.quanelin.myframe.bean.room.RoomRankingModel;
import com.quanelin.myframe.bean.room.WheelDeatailBean;
import com.quanelin.myframe.bean.room.WheelInfoBean;
import com.quanelin.myframe.bean.room.WheelResultBean;
import com.quanelin.myframe.bean.room.WheelSkinResultBean;
import com.quanelin.myframe.bean.wheel.WheelRuleBean;
import com.quanelin.myframe.bean.GameComBean;
import com.quanelin.myframe.bean.GameJoinBean;
import com.quanelin.myframe.bean.GameListBean;
import com.quanelin.myframe.bean.LotteryBetBean;
import com.quanelin.myframe.bean.LotteryBetRecordBean;
import com.quanelin.myframe.bean.LotteryOutInitBean;
import com.quanelin.myframe.bean.LotteryRefreshBean;
import com.quanelin.myframe.bean.parme.LotteryOutBetParme;
import com.quanelin.myframe.bean.parme.LotteryOutParme;
import com.quanelin.myframe.bean.parme.WheelInfoParme;
import com.quanelin.myframe.bean.parme.WheelListParme;
import com.quanelin.myframe.bean.parme.WheelPoolClickParme;
import com.quanelin.myframe.bean.wheel.LotteryBean;
import com.quanelin.myframe.bean.wheel.LotteryMemberBean;
import com.quanelin.myframe.bean.wheel.WheelListBean;
import com.quanelin.myframe.bean.wheel.WheelPoolInfoBean;

/**
 * The app's HTTP API. Every call is a POST to api/&lt;method name&gt; with the param bean as JSON
 * body; the reply is the result bean as JSON.
 */
public interface ApiService {

    /**
     * Two overloads share api/init; Java picks one by the argument's static type, so an InitParme
     * gets its reply parsed as InitActModel and a PromoteParme as PromoteBean.
     */
    @POST("api/init")
    Observable<InitActModel> init(@Body InitParme parme);

    /**
     * Gson fills only the fields PromoteBean declares, ignores other JSON keys and leaves fields
     * missing from the reply at their defaults.
     */
    @POST("api/init")
    Observable<PromoteBean> init(@Body PromoteParme parme);

    /**
     * Paths are relative with no leading slash, so a base URL whose path is /v1/ sends this to
     * /v1/api/login; a leading slash would drop the /v1.
     */
    @POST("api/login")
    Observable<LoginBean> login(@Body LoginParme parme);

    /**
     * Sends the same LoginParme type and expects the same LoginBean as login; only the path
     * differs.
     */
    @POST("api/loginDevice")
    Observable<LoginBean> loginDevice(@Body LoginParme parme);

    /**
     * RetrofitUtils.getInstance() returns null until a valid base URL is stored, so a proxy for
     * these calls can only be made after that.
     */
    @POST("api/getCode")
    Observable<BaseModel> getCode(@Body LoginCodeParme parme);

    @POST("api/device")
    Observable<BaseModel> device(@Body DeviceParme parme);

    /**
     * Its body type comes from the IM model package; Gson serializes it like any other bean.
     */
    @POST("api/msgTest")
    Observable<BaseModel> msgTest(@Body MsgTest parme);

    /**
     * No argument, so the body is empty; the only per-user data sent is in headers, such as the
     * token HttpCommonInterceptor sets when RetrofitUtils' client sends it.
     */
    @POST("api/sign")
    Observable<SignModel> sign();

    /**
     * Retrofit treats any 2xx reply as success, so a failure reported only in the JSON reaches
     * onNext; MainActivity's callback stores and shows the notices only when getCode() == 0.
     */
    @POST("api/homeNotice")
    Observable<HomeNoticeBean> homeNotice();

    /**
     * user_video_async, simple and livePayDeduct all send a RoomInfoParme, and the first two parse
     * into RoomInfo, so a field change in either class reaches all of them.
     */
    @POST("api/user_video_async")
    Observable<RoomInfo> user_video_async(@Body RoomInfoParme parme);

    @POST("api/simple")
    Observable<RoomInfo> simple(@Body RoomInfoParme parme);

    /**
     * hostInfo and follow share both the FollowParme body and the FollowInfo reply.
     */
    @POST("api/hostInfo")
    Observable<FollowInfo> hostInfo(@Body FollowParme parme);

    @POST("api/follow")
    Observable<FollowInfo> follow(@Body FollowParme parme);

    @POST("api/insertComplaintInfo")
    Observable<BaseModel> insertComplaintInfo(@Body AccusationParme parme);

    @POST("api/getHostCarte")
    Observable<GetHostCarteBean> getHostCarte(@Body GetHostCarteParme parme);

    @POST("api/livePayDeduct")
    Observable<RoomPayFeeModel> livePayDeduct(@Body RoomInfoParme parme);

    /**
     * group_msg and popMsg send the same RoomSendMsgParme; only popMsg parses a RoomBalanceModel
     * reply.
     */
    @POST("api/group_msg")
    Observable<BaseModel> group_msg(@Body RoomSendMsgParme parme);

    /**
     * RoomBalanceModel is also the reply of buyMount, pop_prop, bet and getMoney, so changing its
     * fields affects all five calls.
     */
    @POST("api/popMsg")
    Observable<RoomBalanceModel> popMsg(@Body RoomSendMsgParme parme);

    /**
     * listProp and mountList both parse into RoomGiftInfo; mountList sends an empty body.
     */
    @POST("api/listProp")
    Observable<RoomGiftInfo> listProp(@Body RoomGiftParme parme);

    @POST("api/mountList")
    Observable<RoomGiftInfo> mountList();

    /**
     * buyMount, receiveMount and updateUseMount reuse the RoomGiftParme that listProp sends.
     */
    @POST("api/buyMount")
    Observable<RoomBalanceModel> buyMount(@Body RoomGiftParme parme);

    @POST("api/receiveMount")
    Observable<BaseModel> receiveMount(@Body RoomGiftParme parme);

    @POST("api/updateUseMount")
    Observable<BaseModel> updateUseMount(@Body RoomGiftParme parme);

    /**
     * Its body is RoomSendGiftParme, distinct from the RoomGiftParme of the prop list.
     */
    @POST("api/pop_prop")
    Observable<RoomBalanceModel> pop_prop(@Body RoomSendGiftParme parme);

    /**
     * consumption, contribution and rprofit differ only in path: same RoomRankingParme body, same
     * RoomRankingModel reply.
     */
    @POST("api/consumption")
    Observable<RoomRankingModel> consumption(@Body RoomRankingParme parme);

    @POST("api/contribution")
    Observable<RoomRankingModel> contribution(@Body RoomRankingParme parme);

    @POST("api/rprofit")
    Observable<RoomRankingModel> rprofit(@Body RoomRankingParme parme);

    /**
     * addblack, cancelblack and pageBlack share RoomMuteParme; only pageBlack has a reply type
     * other than BaseModel.
     */
    @POST("api/addblack")
    Observable<BaseModel> addblack(@Body RoomMuteParme parme);

    @POST("api/cancelblack")
    Observable<BaseModel> cancelblack(@Body RoomMuteParme parme);

    @POST("api/pageBlack")
    Observable<MuteModel> pageBlack(@Body RoomMuteParme parme);

    /**
     * A separate endpoint from contribution, with its own RoomGuardRankParme body and
     * RoomGuardAlreadyOpenModel reply.
     */
    @POST("api/getContribution")
    Observable<RoomGuardAlreadyOpenModel> getContribution(@Body RoomGuardRankParme parme);

    /**
     * getGuardConfigList sends an empty body; buyGuardConfig posts RoomGuardBuyParme and parses
     * OpenGuardsBean.
     */
    @POST("api/getGuardConfigList")
    Observable<RoomGuardOpenModel> getGuardConfigList();

    @POST("api/buyGuardConfig")
    Observable<OpenGuardsBean> buyGuardConfig(@Body RoomGuardBuyParme parme);

    /**
     * getWheelInfo and getWheelSkinInfo parse into the same WheelInfoBean, while their rotate
     * calls use different reply types.
     */
    @POST("api/getWheelInfo")
    Observable<WheelInfoBean> getWheelInfo();

    @POST("api/getWheelRotate")
    Observable<WheelResultBean> getWheelRotate();

    /**
     * getWheelRule and getWheelhistory share the TurnTableHistoryParma body.
     */
    @POST("api/getWheelRule")
    Observable<WheelRuleBean> getWheelRule(@Body TurnTableHistoryParma parme);

    @POST("api/getWheelhistory")
    Observable<WheelDeatailBean> getWheelhistory(@Body TurnTableHistoryParma parme);

    @POST("api/getWheelSkinInfo")
    Observable<WheelInfoBean> getWheelSkinInfo();

    @POST("api/getWheelSkinRotate")
    Observable<WheelSkinResultBean> getWheelSkinRotate();

    /**
     * getLottery, bet, betRecord, issue, rule and record all send LotteryRoomParme; Gson omits
     * null fields by default, so an unset object field is left out while an unset primitive goes
     * as its default, such as 0.
     */
    @POST("api/getLottery")
    Observable<LotteryRoomModel> getLottery(@Body LotteryRoomParme parme);

    @POST("api/bet")
    Observable<RoomBalanceModel> bet(@Body LotteryRoomParme parme);

    @POST("api/betRecord")
    Observable<LotteryBetRecordModel> betRecord(@Body LotteryRoomParme parme);

    @POST("api/issue")
    Observable<LotteryIssueModel> issue(@Body LotteryRoomParme parme);

    @POST("api/rule")
    Observable<LotteryRuleModel> rule(@Body LotteryRoomParme parme);

    @POST("api/record")
    Observable<LotteryDetailBean> record(@Body LotteryRoomParme parme);

    // ---- wallet: recharge, cards, withdrawal, safe box, ledger, bets, coin market (WalletApi) ----

    @POST("api/getChargeList")
    Observable<ChargeListBean> getChargeList();

    /**
     * getChannelList and getUsdtList send the same RechargeOnlineParme.
     */
    @POST("api/getChannelList")
    Observable<ChargeChannelListBean> getChannelList(@Body RechargeOnlineParme parme);

    @POST("api/getUsdtList")
    Observable<USDTListBean> getUsdtList(@Body RechargeOnlineParme parme);

    /**
     * A reply slower than the 10000 ms read timeout of RetrofitUtils' client fails with
     * SocketTimeoutException and shows the timeout message.
     */
    @POST("api/postOnline")
    Observable<RechargeOnlineBean> postOnline(@Body OnlineParme parme);

    /**
     * Paged with PageSizeIdParme, unlike the PageSizeParme of the withdrawal and reward logs.
     */
    @POST("api/getRechargeDetail")
    Observable<RechargeDetailBean> getRechargeDetail(@Body PageSizeIdParme parme);

    @POST("api/getBankList")
    Observable<BankInfoBean> getBankList();

    @POST("api/getBankText")
    Observable<BindTextBean> getBankText();

    @POST("api/bindCard")
    Observable<BaseModel> bindCard(@Body BindCardParme parme);

    @POST("api/getBindManager")
    Observable<WithdrawalMoneyBean> getBindManager();

    /**
     * Sends the generic GameIdParme, the body type also used by the game list, join and activity
     * calls.
     */
    @POST("api/cancelBindCard")
    Observable<BaseModel> cancelBindCard(@Body GameIdParme parme);

    @POST("api/setMemberCard")
    Observable<BaseModel> setMemberCard(@Body ReqMemberCardParme parme);

    @POST("api/getWithdrawalIsOpen")
    Observable<IsSetPwdBean> getWithdrawalIsOpen();

    /**
     * Its body type is SettingPwdBean, serialized by Gson like the Parme classes.
     */
    @POST("api/setWithdrawalPass")
    Observable<BaseModel> setWithdrawalPass(@Body SettingPwdBean parme);

    @POST("api/postWithdrawalApplicatin")
    Observable<BaseModel> postWithdrawalApplicatin(@Body WithdrawalApplicationParme parme);

    /**
     * getWithdrawalFlow, getWithdrawalDetail and getRewardsLog share PageSizeParme.
     */
    @POST("api/getWithdrawalFlow")
    Observable<WithdrawlFolwBean> getWithdrawalFlow(@Body PageSizeParme parme);

    @POST("api/getWithdrawalDetail")
    Observable<WithdrawaDetailBean> getWithdrawalDetail(@Body PageSizeParme parme);

    @POST("api/getBoxIsOpen")
    Observable<IsBoxBean> getBoxIsOpen();

    /**
     * setBoxPwd and checkBoxAccount send the same PwdParme.
     */
    @POST("api/setBoxPwd")
    Observable<BaseModel> setBoxPwd(@Body PwdParme parme);

    @POST("api/checkBoxAccount")
    Observable<BoxAccountBean> checkBoxAccount(@Body PwdParme parme);

    /**
     * safeBoxInto and safeBoxOut share BoxParme, and together with checkBoxAccount they parse into
     * BoxAccountBean.
     */
    @POST("api/safeBoxInto")
    Observable<BoxAccountBean> safeBoxInto(@Body BoxParme parme);

    @POST("api/safeBoxOut")
    Observable<BoxAccountBean> safeBoxOut(@Body BoxParme parme);

    @POST("api/getAccountDetail")
    Observable<AccountDetailsBean> getAccountDetail(@Body AccountDetailsParme parme);

    @POST("api/getTradeType")
    Observable<TradeTypesBean> getTradeType();

    @POST("api/getgameTypes")
    Observable<GameTypesBean> getgameTypes();

    @POST("api/getGameDataList")
    Observable<BettingRecordBean> getGameDataList(@Body BettingRecordParme parme);

    /**
     * getGameList1 and getGameList take the same GameIdParme but hit different paths and parse
     * into GameListBean1 and GameListBean.
     */
    @POST("api/getGameList1")
    Observable<GameListBean1> getGameList1(@Body GameIdParme parme);

    @POST("api/getMarketList")
    Observable<MarketBuyBean> getMarketList(@Body MarketBuyParme parme);

    /**
     * orderLock, receiptDetail, goldReceipt, getOrderDetailPay and orderPay all send OrderIdParme;
     * orderLock, goldReceipt and orderPay parse into OrderWithdrawBean.
     */
    @POST("api/orderLock")
    Observable<OrderWithdrawBean> orderLock(@Body OrderIdParme parme);

    @POST("api/receiptDetail")
    Observable<ReceiptDetailPayBean> receiptDetail(@Body OrderIdParme parme);

    @POST("api/goldReceipt")
    Observable<OrderWithdrawBean> goldReceipt(@Body OrderIdParme parme);

    @POST("api/getOrderDetailPay")
    Observable<OrderDetailPayBean> getOrderDetailPay(@Body OrderIdParme parme);

    @POST("api/orderPay")
    Observable<OrderWithdrawBean> orderPay(@Body OrderIdParme parme);

    @POST("api/getGameCommData")
    Observable<GameComBean> getGameCommData();

    @POST("api/getGameList")
    Observable<GameListBean> getGameList(@Body GameIdParme parme);

    /**
     * joinGame takes a GameIdParme while exitGame sends an empty body.
     */
    @POST("api/joinGame")
    Observable<GameJoinBean> joinGame(@Body GameIdParme parme);

    /**
     * lotteryOutInit, lotteryRefresh and lotteryBetRecord share LotteryOutParme; lotteryBet alone
     * uses LotteryOutBetParme.
     */
    @POST("api/lotteryOutInit")
    Observable<LotteryOutInitBean> lotteryOutInit(@Body LotteryOutParme parme);

    @POST("api/lotteryRefresh")
    Observable<LotteryRefreshBean> lotteryRefresh(@Body LotteryOutParme parme);

    @POST("api/lotteryBet")
    Observable<LotteryBetBean> lotteryBet(@Body LotteryOutBetParme parme);

    @POST("api/lotteryBetRecord")
    Observable<LotteryBetRecordBean> lotteryBetRecord(@Body LotteryOutParme parme);

    /**
     * getwheelinfos and getwheellists take separate WheelInfoParme and WheelListParme bodies.
     */
    @POST("api/getwheelinfos")
    Observable<WheelPoolInfoBean> getwheelinfos(@Body WheelInfoParme parme);

    @POST("api/getwheellists")
    Observable<WheelListBean> getwheellists(@Body WheelListParme parme);

    @POST("api/memberListWheel")
    Observable<LotteryMemberBean> memberListWheel();

    /**
     * clickWheel replies with the wheel package's LotteryBean, not a room-lottery type.
     */
    @POST("api/clickWheel")
    Observable<LotteryBean> clickWheel(@Body WheelPoolClickParme parme);

    /**
     * Sends an empty body and parses only a BaseModel.
     */
    @POST("api/snatch")
    Observable<BaseModel> snatch();

    @POST("api/exitGame")
    Observable<BaseModel> exitGame();

    @POST("api/classfy")
    Observable<RoomClassFyModel> classfy();

    /**
     * getVideoList and getHotList both parse into VideoListBean; only getVideoList sends a
     * VideoParme.
     */
    @POST("api/getVideoList")
    Observable<VideoListBean> getVideoList(@Body VideoParme parme);

    /**
     * Empty body, with the reply parsed into the shared RoomBalanceModel.
     */
    @POST("api/getMoney")
    Observable<RoomBalanceModel> getMoney();

    @POST("api/getHotList")
    Observable<VideoListBean> getHotList();

    @POST("api/getAllLottery")
    Observable<AllLotteryBean> getAllLottery();

    /**
     * lotteryList parses into the room LotteryModel, a different type from getAllLottery's
     * AllLotteryBean.
     */
    @POST("api/lotteryList")
    Observable<LotteryModel> lotteryList();

    // ---- activities tab: promotions and tasks (ActionApi) ----

    @POST("api/getActivityType")
    Observable<ActivityTypeBean> getActivityType();

    /**
     * getActivityList, getActivityTaskList and getTaskReward reuse GameIdParme.
     */
    @POST("api/getActivityList")
    Observable<ActivityListBean> getActivityList(@Body GameIdParme parme);

    /**
     * getActivityTask sends an empty body, unlike the task-list call beside it.
     */
    @POST("api/getActivityTask")
    Observable<ActivityTaskBean> getActivityTask();

    @POST("api/getActivityTaskList")
    Observable<ActivityTaskListBean> getActivityTaskList(@Body GameIdParme parme);

    @POST("api/getTaskReward")
    Observable<BaseModel> getTaskReward(@Body GameIdParme parme);

    // ---- Mine tab: profile, messages, service, follows, game balances, VIP, wash code, promotion, report (MineApi) ----

    @POST("api/getUserInfo")
    Observable<MerberInfoBean> getUserInfo();

    @POST("api/checkUpdate")
    Observable<CheckUpdateBean> checkUpdate();

    /**
     * getUserInfo and getMemberInfo are separate paths parsing into MerberInfoBean and
     * MerberInfo1Bean.
     */
    @POST("api/getMemberInfo")
    Observable<MerberInfo1Bean> getMemberInfo();

    @POST("api/updateUserInfo")
    Observable<BaseModel> updateUserInfo(@Body UpdateUserParme parme);

    /**
     * bindMoble sends the LoginParme type used by login.
     */
    @POST("api/bindMoble")
    Observable<BaseModel> bindMoble(@Body LoginParme parme);

    @POST("api/getInsideMessage")
    Observable<MessageInsideBean> getInsideMessage();

    @POST("api/getsystemNotice")
    Observable<MessageNoticeBean> getsystemNotice();

    @POST("api/getCustomerList")
    Observable<CustomerBean> getCustomerList(@Body CustomerParme parme);

    @POST("api/getProblemList")
    Observable<ProblemBean> getProblemList();

    @POST("api/followAnchorList")
    Observable<FollowAnchorBean> followAnchorList();

    @POST("api/gameBalance")
    Observable<GameBalanceBean> gameBalance();

    /**
     * esc sends a GameBalanceParme, while gameBalance above sends an empty body.
     */
    @POST("api/esc")
    Observable<BaseModel> esc(@Body GameBalanceParme parme);

    @POST("api/getVipPrivilege")
    Observable<VipInfoBean> getVipPrivilege();

    /**
     * The VIP reward claim sends VipCheckParme and parses only BaseModel.
     */
    @POST("api/getVipReward")
    Observable<BaseModel> getVipReward(@Body VipCheckParme parme);

    @POST("api/getWashCodeLog")
    Observable<WashCodeLogHsitoryBean> getWashCodeLog();

    @POST("api/getExtensionForMe")
    Observable<ExtensionForMeBean> getExtensionForMe();

    @POST("api/getDesList")
    Observable<ExtensionListBean> getDesList();

    @POST("api/getRewards")
    Observable<GetRewardBean> getRewards();

    /**
     * getUserLog sends ExtensionUserParme, while getRewardsLog is paged with PageSizeParme.
     */
    @POST("api/getUserLog")
    Observable<ExtensionUserBean> getUserLog(@Body ExtensionUserParme parme);

    @POST("api/getRewardsLog")
    Observable<ExtensionRewardBean> getRewardsLog(@Body PageSizeParme parme);

    /**
     * The report call alone uses PersonReportParme and PersonReportBean.
     */
    @POST("api/getPersonalReport")
    Observable<PersonReportBean> getPersonalReport(@Body PersonReportParme parme);
}
