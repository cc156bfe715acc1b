/*
 * Part of the stand-in for the app's server: the wallet calls (recharge, bank cards and e-wallets,
 * withdrawal, safe box, account details, betting records, coin market). Every answer is computed from
 * the user's Ledger and balance in State; money moves only through State's money methods.
 * Payment of a recharge belongs to an outside billing service that is not available: its stand-in
 * (billingPaid) reports every order unpaid, so recharges stay pending.
 */
package standin.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Answers the wallet calls from the caller's Ledger, holding the State lock while it reads or
 * changes ledger lists. A paid recharge would be credited when getRechargeDetail runs, but
 * billingPaid always answers false. withdrawable is 0 while paid recharges exceed the sum of all
 * stakes, and the whole balance otherwise. A coin-market order goes from open to locked
 * (orderLock), to paid (orderPay), to released (goldReceipt), and only the release moves money
 * from the seller to the buyer. Three market-maker offers are created in the constructor. Paged
 * lists are newest first, with page numbers counted from 1.
 */
final class WalletApi {

    /** Recharge channel types {id, page type, name, recommended}: page type 1 online, 2 person, 3 USDT, 4 offline, 5 VIP. */
    private static final Object[][] CHARGE_TYPES = {
            {"1", 1, "在线支付", true}, {"2", 2, "人工充值", false}, {"3", 3, "USDT", false},
            {"4", 4, "银行转账", false}, {"5", 5, "VIP充值", false}};
    /** Recharge channels {id, type id, name, quick amounts, min, max}. */
    private static final Object[][] CHANNELS = {
            {11, "1", "支付宝", "100,200,500,1000", 10.0, 50000.0},
            {12, "1", "微信支付", "100,200,500", 10.0, 20000.0},
            {21, "2", "人工客服充值", "", 100.0, 100000.0},
            {31, "3", "USDT-TRC20", "", 100.0, 500000.0},
            {32, "3", "USDT-ERC20", "", 100.0, 500000.0},
            {41, "4", "银行卡转账", "", 100.0, 500000.0},
            {51, "5", "VIP专属通道", "1000,5000,10000", 1000.0, 1000000.0}};
    private static final int GOPAY = 101;
    private static final int OKPAY = 102;
    /** Banks {id, code, name}; GOPAY and OKPAY are the e-wallets. */
    private static final Object[][] BANKS = {
            {1, "ICBC", "中国工商银行"}, {2, "CCB", "中国建设银行"}, {3, "ABC", "中国农业银行"},
            {4, "BOC", "中国银行"}, {5, "CMB", "招商银行"}, {GOPAY, "GOPAY", "GOPAY"}, {OKPAY, "OKPAY", "OKPAY"}};
    private static final String[][] CARD_COLORS = {{"#FFE53935", "#FFFF7043"}, {"#FF1E88E5", "#FF42A5F5"}, {"#FF43A047", "#FF66BB6A"}};
    private static final long DAY = 24L * 3600 * 1000;
    /** The coin market's own seller (a market maker, not an app user). */
    private static final String MARKET_MAKER = "market";

    /** A coin-market order: status 0 open, 1 locked by a buyer, 2 paid, 3 coins released. */
    private static final class MarketOrder {
        final long millis = System.currentTimeMillis();
        String orderId;
        double money;
        String seller;
        String buyer;
        int status;
    }

    private final StandInServer server;
    private final State state;
    private final List<MarketOrder> market = new ArrayList<>();
    private int nextNo = 1;

    WalletApi(StandInServer server) {
        this.server = server;
        this.state = server.state;
        // The market maker's offers on the coin market.
        for (double money : new double[]{100, 500, 1000}) {
            MarketOrder o = new MarketOrder();
            o.orderId = orderNo("MO");
            o.money = money;
            o.seller = MARKET_MAKER;
            market.add(o);
        }
    }

    // ---- recharge ----

    /** getChargeList() -> ChargeListBean: the channel types (one recharge tab each). */
    public Object getChargeList(Call c) {
        List<Object> list = new ArrayList<>();
        for (Object[] t : CHARGE_TYPES) {
            list.add(Call.obj("id", t[0], "type", t[1], "name", t[2], "iconUrl", server.base + "img/pay" + t[0] + ".png",
                    "isRecommend", t[3]));
        }
        return Call.ok(list);
    }

