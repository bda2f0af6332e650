/*
 * Serves as the JAXB root for a DATA_REPLICATION_OBJECTS document: one flat, ordered list holding
 * objects of many kinds, each written as a child element whose tag names its kind. On marshalling,
 * JAXB walks the list and picks each child's tag from the runtime class of the item. On
 * unmarshalling, it reads each child tag, creates the class mapped to it and appends it in
 * document order. Callers fill or read that same list through getDataObjects and setDataObjects,
 * so the order in which they add objects is the order in the XML. There is no grouping by kind and
 * no other state.
 */
package com.pellero.objsync.data.transport;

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
import com.pellero.middle.transport.XngObject;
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
import com.pellero.middle.worxng.transport.WorkOrderTemplateDetailItem;
import com.pellero.middle.worxng.transport.WorkOrderTemplateItem;
import com.pellero.middle.worxng.transport.generated.OperationTypes;
import com.pellero.middle.worxng.transport.generated.ValJeopardyStatus;
import com.pellero.udc.services.AssociationDefinitionTransferObject;
import com.pellero.udc.services.AssociationInstanceTransferObject;
import com.pellero.udc.services.UDCDefinitionTransferObject;
import com.pellero.udc.services.UDCInstanceTransferObject;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * With access type NONE, JAXB binds only members that carry a JAXB annotation. The unannotated
 * getter and setter below are ignored by the binding, and only the annotated dataObjects field is
 * read and written, directly. The root element name fixes the outer tag of the document.
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name="DATA_REPLICATION_OBJECTS")
public class DataReplicationObjects {

