/*
 * Remote client view that combines the business methods with EJBObject and adds no members of its
 * own.
 */
package com.pellero.objsync.services.importation.ejb;

import javax.ejb.EJBObject;

public interface ObjSyncTransactionManager extends ObjSyncTransactionManagerBusiness, EJBObject
{
}
