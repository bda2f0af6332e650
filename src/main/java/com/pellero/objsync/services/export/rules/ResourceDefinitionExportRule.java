/*
 * Gathers, for export, the keys of the objects that a resource definition's attributes and group
 * refer to. A caller first checks applyRule, which accepts only ResourceDefinitionItem objects,
 * then calls runRule. runRule walks the item's attribute definitions and looks each one up, by
 * type id and subtype id, in a handler map that the private constructor fills once. The matching
 * handler appends keys to a list shared for that call, and attributes whose pair is not registered
 * are skipped. Most handlers build a lookup object from the attribute's subtype text and take its
 * key, while two reach the database through helpers built on the given connection.
 */
package com.pellero.objsync.services.export.rules;

import com.pellero.middle.helper.jdbc.CircBwHelper;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.UdaHelper;
import com.pellero.middle.helper.jdbc.UtilityHelperJDBC;
import com.pellero.middle.key.XngDefinitionKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.rm.transport.generated.RmNumberCategory;
import com.pellero.middle.rm.transport.generated.RmNumberStatus;
import com.pellero.middle.rm.transport.generated.RmRangeCategory;
import com.pellero.middle.rm.transport.generated.RmRangeStatus;
import com.pellero.middle.transport.ResourceDefinitionAttribute;
import com.pellero.middle.transport.ResourceDefinitionItem;
import com.pellero.middle.transport.ResourceTreeItem;
import com.pellero.middle.transport.UdaGroupItem;
import com.pellero.middle.transport.UdaItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.CableTypes;
import com.pellero.middle.transport.generated.CableVendors;
import com.pellero.middle.transport.generated.CircBw;
import com.pellero.middle.transport.generated.CircTypes;
import com.pellero.middle.transport.generated.CircVendors;
import com.pellero.middle.transport.generated.EquipTypes;
import com.pellero.middle.transport.generated.EquipVendors;
import com.pellero.middle.transport.generated.SiteTypes;
import com.pellero.middle.transport.generated.ValCardTypes;
import com.pellero.middle.transport.generated.ValConnectors;
import com.pellero.middle.transport.generated.ValCustomerStatus;
import com.pellero.middle.transport.generated.ValCustomerType;
import com.pellero.middle.transport.generated.ValDeployStatus;
import com.pellero.middle.transport.generated.ValPortStatus;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.services.export.ExportRule;
import com.pellero.objsync.services.export.RuleException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One shared instance serves every call. Its only instance state is the handler map, which runRule
 * only reads, so all per-call state lives in runRule's local key list.
 */
public class ResourceDefinitionExportRule implements ExportRule {

    /**
     * Created eagerly when the class loads, which runs the constructor and fills the handler map
     * before getInstance can return it.
     */
    private static ResourceDefinitionExportRule ourInstance = new ResourceDefinitionExportRule();
    private Map<AttributeType, AttributeHandler> attributeHandlerMap = new HashMap<AttributeType, AttributeHandler>();

    public static ResourceDefinitionExportRule getInstance() {
        return ourInstance;
    }

    /**
     * Map key that pairs an attribute type id with a subtype id. equals and hashCode both use the
     * two fields, so a key built fresh from an attribute finds the entry registered with the same
     * numbers.
     */
    private class AttributeType{
        private int type;
        private int subType;

        private AttributeType(int type, int subType) {
            this.type = type;
            this.subType = subType;
        }

        /**
         * Subtype defaults to 0, so a key built this way matches only attributes whose
         * ATTR_SUBTYPE_ID is 0. For example, an attribute of type 37 with subtype 3 finds no
         * handler.
         */
        private AttributeType(int type) {
            this(type, 0);
        }

