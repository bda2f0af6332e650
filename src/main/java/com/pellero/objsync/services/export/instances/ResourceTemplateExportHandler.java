/*
 * Exports one resource template the same way resources are exported. The template is loaded
 * through ResourceTemplateHelper, wrapped, and enriched with its parent's name and revision, the
 * end-point objects of its association initializers and the label of its capacity plugin. The
 * parent and association lookups use the caller's connection, while the plugin label comes from
 * the client session's admin connection. Only SQLException is converted to a localized
 * ExportException; other exceptions propagate as they are.
 */
package com.pellero.objsync.services.export.instances;

import com.pellero.annotations.GetterMarker;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.ResourceTemplateHelper;
import com.pellero.middle.helper.jdbc.UtilityHelperJDBC;
import com.pellero.middle.key.TypedXngKey;
import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.ResourceCapacityItem;
import com.pellero.middle.transport.ResourceTemplateAssociation;
import com.pellero.middle.transport.ResourceTemplateItem;
import com.pellero.middle.transport.XngKeyProvider;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.transport.ResourceCapacityWrapper;
import com.pellero.objsync.data.transport.ResourceTemplateAssociationWrapper;
import com.pellero.objsync.data.transport.ResourceTemplateItemWrapper;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.ObjSyncToolBox;
import com.pellero.objsync.services.export.ExportException;
import com.pellero.objsync.services.export.ExportHandler;

import java.sql.SQLException;

/**
 * Implementation of ExportHandler for resource templates. 
 * 
 */
public class ResourceTemplateExportHandler implements ExportHandler
{
    /**
     * Name and revision are fetched by two separate single-column queries against the same
     * template row. Both are keyed by RESOURCE_TPLT_INST_ID in the table given by
     * ResourceTemplateItem.table_name.
     */
    private static final String GET_PARENT_NAME_SQL =
            "SELECT NAME FROM " + ResourceTemplateItem.table_name +  " WHERE RESOURCE_TPLT_INST_ID=?";

    private static final String GET_PARENT_REV_SQL =
            "SELECT REVISION FROM " + ResourceTemplateItem.table_name +  " WHERE RESOURCE_TPLT_INST_ID=?";

    /**
     * Looks up a capacity plugin's label by its instance id, on the admin connection.
     */
    private static final String GET_PLUGIN_NAME = "SELECT LABEL FROM XNG_PLUGIN_REGISTRY WHERE PLUGIN_INST_ID=?";

    @GetterMarker
    public XngObject getData(ConnectionJDBC connection, XngKey dataKey) throws ExportException
    {
        ResourceTemplateHelper helper = new ResourceTemplateHelper(connection);
        XngInstanceKey key = (XngInstanceKey)dataKey;
        try
        {
            ResourceTemplateItem item = helper.getItem(key.getInstId());
            
            ResourceTemplateItemWrapper wrapper = new ResourceTemplateItemWrapper(item);
            
            // A parent id of zero or less means the template has no parent. Otherwise the parent
            // id is autoboxed as the single bind value of both the name query and the revision
            // query.
            if (item.getPARENT_INST_ID() > 0)
            {
                String parentName = (String)UtilityHelperJDBC.doSingleQuery(
                        connection.getConnection(), 
                        GET_PARENT_NAME_SQL, new Object[] {item.getPARENT_INST_ID()}, 
                        String.class);
 
                wrapper.setParentName(parentName);
                // The revision tells the parent apart from its other revisions on import.
                wrapper.setParentRevNumber(UtilityHelperJDBC.doIntSingleQuery(
                        connection.getConnection(), GET_PARENT_REV_SQL, new Object[] {item.getPARENT_INST_ID()}));
            }
            
            // A null initializer array leaves the wrapper's association list unset; otherwise the
            // wrapper array matches it position for position.
            ResourceTemplateAssociation[] resourceAssociations = item.getAssociationInitializers();
            if (resourceAssociations != null)
            {
                ResourceTemplateAssociationWrapper[] wrappers = new ResourceTemplateAssociationWrapper[resourceAssociations.length];
                for (int i = 0; i < wrappers.length; i++)
                {
                    ResourceTemplateAssociation resourceAssociation = resourceAssociations[i];
                    ResourceTemplateAssociationWrapper associationWrapper = new ResourceTemplateAssociationWrapper(resourceAssociation);
                    
                    int targetTypeId = resourceAssociation.getTARGET_TYPE_ID();
                    long targetId = resourceAssociation.getTARGET_INST_ID();
                    
                    // Initializers whose target id is zero or less are still kept in the array,
                    // but no lookup is made for them. They get no end point and no generic type
                    // id.
                    if (targetId > 0)
                    {
                        XngObject endPointObject = ObjSyncToolBox.getEndPointObject(targetTypeId,
                                                                (int)targetId, connection);
                        
                        // The end point must implement XngKeyProvider. A failed cast raises a
                        // ClassCastException, which the SQLException handler does not wrap.
                        XngKey xngKey = ((XngKeyProvider)endPointObject).getXngKey();
                        
                        if (xngKey instanceof TypedXngKey)
                        {
                            associationWrapper.setGenericTypeId(((TypedXngKey)xngKey).getGeneralObjectTypeId());
                        }
                        associationWrapper.setEndPoint(endPointObject);
                    }
                    wrappers[i] = associationWrapper;
                }
                wrapper.setAssociationWrappers(wrappers);
            }
            
            // The plugin lookup runs only when capacity settings exist, and it uses the session's
            // admin connection. The capacity wrapper is attached to the template wrapper after its
            // plugin name is set.
            ResourceCapacityItem capacitySettings = wrapper.getCapacitySettings();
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
                
                wrapper.setCapacityWrapper(capacityWrapper);
                
            }
            
            return wrapper;
        }
        catch (SQLException ex)
        {
            // The message names the object as an advanced modeling template and is formatted for
            // the client session's locale. The error id is the same one the resource handler uses.
            long errorId = -281380485922746L;
            String errorMessage =
                ExceptionToolBox.getLocalizedErrorMessage(errorId, 
                        new String []{"Advanced Modeling Template Object"}, connection.getClientSession().getLocale());
            ExportException exception = new ExportException(errorMessage, ex, errorId);
            throw exception;
        }
    }
    
}
