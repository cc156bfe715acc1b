/*
 * The Presenter reads the member info with no input and updates it from an UpdateUserParme. The
 * View has separate success and error callbacks for the read (MerberInfo1Bean) and for the update,
 * which returns only a BaseModel.
 */
package com.quanelin.myframe.ui.activity.mine.contract;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.BaseModel;
import com.quanelin.myframe.bean.MerberInfo1Bean;
import com.quanelin.myframe.bean.parme.UpdateUserParme;

/**
 * The profile: read it and change it.
 */
public interface PersonalDataContract {

    interface View extends BaseMvpCallback {
        void httpMemberCallback(MerberInfo1Bean bean);

        void httpMemberError(String msg);

        void httpCallback(BaseModel model);

        void httpError(String msg);
    }

    interface Presenter {
        void getMemberInfo();

        void updateUserInfo(UpdateUserParme parme);
    }
}
