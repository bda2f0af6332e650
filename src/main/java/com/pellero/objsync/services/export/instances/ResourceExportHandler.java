/*
 * Exports one resource item as a ResourceItemWrapper. The wrapper is enriched with the parent's
 * name and revision, the full end-point object and generic type id of each resource association,
 * and the label of the capacity plugin. getData loads the item through ResourceHelper on the
 * caller's connection and then fills the wrapper step by step. The parent and association lookups
 * use that connection, while the plugin label is read through the client session's admin
 * connection. Any exception along the way is wrapped in one localized ExportException.
 */
package com.pellero.objsync.services.export.instances;

import com.pellero.annotations.GetterMarker;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.ResourceHelper;
import com.pellero.middle.helper.jdbc.UtilityHelperJDBC;
import com.pellero.middle.key.TypedXngKey;
import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.ResourceAssociation;
import com.pellero.middle.transport.ResourceCapacityItem;
import com.pellero.middle.transport.ResourceItem;
import com.pellero.middle.transport.XngKeyProvider;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.transport.ResourceAssociationWrapper;
import com.pellero.objsync.data.transport.ResourceCapacityWrapper;
import com.pellero.objsync.data.transport.ResourceItemWrapper;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.ObjSyncToolBox;
import com.pellero.objsync.services.export.ExportException;
import com.pellero.objsync.services.export.ExportHandler;
import com.pellero.util.database.JDBCTools;
import com.pellero.util.database.ResultSetCommand;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Implementation of ExportHandler for resource items. 
 * 
 */
public class ResourceExportHandler implements ExportHandler
{
    /**
     * Reads the parent's name and revision in one query; the single bind value is the parent's
     * RESOURCE_INST_ID.
     */
    private static final String GET_PARENT_INFO = "SELECT NAME, REVISION FROM RESOURCE_INST WHERE RESOURCE_INST_ID=?";
    
    /**
     * Looks up the label of a plugin by its instance id; it runs on the admin connection, not on
     * the export connection.
     */
    private static final String GET_PLUGIN_NAME = "SELECT LABEL FROM XNG_PLUGIN_REGISTRY WHERE PLUGIN_INST_ID=?";

    @GetterMarker
    public XngObject getData(ConnectionJDBC connection, XngKey dataKey) throws ExportException
    {
        // The helper must be bound to the export connection before getItem is called.
        ResourceHelper helper = new ResourceHelper();
        helper.setConnectionJDBC(connection);
        XngInstanceKey key = (XngInstanceKey)dataKey;
        try
        {
            ResourceItem item = helper.getItem(key.getInstId());
            
            final ResourceItemWrapper resourceWrapper = new ResourceItemWrapper(item);
            
            // A parent id of zero or less means no parent, so the wrapper's parent name and
            // revision are left unset.
            if (item.getPARENT_INST_ID() > 0)
            {
                // One-element arrays let the anonymous callback pass its results out, because it
                // can only capture final locals. If the callback never runs, the wrapper receives
                // null and 0, the array defaults.
                final String[] parentName = new String[1];
                final int[] parentRev = new int[1];
    
                ResultSetCommand command = new ResultSetCommand()
                {
                    public void processResultSet(ResultSet results) throws SQLException
                    {
                        parentName[0] = results.getString(1);
                        parentRev[0] = results.getInt(2);
                    }
                };
                Connection dbConnection = connection.getConnection();
                
                PreparedStatement preparedStatement = dbConnection.prepareStatement(GET_PARENT_INFO);

                preparedStatement.setLong(1, (int)item.getPARENT_INST_ID());
                JDBCTools.executeSQL(preparedStatement, dbConnection, command);
                
                resourceWrapper.setParentName(parentName[0]);
                resourceWrapper.setParentRevNumber(parentRev[0]);
            }
            
            // A null association array leaves the wrapper's association list unset rather than
            // empty; otherwise each association gets a wrapper in the same position.
            ResourceAssociation[] resourceAssociations = item.getResourceAssociations();
            if (resourceAssociations != null)
            {
                ResourceAssociationWrapper[] wrappers = new ResourceAssociationWrapper[resourceAssociations.length];
                for (int i = 0; i < wrappers.length; i++)
                {
                    ResourceAssociation resourceAssociation = resourceAssociations[i];
                    ResourceAssociationWrapper wrapper = new ResourceAssociationWrapper(resourceAssociation);
                    
                    int targetTypeId = resourceAssociation.getTARGET_TYPE_ID();
                    long targetId = resourceAssociation.getTARGET_INST_ID();
                    
                    // Each target is resolved to its full object by type id and instance id. The
                    // result must implement XngKeyProvider, or the cast fails and the export is
                    // reported through the catch below.
                    XngObject endPointObject = ObjSyncToolBox.getEndPointObject(targetTypeId,
                                                            (int)targetId, connection);
                    
                    XngKey xngKey = ((XngKeyProvider)endPointObject).getXngKey();
                    
                    // Only a TypedXngKey carries a general object type id; for any other key the
                    // association wrapper keeps whatever default it has.
                    if (xngKey instanceof TypedXngKey)
                    {
                        wrapper.setGenericTypeId(((TypedXngKey)xngKey).getGeneralObjectTypeId());
                    }
                    wrapper.setEndPoint(endPointObject);
                    wrappers[i] = wrapper;
                }
                
                resourceWrapper.setResourceAssocWrappers(wrappers);
            }
            
            // The plugin lookup happens only when capacity settings are present. The plugin id is
            // resolved to its label through the session's admin connection, and the capacity
            // wrapper is attached only after its plugin name is set.
            ResourceCapacityItem capacitySettings = resourceWrapper.getCapacitySettings();
            if (capacitySettings != null)
            {
                ResourceCapacityWrapper capacityWrapper = new ResourceCapacityWrapper(capacitySettings);

                ClientSession clientSession = connection.getClientSession();
                ConnectionJDBC adminConnection = clientSession.getAdminConnection();
                int pluginInId = capacitySettings.getCAPACITY_PLUGIN_ID();

                String pluginName = (String)UtilityHelperJDBC.doSingleQuery(
                    adminConnection.getConnection(), GET_PLUGIN_NAME, 
                    new Object [] {new Integer(pluginInId)}, String.class);

                capacityWrapper.setPluginName(pluginName);
                
                resourceWrapper.setCapacityWrapper(capacityWrapper);
                
            }
            
            return resourceWrapper;
        }
        catch (Exception ex)
        {
            // Catching Exception means SQL errors, failed casts and helper failures all surface as
            // this same ExportException, with the original as its cause. The message is formatted
            // for the client session's locale. Unlike the port template map handler, this handler
            // logs nothing before throwing.
            long errorId = -281380485922746L;
            String errorMessage =
                ExceptionToolBox.getLocalizedErrorMessage(errorId, 
                        new String []{"Advanced Modeling Object"}, connection.getClientSession().getLocale());
            ExportException exception = new ExportException(errorMessage, ex, errorId);
            throw exception;
        }
    }

}
