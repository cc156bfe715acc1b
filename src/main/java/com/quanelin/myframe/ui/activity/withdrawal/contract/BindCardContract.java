package com.quanelin.myframe.ui.activity.withdrawal.contract;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.BankInfoBean;
import com.quanelin.myframe.bean.BaseModel;
import com.quanelin.myframe.bean.BindTextBean;
import com.quanelin.myframe.bean.parme.BindCardParme;

/**
 * Binding a bank card or an e-wallet: the bank list, the notice text and the bind request.
 */
public interface BindCardContract {

    interface View extends BaseMvpCallback {
        void httpCallback(BankInfoBean model);

        void httpError(String error);

        void httpBindCardCallback(BaseModel model);

        void httpBindCardError(String error);

        void httpBindTextCallback(BindTextBean bean);
    }

    interface Presenter {
        void bindCard(BindCardParme parme);

        void getBankList();

        void getBankText();
    }
}
