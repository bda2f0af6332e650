/*
 * In hierarchical export mode only, adds the customer and the assigned object recorded on an
 * IpexWrapper. The customer key is added whenever its instance id is positive. The assigned
 * object's type id is first mapped to a general type, either taken as it stands or looked up in
 * the object registry when it is above 1000. A switch then decides what kind of key to build, if
 * any. Up to two keys come back.
 */
package com.pellero.objsync.services.export.rules;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.ObjectRegistryHelper;
import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.ObjectRegistry;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.data.transport.IpexWrapper;
import com.pellero.objsync.services.export.ExportRule;
import com.pellero.objsync.services.export.RuleException;
import com.pellero.util.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

public class IpexWrapperExportRule implements ExportRule
{
    private final static LoggerFactory.Logger log = LoggerFactory.getLogger(IpexWrapperExportRule.class);

    private static IpexWrapperExportRule ourInstance = new IpexWrapperExportRule();

    public static IpexWrapperExportRule getInstance()
    {
        return ourInstance;
    }

    private IpexWrapperExportRule()
    {
    }

    @Override
    public boolean applyRule(XngObject sourceXngObject, ConnectionJDBC connectionJDBC, ExportOptions options, int depth) throws RuleException
    {
        //  This rule only runs in hierarchical export mode
        if(options.isHierarchical() == false)
        {
            return false;
        }

        // Outside hierarchical mode this is false for any object, so runRule never sees the
        // wrapper.
        return sourceXngObject instanceof IpexWrapper;
    }

    @Override
    public XngKey[] runRule(XngObject sourceDataObject, ConnectionJDBC connection, ExportOptions options, int depth) throws RuleException
    {
        List<XngKey> keys = new ArrayList<XngKey>();

        try
        {
            IpexWrapper wrapper = (IpexWrapper) sourceDataObject;

            int assignedCustomerInstId = wrapper.getXCOM_CUST_INST_ID();
            if(assignedCustomerInstId > 0)
            {
                //  Key of the assigned customer
                XngInstanceKey key = new XngInstanceKey();
                key.setObjectTypeId(6);
                key.setInstId(assignedCustomerInstId);
                keys.add(key);
            }

            int assignedObjectTypeId = wrapper.getXCOM_OBJ_TYPE();
            int assignedObjectInstId = wrapper.getXCOM_OBJ_INST_ID();

            // Both ids must be positive; if either is zero or negative, no assigned-object key is
            // made and only the customer key, if any, is returned.
            if(assignedObjectTypeId > 0 && assignedObjectInstId > 0)
            {
                // typeId stays 0 when a registered type's object class is neither of the two
                // checked, and 0 falls to the default branch, so no key is added.
                int typeId = 0;

                //  Type ids above 1000 are registered object types; map them to their general type
                if(assignedObjectTypeId > 1000)
                {
                    // Reads from the database through the rule's connection. A failed lookup is
                    // caught below and rethrown as a RuleException.
                    ObjectRegistry registryEntry = ObjectRegistryHelper.findByPrimaryKey(connection.getConnection(),assignedObjectTypeId);
                    String objectClass = registryEntry.getOBJECT_CLASS();
                    if(objectClass.equals("xng_resource"))
                    {
                        typeId = 280;
                    }
                    else if(objectClass.equals("xng_udc"))
                    {
                        typeId = 252;
                    }
                }
                else
                {
                    typeId = assignedObjectTypeId;
                }

                XngInstanceKey key;
                switch(typeId)
                {
                    case 8:
                    case 4:
                    case 2:
                    case 10:
                    case 12:
                    case 14:
                    case 16:
                    case 18:
                    case 227:
                        key = new XngInstanceKey();
                        // Plain key: the assigned type id is passed through unchanged, with no
                        // general type set.
                        key.setObjectTypeId(assignedObjectTypeId);
                        key.setInstId(assignedObjectInstId);
                        keys.add(key);
                        break;
                    case 280: //    Resource
                        key = new XngInstanceKey();
                        // Unlike the UDC branch, the key's object type is forced to 280 and the
                        // registered type id is dropped. For example, an assigned type 1500
                        // registered as "xng_resource" gives objectTypeId 280 and
                        // generalObjectTypeId 280.
                        key.setObjectTypeId(280);
                        key.setGeneralObjectTypeId(280);
                        key.setInstId(assignedObjectInstId);
                        keys.add(key);
                        break;
                    case 252:   //  UDC Instance
                        key = new XngInstanceKey();
                        // Keeps the registered type id and records 252 as the general type. For
                        // example, type 1500 registered as "xng_udc" gives objectTypeId 1500 and
                        // generalObjectTypeId 252.
                        key.setObjectTypeId(assignedObjectTypeId);
                        key.setInstId(assignedObjectInstId);
                        key.setGeneralObjectTypeId(252);
                        keys.add(key);
                        break;
                    default:
                        // Type ids of 1000 or less that are not listed above produce no
                        // assigned-object key.
                        break;
                }
            }

            return keys.toArray(new XngKey[keys.size()]);
        }
        catch(Exception e)
        {
           log.error("There was an error looking up assigned object",e);
           throw new RuleException(e);
        }
    }
}
