/*
 * Builds a parent-child cable template record from the values carried in a compound key, without
 * touching the database. getData reads the parent name, child name and count from the key, puts
 * them on a new item and returns it. Only the debug log and return are inside the try block, and
 * an exception there becomes a localized ExportException.
 */
package com.pellero.objsync.services.export.instances;

import com.pellero.annotations.GetterMarker;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.key.CompoundIdKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.transport.ParentChildCableTemplateItem;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.export.ExportException;
import com.pellero.objsync.services.export.ExportHandler;
import com.pellero.util.LoggerFactory;

public class ParentChildCableTemplateExportHandler implements ExportHandler {
    private static final LoggerFactory.Logger log = LoggerFactory.getLogger(ParentChildCableTemplateExportHandler.class);

    public ParentChildCableTemplateExportHandler() {
    }

    @GetterMarker
    public XngObject getData(ConnectionJDBC connection, XngKey dataKey) throws ExportException {
        CompoundIdKey key = (CompoundIdKey)dataKey;
        // Each key value is cast to String, so the key must hold "parentName", "childName" and
        // "count" entries of that type.
        String parentName = (String)key.getKeyValue("parentName");
        String childName = (String)key.getKeyValue("childName");
        ParentChildCableTemplateItem item = new ParentChildCableTemplateItem(parentName, childName);
        String count = (String)key.getKeyValue("count");
        // The count is parsed from text, so "12" gives 12. This runs before the try block, so a
        // null or non-numeric count throws NumberFormatException directly out of getData.
        item.setCount(Integer.parseInt(count));

        try {
            if (log.isDebugEnabled()) {
                log.debug("Retrieveing ParentChildCableTempalte Data: " + parentName + "-" + childName);
            }

            return item;
        } catch (Exception e) {
            long errorId = -281380485922784L;
            // The second argument joins both names with a hyphen. For example, parent "A" and
            // child "B" give "A-B".
            String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[]{"Cable Template Parent-Child", parentName + "-" + childName, e.getMessage()}, connection.getLocale());
            ExportException exception = new ExportException(errorMessage, e, errorId);
            log.error(errorMessage, exception);
            throw exception;
        }
    }
}
