/*
 * Describes the personal-report screen: getPersonalReport takes a PersonReportParme, and the view
 * has a success and an error callback.
 */
package com.quanelin.myframe.ui.fragment.mine.contract;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.PersonReportBean;
import com.quanelin.myframe.bean.parme.PersonReportParme;

/**
 * The personal report of one game type.
 */
public interface PersonalContract {

    interface View extends BaseMvpCallback {
        /**
         * Receives the report totals in PersonReportBean.
         */
        void httpCallback(PersonReportBean bean);

        void httpError(String msg);
    }

    interface Presenter {
        void getPersonalReport(PersonReportParme parme);
    }
}
