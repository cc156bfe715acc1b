package com.quanelin.dao;

import com.greendao.gen.PersonDao;
import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.bean.Person;

import java.util.List;

/**
 * Access to the locally stored user (the PERSON table holds at most one row).
 */
public class PersonDaoImpl {
    private static PersonDaoImpl instance;

    private PersonDaoImpl() {
    }

    public static synchronized PersonDaoImpl getInstances() {
        if (instance == null) {
            instance = new PersonDaoImpl();
        }
        return instance;
    }

    private PersonDao getPersonDao() {
        return MyApplication.getInstances().getDaoSession().getPersonDao();
    }

    /**
     * The stored user, or a new empty Person when none is stored yet (never null).
     */
    public Person query() {
        List<Person> list = getPersonDao().queryBuilder().limit(1).list();
        return list.isEmpty() ? new Person() : list.get(0);
    }

    public void deleteAll() {
        getPersonDao().deleteAll();
    }

    public void insert(Person person) {
        getPersonDao().insert(person);
    }

    /**
     * Writes the changed user back. A Person that was never stored (query() on an empty table)
     * is inserted.
     */
    public void updata(Person person) {
        getPersonDao().insertOrReplace(person);
    }
}