        /**
         * Builds the lookup key for an incoming attribute from its own type and subtype ids.
         */
        private AttributeType(ResourceDefinitionAttribute attribute){
            this(attribute.getATTR_TYPE_ID(), attribute.getATTR_SUBTYPE_ID());
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof AttributeType){
                AttributeType otherAttributeType = (AttributeType) obj;
                return (otherAttributeType.type == type && otherAttributeType.subType == subType);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Packs subType above bit 16. For (12, 9) this gives 12 | (9 << 16) = 12 | 589824 =
            // 589836. Pairs whose bits overlap, such as a type of 65536 or more, can share a hash,
            // but equals still tells them apart, so lookups stay correct.
            return type|(subType << 16);
        }
    }

    /**
     * Contract for one attribute: append zero or more keys to the caller's list in order. Any
     * exception propagates to runRule, which wraps it.
     */
    private interface AttributeHandler{
        public void processAttribute(List<XngKey> keys, ResourceDefinitionAttribute attribute, ConnectionJDBC connection) throws Exception;
    }

    private class DeployStatusHandler implements AttributeHandler{

        @Override
        public void processAttribute(List<XngKey> keys, ResourceDefinitionAttribute attribute, ConnectionJDBC connection) throws Exception {
            ValDeployStatus status = new ValDeployStatus();
            // Registered both under type 37 with subtype 0 and under many pairs with subtype 9. A
            // subtype id of 0 takes the status name from the attribute's object name, and any
            // other subtype id takes it from the subtype text. So (37, 0) uses getObjectName(),
            // while (220, 9) uses getATTR_SUBTYPE().
            if (attribute.getATTR_SUBTYPE_ID() == 0){
                status.setSTATUS_NAME(attribute.getObjectName());
            }            else{
                status.setSTATUS_NAME(attribute.getATTR_SUBTYPE());
            }
            keys.add(status.getXngKey());
        }
    }

    private class ResourceTreeItemHandler implements AttributeHandler{

        @Override
        public void processAttribute(List<XngKey> keys, ResourceDefinitionAttribute attribute, ConnectionJDBC connection) throws Exception {
            ResourceTreeItem treeItem = new ResourceTreeItem();
            // Keys the tree node by the attribute's instance id. The id is cast to int to fit the
            // int tree id setter, which runRule also uses for the group id.
            treeItem.setRESOURCE_TREE_INST_ID((int)attribute.getATTR_INST_ID());
            keys.add(treeItem.getXngKey());
        }
    }

    /**
     * Adds the group's own key first, then one key per attribute name row in that group, ordered
     * by SEQ_NBR. Each such attribute costs a group lookup plus one query.
     */
    private class UdaGroupHandler implements AttributeHandler{

        @Override
        public void processAttribute(List<XngKey> keys, ResourceDefinitionAttribute attribute, ConnectionJDBC connection) throws Exception {
            UdaGroupItem udaGroup = new UdaGroupItem();
            udaGroup.setInstId(attribute.getATTR_INST_ID());
            keys.add(udaGroup.getXngKey());
            UdaHelper udaHelper = new UdaHelper(connection);
            // The group is loaded only to get its name, which the query below matches on.
            UdaGroupItem grp = udaHelper.getUdaGroupItem((int)attribute.getATTR_INST_ID());
    		UdaItem[] items = (UdaItem[])(UdaItem[])UtilityHelperJDBC.doQuery(connection.getConnection(), "select * from VAL_ATTR_NAME where GROUP_NAME = ? order by GROUP_NAME, SEQ_NBR", grp.getGROUP_NAME(), UdaItem.class);
            for(UdaItem uda : items){
                keys.add(uda.getXngKey());
            }
        }
    }

    private class ResourceDefinitionItemHandler implements AttributeHandler{

        @Override
        public void processAttribute(List<XngKey> keys, ResourceDefinitionAttribute attribute, ConnectionJDBC connection) throws Exception {
            ResourceDefinitionItem def = new ResourceDefinitionItem();
            // Refers to another resource definition by instance id. Only its key is added here;
            // this rule does not expand the referenced definition.
            def.setInstId(attribute.getATTR_INST_ID());
            keys.add(def.getXngKey());
        }
    }

    private class UdcDefinitionHandler implements AttributeHandler{

