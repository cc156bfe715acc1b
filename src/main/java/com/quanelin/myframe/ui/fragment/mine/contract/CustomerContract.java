/*
 * Describes the customer-service screen: one request that takes a CustomerParme, and a success and
 * an error callback on the view.
 */
package com.quanelin.myframe.ui.fragment.mine.contract;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.bean.CustomerBean;
import com.quanelin.myframe.bean.parme.CustomerParme;

/**
 * The customer-service channels.
 */
public interface CustomerContract {

    interface View extends BaseMvpCallback {
        void httpCallback(CustomerBean bean);

        void httpError(String msg);
    }

    interface Presenter {
        /**
         * The only request here; its parameter object carries the query.
         */
        void getCustomerList(CustomerParme parme);
    }
}
