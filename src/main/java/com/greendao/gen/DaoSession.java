/*
 * Builds, for one session, its own Person and Pay DAOs from the configs that DaoMaster registered.
 * It registers each DAO under its entity class so that the session's generic entity operations
 * reach the right DAO.
 */
package com.greendao.gen;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.quanelin.myframe.bean.Person;
import com.quanelin.myframe.bean.room.Pay;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig personDaoConfig;
    private final DaoConfig payDaoConfig;

    private final PersonDao personDao;
    private final PayDao payDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so that the identity scope set on the next line belongs to this
        // session alone. If PersonDao is missing from the map, get returns null and the clone call
        // throws.
        personDaoConfig = daoConfigMap.get(PersonDao.class).clone();
        personDaoConfig.initIdentityScope(type);

        payDaoConfig = daoConfigMap.get(PayDao.class).clone();
        payDaoConfig.initIdentityScope(type);

        personDao = new PersonDao(personDaoConfig, this);
        payDao = new PayDao(payDaoConfig, this);

        registerDao(Person.class, personDao);
        registerDao(Pay.class, payDao);
    }

    public PersonDao getPersonDao() {
        return personDao;
    }

    public PayDao getPayDao() {
        return payDao;
    }

}