        @Override
        public void processAttribute(List<XngKey> keys, ResourceDefinitionAttribute attribute, ConnectionJDBC connection) throws Exception {
            // Adds a definition key rather than an object key. The attribute's instance id becomes
            // the object type id, and the general object type id is fixed at 250, the same type id
            // this handler is registered under.
            XngDefinitionKey defKey = new XngDefinitionKey();
            defKey.setObjectTypeId((int)attribute.getATTR_INST_ID());
            defKey.setGeneralObjectTypeId(250);
            // added through the raw list type
            ((List) keys).add(defKey);
        }
    }

    /**
     * This handler and the similar ones below each set one name field of a lookup object from the
     * attribute's subtype text and add that object's key. They build the key without reading the
     * connection.
     */
    private class EquipTypesHandler implements AttributeHandler{

        @Override
        public void processAttribute(List<XngKey> keys, ResourceDefinitionAttribute attribute, ConnectionJDBC connection) throws Exception {
            EquipTypes equipTypes = new EquipTypes();
            equipTypes.setTYPE_NAME(attribute.getATTR_SUBTYPE());
            keys.add(equipTypes.getXngKey());
        }
    }

    private class CardTypesHandler implements AttributeHandler{

        @Override
        public void processAttribute(List<XngKey> keys, ResourceDefinitionAttribute attribute, ConnectionJDBC connection) throws Exception {
            ValCardTypes cardTypes = new ValCardTypes();
            cardTypes.setTYPE_NAME(attribute.getATTR_SUBTYPE());
            keys.add(cardTypes.getXngKey());
        }
    }

    private class SiteTypesHandler implements AttributeHandler{

        @Override
        public void processAttribute(List<XngKey> keys, ResourceDefinitionAttribute attribute, ConnectionJDBC connection) throws Exception {
            SiteTypes siteTypes = new SiteTypes();
            siteTypes.setNAME(attribute.getATTR_SUBTYPE());
            keys.add(siteTypes.getXngKey());
        }
    }

    private class CustomerTypeHandler implements AttributeHandler{

        @Override
        public void processAttribute(List<XngKey> keys, ResourceDefinitionAttribute attribute, ConnectionJDBC connection) throws Exception {
            ValCustomerType customerType = new ValCustomerType();
            customerType.setTYPE_NAME(attribute.getATTR_SUBTYPE());
            keys.add(customerType.getXngKey());
        }
    }

    private class CustomerStatusHandler implements AttributeHandler{

        @Override
        public void processAttribute(List<XngKey> keys, ResourceDefinitionAttribute attribute, ConnectionJDBC connection) throws Exception {
            ValCustomerStatus customerStatus = new ValCustomerStatus();
            customerStatus.setSTATUS_NAME(attribute.getATTR_SUBTYPE());
            keys.add(customerStatus.getXngKey());
        }
    }

    private class EquipVendorHandler implements AttributeHandler{

        @Override
        public void processAttribute(List<XngKey> keys, ResourceDefinitionAttribute attribute, ConnectionJDBC connection) throws Exception {
            EquipVendors equipVendors = new EquipVendors();
            equipVendors.setVENDOR_NAME(attribute.getATTR_SUBTYPE());
            keys.add(equipVendors.getXngKey());
        }
    }

    private class ConnectorTypeHandler implements AttributeHandler{

        @Override
        public void processAttribute(List<XngKey> keys, ResourceDefinitionAttribute attribute, ConnectionJDBC connection) throws Exception {
            ValConnectors connectorType = new ValConnectors();
            connectorType.setCONNECTOR_NAME(attribute.getATTR_SUBTYPE());
            keys.add(connectorType.getXngKey());
        }
    }

    /**
     * Unlike the name-only handlers, this one fetches the bandwidth record through the helper,
     * using the client session and the subtype text as the primary key. It adds the key of the
     * object returned.
     */
    private class BandwidthTypeHandler implements AttributeHandler{

        @Override
        public void processAttribute(List<XngKey> keys, ResourceDefinitionAttribute attribute, ConnectionJDBC connection) throws Exception {
            CircBwHelper bwHelper = new CircBwHelper(connection);
            CircBw bandwidth = null;
            bandwidth = bwHelper.FindByPrimaryKey(connection.getClientSession(), attribute.getATTR_SUBTYPE());
            keys.add(bandwidth.getXngKey());
        }
    }

