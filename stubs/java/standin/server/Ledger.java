/*
 * Part of the stand-in for the app's server: one user's money records (the wallet). The balance itself
 * is State.User.balance; every line here is written by State's synchronized money methods, so the
 * balance, the safe box, the account details, withdrawals, recharges and bets always agree.
 */
package standin.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class Ledger {

    /** Trade types of the ledger lines {name, text}: the account-details filter lists them. */
    static final String[][] TRADE_TYPES = {
            {"recharge", "充值"}, {"withdraw", "提现"}, {"box", "保险箱"}, {"bet", "投注"}, {"payout", "派奖"},
            {"gift", "礼物"}, {"market", "币商交易"}, {"reward", "活动奖励"}, {"rebate", "洗码返水"}};

    /**
     * Game types of the betting records {id, name} (State.bet's gameTypeId): "1" the lotteries, "2" the
     * live-dealer tables (baccarat, lottery id 2001).
     */
    static final String[][] GAME_TYPES = {{"1", "彩票"}, {"2", "真人"}};

    /** One line of the ledger: money out (pay) or in (income) and the balance after it (total). */
    static final class Entry {
        final long millis = System.currentTimeMillis();
        final String type;
        final String des;
        final double pay;
        final double income;
        final double total;

        Entry(String type, String des, double pay, double income, double total) {
            this.type = type;
            this.des = des;
            this.pay = pay;
            this.income = income;
            this.total = total;
        }
    }

    /** A bound bank card or e-wallet. */
    static final class Card {
        String id;
        int type;
        String realName;
        String bankCode;
        String bankName;
        String bankAccount;
        String bankAddress;
        int bankId;
        boolean dv;
    }

    /** A recharge order; it stays pending until the billing service reports it paid. */
    static final class Recharge {
        final long millis = System.currentTimeMillis();
        String orderNo;
        double money;
        String channel;
        int rechargeType;
        int status;   // 0 pending, 1 paid
    }

    /** A withdrawal request (the money left the balance when it was made). */
    static final class Withdrawal {
        final long millis = System.currentTimeMillis();
        String orderNo;
        double money;
        String bankName;
        String bankAccount;
        int status;   // 0 under review
    }

    /** A bet placed in a game; profit = payout - stake once settled. */
    static final class Bet {
        final long millis = System.currentTimeMillis();
        String gameId;
        String gameTypeId;
        int platformId;
        String platformName;
        double stake;
        double profit;
        boolean settled;
    }

    final List<Entry> entries = new ArrayList<>();
    final List<Card> cards = new ArrayList<>();
    final List<Recharge> recharges = new ArrayList<>();
    final List<Withdrawal> withdrawals = new ArrayList<>();
    final List<Bet> bets = new ArrayList<>();
    double box;
    String boxPass;
    String withdrawalPass;

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }
}
