package com.pellero.objsync.services.importation.processor.rule;

import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.services.importation.WarningImportException;

import javax.ejb.EJBObject;

/**
 * This class supplies the interface for defining update rules. Update rules are used to define custom operation that must be applied in order to
 * successfully perform an update of a particular object.
 */
public interface UpdateRule {

  /**
   * The null update rule, which does nothing.
   */
  static final UpdateRule NullUpdateRule = new UpdateRule() {
    // Leaves every argument untouched and never throws, for object types that need no update
    // preparation.
    public void prepareForUpdate(XngObject dataObject, XngKey existingKey, ClientSession session, EJBObject bean) {
      // No-op
    }
  };

  /**
   * Prepares the specified instance of a XngObject for update.
   * @param dataObject the XngObject containing the server model corresponding with the local client
   * @param existingKey the target objects' key.
   * @param session the current users' session
   * @param existingBean the existing EJB bean
   * @throws WarningImportException
   */
  void prepareForUpdate(XngObject dataObject, XngKey existingKey, ClientSession session, EJBObject existingBean) throws WarningImportException;
}
