/*
 * Five presenter requests meet ten View callbacks, a success and an error method for each request,
 * and every error method carries only a message string. getWithdrawalIsOpen takes no argument and
 * its reply is an IsSetPwdBean, while getWithdrawStyle yields the same WithdrawalMoneyBean as the
 * card list of WithdrawalCardContract. Setting the password, posting the application and setting
 * the default card each send their own object, a SettingPwdBean rather than a parme for the
 * password, and each gets back a bare BaseModel.
 */
package com.quanelin.myframe.ui.fragment.mine.contract;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.BaseModel;
import com.quanelin.myframe.bean.IsSetPwdBean;
import com.quanelin.myframe.bean.SettingPwdBean;
import com.quanelin.myframe.bean.WithdrawalMoneyBean;
import com.quanelin.myframe.bean.parme.ReqMemberCardParme;
import com.quanelin.myframe.bean.parme.WithdrawalApplicationParme;

/**
 * The withdrawal form: methods and amounts, the withdrawal password, the default card and the request.
 */
public interface WithdrawalSelfContract {

    interface View extends BaseMvpCallback {
        void httpStyleCallback(WithdrawalMoneyBean withdrawalMoneyBean);

        void httpStyleError(String msg);

        void httpSetCardCallback(BaseModel baseModel);

        void httpSetCardError(String msg);

        void httpWithdrawalCallback(BaseModel baseModel);

        void httpWithdrawalError(String msg);

        void httpWithdrawalIsOpenCallback(IsSetPwdBean isSetPwdBean);

        void httpWithdrawalIsOpenError(String msg);

        void httpSetPwdCallback(BaseModel baseModel);

        void httpSetPwdError(String msg);
    }

    interface Presenter {
        void getWithdrawalIsOpen();

        void getWithdrawStyle();

        void setWithdrawalPass(SettingPwdBean bean);

        void postWithdrawalApplicatin(WithdrawalApplicationParme parme);

        void setMemberCard(ReqMemberCardParme parme);
    }
}
