/*
 * Builds the session's single DAO, for ContactsInfo, and registers it so the session's generic
 * entity calls are routed to it.
 */
package com.dorrivik.trjc.greendao;

import com.dorrivik.trjc.data.ContactsInfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: knows all DAOs.
*/
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig contactsInfoDaoConfig;

    private final ContactsInfoDao contactsInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so this session gets its own identity scope without changing the shared config in
        // the map; the map must hold an entry for ContactsInfoDao, or the clone call throws.
        contactsInfoDaoConfig = daoConfigMap.get(ContactsInfoDao.class).clone();
        contactsInfoDaoConfig.initIdentityScope(type);

        contactsInfoDao = new ContactsInfoDao(contactsInfoDaoConfig, this);

        registerDao(ContactsInfo.class, contactsInfoDao);
    }
    
    /**
     * Empties the identity scope, dropping the entities this session has cached.
     */
    public void clear() {
        contactsInfoDaoConfig.clearIdentityScope();
    }

    public ContactsInfoDao getContactsInfoDao() {
        return contactsInfoDao;
    }

}
