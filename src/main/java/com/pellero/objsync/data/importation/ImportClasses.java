/*
 * Maps configuration names to the Java classes they stand for, using one static map filled once by
 * the instance initializer of an anonymous HashMap subclass. getClassForConfig looks up a class by
 * name and returns null for names it does not know. getConfigNames exposes the keys, while
 * getImportClassNames and getImportClasses build lists from the values. Because the map is a
 * HashMap, results come back in hash order, not in the order of the put calls. Keys and values do
 * iterate in matching order as long as the map is unchanged.
 */
package com.pellero.objsync.data.importation;

import com.pellero.ipexng.transport.AddressTaskMapItem;
import com.pellero.ipexng.transport.RangeTaskMapItem;
import com.pellero.ipexng.transport.RegRangeItem;
import com.pellero.middle.rm.transport.RmAllocatedNumberItem;
import com.pellero.middle.rm.transport.RmAllocatedNumberTaskTemplateItem;
import com.pellero.middle.rm.transport.RmAllocatedNumberTemplateItem;
import com.pellero.middle.rm.transport.RmNumberRangeTaskTemplateItem;
import com.pellero.middle.rm.transport.RmNumberRangeTemplateItem;
import com.pellero.middle.rm.transport.generated.RmNumberCategory;
import com.pellero.middle.rm.transport.generated.RmNumberRelationship;
import com.pellero.middle.rm.transport.generated.RmNumberStatus;
import com.pellero.middle.rm.transport.generated.RmRangeCategory;
import com.pellero.middle.rm.transport.generated.RmRangeStatus;
import com.pellero.middle.transport.CableInstItem;
import com.pellero.middle.transport.CablePairTemplateItem;
import com.pellero.middle.transport.ChannelTemplateItem;
import com.pellero.middle.transport.CircBwItem;
import com.pellero.middle.transport.CustTpltItem;
import com.pellero.middle.transport.CustomerItem;
import com.pellero.middle.transport.DomainInstItem;
import com.pellero.middle.transport.EquipmentItem;
import com.pellero.middle.transport.LegTemplateItem;
import com.pellero.middle.transport.PathTemplateItem;
import com.pellero.middle.transport.ResourceTreeItem;
import com.pellero.middle.transport.SegmentItem;
import com.pellero.middle.transport.SiteItem;
import com.pellero.middle.transport.SiteTemplateItem;
import com.pellero.middle.transport.SlotTemplateItem;
import com.pellero.middle.transport.UdaGroupItem;
import com.pellero.middle.transport.UdaItem;
import com.pellero.middle.transport.UserDataTypeItem;
import com.pellero.middle.transport.generated.CableTypes;
import com.pellero.middle.transport.generated.CableVendors;
import com.pellero.middle.transport.generated.CircTypes;
import com.pellero.middle.transport.generated.CircVendors;
import com.pellero.middle.transport.generated.EqCardTypeMap;
import com.pellero.middle.transport.generated.EquipTypes;
import com.pellero.middle.transport.generated.EquipVendors;
import com.pellero.middle.transport.generated.SiteTypes;
import com.pellero.middle.transport.generated.SvcPriority;
import com.pellero.middle.transport.generated.ValAdminCompany;
import com.pellero.middle.transport.generated.ValCardTypes;
import com.pellero.middle.transport.generated.ValChannelStatus;
import com.pellero.middle.transport.generated.ValColorCodes;
import com.pellero.middle.transport.generated.ValConnectors;
import com.pellero.middle.transport.generated.ValCustomerStatus;
import com.pellero.middle.transport.generated.ValCustomerType;
import com.pellero.middle.transport.generated.ValDeployStatus;
import com.pellero.middle.transport.generated.ValDirectionType;
import com.pellero.middle.transport.generated.ValFramsig;
import com.pellero.middle.transport.generated.ValLegStatus;
import com.pellero.middle.transport.generated.ValLegType;
import com.pellero.middle.transport.generated.ValPathRelType;
import com.pellero.middle.transport.generated.ValPortStatus;
import com.pellero.middle.transport.generated.ValRoleType;
import com.pellero.middle.transport.generated.ValSubrateStatus;
import com.pellero.middle.worxng.transport.AmoTaskTemplateItem;
import com.pellero.middle.worxng.transport.CircTaskTemplateItem;
import com.pellero.middle.worxng.transport.EquipTaskTemplateItem;
import com.pellero.middle.worxng.transport.TaskDescriptionItem;
import com.pellero.middle.worxng.transport.WorkOrderTemplateItem;
import com.pellero.middle.worxng.transport.generated.OperationTypes;
import com.pellero.middle.worxng.transport.generated.ValJeopardyStatus;
import com.pellero.objsync.data.transport.AddressItemWrapper;
import com.pellero.objsync.data.transport.AttachmentWrapper;
import com.pellero.objsync.data.transport.CableTemplateInstItemWrapper;
import com.pellero.objsync.data.transport.CardTemplateWrapper;
import com.pellero.objsync.data.transport.CardWrapper;
import com.pellero.objsync.data.transport.CircPathWrapper;
import com.pellero.objsync.data.transport.EquipmentTemplateWrapper;
import com.pellero.objsync.data.transport.IpexUdaGroupItem;
import com.pellero.objsync.data.transport.IpexUdaItem;
import com.pellero.objsync.data.transport.IpexUserDataTypeItem;
import com.pellero.objsync.data.transport.IpexXingFormFieldsWrapper;
import com.pellero.objsync.data.transport.IpexXingProfileFormFieldsWrapper;
import com.pellero.objsync.data.transport.NameGeneratorFormWrapper;
import com.pellero.objsync.data.transport.PortTemplateMapWrapper;
import com.pellero.objsync.data.transport.PortTemplateWrapper;
import com.pellero.objsync.data.transport.ResourceDefinitionItemWrapper;
import com.pellero.objsync.data.transport.ResourceItemWrapper;
import com.pellero.objsync.data.transport.ResourceTemplateItemWrapper;
import com.pellero.objsync.data.transport.RmNumberRangeItemWrapper;
import com.pellero.objsync.data.transport.ShelfWrapper;
import com.pellero.objsync.data.transport.SiteCustomerMapping;
import com.pellero.objsync.data.transport.SlotWrapper;
import com.pellero.objsync.data.transport.SubRangeItemWrapper;
import com.pellero.objsync.data.transport.UDCInstanceTemplateWrapper;
import com.pellero.objsync.data.transport.XingFormFieldsWrapper;
import com.pellero.objsync.data.transport.XingProfileFormFieldsWrapper;
import com.pellero.udc.services.AssociationDefinitionTransferObject;
import com.pellero.udc.services.AssociationInstanceTransferObject;
import com.pellero.udc.services.UDCDefinitionTransferObject;
import com.pellero.udc.services.UDCInstanceTransferObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Every member is static, and the class holds no per-instance state. The map is filled during
 * class initialization, which the JVM finishes before any caller can reach these methods, so later
 * reads need no locking as long as no caller modifies the map.
 */
