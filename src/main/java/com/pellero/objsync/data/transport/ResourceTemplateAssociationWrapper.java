/*
 * Extends a resource template association with the endpoint object it points at and with
 * definition, instance, revision, target and generic type fields, all mapped to JAXB elements.
 * Through getEndPoint it serves as an EndpointProvider. The copy constructor sets none of the
 * fields declared here, so they start null or 0 until their setters are called.
 */
package com.pellero.objsync.data.transport;

import com.pellero.ipexng.transport.AddressItem;
import com.pellero.ipexng.transport.SubRangeItem;
import com.pellero.middle.rm.transport.RmAllocatedNumberItem;
import com.pellero.middle.rm.transport.RmAllocatedNumberTemplateItem;
import com.pellero.middle.rm.transport.RmNumberRangeItem;
import com.pellero.middle.rm.transport.RmNumberRangeTemplateItem;
import com.pellero.middle.transport.CableInstItem;
import com.pellero.middle.transport.CablePairItem;
import com.pellero.middle.transport.CablePairTemplateItem;
import com.pellero.middle.transport.CableTemplateInstItem;
import com.pellero.middle.transport.CardItem;
import com.pellero.middle.transport.CircPathItem;
import com.pellero.middle.transport.CustTpltItem;
import com.pellero.middle.transport.CustomerItem;
import com.pellero.middle.transport.EquipmentItem;
import com.pellero.middle.transport.EquipmentTemplateItem;
import com.pellero.middle.transport.PathTemplateItem;
import com.pellero.middle.transport.PortItem;
import com.pellero.middle.transport.PortTemplateItem;
import com.pellero.middle.transport.ResourceTemplateAssociation;
import com.pellero.middle.transport.ResourceTemplateItem;
import com.pellero.middle.transport.SegmentItem;
import com.pellero.middle.transport.SiteItem;
import com.pellero.middle.transport.SiteTemplateItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.udc.services.UDCInstanceTransferObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;

public class ResourceTemplateAssociationWrapper extends ResourceTemplateAssociation implements EndpointProvider {

    private static final long serialVersionUID = 20090401L;

    /**
     * The endPoint.
     */
    @XmlElements({@XmlElement(name = "CABLE", type = CableInstItem.class), 
                 @XmlElement(name = "SEGMENT", type = SegmentItem.class),
                 @XmlElement(name = "CABLE_TEMPLATE", type = CableTemplateInstItem.class),
                 @XmlElement(name = "CABLE_PAIR", type = CablePairItem.class), 
                 @XmlElement(name = "CABLE_PAIR_TEMPLATE", type = CablePairTemplateItem.class),
                 @XmlElement(name = "PORT", type = PortItem.class), 
                 @XmlElement(name = "PORT_TEMPLATE", type = PortTemplateItem.class),
                 @XmlElement(name = "UDC", type = UDCInstanceTransferObject.class),
                 @XmlElement(name = "PATH", type = CircPathItem.class),
                 @XmlElement(name = "PATH_TEMPLATE", type = PathTemplateItem.class),
                 @XmlElement(name = "NUMBER_RANGE", type = RmNumberRangeItem.class),
                 @XmlElement(name = "NUMBER_RANGE_TEMPLATE", type = RmNumberRangeTemplateItem.class),
                 @XmlElement(name = "ALLOCATED_NUMBER", type = RmAllocatedNumberItem.class),
                 @XmlElement(name = "ALLOCATED_NUMBER_TEMPLATE", type = RmAllocatedNumberTemplateItem.class),
                 @XmlElement(name = "RESOURCE", type = ResourceItemWrapper.class),
                 @XmlElement(name = "RESOURCE_TEMPLATE", type = ResourceTemplateItem.class),
                 @XmlElement(name = "ADDRESS", type = AddressItem.class),
                 @XmlElement(name = "CUSTOMER_TEMPLATE", type = CustTpltItem.class),
                 @XmlElement(name = "CUSTOMER_ITEM", type = CustomerItem.class),
                 @XmlElement(name = "CARD_ITEM", type = CardItem.class),
                 @XmlElement(name = "EQUIPMENT_ITEM", type = EquipmentItem.class),
                 @XmlElement(name = "SUB_RANGE", type = SubRangeItem.class),
                 @XmlElement(name = "SITE_ITEM", type = SiteItem.class),
                 @XmlElement(name = "EQUIP_TEMPLATE", type = EquipmentTemplateItem.class),
                 @XmlElement(name = "SITE_TEMPLATE", type = SiteTemplateItem.class)
                	})
    private XngObject endPoint;

    /**
     * definitionName.
     */
    @XmlElement(name = "DEFINITION_NAME")
    private String definitionName;

    /**
     * instanceName.
     */
    @XmlElement(name = "INSTANCE_NAME")
    private String instanceName;
    
    /**
     * instance revision.
     */
    @XmlElement(name = "INSTANCE_REVISION")
    private int instanceRevision;

    /**
     * targetName.
     */
    @XmlElement(name = "TARGET_NAME")
    private String targetName;

    /**
     * genericTypeId.
     */
    @XmlElement(name = "GENERIC_TYPE_ID")
    private int genericTypeId;

    /**
     * The endpoint is held as a plain XngObject, and JAXB picks its element name from the runtime
     * class using the list on the field. For example, a PortItem is written as PORT and a PORT
     * element is read back as a PortItem. Resources are listed only as the ResourceItemWrapper
     * subclass, under RESOURCE, while resource templates use the plain ResourceTemplateItem under
     * RESOURCE_TEMPLATE.
     */
    public XngObject getEndPoint() {
		return endPoint;
	}

	/**
	 * Any XngObject is accepted here, but marshalling names the element by matching the value's
	 * class against the listed element types.
	 */
	public void setEndPoint(XngObject endPoint) {
		this.endPoint = endPoint;
	}

    /**
     * Written to XML as the DEFINITION_NAME element and null until set.
     */
    public String getDefinitionName() {
        return definitionName;
    }

    public void setDefinitionName(String definitionName) {
        this.definitionName = definitionName;
    }

    /**
     * Written as INSTANCE_NAME and null until set.
     */
    public String getInstanceName() {
        return instanceName;
    }

    public void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }

    /**
     * Written as INSTANCE_REVISION and 0 until set, because the field is a primitive int.
     */
    public int getInstanceRevision() {
        return instanceRevision;
    }

    public void setInstanceRevision(int instanceRevision) {
        this.instanceRevision = instanceRevision;
    }

    /**
     * Written as TARGET_NAME and null until set.
     */
    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    /**
     * Written as GENERIC_TYPE_ID and 0 until set.
     */
    public int getGenericTypeId() {
        return genericTypeId;
    }

    public void setGenericTypeId(int genericTypeId) {
        this.genericTypeId = genericTypeId;
    }

    /**
     * This private constructor is left for JAXB to call by reflection during unmarshalling, so
     * application code goes through the copy constructor.
     */
    private ResourceTemplateAssociationWrapper() {
    }

    /**
     * Only the superclass constructor runs here, so even if theSource is itself a wrapper, its
     * endpoint and name fields are not set on the new object.
     */
    public ResourceTemplateAssociationWrapper(ResourceTemplateAssociation theSource) {
        super(theSource);
    }
}
