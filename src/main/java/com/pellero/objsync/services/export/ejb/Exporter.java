/*
 * Remote component interface of the export service: EJBObject plus the business operations.
 */
package com.pellero.objsync.services.export.ejb;

import javax.ejb.EJBObject;

public interface Exporter
    extends EJBObject, ExporterBusiness {
}
