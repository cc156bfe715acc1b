/*
 * One parameterless request; VipDetailPresenter passes its VipInfoBean reply to httpCallback and
 * its failure message to httpError.
 */
package com.quanelin.myframe.ui.fragment.mine.contract;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.VipInfoBean;

/**
 * The VIP level table.
 */
public interface VipDetailContract {

    interface View extends BaseMvpCallback {
        void httpCallback(VipInfoBean bean);

        void httpError(String error);
    }

    interface Presenter {
        void getVipPrivilege();
    }
}
