package com.quanelin.myframe.dao;

import com.greendao.gen.PayDao;
import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.bean.room.Pay;

import java.util.List;

/**
 * Access to the locally stored pay-to-watch previews (table PAY).
 */
public class PayFeeModelDaoImpl {
    private static PayFeeModelDaoImpl instance;

    private PayFeeModelDaoImpl() {
    }

    public static synchronized PayFeeModelDaoImpl getInstances() {
        if (instance == null) {
            instance = new PayFeeModelDaoImpl();
        }
        return instance;
    }

    private PayDao getPayDao() {
        return MyApplication.getInstances().getDaoSession().getPayDao();
    }

    /**
     * Every stored preview (an empty list when none).
     */
    public List<Pay> query() {
        return getPayDao().loadAll();
    }

    /**
     * Stores the given previews: new ones are inserted, stored ones written back.
     */
    public void update(List<Pay> pays) {
        getPayDao().insertOrReplaceInTx(pays);
    }
}
