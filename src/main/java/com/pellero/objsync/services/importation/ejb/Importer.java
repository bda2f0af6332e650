package com.pellero.objsync.services.importation.ejb;

import javax.ejb.EJBObject;

/**
 * Remote interface for <code>ImporterBean</code>.
 *
 */
public interface Importer extends ImporterBusiness, EJBObject
{
}