public class ImportClasses {
    
    /** 
     * Direct classes imported are those which are referenced by the configuration which describes
     * what is imported, export and import order, etc.  Configuration name is mapped to the
     * actual entity class. 
     * */
    private static final HashMap<String, Class> importClasses =
        new HashMap<String, Class>() {
            {
            // The 93 keys below are all distinct and listed alphabetically. The order only helps
            // reading, because a second put with an existing key would silently replace the
            // earlier class, so each name must appear once.
            put("AMOTaskTemplate", AmoTaskTemplateItem.class);
            // Several keys map to wrapper types from this project's transport package rather than
            // to the middle-tier item classes. Here, "Address" yields AddressItemWrapper.
            put("Address", AddressItemWrapper.class);
            put("AddressTask", AddressTaskMapItem.class);
            put("AdminCompany", ValAdminCompany.class);
            put("Association", AssociationInstanceTransferObject.class);
            put("AssociationDefinition", AssociationDefinitionTransferObject.class);
            put("Attachment", AttachmentWrapper.class);
            // A key often differs from its class's simple name. "Bandwidth" resolves to
            // CircBwItem, so getImportClassNames reports "CircBwItem" and never "Bandwidth".
            put("Bandwidth", CircBwItem.class);
            put("Cable", CableInstItem.class);
            put("CablePair", CablePairTemplateItem.class);
            put("CableTemplate", CableTemplateInstItemWrapper.class);
            // Here the key matches the simple name, so "CableTypes" appears both in getConfigNames
            // and in getImportClassNames.
            put("CableTypes", CableTypes.class);
            put("CableVendors", CableVendors.class);
            put("Card", CardWrapper.class);
            put("CardTemplate", CardTemplateWrapper.class);
            // Many value-list keys drop the class's Val prefix. For example, "CardTypes" maps to
            // ValCardTypes, and a lookup of "ValCardTypes" returns null.
            put("CardTypes", ValCardTypes.class);
            put("ChannelStatus", ValChannelStatus.class);
            put("ChannelTemplate", ChannelTemplateItem.class);
            put("CircuitTask", CircTaskTemplateItem.class);
            put("CircuitTypes", CircTypes.class);
            put("CircuitVendors", CircVendors.class);
            put("ColorCodes", ValColorCodes.class);
            put("Connectors", ValConnectors.class);
            put("Customer", CustomerItem.class);
            put("CustomerStatus", ValCustomerStatus.class);
            put("CustomerTemplate", CustTpltItem.class);
            put("CustomerType", ValCustomerType.class);
            put("DeploymentStatus", ValDeployStatus.class);
            put("DirectionType", ValDirectionType.class);
            put("Domain", DomainInstItem.class);
            put("Equipment", EquipmentItem.class);
            put("EquipmentCardTypeMap", EqCardTypeMap.class);
            put("EquipmentTaskTemplate", EquipTaskTemplateItem.class);
            put("EquipmentTemplate", EquipmentTemplateWrapper.class);
            put("EquipmentTypes", EquipTypes.class);
            put("EquipmentVendors", EquipVendors.class);
            put("FormFields", XingFormFieldsWrapper.class);
            // The key spelling differs from the class name: "FramsSignaling" maps to ValFramsig.
            put("FramsSignaling", ValFramsig.class);
            put("IpexFormField", IpexXingFormFieldsWrapper.class);
            put("IpexProfileFormField", IpexXingProfileFormFieldsWrapper.class);
            // The three Ipex entries map to this project's transport classes. They are separate
            // from the "Uda", "UdaGroup" and "UserDataType" entries further down, which map to
            // middle-tier classes.
            put("IpexUda", IpexUdaItem.class);
            put("IpexUdaGroup", IpexUdaGroupItem.class);
            put("IpexUserDataType", IpexUserDataTypeItem.class);
            put("JeopardyStatus", ValJeopardyStatus.class);
            put("LegStatus", ValLegStatus.class);
            put("LegTemplate", LegTemplateItem.class);
            put("LegType", ValLegType.class);
            put("NameGeneratorForm", NameGeneratorFormWrapper.class);
            // Another key that equals its simple name, like "SiteTypes" and "SiteCustomerMapping"
            // below.
            put("OperationTypes", OperationTypes.class);
            put("Path", CircPathWrapper.class);
            put("PathRelationshipType", ValPathRelType.class);
            put("PathTemplate", PathTemplateItem.class);
            put("PortStatus", ValPortStatus.class);
            put("PortTemplate", PortTemplateWrapper.class);
            put("PortTemplateMap", PortTemplateMapWrapper.class);
            put("ProfileFormFields", XingProfileFormFieldsWrapper.class);
            put("RangeTaskMap", RangeTaskMapItem.class);
            put("RegionalRange", RegRangeItem.class);
            put("Resource", ResourceItemWrapper.class);
            put("ResourceDefinition", ResourceDefinitionItemWrapper.class);
            put("ResourceTemplate", ResourceTemplateItemWrapper.class);
            put("ResourceTree", ResourceTreeItem.class);
            // The Rm entries mix classes from the rm transport package with generated ones. Only
            // "RmNumberRange" goes through a wrapper from this project.
            put("RmAllocatedNumber", RmAllocatedNumberItem.class);
            put("RmAllocatedNumberTaskTemplate", RmAllocatedNumberTaskTemplateItem.class);
            put("RmAllocatedNumberTemplate", RmAllocatedNumberTemplateItem.class);
            put("RmNumberCategory", RmNumberCategory.class);
            put("RmNumberRange", RmNumberRangeItemWrapper.class);
            put("RmNumberRangeTaskTemplate", RmNumberRangeTaskTemplateItem.class);
            put("RmNumberRangeTemplate", RmNumberRangeTemplateItem.class);
            put("RmNumberRelationship", RmNumberRelationship.class);
            put("RmNumberStatus", RmNumberStatus.class);
            put("RmRangeCategory", RmRangeCategory.class);
            put("RmRangeStatus", RmRangeStatus.class);
            put("RoleType", ValRoleType.class);
            put("Segment", SegmentItem.class);
            put("ServicePriority", SvcPriority.class);
            put("Shelf", ShelfWrapper.class);
            put("Site", SiteItem.class);
            // Key and simple name coincide, so getClassForConfig("SiteCustomerMapping") works. By
            // contrast, getClassForConfig("SiteItem") returns null even though "Site" maps to
            // SiteItem.
            put("SiteCustomerMapping", SiteCustomerMapping.class);
            put("SiteTemplate", SiteTemplateItem.class);
            put("SiteTypes", SiteTypes.class);
            put("Slot", SlotWrapper.class);
            put("SlotTemplate", SlotTemplateItem.class);
            put("SubRange", SubRangeItemWrapper.class);
            put("SubrateStatus", ValSubrateStatus.class);
            put("TaskDescription", TaskDescriptionItem.class);
            // "UDC" and "UDCDefinition" map to service transfer objects, while "UDCTemplate" maps
            // to a wrapper class.
            put("UDC", UDCInstanceTransferObject.class);
            put("UDCDefinition", UDCDefinitionTransferObject.class);
            put("UDCTemplate", UDCInstanceTemplateWrapper.class);
            put("Uda", UdaItem.class);
            put("UdaGroup", UdaGroupItem.class);
            put("UserDataType", UserDataTypeItem.class);
            put("WorkOrderTemplate", WorkOrderTemplateItem.class);
            }
    };
    
