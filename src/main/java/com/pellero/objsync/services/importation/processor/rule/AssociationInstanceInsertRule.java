package com.pellero.objsync.services.importation.processor.rule;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.ObjectRegistryHelper;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.ObjectRegistration;
import com.pellero.middle.transport.XngObject;
import com.pellero.udc.services.AssociationInstanceKey;
import com.pellero.udc.services.AssociationInstanceTransferObject;
import com.pellero.udc.services.RoleInstanceKey;
import com.pellero.udc.services.RoleInstanceVO;
import com.pellero.udc.services.UDCDefinitionKey;
import com.pellero.udc.services.UDCInstanceTransferObject;
import com.pellero.udc.services.utility.ToolFactory;
import com.pellero.udc.services.utility.UDCInstanceTool;

/**
 * Prepares an association instance for insert. Its own key, both role keys and the underlying UDC
 * instance are all reset before the insert.
 */
public class AssociationInstanceInsertRule implements InsertRule {

    /**
     * private Singleton.
     */
    private static AssociationInstanceInsertRule ourInstance = new AssociationInstanceInsertRule();

    /**
     * Provides singleton instance access.
     *
     * @return Singleton instance.
     */
    public static AssociationInstanceInsertRule getInstance() {
        return ourInstance;
    }

    private UDCInstanceTool udcInstTool = ToolFactory.getInstance().getUDCInstanceTool();

    /**
     * Creates a new instance of AssociationInstanceInsertRule.
     */
    private AssociationInstanceInsertRule() {
        super();
    }

    /**
     * Arrange an AssociationInstanceVO for insert.
     *
     * @param dataObject The XngObject to prepare.
     * @param session The current ClientSession.
     *
     * @see com.pellero.objsync.services.importation.processor.rule.InsertRule#prepareForInsert(com.pellero.middle.transport.XngObject, com.pellero.middle.session.ClientSession)
     */
    public void prepareForInsert(XngObject dataObject, ClientSession session) throws ProcessorRuleException {
        AssociationInstanceTransferObject association = (AssociationInstanceTransferObject) dataObject;

        // Old values are cleared before the keys are reset, so none carried in from the source
        // travel with the insert.
        association.clearOldValues();
        // Set key values to NULL
        association.setID(AssociationInstanceKey.NULL);

        // Set the roleKeys
        RoleInstanceVO leftRole = association.getLeftRole();
        // Both roles are dereferenced with no null check, so an association must carry a left and
        // a right role here.
        RoleInstanceVO rightRole = association.getRightRole();
        leftRole.setID(RoleInstanceKey.NULL);
        rightRole.setID(RoleInstanceKey.NULL);

        // Now we will insert the I for the underlying UDC
        UDCInstanceRule udcInstRule = UDCInstanceRule.getInstance();
        // The association object instance must be a UDCInstanceTransferObject. UDCInstanceRule
        // prepares it with the same session.
        udcInstRule.prepareForInsert((UDCInstanceTransferObject) association.getAssociationObjectInstance(), session);
    }

    /**
     * Checks whether the registered object for the given operator type has the object class "xcom".
     */
    private boolean isCoreObject(UDCDefinitionKey operatorType, ConnectionJDBC connection) {
        int id = operatorType.getID();
        ObjectRegistration registedObject = ObjectRegistryHelper.getRegisteredObject(connection, id);
        boolean isCoreObject = false;
        String objectClass = registedObject.getOBJECT_CLASS();
        if (objectClass.equals("xcom")) {
            isCoreObject = true;
        }
        return isCoreObject;
    }
}
