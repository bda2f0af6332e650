/*
 * Exports one leg template. getData loads the item by the key's instance id through a helper on
 * the given JDBC connection and returns it unwrapped. A SQLException becomes an ExportException
 * with a localized message, which is logged and rethrown.
 */
package com.pellero.objsync.services.export.instances;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.LegTemplateHelper;
import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.LegTemplateItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.export.ExportException;
import com.pellero.objsync.services.export.ExportHandler;
import com.pellero.util.LoggerFactory;

import java.sql.SQLException;

public class LegTemplateExportHandler implements ExportHandler {
    private static final LoggerFactory.Logger log = LoggerFactory.getLogger(LegTemplateExportHandler.class);

    public LegTemplateExportHandler() {
    }

    public XngObject getData(ConnectionJDBC connection, XngKey dataKey) throws ExportException {
        LegTemplateHelper helper = new LegTemplateHelper(connection);
        // The key must be an XngInstanceKey. This cast runs before the try block, so a mismatch is
        // not converted.
        int legTemplateKey = ((XngInstanceKey)dataKey).getInstId();

        try {
            LegTemplateItem item = helper.getItem(legTemplateKey);
            return item;
        } catch (SQLException e) {
            long errorId = -281380485922784L;
            // The arguments are the kind "Leg Template", the id and the driver's message,
            // localized with the connection's locale.
            String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[]{"Leg Template", Integer.toString(legTemplateKey), e.getMessage()}, connection.getLocale());
            ExportException exception = new ExportException(errorMessage, e, errorId);
            log.error(errorMessage, exception);
            throw exception;
        }
    }
}
