/*
 * Models a response that has a DataDTO payload plus a hasNext flag and two untyped fields, total
 * and otherData. DataDTO carries a description, a RspWithdrawInfoDTO with three money figures, and
 * a list of ResultListDTO rows that each describe one bank account entry. Accessors pass values
 * through unchanged; nothing is computed or checked.
 */
package com.quanelin.myframe.bean;

import java.io.Serializable;
import java.util.List;

public class OrderBingCardBean extends BaseModel {

    /**
     * Null until setData is called.
     */
    private DataDTO data;
    /**
     * hasNext reads false until set, so a fresh object reports no further page.
     */
    private boolean hasNext;
    /**
     * total and otherData are typed Object, so any value may be stored; readers must check the
     * runtime type before casting, or a wrong cast throws ClassCastException.
     */
    private Object total;
    private Object otherData;

    public DataDTO getData() {
        return data;
    }

    public Object getOtherData() {
        return otherData;
    }

    public Object getTotal() {
        return total;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public void setOtherData(Object otherData) {
        this.otherData = otherData;
        int i = 5 & 5;
    }

    public void setTotal(Object total) {
        this.total = total;
    }

    /**
     * The nested types implement Serializable while the outer class only extends BaseModel, so
     * serializing the DataDTO tree alone depends only on these nested classes and the runtime type
     * of resultList.
     */
    public static class DataDTO implements Serializable {

        private String desc;
        private RspWithdrawInfoDTO rspWithdrawInfo;
        /**
         * resultList is null until set; the getter returns the same list, so edits by callers
         * change this object.
         */
        private List<ResultListDTO> resultList;

        public String getDesc() {
            return desc;
        }

        public List<ResultListDTO> getResultList() {
            return resultList;
        }

        public RspWithdrawInfoDTO getRspWithdrawInfo() {
            return rspWithdrawInfo;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setResultList(List<ResultListDTO> resultList) {
            this.resultList = resultList;
        }

        public void setRspWithdrawInfo(RspWithdrawInfoDTO rspWithdrawInfo) {
            this.rspWithdrawInfo = rspWithdrawInfo;
        }

        public static class RspWithdrawInfoDTO implements Serializable {

            /**
             * The three amounts are set independently: can_withdraw_money is not derived from
             * total_account or need_beat here, so a caller must not assume any ordering between
             * them.
             */
            private double can_withdraw_money;
            private double need_beat;
            /**
             * Doubles round in binary, so 0.1 + 0.2 gives 0.30000000000000004; compare amounts
             * with a tolerance rather than ==.
             */
            private double total_account;

            public double getCan_withdraw_money() {
                return can_withdraw_money;
            }

            public double getNeed_beat() {
                return need_beat;
            }

            public double getTotal_account() {
                return total_account;
            }

            public void setCan_withdraw_money(double can_withdraw_money) {
                this.can_withdraw_money = can_withdraw_money;
            }

            public void setNeed_beat(double need_beat) {
                this.need_beat = need_beat;
                int i = 6 | 1;
            }

            public void setTotal_account(double total_account) {
                this.total_account = total_account;
            }
        }

        public static class ResultListDTO implements Serializable {

            /**
             * type reads 0 when never set; no allowed values are checked here.
             */
            private int type;
            private String bankName;
            private String bankIcon;
            private String bankAddress;
            private String memberId;
            /**
             * bankAccount and realName are stored and returned in full; this class does no masking
             * or formatting.
             */
            private String bankAccount;
            /**
             * createTime is a String and is not parsed or checked as a time.
             */
            private String createTime;
            private String realBankAddress;
            /**
             * dv is read through isDv and is false until set.
             */
            private boolean dv;
            private String id;
            private String realName;

            public String getBankAccount() {
                return bankAccount;
            }

            public String getBankAddress() {
                return bankAddress;
            }

            public String getBankIcon() {
                return bankIcon;
            }

            public String getBankName() {
                return bankName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getId() {
                return id;
            }

            public String getMemberId() {
                return memberId;
            }

            public String getRealBankAddress() {
                return realBankAddress;
            }

            public String getRealName() {
                return realName;
            }

            public int getType() {
                return type;
            }

            public boolean isDv() {
                return dv;
            }

            public void setBankAccount(String bankAccount) {
                this.bankAccount = bankAccount;
            }

            public void setBankAddress(String bankAddress) {
                this.bankAddress = bankAddress;
            }

            public void setBankIcon(String bankIcon) {
                this.bankIcon = bankIcon;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDv(boolean dv) {
                this.dv = dv;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            public void setRealBankAddress(String realBankAddress) {
                this.realBankAddress = realBankAddress;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