    /** getChannelList(RechargeOnlineParme{typeId}) -> ChargeChannelListBean. */
    public Object getChannelList(Call c) {
        List<Object> list = new ArrayList<>();
        for (Object[] ch : CHANNELS) {
            if (ch[1].equals(c.str("typeId"))) {
                list.add(Call.obj("id", ch[0], "name", ch[2], "inputType", ((String) ch[3]).isEmpty() ? 0 : 1,
                        "quickAmount", ch[3], "rechargeMin", ch[4], "rechargeMax", ch[5]));
            }
        }
        return Call.ok(list);
    }

    /** getUsdtList(RechargeOnlineParme{typeId}) -> USDTListBean. */
    public Object getUsdtList(Call c) {
        List<Object> list = new ArrayList<>();
        for (Object[] ch : CHANNELS) {
            if (ch[1].equals(c.str("typeId"))) {
                list.add(Call.obj("id", ch[0], "channel_name", ch[2]));
            }
        }
        return Call.ok(Call.obj("data", list));
    }

    /** postOnline(OnlineParme{money, payChannelId}) -> RechargeOnlineBean{data: payment link}; the order is pending. */
    public Object postOnline(Call c) {
        Object[] ch = null;
        for (Object[] x : CHANNELS) {
            if (String.valueOf(x[0]).equals(c.str("payChannelId"))) {
                ch = x;
            }
        }
        if (ch == null) {
            return Call.fail(1, "请选择充值通道");
        }
        double money = num(c, "money");
        if (money < (double) ch[4] || money > (double) ch[5]) {
            return Call.fail(1, "单笔充值金额为" + str((double) ch[4]) + "-" + str((double) ch[5]));
        }
        Ledger.Recharge r = new Ledger.Recharge();
        r.orderNo = orderNo("CZ");
        r.money = money;
        r.channel = (String) ch[2];
        r.rechargeType = "2".equals(ch[1]) || "4".equals(ch[1]) ? 20 : 10;
        synchronized (state) {
            c.user.ledger.recharges.add(r);
        }
        return Call.ok(server.base + "pay/" + r.orderNo);
    }

    /** getRechargeDetail(PageSizeIdParme{page_num, page_size, recharge_type}) -> RechargeDetailBean. */
    public Object getRechargeDetail(Call c) {
        List<Object> rows = new ArrayList<>();
        synchronized (state) {
            for (Ledger.Recharge r : c.user.ledger.recharges) {
                if (r.status == 0 && billingPaid(r.orderNo)) {
                    r.status = 1;
                    state.move(c.user, "recharge", r.channel + "充值", r.money);
                }
                if (String.valueOf(r.rechargeType).equals(c.str("recharge_type"))) {
                    rows.add(0, Call.obj("order_no", r.orderNo, "create_time", Ledger.time(r.millis), "money", r.money,
                            "channel", r.channel, "status", r.status));
                }
            }
        }
        return page(c, rows, "page_num", "page_size");
    }

    /** The payment page of a recharge order (GET pay/<order no>), as the billing service shows it. */
    static byte[] payPage(State state, String orderNo) {
        Ledger.Recharge found = null;
        synchronized (state) {
            for (State.User u : state.users.values()) {
                for (Ledger.Recharge r : u.ledger.recharges) {
                    if (r.orderNo.equals(orderNo)) {
                        found = r;
                    }
                }
            }
        }
        String html = found == null ? "<html><body><p>订单不存在</p></body></html>"
                : "<html><body><h3>收银台</h3><p>订单号：" + found.orderNo + "</p><p>金额：" + str(found.money)
                + "</p><p>状态：" + (billingPaid(orderNo) ? "已支付" : "待支付") + "</p></body></html>";
        return html.getBytes(StandardCharsets.UTF_8);
    }

    /** Stand-in of the billing service's order query: no payment ever arrives here. */
    private static boolean billingPaid(String orderNo) {
        return false;
    }

    // ---- bank cards and e-wallets ----

