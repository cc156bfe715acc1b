/*
 * Collects the fields of a bind request through setters only; the String fields stay null until
 * set.
 */
package com.quanelin.myframe.bean.parme;

/**
 * Binds a bank card (type 0) or an e-wallet (type 1, bank_id of GOPAY/OKPAY).
 */
public class BindCardParme {

    /**
     * An int, so an unset type is 0, the bank-card kind; set it to 1 for an e-wallet.
     */
    private int type;
    private String real_name;
    private String bank_code;
    private String bank_name;
    private String bank_account;
    private String bank_address;
    /**
     * 0 unless set; for an e-wallet, copy gopayBankId or okpayBankId from WithdrawalMoneyBean.
     */
    private int bank_id;

    public void setType(int type) {
        this.type = type;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setBank_code(String bank_code) {
        this.bank_code = bank_code;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setBank_account(String bank_account) {
        this.bank_account = bank_account;
    }

    public void setBank_address(String bank_address) {
        this.bank_address = bank_address;
    }

    public void setBank_id(int bank_id) {
        this.bank_id = bank_id;
    }
}
