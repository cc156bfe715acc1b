/*
 * Describes the Mine tab. The presenter has five requests: two take a PwdParme and three take no
 * parameter object. The view has callbacks for five reply types. The user info and the three
 * safe-box replies each have both a success and an error callback, while the update check has only
 * a success callback.
 */
package com.quanelin.myframe.ui.fragment.mine.contract;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.BaseModel;
import com.quanelin.myframe.bean.BoxAccountBean;
import com.quanelin.myframe.bean.CheckUpdateBean;
import com.quanelin.myframe.bean.IsBoxBean;
import com.quanelin.myframe.bean.MerberInfoBean;
import com.quanelin.myframe.bean.parme.PwdParme;

/**
 * The Mine tab: the user, the app update and the safe-box password.
 */
public interface MineContract {

    interface View extends BaseMvpCallback {
        void httpCallback(MerberInfoBean bean);

        void httpError(String error);

        /**
         * The only callback here without a matching error callback.
         */
        void httpUpdateCallback(CheckUpdateBean bean);

        void httpBoxIsOpenCallback(IsBoxBean bean);

        void httpBoxIsOpenError(String msg);

        /**
         * Receives a plain BaseModel, so only its code and message are available.
         */
        void httpBoxPwdCallback(BaseModel bean);

        void httpBoxPwdError(String msg);

        void httpBoxAccountCallback(BoxAccountBean bean);

        void httpBoxAccountError(String msg);
    }

    interface Presenter {
        void getUserInfo();

        /**
         * Takes the same PwdParme type as setBoxPwd.
         */
        void checkBoxAccount(PwdParme parme);

        void getBoxIsOpen();

        void checkUpdate();

        void setBoxPwd(PwdParme parme);
    }
}
