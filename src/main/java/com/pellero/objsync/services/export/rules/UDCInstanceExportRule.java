package com.pellero.objsync.services.export.rules;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.key.XngDefinitionKey;
import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.DomainItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.services.ObjSyncToolBox;
import com.pellero.objsync.services.export.ExportRule;
import com.pellero.objsync.services.export.RuleException;
import com.pellero.udc.services.AssociationInstanceVO;
import com.pellero.udc.services.UDCInstanceKey;
import com.pellero.udc.services.UDCInstanceTransferObject;
import com.pellero.udc.services.UDCInstanceVO;

import java.util.ArrayList;
import java.util.List;

public class UDCInstanceExportRule implements ExportRule {

    private static UDCInstanceExportRule ourInstance = new UDCInstanceExportRule();

    public static UDCInstanceExportRule getInstance() {
        return ourInstance;
    }

    private UDCInstanceExportRule() {
    }

    /**
     * Rule applies to UDCInstanceVO objects and not other classes
     */
    public boolean applyRule(XngObject sourceXngObject, ConnectionJDBC connectionJDBC, ExportOptions options, int depth) throws RuleException {
        return sourceXngObject instanceof UDCInstanceVO;
    }

    /**
     * UDC instance objects requires the UDC of the instance itself as well as any
     * domain objects, any related association objects and any related objects
     * to an association object.
     */
    public XngKey[] runRule(XngObject sourceDataObject, ConnectionJDBC connection, ExportOptions options, int depth) throws RuleException {
        // This option only decides whether association endpoints are added. Definition, domain
        // item and association keys are added either way.
        boolean includeAssociatedObject = options.isHierarchical();
        List<XngKey> keys = new ArrayList<XngKey>();

        // UDCInstance will be provider for it's UDC Definition object
        UDCInstanceVO instVO = (UDCInstanceVO) sourceDataObject;

        UDCInstanceKey instKey = instVO.getID();

        // Built the same way as in the definition and template rules: the instance's type ID, with
        // general type 250.
        XngDefinitionKey defKey = new XngDefinitionKey();
        defKey.setObjectTypeId(instKey.getType().getID());
        defKey.setGeneralObjectTypeId(250);

        keys.add(defKey);

        // UDCInstance will be a provider for it's Domain Objects
        DomainItem[] domainItems = instVO.getDomainItems();
        // The domain item array is iterated without a null check, so a null array throws
        // NullPointerException.
        for (DomainItem domainItem : domainItems) {
            keys.add(domainItem.getXngKey());
        }

        // UDCInstance will be a provider for it's association objects
        AssociationInstanceVO[] associations = ((UDCInstanceTransferObject) sourceDataObject).getAssociationValueObjects();
        // Assumes every UDCInstanceVO reaching this point is also a UDCInstanceTransferObject.
        for (AssociationInstanceVO association : associations) {
            XngInstanceKey endpointInstKey = new XngInstanceKey();
            UDCInstanceKey associatedObjectKey = association.getLeftRole().getOperator();

            // check to see if I am the left side or the right side to determine whether
            // I may need to export the other endpoint to the association object
            if( associatedObjectKey.getID() == instKey.getID() && associatedObjectKey.getType().getID() == instKey.getType().getID()){
                associatedObjectKey = association.getRightRole().getOperator();
            }

            // pull out the object type ID and instance ID from the associated object key
            int typeId = associatedObjectKey.getType().getID();
            int instId = -1;

            // Casting through Object lets instanceof test the udc XngInstanceKey type whatever its
            // declared relation to UDCInstanceKey. Those keys carry a separate instance id, while
            // other keys use their ID.
            if( (Object) associatedObjectKey instanceof com.pellero.udc.services.XngInstanceKey){
                instId = ((com.pellero.udc.services.XngInstanceKey) (Object) associatedObjectKey).getInstanceId();
            } else{
                // otherwise the ID is the instance ID
                instId = associatedObjectKey.getID();
            }

            // get the endpoint objects instance key
            endpointInstKey = ObjSyncToolBox.getAssociationEndpointKey(typeId, instId, connection);

            // if the endpoint key is valid we add the association key and, if hierarchical, the endpoint key
            if( endpointInstKey.getObjectTypeId() != -1 && endpointInstKey.getInstId() != -1){
                // An endpoint that does not resolve, with type or instance -1, drops the
                // association key as well.
                keys.add(association.getXngKey());
                if (includeAssociatedObject)
                    keys.add(endpointInstKey);
            }
        }

        // The definition key always comes first, then domain items, then each association followed
        // by its endpoint.
        return keys.toArray(new XngKey[0]);
    }
}
