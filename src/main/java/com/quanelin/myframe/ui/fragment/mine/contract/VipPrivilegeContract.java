/*
 * Two requests share one View: VipPrivilegePresenter answers getVipPrivilege with a VipInfoBean
 * through httpCallback or httpError, and a VipCheckParme reward claim through the separate
 * httpVipCheckCallback or httpVipCheckError pair.
 */
package com.quanelin.myframe.ui.fragment.mine.contract;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.BaseModel;
import com.quanelin.myframe.bean.VipInfoBean;
import com.quanelin.myframe.bean.parme.VipCheckParme;

/**
 * The VIP privileges and the claims of their rewards.
 */
public interface VipPrivilegeContract {

    interface View extends BaseMvpCallback {
        void httpError(String error);

        void httpCallback(VipInfoBean bean);

        void httpVipCheckError(String error);

        void httpVipCheckCallback(BaseModel model);
    }

    interface Presenter {
        void getVipPrivilege();

        void getVipReward(VipCheckParme parme);
    }
}
