/*
 * Carries what a withdrawal needs in one DataDTO: resultList of bound cards and wallets, and
 * rspWithdrawInfo with the balance figures. It also holds, for each e-wallet, a display flag and
 * the bank id used to bind it. Every field has only a getter, so values come only from reflection.
 */
package com.quanelin.myframe.bean;

import java.util.List;

/**
 * The bound withdrawal methods and the withdrawable amounts. isDisplayGopay/isDisplayOkpay "0": that e-wallet can still be bound (with bank id gopayBankId/okpayBankId).
 */
public class WithdrawalMoneyBean extends BaseModel {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        /**
         * May be null or empty when nothing is returned; check both before picking a row.
         */
        private List<ResultListDTO> resultList;
        /**
         * May be null; its doubles read 0.0 when a key is missing, so check it before comparing an
         * amount with can_withdraw_money.
         */
        private RspWithdrawInfoDTO rspWithdrawInfo;
        /**
         * The flags are strings, so test them with "0".equals(...); a null flag then does not
         * count as bindable.
         */
        private String isDisplayGopay;
        private String isDisplayOkpay;
        /**
         * Pass gopayBankId or okpayBankId as bank_id of a type-1 BindCardParme for that wallet;
         * they read 0 when absent.
         */
        private int gopayBankId;
        private int okpayBankId;

        public List<ResultListDTO> getResultList() {
            return resultList;
        }

        public RspWithdrawInfoDTO getRspWithdrawInfo() {
            return rspWithdrawInfo;
        }

        public String getIsDisplayGopay() {
            return isDisplayGopay;
        }

        public String getIsDisplayOkpay() {
            return isDisplayOkpay;
        }

        public int getGopayBankId() {
            return gopayBankId;
        }

        public int getOkpayBankId() {
            return okpayBankId;
        }

        /**
         * Balance, wagering still needed and withdrawable amount.
         */
        public static class RspWithdrawInfoDTO {

            private double total_account;
            private double need_beat;
            private double can_withdraw_money;

            public double getTotal_account() {
                return total_account;
            }

            public double getNeed_beat() {
                return need_beat;
            }

            public double getCan_withdraw_money() {
                return can_withdraw_money;
            }
        }

        /**
         * A bound card or e-wallet; dv marks the default one; colours of the card background.
         */
        public static class ResultListDTO {

            /**
             * Reads false when absent, so a list may contain no default row at all.
             */
            private boolean dv;
            private String id;
            private String bank_name;
            private String bank_code;
            private String bank_account;
            private String bank_address;
            private String real_name;
            private String bank_icon;
            /**
             * The start and end colours of the card background, kept as strings; a null or
             * malformed value makes Color.parseColor throw.
             */
            private String color_start;
            private String color_end;

            public boolean isDv() {
                return dv;
            }

            public String getId() {
                return id;
            }

            public String getBank_name() {
                return bank_name;
            }

            public String getBank_code() {
                return bank_code;
            }

            public String getBank_account() {
                return bank_account;
            }

            public String getBank_address() {
                return bank_address;
            }

            public String getReal_name() {
                return real_name;
            }

            public String getBank_icon() {
                return bank_icon;
            }

            public String getColor_start() {
                return color_start;
            }

            public String getColor_end() {
                return color_end;
            }
        }
    }
}