    /** getBankList() -> BankInfoBean: the banks a card can be bound to. */
    public Object getBankList(Call c) {
        List<Object> list = new ArrayList<>();
        for (Object[] b : BANKS) {
            if ((int) b[0] < GOPAY) {
                list.add(Call.obj("id", b[0], "bankCode", b[1], "bankName", b[2], "bankIcon", server.base + "img/bank_" + b[1] + ".png"));
            }
        }
        return Call.ok(list);
    }

    /** getBankText() -> BindTextBean: the notice of the bind screens. */
    public Object getBankText(Call c) {
        return Call.ok("请绑定本人实名的账户，提现将转入该账户，一经绑定不可修改姓名。");
    }

    /** bindCard(BindCardParme{type, real_name, bank_code, bank_name, bank_account, bank_address, bank_id}) -> BaseModel. */
    public Object bindCard(Call c) {
        Object[] bank = null;
        for (Object[] b : BANKS) {
            if (String.valueOf(b[0]).equals(c.str("bank_id"))) {
                bank = b;
            }
        }
        String account = c.str("bank_account").trim();
        if (c.str("real_name").trim().isEmpty()) {
            return Call.fail(1, "请输入姓名");
        }
        if (bank == null) {
            return Call.fail(1, "请选择银行");
        }
        if (account.length() < 4) {
            return Call.fail(1, "请输入正确的账号");
        }
        synchronized (state) {
            List<Ledger.Card> cards = c.user.ledger.cards;
            for (Ledger.Card card : cards) {
                if (card.bankAccount.equals(account) || (card.bankId == (int) bank[0] && card.bankId >= GOPAY)) {
                    return Call.fail(1, "该账户已绑定");
                }
            }
            Ledger.Card card = new Ledger.Card();
            card.id = String.valueOf(nextNo++);
            card.bankId = (int) bank[0];
            card.type = card.bankId >= GOPAY ? 1 : 0;
            card.realName = c.str("real_name").trim();
            card.bankCode = (String) bank[1];
            card.bankName = (String) bank[2];
            card.bankAccount = account;
            card.bankAddress = c.str("bank_address");
            card.dv = cards.isEmpty();
            cards.add(card);
        }
        return answer(0, "绑定成功", null);
    }

    /** getBindManager() -> WithdrawalMoneyBean: the bound cards and the withdrawable amounts. */
    public Object getBindManager(Call c) {
        synchronized (state) {
            Ledger ledger = c.user.ledger;
            List<Object> cards = new ArrayList<>();
            boolean gopay = false;
            boolean okpay = false;
            for (Ledger.Card card : ledger.cards) {
                gopay |= card.bankId == GOPAY;
                okpay |= card.bankId == OKPAY;
                String[] colors = CARD_COLORS[card.bankId % CARD_COLORS.length];
                cards.add(Call.obj("dv", card.dv, "id", card.id, "bank_name", card.bankName, "bank_code", card.bankCode,
                        "bank_account", card.bankAccount, "bank_address", card.bankAddress, "real_name", card.realName,
                        "bank_icon", server.base + "img/bank_" + card.bankCode + ".png", "color_start", colors[0], "color_end", colors[1]));
            }
            double needBeat = needBeat(ledger);
            return Call.ok(Call.obj("resultList", cards,
                    "rspWithdrawInfo", Call.obj("total_account", c.user.balance, "need_beat", needBeat,
                            "can_withdraw_money", withdrawable(c.user)),
                    "isDisplayGopay", gopay ? "1" : "0", "isDisplayOkpay", okpay ? "1" : "0",
                    "gopayBankId", GOPAY, "okpayBankId", OKPAY));
        }
    }

    /** cancelBindCard(GameIdParme{id}) -> BaseModel. */
    public Object cancelBindCard(Call c) {
        synchronized (state) {
            List<Ledger.Card> cards = c.user.ledger.cards;
            Ledger.Card card = card(c.user, c.str("id"));
            if (card == null) {
                return Call.fail(1, "账户不存在");
            }
            cards.remove(card);
            if (card.dv && !cards.isEmpty()) {
                cards.get(0).dv = true;
            }
        }
        return answer(0, "解绑成功", null);
    }

