/*
 * Remote view of the LoginPing bean, combining its business methods with the EJBObject contract.
 */
package com.pellero.objsync.services.importation.ejb;

import javax.ejb.EJBObject;

public interface LoginPing extends LoginPingBusiness, EJBObject
{

}
