/*
 * Extends a port template map item with the template names at both ends of the mapping and their
 * parent slot, card and shelf templates, all written as XML elements. fillFromRs lets the
 * superclass read the row first. It then resolves each extra column through the inherited column
 * map and reads it by index. getObjectType and getXngKey identify the object by a fixed type
 * number together with the port template instance id inherited from the base item.
 */
package com.pellero.objsync.data.transport;

import com.pellero.middle.key.XngKey;
import com.pellero.middle.key.XngTemplateKey;
import com.pellero.middle.transport.PortTemplateMapItem;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
* Holds information about the relationship between a Port Template
* and the Port Templates on the other end of this Port Template.
* Most of the fields come from the port template map item itself.
* */
@XmlRootElement()
@XmlAccessorType(XmlAccessType.NONE)
public class PortTemplateMapWrapper extends PortTemplateMapItem {

	private static final long serialVersionUID = 20090401L;

	/**
	 * XML element names spell TEMPLATE while fillFromRs reads TPLT columns, so renaming a column
	 * or an element only affects its own side.
	 */
	@XmlElement(name="PORT_TEMPLATE_NAME")
	private String portTemplateName;
	@XmlElement(name="SLOT_TEMPLATE_NAME")
	private String slotTemplateName;
	@XmlElement(name="CARD_TEMPLATE_NAME")
	private String cardTemplateName;
	
	@XmlElement(name="OTHER_PORT_TEMPLATE_NAME")
	private String otherPortTemplateName;
	@XmlElement(name="OTHER_SLOT_TEMPLATE_NAME")
	private String otherSlotTemplateName;
	@XmlElement(name="OTHER_CARD_TEMPLATE_NAME")
	private String otherCardTemplateName;
	
	@XmlElement(name="PARENT_SLOT_TEMPLATE_NAME")
	private String parentSlotTemplateName;
	@XmlElement(name="PARENT_CARD_TEMPLATE_NAME")
	private String parentCardTemplateName;
	@XmlElement(name="OTHER_PARENT_SLOT_TEMPLATE_NAME")
	private String otherParentSlotTemplateName;
	@XmlElement(name="OTHER_PARENT_CARD_TEMPLATE_NAME")
	private String otherParentCardTemplateName;
	
	@XmlElement(name="SHELF_TEMPLATE_NAME")
	private String shelfTemplateName;
	@XmlElement(name="OTHER_SHELF_TEMPLATE_NAME")
	private String otherShelfTemplateName;
	@XmlElement(name="PARENT_SHELF_TEMPLATE_NAME")
	private String parentShelfTemplateName;
	@XmlElement(name="OTHER_PARENT_SHELF_TEMPLATE_NAME")
	private String otherParentShelfTemplateName;

	private String relationship;

	/**
	 * mapColNameToId turns the column name into an index through the given map. The result set is
	 * read only when the index is positive; any other value returns null without touching rs.
	 */
	private String getString(final HashMap map, final String columnName, final ResultSet rs) throws SQLException {
		String result = null;

		final int colNo = this.mapColNameToId(map, columnName);
		if (colNo > 0) {
			result = rs.getString(colNo);
		}

		return (result);
	}

	@Override
	public void fillFromRs(final ResultSet rs) {
		// The base fields are filled before any extra column is read, so they are set even if one
		// of the reads below throws.
		super.fillFromRs(rs);

		final HashMap map = getColMap();
		// One try covers every read, so an SQLException on one column skips all the columns after
		// it. Those fields keep their earlier values, which is null on a fresh object, and the
		// exception is dropped.
		try {
			this.portTemplateName = this.getString(map, "PORT_TPLT_NAME", rs);
			this.slotTemplateName = this.getString(map, "SLOT_TPLT_NAME", rs);
			this.cardTemplateName = this.getString(map, "CARD_TPLT_NAME", rs);

			this.otherPortTemplateName = this.getString(map, "OTHER_PORT_TPLT_NAME", rs);
			this.otherSlotTemplateName = this.getString(map, "OTHER_SLOT_TPLT_NAME", rs);
			this.otherCardTemplateName = this.getString(map, "OTHER_CARD_TPLT_NAME", rs);

			this.parentSlotTemplateName = this.getString(map, "PARENT_SLOT_TPLT_NAME", rs);
			this.parentCardTemplateName = this.getString(map, "PARENT_CARD_TPLT_NAME", rs);
			this.otherParentSlotTemplateName = this.getString(map, "OTHER_PARENT_SLOT_TPLT_NAME", rs);
			this.otherParentCardTemplateName = this.getString(map, "OTHER_PARENT_CARD_TPLT_NAME", rs);

			this.shelfTemplateName = this.getString(map, "SHELF_TPLT_NAME", rs);
			this.otherShelfTemplateName = this.getString(map, "OTHER_SHELF_TPLT_NAME", rs);
			this.parentShelfTemplateName = this.getString(map, "PARENT_SHELF_TPLT_NAME", rs);
			this.otherParentShelfTemplateName = this.getString(map, "OTHER_PARENT_SHELF_TPLT_NAME", rs);

			RELATIONSHIP = this.getString(map, "RELATIONSHIP", rs);
		}
		catch (final SQLException ignored) {
		}
	}

	public String getPortTemplateName() {
		return portTemplateName;
	}

	public String getSlotTemplateName() {
		return slotTemplateName;
	}

	public String getCardTemplateName() {
		return cardTemplateName;
	}

	public String getOtherPortTemplateName() {
		return otherPortTemplateName;
	}

	public String getOtherSlotTemplateName() {
		return otherSlotTemplateName;
	}

	public String getOtherCardTemplateName() {
		return otherCardTemplateName;
	}

	public String getParentSlotTemplateName() {
		return parentSlotTemplateName;
	}

	public String getParentCardTemplateName() {
		return parentCardTemplateName;
	}

	public String getOtherParentSlotTemplateName() {
		return otherParentSlotTemplateName;
	}

	public String getOtherParentCardTemplateName() {
		return otherParentCardTemplateName;
	}

	public String getShelfTemplateName() {
		return shelfTemplateName;
	}

	public String getOtherShelfTemplateName() {
		return otherShelfTemplateName;
	}

	public String getParentShelfTemplateName() {
		return parentShelfTemplateName;
	}

	public String getOtherParentShelfTemplateName() {
		return otherParentShelfTemplateName;
	}

	//  XngObject methods
	public int getObjectType() {
		// A constant, so every instance reports the same object type, and getXngKey puts that type
		// into its key.
		return 315;

	}

	public XngKey getXngKey() {
		// The key holds only this type number and the port template instance id. Two map wrappers
		// with the same port template instance id therefore get keys with identical type and id
		// values.
		XngTemplateKey xngKey = new XngTemplateKey();
		xngKey.setObjectTypeId(getObjectType());
		xngKey.setInstId(this.getPORT_TPLT_INST_ID());

		return xngKey;
	}
}