    private class CableVendorHandler implements AttributeHandler{

        @Override
        public void processAttribute(List<XngKey> keys, ResourceDefinitionAttribute attribute, ConnectionJDBC connection) throws Exception {
            CableVendors cableVendors = new CableVendors();
            cableVendors.setVENDOR_NAME(attribute.getATTR_SUBTYPE());
            keys.add(cableVendors.getXngKey());
        }
    }

    private class CableTypeHandler implements AttributeHandler{

        @Override
        public void processAttribute(List<XngKey> keys, ResourceDefinitionAttribute attribute, ConnectionJDBC connection) throws Exception {
            CableTypes cableType = new CableTypes();
            cableType.setTYPE_NAME(attribute.getATTR_SUBTYPE());
            keys.add(cableType.getXngKey());
        }
    }

    private class PortStatusHandler implements AttributeHandler{

        @Override
        public void processAttribute(List<XngKey> keys, ResourceDefinitionAttribute attribute, ConnectionJDBC connection) throws Exception {
            ValPortStatus portStatus = new ValPortStatus();
            portStatus.setSTATUS_NAME(attribute.getATTR_SUBTYPE());
            keys.add(portStatus.getXngKey());
        }
    }

    private class CircTypeHandler implements AttributeHandler{

        @Override
        public void processAttribute(List<XngKey> keys, ResourceDefinitionAttribute attribute, ConnectionJDBC connection) throws Exception {
            CircTypes circType = new CircTypes();
            circType.setTYPE_NAME(attribute.getATTR_SUBTYPE());
            keys.add(circType.getXngKey());
        }
    }

    private class SegmentVendorHandler implements AttributeHandler{

        @Override
        public void processAttribute(List<XngKey> keys, ResourceDefinitionAttribute attribute, ConnectionJDBC connection) throws Exception {
            CircVendors circVendor = new CircVendors();
            circVendor.setVENDOR_NAME(attribute.getATTR_SUBTYPE());
            keys.add(circVendor.getXngKey());
        }
    }

    /**
     * Registered only under (263, 9); the number-type handler below serves both (263, 15) and
     * (262, 15).
     */
    private class NumberStatusHandler implements AttributeHandler{

        @Override
        public void processAttribute(List<XngKey> keys, ResourceDefinitionAttribute attribute, ConnectionJDBC connection) throws Exception {
            RmNumberStatus rmNumberStatus = new RmNumberStatus();
            rmNumberStatus.setSTATUS_NAME(attribute.getATTR_SUBTYPE());
            keys.add(rmNumberStatus.getXngKey());
        }
    }

    private class NumberTypeHandler implements AttributeHandler{

        @Override
        public void processAttribute(List<XngKey> keys, ResourceDefinitionAttribute attribute, ConnectionJDBC connection) throws Exception {
            RmNumberCategory rmNumberCategory = new RmNumberCategory();
            rmNumberCategory.setCATEGORY(attribute.getATTR_SUBTYPE());
            keys.add(rmNumberCategory.getXngKey());
        }
    }

    private class RangeStatusHandler implements AttributeHandler{

        @Override
        public void processAttribute(List<XngKey> keys, ResourceDefinitionAttribute attribute, ConnectionJDBC connection) throws Exception {
            RmRangeStatus rmRangeStatus = new RmRangeStatus();
            rmRangeStatus.setSTATUS_NAME(attribute.getATTR_SUBTYPE());
            keys.add(rmRangeStatus.getXngKey());
        }
    }

    /**
     * Registered only under (262, 14), taking the range category from the subtype text.
     */
    private class RangeTypeHandler implements AttributeHandler{

        @Override
        public void processAttribute(List<XngKey> keys, ResourceDefinitionAttribute attribute, ConnectionJDBC connection) throws Exception {
            RmRangeCategory rmRangeCategory = new RmRangeCategory();
            rmRangeCategory.setCATEGORY(attribute.getATTR_SUBTYPE());
            keys.add(rmRangeCategory.getXngKey());
        }
    }

