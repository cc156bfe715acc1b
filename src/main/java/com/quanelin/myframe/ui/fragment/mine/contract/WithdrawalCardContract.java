/*
 * Two requests, each with a success and an error callback on the View: getBindManager takes no
 * argument and yields a WithdrawalMoneyBean, the type WithdrawalSelfContract's style callback also
 * receives, while cancelBindCard sends a GameIdParme and yields a plain BaseModel.
 */
package com.quanelin.myframe.ui.fragment.mine.contract;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.BaseModel;
import com.quanelin.myframe.bean.WithdrawalMoneyBean;
import com.quanelin.myframe.bean.parme.GameIdParme;

/**
 * The bound cards and e-wallets, and unbinding one.
 */
public interface WithdrawalCardContract {

    interface View extends BaseMvpCallback {
        void httpError(String error);

        void httpCallback(WithdrawalMoneyBean bean);

        void httpCancelCardError(String error);

        void httpCancelCardCallback(BaseModel model);
    }

    interface Presenter {
        void getBindManager();

        void cancelBindCard(GameIdParme parme);
    }
}
