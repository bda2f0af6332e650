/*
 * Builds the export form of one resource definition. The definition helper loads the item by the
 * key's object type id, and a wrapper carries it. When the wrapper's tree root and tree node ids
 * are positive, the tree helper looks up those nodes' names so they travel with the export. Both
 * helpers share the passed connection. Exceptions raised inside the try are reported as a
 * localized, logged ExportException.
 */
package com.pellero.objsync.services.export.definitions;

import com.pellero.annotations.GetterMarker;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.ResourceDefinitionHelper;
import com.pellero.middle.helper.jdbc.ResourceTreeHelper;
import com.pellero.middle.key.XngDefinitionKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.ResourceDefinitionItem;
import com.pellero.middle.transport.ResourceTreeItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.transport.ResourceDefinitionItemWrapper;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.export.ExportException;
import com.pellero.objsync.services.export.ExportHandler;
import com.pellero.util.LoggerFactory;

public class ResourceDefinitionExportHandler implements ExportHandler {
	
	private static final LoggerFactory.Logger log = 
    	LoggerFactory.getLogger( ResourceDefinitionExportHandler.class );

	/* (non-Javadoc)
	 * @see com.pellero.objsync.services.export.ExportHandler#getData(com.pellero.middle.helper.jdbc.ConnectionJDBC, com.pellero.middle.key.XngKey)
	 */
	@GetterMarker
	public XngObject getData( ConnectionJDBC connection, XngKey dataKey ) 
		throws ExportException {
		
		// A key of another type fails here with ClassCastException, outside the try, so it is not
		// wrapped.
		XngDefinitionKey key = (XngDefinitionKey) dataKey;
		int resourceDefId = key.getObjectTypeId();
		
		ResourceDefinitionHelper helper = 
			new ResourceDefinitionHelper( connection );
		ResourceTreeHelper treeHelper = new ResourceTreeHelper( connection );
		
		try {
			ResourceDefinitionItem item = helper.getItem( resourceDefId, true );
			ResourceDefinitionItemWrapper wrapper = 
				new ResourceDefinitionItemWrapper( item );
			
			// Get Tree root node name
			if (wrapper.getTREE_ROOT_ID() > 0) {
				// Reached only for a positive root id. Zero or a negative id skips the lookup and
				// leaves the root name unset on the wrapper.
				ResourceTreeItem rootTreeItem =
					treeHelper.getItem( wrapper.getTREE_ROOT_ID() );
				wrapper.setTreeRootNodeName( rootTreeItem.getNAME() );
			}
			
			// Get name of tree node that this resource sits under
			if (wrapper.getTREE_NODE_ID() > 0) {
				// The same guard applies to the parent node: a TREE_NODE_ID of 0, for example,
				// skips this second tree lookup.
				ResourceTreeItem treeNodeItem =
					treeHelper.getItem( wrapper.getTREE_NODE_ID() );
				wrapper.setTreeNodeName( treeNodeItem.getNAME() );
			}
			
			// The wrapper is returned instead of the raw item, so the resolved names go along with
			// the definition.
			return wrapper;
			
		} catch( Exception e ) {
			// Any exception from loading the definition or either tree lookup ends here and is
			// rethrown with this error id and the original cause.
			long errorId = -281380485922784L;
			String errorMessage = ExceptionToolBox.getLocalizedErrorMessage( errorId, 
				new String[] { "Service/Resource definition", 
				Integer.toString(resourceDefId), 
				e.getMessage() }, connection.getLocale());
			ExportException exception = new ExportException( errorMessage, 
				e, errorId ); 
			log.error( errorMessage, exception );
			throw exception;
		}
	}
}