    // handlers keyed by attribute type id and subtype id
    private ResourceDefinitionExportRule(){
    	// Single-argument keys carry subtype 0, so these five entries match only attributes with
    	// no subtype id.
    	attributeHandlerMap.put(new AttributeType(37), new DeployStatusHandler());
    	attributeHandlerMap.put(new AttributeType(295), new ResourceTreeItemHandler());
    	attributeHandlerMap.put(new AttributeType(283), new UdaGroupHandler());
    	attributeHandlerMap.put(new AttributeType(280), new ResourceDefinitionItemHandler());
    	attributeHandlerMap.put(new AttributeType(250), new UdcDefinitionHandler());

    	// Each group below registers one type id with several subtype ids. A put with an equal
    	// pair would replace the earlier handler, so the last registration for a pair wins.
    	// DeployStatusHandler covers every (x, 9) pair listed except (6, 9), (12, 9), (263, 9) and
    	// (262, 9), which map to status handlers of their own.
    	attributeHandlerMap.put(new AttributeType(220, 9), new DeployStatusHandler());

    	attributeHandlerMap.put(new AttributeType(2, 4), new CableTypeHandler());
    	attributeHandlerMap.put(new AttributeType(2, 9), new DeployStatusHandler());
    	attributeHandlerMap.put(new AttributeType(2, 8), new BandwidthTypeHandler());
    	attributeHandlerMap.put(new AttributeType(2, 10), new CableVendorHandler());

    	attributeHandlerMap.put(new AttributeType(4, 1), new SiteTypesHandler());
    	attributeHandlerMap.put(new AttributeType(4, 2), new EquipTypesHandler());
    	attributeHandlerMap.put(new AttributeType(4, 10), new EquipVendorHandler());
    	attributeHandlerMap.put(new AttributeType(4, 3), new CardTypesHandler());
    	attributeHandlerMap.put(new AttributeType(4, 9), new DeployStatusHandler());

    	attributeHandlerMap.put(new AttributeType(27, 1), new SiteTypesHandler());
    	attributeHandlerMap.put(new AttributeType(27, 2), new EquipTypesHandler());
    	attributeHandlerMap.put(new AttributeType(27, 10), new EquipVendorHandler());
    	attributeHandlerMap.put(new AttributeType(27, 9), new DeployStatusHandler());

    	attributeHandlerMap.put(new AttributeType(6, 7), new CustomerTypeHandler());
    	attributeHandlerMap.put(new AttributeType(6, 9), new CustomerStatusHandler());

    	attributeHandlerMap.put(new AttributeType(227, 6), new CircTypeHandler());
    	attributeHandlerMap.put(new AttributeType(227, 9), new DeployStatusHandler());
    	attributeHandlerMap.put(new AttributeType(227, 8), new BandwidthTypeHandler());

    	attributeHandlerMap.put(new AttributeType(263, 15), new NumberTypeHandler());
    	attributeHandlerMap.put(new AttributeType(263, 9), new NumberStatusHandler());

    	attributeHandlerMap.put(new AttributeType(262, 14), new RangeTypeHandler());
    	attributeHandlerMap.put(new AttributeType(262, 15), new NumberTypeHandler());
    	attributeHandlerMap.put(new AttributeType(262, 9), new RangeStatusHandler());

    	attributeHandlerMap.put(new AttributeType(18, 4), new CableTypeHandler());
    	attributeHandlerMap.put(new AttributeType(18, 8), new BandwidthTypeHandler());

    	attributeHandlerMap.put(new AttributeType(10, 6), new CircTypeHandler());
    	attributeHandlerMap.put(new AttributeType(10, 9), new DeployStatusHandler());
    	attributeHandlerMap.put(new AttributeType(10, 8), new BandwidthTypeHandler());

    	attributeHandlerMap.put(new AttributeType(12, 1), new SiteTypesHandler());
    	attributeHandlerMap.put(new AttributeType(12, 2), new EquipTypesHandler());
    	attributeHandlerMap.put(new AttributeType(12, 10), new EquipVendorHandler());
    	attributeHandlerMap.put(new AttributeType(12, 3), new CardTypesHandler());
    	attributeHandlerMap.put(new AttributeType(12, 9), new PortStatusHandler());
    	attributeHandlerMap.put(new AttributeType(12, 8), new BandwidthTypeHandler());
    	attributeHandlerMap.put(new AttributeType(12, 11), new ConnectorTypeHandler());

    	attributeHandlerMap.put(new AttributeType(14, 6), new CircTypeHandler());
    	attributeHandlerMap.put(new AttributeType(14, 9), new DeployStatusHandler());
    	attributeHandlerMap.put(new AttributeType(14, 8), new BandwidthTypeHandler());
    	attributeHandlerMap.put(new AttributeType(14, 10), new SegmentVendorHandler());

    	attributeHandlerMap.put(new AttributeType(28, 1), new SiteTypesHandler());
    	attributeHandlerMap.put(new AttributeType(28, 2), new EquipTypesHandler());
    	attributeHandlerMap.put(new AttributeType(28, 10), new EquipVendorHandler());
    	attributeHandlerMap.put(new AttributeType(28, 9), new DeployStatusHandler());

    	attributeHandlerMap.put(new AttributeType(16, 1), new SiteTypesHandler());
    	attributeHandlerMap.put(new AttributeType(16, 9), new DeployStatusHandler());

    	attributeHandlerMap.put(new AttributeType(60, 4), new CableTypeHandler());
    	attributeHandlerMap.put(new AttributeType(60, 8), new BandwidthTypeHandler());

    	attributeHandlerMap.put(new AttributeType(219, 9), new DeployStatusHandler());
    	attributeHandlerMap.put(new AttributeType(281, 9), new DeployStatusHandler());
    }

