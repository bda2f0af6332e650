/* Stand-in for the inventory server's object locks: one holder per object, kept in memory. */
package com.pellero.middle.session;

import java.rmi.RemoteException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * An object is named by its database, type and id: ids are numbered per inventory database, so
 * the same type and id in two databases are two objects.
 */
public class LockBean {

    private static final Map<String, Long> holders = new ConcurrentHashMap<String, Long>();
    private static final AtomicInteger lockIds = new AtomicInteger();

    public void lock(ClientSession session, int objectTypeId, int instId) throws RemoteException {
        String object = object(session, objectTypeId, instId);
        Long holder = holders.putIfAbsent(object, session.getClientId());
        if (holder != null && holder.longValue() != session.getClientId()) {
            throw new RemoteException("Object " + object + " is locked by client " + holder);
        }
    }

    public void lockInCurrentTransaction(ClientSession session, int objectTypeId, int instId) throws RemoteException {
        lock(session, objectTypeId, instId);
    }

    public int lockInNewTransaction(ClientSession session, int objectTypeId, int instId) throws RemoteException {
        lock(session, objectTypeId, instId);
        return lockIds.incrementAndGet();
    }

    public void unlockInCurrentTransaction(ClientSession session, int objectTypeId, int instId) {
        holders.remove(object(session, objectTypeId, instId), session.getClientId());
    }

    private static String object(ClientSession session, int objectTypeId, int instId) {
        return session.getDbHostName() + "/" + session.getDatabaseName() + ":" + objectTypeId + ":" + instId;
    }
}