    /** setMemberCard(ReqMemberCardParme{id}) -> BaseModel: makes the card the default withdrawal method. */
    public Object setMemberCard(Call c) {
        synchronized (state) {
            Ledger.Card chosen = card(c.user, c.str("id"));
            if (chosen == null) {
                return Call.fail(1, "账户不存在");
            }
            for (Ledger.Card card : c.user.ledger.cards) {
                card.dv = card == chosen;
            }
        }
        return Call.ok(null);
    }

    // ---- withdrawal ----

    /** getWithdrawalIsOpen() -> IsSetPwdBean{data: withdrawal password set}. */
    public Object getWithdrawalIsOpen(Call c) {
        synchronized (state) {
            return Call.ok(c.user.ledger.withdrawalPass != null);
        }
    }

    /** setWithdrawalPass(SettingPwdBean{boxpass}) -> BaseModel. */
    public Object setWithdrawalPass(Call c) {
        synchronized (state) {
            Ledger ledger = c.user.ledger;
            if (ledger.withdrawalPass != null) {
                return Call.fail(1, "提现密码已设置");
            }
            if (!c.str("boxpass").matches("\\d{4,6}")) {
                return Call.fail(1, "请输入4-6位数字密码");
            }
            ledger.withdrawalPass = c.str("boxpass");
        }
        return answer(0, "提现密码设置成功", null);
    }

    /**
     * postWithdrawalApplicatin(WithdrawalApplicationParme{bank_account, withdraw_money, withdrawal_pass, ...})
     * -> BaseModel: takes the amount from the balance and records the request (under review).
     */
    public Object postWithdrawalApplicatin(Call c) {
        synchronized (state) {
            Ledger ledger = c.user.ledger;
            double money = num(c, "withdraw_money");
            if (ledger.withdrawalPass == null) {
                return Call.fail(1, "请先设置提现密码");
            }
            if (!ledger.withdrawalPass.equals(c.str("withdrawal_pass"))) {
                return Call.fail(1, "提现密码错误");
            }
            Ledger.Card card = null;
            for (Ledger.Card x : ledger.cards) {
                if (x.bankAccount.equals(c.str("bank_account"))) {
                    card = x;
                }
            }
            if (card == null) {
                return Call.fail(1, "请选择提现方式");
            }
            if (money <= 0) {
                return Call.fail(1, "请输入正确的提现金额");
            }
            double can = withdrawable(c.user);
            if (money > can) {
                return Call.fail(1, "提现金额超出可提现金额" + str(can));
            }
            state.move(c.user, "withdraw", "提现到" + card.bankName, -money);
            Ledger.Withdrawal w = new Ledger.Withdrawal();
            w.orderNo = orderNo("TX");
            w.money = money;
            w.bankName = card.bankName;
            w.bankAccount = "****" + card.bankAccount.substring(card.bankAccount.length() - 4);
            ledger.withdrawals.add(w);
        }
        return answer(0, "提现申请已提交", null);
    }

    /** getWithdrawalFlow(PageSizeParme) -> WithdrawlFolwBean: the ledger lines, newest first. */
    public Object getWithdrawalFlow(Call c) {
        List<Object> rows = new ArrayList<>();
        synchronized (state) {
            for (Ledger.Entry e : c.user.ledger.entries) {
                rows.add(0, Call.obj("create_time", Ledger.time(e.millis), "des", e.des, "money", e.income - e.pay, "total", e.total));
            }
        }
        return page(c, rows, "page_num", "page_size");
    }

    /** getWithdrawalDetail(PageSizeParme) -> WithdrawaDetailBean: the withdrawal requests, newest first. */
    public Object getWithdrawalDetail(Call c) {
        List<Object> rows = new ArrayList<>();
        synchronized (state) {
            for (Ledger.Withdrawal w : c.user.ledger.withdrawals) {
                rows.add(0, Call.obj("order_no", w.orderNo, "create_time", Ledger.time(w.millis), "money", w.money,
                        "bank_name", w.bankName, "bank_account", w.bankAccount, "status", w.status));
            }
        }
        return page(c, rows, "page_num", "page_size");
    }

    // ---- safe box ----

    /** getBoxIsOpen() -> IsBoxBean{data: box password set}. */
    public Object getBoxIsOpen(Call c) {
        synchronized (state) {
            return Call.ok(c.user.ledger.boxPass != null);
        }
    }