    /**
     * Selection test only: the connection, options and depth are ignored. runRule's unchecked cast
     * relies on this having returned true.
     */
    public boolean applyRule(XngObject sourceXngObject, ConnectionJDBC connectionJDBC, ExportOptions options, int depth) throws RuleException {
        return sourceXngObject instanceof ResourceDefinitionItem;
    }

    /**
     * Returns keys in the order they were produced: handler output in attribute order, then the
     * group's tree key last.
     */
    public XngKey[] runRule(XngObject sourceDataObject, ConnectionJDBC connection,  ExportOptions options, int depth) throws RuleException {

        // The list keeps duplicates. A tree reached both through a type 295 attribute and through
        // the group id is listed twice.
        List<XngKey> keys = new ArrayList<XngKey>();
        // The cast sits outside the try, so an object of another type raises ClassCastException
        // directly rather than a RuleException.
        ResourceDefinitionItem item = (ResourceDefinitionItem)sourceDataObject;
        try{
            // A null array fails at the loop with a NullPointerException, which the catch below
            // wraps.
            ResourceDefinitionAttribute[] attributeDefinitions = item.getAttributeDefinitions();
            for(ResourceDefinitionAttribute attr : attributeDefinitions){
                // A new key is built for each attribute; equals and hashCode let it find the
                // instance registered in the constructor.
                AttributeHandler handler = attributeHandlerMap.get(new AttributeType(attr));
                if (handler != null){
                    handler.processAttribute(keys, attr, connection);
                }
            }

            // A group id of 0 is treated as no group and adds nothing.
            int treeId = item.getGroupId();
            if (treeId != 0){
                ResourceTreeItem treeItem = new ResourceTreeItem();
                treeItem.setRESOURCE_TREE_INST_ID(treeId);
                keys.add(treeItem.getXngKey());
            }
        }catch (Exception e){
            // Any failure in a handler, helper or query discards the keys gathered so far and
            // surfaces as a RuleException carrying the cause.
            throw new RuleException(e);
        }
        // Yields an empty array when no attribute matched and the group id is 0.
        return keys.toArray(new XngKey[0]);
    }
}
