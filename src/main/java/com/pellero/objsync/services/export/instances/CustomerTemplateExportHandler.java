/*
 * Exports one customer template. getData loads the item by the key's instance id through a helper
 * on the given JDBC connection and returns it unwrapped. A SQLException becomes an ExportException
 * with a localized message, which is logged and rethrown.
 */
package com.pellero.objsync.services.export.instances;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.CustTpltHelper;
import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.CustTpltItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.export.ExportException;
import com.pellero.objsync.services.export.ExportHandler;
import com.pellero.util.LoggerFactory;

import java.sql.SQLException;

public class CustomerTemplateExportHandler implements ExportHandler {
    private static final LoggerFactory.Logger log = LoggerFactory.getLogger(CustomerTemplateExportHandler.class);

    public CustomerTemplateExportHandler() {
    }

    public XngObject getData(ConnectionJDBC connection, XngKey dataKey) throws ExportException {
        CustTpltHelper helper = new CustTpltHelper(connection);
        // The cast requires an XngInstanceKey. It runs before the try block, so a wrong key type
        // escapes as a ClassCastException rather than an ExportException.
        int customerTemplateKey = ((XngInstanceKey)dataKey).getInstId();

        try {
            if (log.isDebugEnabled()) {
                log.debug("Retrieving Customer Template " + customerTemplateKey);
            }

            CustTpltItem custTpltItem = helper.getItem(customerTemplateKey);
            return custTpltItem;
        } catch (SQLException e) {
            long errorId = -281380485922784L;
            // The arguments are the kind "Customer Template", the instance id and the driver's
            // message. The text is localized with the connection's locale.
            String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[]{"Customer Template", Integer.toString(customerTemplateKey), e.getMessage()}, connection.getLocale());
            ExportException exception = new ExportException(errorMessage, e, errorId);
            log.error(errorMessage, exception);
            throw exception;
        }
    }
}