    /** setBoxPwd(PwdParme{boxpass}) -> BaseModel. */
    public Object setBoxPwd(Call c) {
        synchronized (state) {
            Ledger ledger = c.user.ledger;
            if (ledger.boxPass != null) {
                return Call.fail(1, "保险箱密码已设置");
            }
            if (!c.str("boxpass").matches("\\d{4,6}")) {
                return Call.fail(1, "请输入4-6位数字密码");
            }
            ledger.boxPass = c.str("boxpass");
        }
        return answer(0, "保险箱密码设置成功", null);
    }

    /** checkBoxAccount(PwdParme{boxpass}) -> BoxAccountBean: opens the box with its password. */
    public Object checkBoxAccount(Call c) {
        synchronized (state) {
            Ledger ledger = c.user.ledger;
            if (ledger.boxPass == null) {
                return Call.fail(1, "请先设置保险箱密码");
            }
            if (!ledger.boxPass.equals(c.str("boxpass"))) {
                return Call.fail(1, "保险箱密码错误");
            }
            return boxAccount(c.user, "成功");
        }
    }

    /** safeBoxInto(BoxParme{money}) -> BoxAccountBean: wallet -> box; 501 when the wallet is short. */
    public Object safeBoxInto(Call c) {
        double money = num(c, "money");
        if (money <= 0) {
            return Call.fail(1, "请输入正确金额");
        }
        synchronized (state) {
            if (!state.boxMove(c.user, money, true)) {
                return Call.fail(501, "余额不足");
            }
            return boxAccount(c.user, "转入成功");
        }
    }

    /** safeBoxOut(BoxParme{money}) -> BoxAccountBean: box -> wallet. */
    public Object safeBoxOut(Call c) {
        double money = num(c, "money");
        if (money <= 0) {
            return Call.fail(1, "请输入正确金额");
        }
        synchronized (state) {
            if (!state.boxMove(c.user, money, false)) {
                return Call.fail(1, "保险箱余额不足");
            }
            return boxAccount(c.user, "转出成功");
        }
    }

    // ---- account details and betting records ----

    /** getTradeType() -> TradeTypesBean: the trade types of the ledger. */
    public Object getTradeType(Call c) {
        List<Object> list = new ArrayList<>();
        for (String[] t : Ledger.TRADE_TYPES) {
            list.add(Call.obj("name", t[0], "des", t[1]));
        }
        return Call.ok(list);
    }

    /** getAccountDetail(AccountDetailsParme{enumReqTime, enumMoney, page_num, page_size}) -> AccountDetailsBean. */
    public Object getAccountDetail(Call c) {
        Predicate<Long> inTime = timeFilter(c.str("enumReqTime"));
        String type = c.str("enumMoney");
        List<Object> rows = new ArrayList<>();
        synchronized (state) {
            for (Ledger.Entry e : c.user.ledger.entries) {
                if (inTime.test(e.millis) && (type.isEmpty() || type.equals(e.type))) {
                    rows.add(0, Call.obj("create_time", Ledger.time(e.millis), "des", e.des, "pay", e.pay, "income", e.income, "total", e.total));
                }
            }
        }
        return page(c, rows, "page_num", "page_size");
    }

    /** getgameTypes() -> GameTypesBean: the game types of the betting records. */
    public Object getgameTypes(Call c) {
        List<Object> list = new ArrayList<>();
        for (String[] t : Ledger.GAME_TYPES) {
            list.add(Call.obj("id", t[0], "name", t[1]));
        }
        return Call.ok(list);
    }

    /** getGameList1(GameIdParme{id: game type}) -> GameListBean1: "all" and the games of the type the user bet in. */
    public Object getGameList1(Call c) {
        Map<Integer, Object> games = new LinkedHashMap<>();
        games.put(0, Call.obj("id", 0, "name", "全部游戏"));
        synchronized (state) {
            for (Ledger.Bet b : c.user.ledger.bets) {
                if (b.gameTypeId.equals(c.str("id"))) {
                    games.putIfAbsent(b.platformId, Call.obj("id", b.platformId, "name", b.platformName));
                }
            }
        }
        return Call.ok(new ArrayList<>(games.values()));
    }

