/*
 * Reads a path template by its instance id through PathTemplateHelper and returns it with an empty
 * element array, so the export carries the template item without its elements. SQL errors and
 * nonfatal middle-tier errors are logged and rethrown as ExportException under the same error id.
 */
package com.pellero.objsync.services.export.instances;

import com.pellero.middle.exceptions.NonfatalMTException;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.PathTemplateHelper;
import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.PathTemplateElement;
import com.pellero.middle.transport.PathTemplateItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.export.ExportException;
import com.pellero.objsync.services.export.ExportHandler;
import com.pellero.util.LoggerFactory;

import java.sql.SQLException;

public class PathTemplateExportHandler implements ExportHandler{

	private final static LoggerFactory.Logger log = LoggerFactory.getLogger(PathTemplateExportHandler.class);
	
	private static final String MESSAGE_TEMPLATE = "There was an error exporting the path template with the ID of {0}";
	
	public XngObject getData(ConnectionJDBC connection, XngKey dataKey) throws ExportException {
		PathTemplateHelper helper = new PathTemplateHelper(connection);
		XngInstanceKey key = (XngInstanceKey)dataKey;
		try{
			// The key cast above runs outside the try, so a wrong key type escapes as
			// ClassCastException.
			PathTemplateItem pathTemplateItem = (PathTemplateItem)helper.getItem(key.getInstId());
			// The elements are cleared before return; the export result never includes template
			// elements.
			pathTemplateItem.setElements(new PathTemplateElement[0]);
			return pathTemplateItem;
		} catch (SQLException e){
			long errorId = -281380485922784L;
			String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, 
					new String[]{"Path Template", Integer.toString(key.getInstId()), e.getMessage()}, connection.getLocale());
			ExportException exception = new ExportException(errorMessage, e, errorId);
			log.error(errorMessage, exception);
			throw exception;
		} catch (NonfatalMTException e){
			long errorId = -281380485922784L;
			// The middle-tier exception's own localized message is reused rather than building a
			// new one.
			ExportException exception = new ExportException(e.getLocalizedMessage(), e, errorId);
			log.error(e.getLocalizedMessage(), exception);
			throw exception;
		}
	}
}
