/*
 * Loads one UDC definition for export through the UDC definition tool. It is keyed by the
 * definition key's object type id and runs in a Context built from the connection's client
 * session. The class is package-private and final, so only this package can use it. Tool failures
 * are logged and rethrown as localized ExportExceptions.
 */
package com.pellero.objsync.services.export.definitions;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.key.XngDefinitionKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.export.ExportException;
import com.pellero.objsync.services.export.ExportHandler;
import com.pellero.udc.services.UDCDefinitionKey;
import com.pellero.udc.services.utility.Context;
import com.pellero.udc.services.utility.ToolException;
import com.pellero.udc.services.utility.ToolFactory;
import com.pellero.udc.services.utility.UDCDefinitionTool;
import com.pellero.util.LoggerFactory;

final class UDCDefinitionExportHandler implements ExportHandler {

    private static final LoggerFactory.Logger log =
        LoggerFactory.getLogger(UDCDefinitionExportHandler.class);

    public XngObject getData(ConnectionJDBC connection, XngKey dataKey)
            throws ExportException {
        // The cast is outside the try, so a key of another type throws ClassCastException straight
        // to the caller.
        XngDefinitionKey xngDefKey = (XngDefinitionKey) dataKey;
        try {
            UDCDefinitionTool udcDefinitionTool = ToolFactory.getInstance().getUDCDefinitionTool();
            XngObject object = udcDefinitionTool.getForExport(new UDCDefinitionKey(xngDefKey.getObjectTypeId()), new Context(connection.getClientSession()));
            return object;
        } catch (ToolException e) {
            // Only ToolException is converted here. Unchecked exceptions from the tool pass
            // through without being wrapped or logged by this method.
            long errorId = -281380485922784L;
            String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[] {
                    "UDC Definition definition", Integer.toString(xngDefKey.getObjectTypeId()), e.getMessage() }, connection.getLocale());
            ExportException exception = new ExportException(errorMessage, e, errorId);
            log.error(errorMessage, exception);
            throw exception;
        }
    }
}