    /** getGameDataList(BettingRecordParme{enumReqTime, game_type_id, platform_id, page_num, page_size}) -> BettingRecordBean. */
    public Object getGameDataList(Call c) {
        Predicate<Long> inTime = timeFilter(c.str("enumReqTime"));
        List<Object> rows = new ArrayList<>();
        synchronized (state) {
            for (Ledger.Bet b : c.user.ledger.bets) {
                if (inTime.test(b.millis) && b.gameTypeId.equals(c.str("game_type_id"))
                        && (!c.has("platform_id") || c.str("platform_id").equals(String.valueOf(b.platformId)))) {
                    rows.add(0, Call.obj("profit", b.profit, "all_bet", b.stake, "game_id", b.gameId, "create_time", Ledger.time(b.millis)));
                }
            }
        }
        return page(c, rows, "page_num", "page_size");
    }

    // ---- coin market (its answers use code 200 for success) ----

    /** getMarketList(MarketBuyParme{type, pageNum, pageSize}) -> MarketBuyBean: 1 open offers, 2 my sell offers, 3 my orders. */
    public Object getMarketList(Call c) {
        String me = c.user.id;
        int type = (int) num(c, "type");
        List<Object> rows = new ArrayList<>();
        synchronized (state) {
            for (MarketOrder o : market) {
                boolean show = type == 1 ? o.status == 0 && !me.equals(o.seller)
                        : type == 2 ? me.equals(o.seller) : me.equals(o.seller) || me.equals(o.buyer);
                if (show) {
                    rows.add(Call.obj("orderId", o.orderId, "money", str(o.money), "time", Ledger.time(o.millis), "buyer", o.buyer,
                            "seller", o.seller, "status", o.status, "auditDesc", "", "isAudit", 1, "buyerRateStr", "1%"));
                }
            }
        }
        return answer(200, "成功", cut(c, rows, "pageNum", "pageSize"));
    }

    /** orderLock(OrderIdParme{orderId}) -> OrderWithdrawBean: the user takes an open offer. */
    public Object orderLock(Call c) {
        synchronized (state) {
            MarketOrder o = order(c.str("orderId"));
            if (o == null || o.status != 0 || c.user.id.equals(o.seller)) {
                return Call.fail(1, "订单已被锁定");
            }
            o.buyer = c.user.id;
            o.status = 1;
        }
        return answer(200, "锁单成功", null);
    }

    /** getOrderDetailPay(OrderIdParme{orderId}) -> OrderDetailPayBean: the seller's receiving accounts. */
    public Object getOrderDetailPay(Call c) {
        synchronized (state) {
            MarketOrder o = order(c.str("orderId"));
            if (o == null || !c.user.id.equals(o.buyer)) {
                return Call.fail(1, "订单不存在");
            }
            List<Object> accounts = new ArrayList<>();
            State.User seller = state.users.get(o.seller);
            if (seller == null) {
                accounts.add(Call.obj("bankName", "中国工商银行", "bankAccount", "6222020200112233", "realName", "币商",
                        "bankIcon", server.base + "img/bank_ICBC.png", "dv", true, "id", "0"));
            } else {
                for (Ledger.Card card : seller.ledger.cards) {
                    accounts.add(Call.obj("bankName", card.bankName, "bankAccount", card.bankAccount, "realName", card.realName,
                            "bankIcon", server.base + "img/bank_" + card.bankCode + ".png", "dv", card.dv, "id", card.id));
                }
            }
            return answer(200, "成功", Call.obj("resultList", accounts));
        }
    }

    /** orderPay(OrderIdParme{orderId}) -> OrderWithdrawBean: the buyer reports the order paid. */
    public Object orderPay(Call c) {
        synchronized (state) {
            MarketOrder o = order(c.str("orderId"));
            if (o == null || !c.user.id.equals(o.buyer) || o.status != 1) {
                return Call.fail(1, "订单状态已变更");
            }
            o.status = 2;
        }
        return answer(200, "已付款，等待卖家放币", null);
    }

