/*
 * Exports one UDC instance: the instance is read through the UDC instance tool, its attachments
 * and participating associations are attached to it, and the result is returned either as-is or,
 * for templates, inside a UDCInstanceTemplateWrapper. Only ToolException is turned into a logged,
 * localized ExportException.
 */
package com.pellero.objsync.services.export.instances;

import com.pellero.annotations.GetterMarker;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.AttachmentListItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.transport.UDCInstanceTemplateWrapper;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.export.ExportException;
import com.pellero.objsync.services.export.ExportHandler;
import com.pellero.udc.services.UDCInstanceKey;
import com.pellero.udc.services.UDCInstanceTransferObject;
import com.pellero.udc.services.utility.AssociationInstanceTool;
import com.pellero.udc.services.utility.Context;
import com.pellero.udc.services.utility.ToolException;
import com.pellero.udc.services.utility.ToolFactory;
import com.pellero.udc.services.utility.UDCInstanceTool;
import com.pellero.util.LoggerFactory;

/**
 * This class is used to find a specific UDC Instance configuration (such as for an Attribute,
 * Object, or Location) and return it for propagation to other databases.
 */
public class UDCInstanceExportHandler  implements ExportHandler {
	
	private static final LoggerFactory.Logger log = LoggerFactory.getLogger(UDCInstanceExportHandler.class);

	@GetterMarker
	public XngObject getData(ConnectionJDBC connection, XngKey dataKey)	throws ExportException {

		// One context built from the client session is shared by all three tool calls, so they run
		// under the same session.
		Context context = new Context(connection.getClientSession());
		// The key must be an XngInstanceKey; this cast is outside the try, so a mismatch escapes
		// as ClassCastException.
		int instId = ((XngInstanceKey)dataKey).getInstId();

		UDCInstanceTool tool = ToolFactory.getInstance().getUDCInstanceTool();
		
		UDCInstanceKey instKey = new UDCInstanceKey(instId);
		
		try {
			// The cast result is not checked; a tool result of another type throws
			// ClassCastException, which the ToolException handler below does not catch.
			UDCInstanceTransferObject instanceVO = (UDCInstanceTransferObject)tool.get(instKey, context);
			AttachmentListItem[] attachments = tool.getAttachments(instKey, context);
			instanceVO.setAttachments(attachments);
			
			//get the list of attached associations as well.
			AssociationInstanceTool asstool = ToolFactory.getInstance().getAssociationInstanceTool();
			// Attachments and associations are set before the template check, so the wrapper is
			// built from an object that already carries them.
			instanceVO.setAssociationValueObjects(asstool.getParticipatingAssociations(instKey, context));
			
						
			if (instanceVO.isTemplate()) {
				UDCInstanceTemplateWrapper wrapper = new UDCInstanceTemplateWrapper((UDCInstanceTransferObject)instanceVO);
				return wrapper;
			}	
			
			return instanceVO;
			
			
			
		} catch (ToolException e) {
			long errorId = -281380485922784L;

			String errorMessage = ExceptionToolBox
					.getLocalizedErrorMessage(
							errorId,
							new String[] { "UDC Instance Template", Integer.toString(instId),
									e.getMessage() },
							connection.getLocale());

			ExportException exception = new ExportException(errorMessage, e, errorId);

			log.error(errorMessage, exception);

			throw exception;
		}
	}

}
