/*
 * Carries a withdrawal request: bank account details, an order id, a payout type, an amount and a
 * withdrawal password. Values pass through the setters and getters unchanged, so any validation of
 * the account or amount happens outside this class.
 */
package com.quanelin.myframe.bean.parme;

public class WithdrawalApplicationParme {

    /**
     * bank_account : 123
     * bank_account_name : 224
     * bank_address : 666
     * bank_code : 666
     * bank_name : 456
     * orderId : 533525665
     * type : 2   1   alipay 2    bankcard
     * withdraw_money : 100
     */

    private String bank_account;
    private String bank_account_name;
    private String bank_address;
    private String bank_code;
    private String bank_name;
    private String orderId;
    /**
     * Per the comment above, 1 selects alipay and 2 selects bankcard; the int defaults to 0, which
     * matches neither, until it is set.
     */
    private int type;
    /**
     * Held as an int, so the amount carries no fractional part; a caller with a decimal amount
     * must round or scale it before setting.
     */
    private int withdraw_money;

    /**
     * This field is not listed in the sample above; like every String here, it stays null until
     * setWithdrawal_pass is called.
     */
    private String withdrawal_pass;

    public String getBank_account() {
        return bank_account;
    }

    public String getBank_account_name() {
        return bank_account_name;
    }

    public String getBank_address() {
        return bank_address;
    }

    public String getBank_code() {
        return bank_code;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getType() {
        return type;
    }

    public int getWithdraw_money() {
        return withdraw_money;
    }

    public String getWithdrawal_pass() {
        return withdrawal_pass;
    }

    public void setBank_account(String bank_account) {
        this.bank_account = bank_account;
    }

    public void setBank_account_name(String bank_account_name) {
        this.bank_account_name = bank_account_name;
    }

    public void setBank_address(String bank_address) {
        this.bank_address = bank_address;
    }

    public void setBank_code(String bank_code) {
        this.bank_code = bank_code;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWithdraw_money(int withdraw_money) {
        this.withdraw_money = withdraw_money;
    }

    public void setWithdrawal_pass(String withdrawal_pass) {
        this.withdrawal_pass = withdrawal_pass;
    }
}
