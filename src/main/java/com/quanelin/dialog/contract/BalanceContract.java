package com.quanelin.dialog.contract;

import com.quanelin.im.model.InBetSucceedBean;
import com.quanelin.myframe.base.BaseMvpCallback;

/**
 * The game betting bar's balance: the result of a bet placed from it.
 */
public interface BalanceContract {
    interface View extends BaseMvpCallback {
        void httpCallback(InBetSucceedBean.DataDTO dataDTO);

        void httpError(String error);
    }
}
