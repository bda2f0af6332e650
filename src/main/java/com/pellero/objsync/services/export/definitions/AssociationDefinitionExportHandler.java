/*
 * Fetches one association definition for export. The key's object type id becomes an
 * AssociationDefinitionKey, and the definition tool's getForExport loads the value object under a
 * Context built from the connection's client session. Any exception from that lookup is turned
 * into a localized ExportException, which is logged and rethrown.
 */
package com.pellero.objsync.services.export.definitions;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.key.XngDefinitionKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.export.ExportException;
import com.pellero.objsync.services.export.ExportHandler;
import com.pellero.udc.services.AssociationDefinitionKey;
import com.pellero.udc.services.AssociationDefinitionVO;
import com.pellero.udc.services.utility.AssociationDefinitionTool;
import com.pellero.udc.services.utility.Context;
import com.pellero.udc.services.utility.ToolFactory;
import com.pellero.util.LoggerFactory;

/**
 * ExportHandler for Association Definitions
 */
public class AssociationDefinitionExportHandler implements ExportHandler {
	
	private static final LoggerFactory.Logger log = 
    	LoggerFactory.getLogger( AssociationDefinitionExportHandler.class );

	public XngObject getData( ConnectionJDBC connection, XngKey dataKey ) 
	throws ExportException {
	
		// The cast expects a definition key. Any other XngKey type throws ClassCastException here,
		// before the try, so that failure reaches the caller unwrapped.
		int instId = ((XngDefinitionKey) dataKey).getObjectTypeId();
		
		try {
			AssociationDefinitionTool assocDefTool = 
			ToolFactory.getInstance().getAssociationDefinitionTool();
			
			AssociationDefinitionKey assocDefKey = new AssociationDefinitionKey( instId ); 
			
			Context context = new Context( connection.getClientSession() );
			AssociationDefinitionVO assocDefVO = assocDefTool.getForExport( 
				assocDefKey, context );
			
			return assocDefVO;

		} catch( Exception e ) {
			// The message arguments are the object kind, the id being exported and the cause's
			// message, all passed with the connection's locale.
			long errorId = -281380485922784L;
			String errorMessage = ExceptionToolBox.getLocalizedErrorMessage( errorId, 
				new String[] { "Association Definition", 
				Integer.toString(instId), 
				e.getMessage() }, connection.getLocale());
			ExportException exception = new ExportException( errorMessage, 
				e, errorId ); 
			// Logging and then throwing the same exception puts the full cause chain in this log
			// and also hands it to the caller.
			log.error( errorMessage, exception );
			throw exception;
		}
	}
}