	/**
	 * Each entry pairs one tag with one class, making the list a repeated choice: children may
	 * appear in any mix and order, and the tag alone decides which class is built on reading. A
	 * class that has no entry here has no tag, so a new kind of replicated object needs an entry
	 * of its own. Subclasses that must be told apart from their parent have separate entries, such
	 * as IpexUdaGroupItem beside UdaGroupItem or IpexXingFormFieldsWrapper beside
	 * XingFormFieldsWrapper, so each comes back as the class it was written as.
	 */
	@XmlElements({
		// Tag names need not match class names: SITE_TYPE maps to SiteTypes, CUST_TPLT to
		// CustTpltItem and FIND_TASK_SPEC to WorkOrderTemplateDetailItem. The tag, not the Java
		// name, is what appears in the document, so renaming a tag changes the XML format, while
		// renaming a class only changes the type named in its entry.
		@XmlElement(name="SITE_TYPE", type=SiteTypes.class),
		@XmlElement(name="EQUIP_TYPE", type=EquipTypes.class),
		@XmlElement(name="EQUIP_VENDORS", type=EquipVendors.class),
		@XmlElement(name="VAL_CUSTOMER_STATUS", type=ValCustomerStatus.class),
		@XmlElement(name="VAL_CUSTOMER_TYPE", type=ValCustomerType.class),
		@XmlElement(name="DEPLOY_STATUS", type=ValDeployStatus.class),
		@XmlElement(name="VAL_FRAME_SIG", type=ValFramsig.class),
		@XmlElement(name="ADMIN_COMPANY", type=ValAdminCompany.class),
		@XmlElement(name="CARD_TYPE", type=ValCardTypes.class),
		@XmlElement(name="EQ_CARD_TYPE_MAP", type=EqCardTypeMap.class),
		@XmlElement(name="PORT_STATUS", type=ValPortStatus.class),
		@XmlElement(name="VAL_CHANNEL_STATUS", type=ValChannelStatus.class),
		@XmlElement(name="VAL_SUBRATE_STATUS", type=ValSubrateStatus.class),
		@XmlElement(name="VAL_CONNECTOR", type=ValConnectors.class),
		@XmlElement(name="VAL_COLOR_CODE", type=ValColorCodes.class),
		@XmlElement(name="CIRC_TYPE", type=CircTypes.class),
		@XmlElement(name="CIRC_VENDOR", type=CircVendors.class),
		@XmlElement(name="CIRC_BW", type=CircBwItem.class),
		@XmlElement(name="VAL_DIRECTION_TYPE", type=ValDirectionType.class),
		@XmlElement(name="VAL_ROLE_TYPE", type=ValRoleType.class),
		@XmlElement(name="CABLE_TYPE", type=CableTypes.class),
		@XmlElement(name="CABLE_VENDOR", type=CableVendors.class),
		@XmlElement(name="VAL_LEG_TYPE", type=ValLegType.class),
		@XmlElement(name="VAL_LEG_STATUS", type=ValLegStatus.class),
		@XmlElement(name="SVC_PRIORITY", type=SvcPriority.class),
		@XmlElement(name="OPERATION_TYPE", type=OperationTypes.class),
		@XmlElement(name="VAL_JEOPARDY_STATUS", type=ValJeopardyStatus.class),
		@XmlElement(name="NAME_GENERATOR_FORM", type=NameGeneratorFormWrapper.class),
		@XmlElement(name="XING_FORM_FIELD", type=XingFormFieldsWrapper.class),
		@XmlElement(name="IPEX_XING_FORM_FIELD", type=IpexXingFormFieldsWrapper.class),
		@XmlElement(name="ATTACHMENT", type=AttachmentWrapper.class),
		@XmlElement(name="DOMAIN", type=DomainInstItem.class),
		@XmlElement(name="NUMBER_STATUS", type=RmNumberStatus.class),
		@XmlElement(name="NUMBER_CATEGORY", type=RmNumberCategory.class),
		@XmlElement(name="NUMBER_RANGE_STATUS", type=RmRangeStatus.class),
		@XmlElement(name="NUMBER_RANGE_CATEGORY", type=RmRangeCategory.class),
		@XmlElement(name="NUMBER_RELATIONSHIP", type=RmNumberRelationship.class),
		@XmlElement(name="VAL_PATH_REL_TYPE", type=ValPathRelType.class),
		@XmlElement(name="USER_DATA_TYPE", type=UserDataTypeItem.class),
		@XmlElement(name="IPEX_USER_DATA_TYPE", type=IpexUserDataTypeItem.class),
		@XmlElement(name="UDA_GROUP", type=UdaGroupItem.class),
		@XmlElement(name="UDA_ITEM", type=UdaItem.class),
		@XmlElement(name="IPEX_UDA_GROUP", type=IpexUdaGroupItem.class),
		@XmlElement(name="IPEX_UDA", type=IpexUdaItem.class),
		@XmlElement(name="RESOURCE_TREE", type = ResourceTreeItem.class),
		@XmlElement(name="UDC_DEFINITION", type=UDCDefinitionTransferObject.class), 
		@XmlElement(name="RESOURCE_DEFINITION", type=ResourceDefinitionItemWrapper.class),
		@XmlElement(name="ASSOCIATION_DEFINITION", type=AssociationDefinitionTransferObject.class), 
		@XmlElement(name="SITE_TEMPLATE", type = SiteTemplateItem.class),
		@XmlElement(name="EQUIPMENT_TEMPLATE", type = EquipmentTemplateWrapper.class),
		@XmlElement(name="CARD_TEMPLATE", type = CardTemplateWrapper.class),
		@XmlElement(name="SLOT_TEMPLATE", type = SlotTemplateItem.class),
		@XmlElement(name="CHANNEL_TEMPLATE", type = ChannelTemplateItem.class),
		@XmlElement(name="PORT_TEMPLATE", type = PortTemplateWrapper.class),
		@XmlElement(name="PORT_TEMPLATE_MAP", type = PortTemplateMapWrapper.class),
		@XmlElement(name="CABLE_TEMPLATE", type = CableTemplateInstItemWrapper.class),
		@XmlElement(name="CABLE_PAIR_TEMPLATE", type = CablePairTemplateItem.class),
		@XmlElement(name="CABLE_TEMPLATE_MAP", type = ParentChildCableTemplateItem.class),
		@XmlElement(name="CUST_TPLT", type = CustTpltItem.class),
		@XmlElement(name="UDC_INSTANCE_TEMPLATE", type = UDCInstanceTemplateWrapper.class),
		@XmlElement(name="PATH_TEMPLATE", type = PathTemplateItem.class),
		@XmlElement(name="LEG_TEMPLATE", type = LegTemplateItem.class),
		@XmlElement(name="CUSTOMER", type=CustomerItem.class),
		@XmlElement(name="SITE", type=SiteItem.class),
		@XmlElement(name="EQUIPMENT", type=EquipmentItem.class),
		@XmlElement(name="SHELF", type = ShelfWrapper.class),
		@XmlElement(name="SLOT", type=SlotWrapper.class),
		@XmlElement(name="PORT", type=PortWrapper.class),
		@XmlElement(name="CARD", type=CardWrapper.class),
		@XmlElement(name="SEGMENT", type=SegmentItem.class),
		@XmlElement(name="CABLE", type=CableInstItem.class),
		@XmlElement(name="UDC_INSTANCE", type=UDCInstanceTransferObject.class),
		@XmlElement(name="RESOURCE", type= ResourceItemWrapper.class),
		@XmlElement(name="CIRC_PATH", type=CircPathWrapper.class),
		@XmlElement(name="RESOURCE_TEMPLATE", type = ResourceTemplateItemWrapper.class),
		@XmlElement(name="SITE_CUSTOMER", type=SiteCustomerMapping.class),
		@XmlElement(name="WORK_ORDER_TEMPLATE", type = WorkOrderTemplateItem.class),
		@XmlElement(name="FIND_TASK_SPEC", type = WorkOrderTemplateDetailItem.class),
		@XmlElement(name="TASK_DESCRIPTION", type = TaskDescriptionItem.class),
		@XmlElement(name="CIRCUIT_TASK_TEMPLATE", type = CircTaskTemplateItem.class),
		@XmlElement(name="EQUIPMENT_TASK_TEMPLATE", type = EquipTaskTemplateItem.class),
		@XmlElement(name="AMO_TASK_TEMPLATE", type = AmoTaskTemplateItem.class),
		@XmlElement(name="REGIONAL_RANGE", type= RegRangeItem.class),
		@XmlElement(name="SUB_RANGE", type = SubRangeItemWrapper.class),
		@XmlElement(name="ADDRESS", type = AddressItemWrapper.class),
		@XmlElement(name="SUB_RANGE_TASK_TEMPLATE", type = RangeTaskMapItem.class), 
		@XmlElement(name="ADDRESS_TASK_TEMPLATE", type = AddressTaskMapItem.class), 
		@XmlElement(name="NUMBER_RANGE", type = RmNumberRangeItemWrapper.class),
		@XmlElement(name="NUMBER", type = RmAllocatedNumberItem.class),
		@XmlElement(name="NUMBER_RANGE_TASK_TEMPLATE", type = RmNumberRangeTaskTemplateItem.class), 
		@XmlElement(name="NUMBER_TASK_TEMPLATE", type = RmAllocatedNumberTaskTemplateItem.class), 
		@XmlElement(name="NUMBER_RANGE_TEMPLATE", type = RmNumberRangeTemplateItem.class),
		@XmlElement(name="NUMBER_TEMPLATE", type = RmAllocatedNumberTemplateItem.class),
		@XmlElement(name="XING_PROFILE_FORM_FIELD", type=XingProfileFormFieldsWrapper.class),
		@XmlElement(name="IPEX_XING_PROFILE_FORM_FIELD", type=IpexXingProfileFormFieldsWrapper.class),
		@XmlElement(name="ASSOCIATION_INSTANCE", type = AssociationInstanceTransferObject.class)
		
	})
	private List<?> dataObjects = new ArrayList<Object>();
	
	/**
	 * The field is typed List<?> so that it can hold the list passed to setDataObjects, whose
	 * element type may be any subtype of XngObject. Reading it back as List<XngObject> needs an
	 * unchecked cast, and this annotation silences the warning for it.
	 */
	@SuppressWarnings("unchecked")
	public List<XngObject> getDataObjects() {
		// Because of erasure the cast checks nothing at runtime, and the same list object is
		// returned rather than a copy. Adding to or clearing the result therefore changes what
		// this root marshals. A fresh instance starts with an empty ArrayList, so the result on a
		// new object is empty and can be added to.
		return (List<XngObject>) dataObjects;
	}

	/**
	 * Accepts a list of any XngObject subtype and keeps that very list as the backing store;
	 * nothing is copied. Later changes the caller makes to that list show up when this root is
	 * marshalled, and passing null makes getDataObjects return null.
	 */
	public void setDataObjects(List<? extends XngObject> dataObjects) {
		// Replaces the initial empty list, so objects added earlier through getDataObjects are no
		// longer held here unless they are also in the new list.
		this.dataObjects = dataObjects;
	}
	
	
	
}
