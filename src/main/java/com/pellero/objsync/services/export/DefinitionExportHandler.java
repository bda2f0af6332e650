/*
 * Fetches a definition for export by looking up the key's object type id in the object registry. A
 * missing registration is reported as a localized ExportException. A registration whose object
 * class is "xng_udc" is loaded through the UDC definition tool, using the connection's client
 * session. Any other registered object class leaves the result null.
 */
package com.pellero.objsync.services.export;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.ObjectRegistryHelper;
import com.pellero.middle.key.XngDefinitionKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.ObjectRegistration;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.udc.services.UDCDefinitionKey;
import com.pellero.udc.services.utility.Context;
import com.pellero.udc.services.utility.ToolFactory;
import com.pellero.udc.services.utility.UDCDefinitionTool;
import com.pellero.util.LoggerFactory;

/**
 * Handler that retrieves UDC definitions from the database, based on the
 * registered object class of the definition key's object type.
 */
class DefinitionExportHandler implements ExportHandler
{
  private static final LoggerFactory.Logger log =
    LoggerFactory.getLogger(DefinitionExportHandler.class);

  public XngObject getData(ConnectionJDBC connection, XngKey key)
    throws ExportException
  {
    // The key must be an XngDefinitionKey; any other XngKey fails this cast with a
    // ClassCastException before the database is queried.
    int objectTypeId = ((XngDefinitionKey) key).getObjectTypeId();
    ObjectRegistration registeredObject =
      ObjectRegistryHelper.getRegisteredObject(connection, objectTypeId);
    XngObject object = null;
    if (registeredObject == null)
    {
      long errorId = -281380485922789L;
      // The object type id is the only message argument, so the message names the type that has no
      // registration; the exception is logged before it is thrown.
      String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(
                            errorId,
                            new String[]
                            {Integer.toString(objectTypeId)},
                            connection.getLocale());
      ExportException exception = new ExportException(errorMessage,
                                                      errorId);
      log.error(errorMessage, exception);
      throw exception;
    }
    else
    {
      String object_class = registeredObject.getOBJECT_CLASS();
      if (object_class.equals("xng_udc"))
      {
        UDCDefinitionTool udcDefinitionTool =
          ToolFactory.getInstance().getUDCDefinitionTool();
        object = udcDefinitionTool.get(new UDCDefinitionKey(objectTypeId),
                                       new Context(
          connection.getClientSession()));
      }
    }
    // Stays null when the registered object class is anything other than "xng_udc".
    return object;
  }
}