    public static Set<String> getConfigNames() {
        // Returns the map's own key view, not a copy. Removing from this set removes the entry
        // from the shared static map for every caller, so callers must treat it as read-only.
        return importClasses.keySet();
    }

    public static Class getClassForConfig(String configName)
    {
        // Lookup is exact and case-sensitive: "Site" gives SiteItem.class, while "site", an
        // unlisted name or null gives null. Callers must handle the null before using the class.
        return importClasses.get(configName);
    }
    
    /** 
     * @return List of the names of all Classes imported. This uses clazz.getSimpleName(),
     * so it is not designed to be a configuration name.
     */
    public static List<String> getImportClassNames() {
        // A new list is built on each call, so callers may change it without touching the map.
        List<String> names = new ArrayList<String>();
        for (Class clazz : importClasses.values() ) {
            // Because every mapped class has a distinct simple name, the list holds 93 distinct
            // names. These are class names, not config names, so most of them cannot be passed
            // back to getClassForConfig.
            names.add(clazz.getSimpleName());
        }
        return names;
    }
    
    /**
     * @return The set of all of classes that are imported into the database.
     */
    public static Class[] getImportClasses() {
        // Passing a zero-length array makes toArray allocate a fresh array sized to the map, 93
        // elements here. Changes to the returned array do not affect the map, and its order
        // matches the order of getImportClassNames for the same map state.
        return importClasses.values().toArray(new Class[]{});
    }
}
