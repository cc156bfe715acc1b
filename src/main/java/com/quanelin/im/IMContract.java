package com.quanelin.im;

import com.quanelin.im.model.SignModel;
import com.quanelin.im.model.prame.MsgTest;
import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.BaseModel;

/**
 * IM signature and test-message calls (IMHelper is the view, IMPresenter the presenter).
 */
public interface IMContract {
    interface View extends BaseMvpCallback {
        void httpCallback(SignModel signModel);

        void httpMsgTestCallback(BaseModel baseModel);

        void httpError(String msg);
    }

    interface Presenter {
        void msgTest(MsgTest msgTest);

        void sign();
    }
}