    /** receiptDetail(OrderIdParme{orderId}) -> ReceiptDetailPayBean: the buyer's paying account (seller side). */
    public Object receiptDetail(Call c) {
        synchronized (state) {
            MarketOrder o = order(c.str("orderId"));
            State.User buyer = o == null || !c.user.id.equals(o.seller) ? null : state.users.get(o.buyer);
            if (buyer == null) {
                return Call.fail(1, "订单不存在");
            }
            Ledger.Card card = null;
            for (Ledger.Card x : buyer.ledger.cards) {
                if (card == null || x.dv) {
                    card = x;
                }
            }
            return answer(200, "成功", card == null ? Call.obj("buyBankName", "", "buyBankUsername", buyer.nickName, "buyBankAccount", "")
                    : Call.obj("buyBankName", card.bankName, "buyBankUsername", card.realName,
                    "buyBankAccount", card.bankAccount.substring(card.bankAccount.length() - 4)));
        }
    }

    /** goldReceipt(OrderIdParme{orderId}) -> OrderWithdrawBean: the seller confirms the payment; the coins move. */
    public Object goldReceipt(Call c) {
        synchronized (state) {
            MarketOrder o = order(c.str("orderId"));
            State.User buyer = o == null ? null : state.users.get(o.buyer);
            if (buyer == null || !c.user.id.equals(o.seller) || o.status != 2) {
                return Call.fail(1, "订单状态已变更");
            }
            if (state.move(c.user, "market", "币商出售", -o.money) == null) {
                return Call.fail(501, "余额不足");
            }
            state.move(buyer, "market", "币商购买", o.money);
            o.status = 3;
        }
        return answer(200, "放币成功", null);
    }

    // ---- helpers ----

    private static Map<String, Object> boxAccount(State.User u, String msg) {
        return answer(0, msg, Call.obj("box_account", u.ledger.box, "total_account", u.balance));
    }

    /** An answer with its own code and message (0 and 200 are successes). */
    private static Map<String, Object> answer(int code, String msg, Object data) {
        Map<String, Object> answer = Call.fail(code, msg);
        if (data != null) {
            answer.put("data", data);
        }
        return answer;
    }

    /** Wagering still needed: paid recharges not yet covered by bets. */
    private static double needBeat(Ledger ledger) {
        double need = 0;
        for (Ledger.Recharge r : ledger.recharges) {
            need += r.status == 1 ? r.money : 0;
        }
        for (Ledger.Bet b : ledger.bets) {
            need -= b.stake;
        }
        return Math.max(0, need);
    }

    private static double withdrawable(State.User u) {
        return needBeat(u.ledger) > 0 ? 0 : u.balance;
    }

    private static Ledger.Card card(State.User u, String id) {
        for (Ledger.Card card : u.ledger.cards) {
            if (card.id.equals(id)) {
                return card;
            }
        }
        return null;
    }

    private MarketOrder order(String orderId) {
        for (MarketOrder o : market) {
            if (o.orderId.equals(orderId)) {
                return o;
            }
        }
        return null;
    }

    private synchronized String orderNo(String prefix) {
        return prefix + System.currentTimeMillis() / 1000 + String.format("%04d", nextNo++);
    }

    /** The rows of the requested page as {"data": {"data": [...]}}. */
    private static Map<String, Object> page(Call c, List<Object> rows, String numField, String sizeField) {
        return Call.ok(Call.obj("data", cut(c, rows, numField, sizeField)));
    }

    /** The rows of the requested page (page numbers from 1). */
    private static List<Object> cut(Call c, List<Object> rows, String numField, String sizeField) {
        int size = Math.max(1, (int) num(c, sizeField));
        int from = Math.max(0, ((int) num(c, numField) - 1) * size);
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** today / yesterday / month (last 30 days); anything else: all time. */
    private static Predicate<Long> timeFilter(String range) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        long today = cal.getTimeInMillis();
        switch (range) {
            case "today":
                return t -> t >= today;
            case "yesterday":
                return t -> t >= today - DAY && t < today;
            case "month":
                return t -> t >= System.currentTimeMillis() - 30 * DAY;
            default:
                return t -> true;
        }
    }

    private static double num(Call c, String field) {
        try {
            return c.has(field) ? c.body.get(field).getAsDouble() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String str(double money) {
        return BigDecimal.valueOf(money).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
