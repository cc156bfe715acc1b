/*
 * A single parameterless request; WashingCadeFragmentPresenter hands its WashCodeLogHsitoryBean
 * reply to httpCallback and its failure message to httpError.
 */
package com.quanelin.myframe.ui.fragment.mine.contract;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.WashCodeLogHsitoryBean;

/**
 * The wash-code (rebate) history.
 */
public interface WashingCadeContract {

    interface View extends BaseMvpCallback {
        void httpCallback(WashCodeLogHsitoryBean bean);

        void httpError(String error);
    }

    interface Presenter {
        void getWashCodeLog();
    }
}
