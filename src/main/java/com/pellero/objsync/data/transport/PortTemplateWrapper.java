/*
 * Adds a parent port name to a port template item. The item is built by copying another item
 * together with its udas, or by reading a result set row. PortTemplateSet.addPortTemplate orders
 * templates by this name, putting each child after its parent.
 */
package com.pellero.objsync.data.transport;

import com.pellero.middle.transport.PortTemplateItem;

import java.sql.ResultSet;
import java.sql.SQLException;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Object to package the data associated with a row from the Porttemplate Table.
 * */
@XmlRootElement()
@XmlAccessorType(XmlAccessType.NONE)
public class PortTemplateWrapper extends PortTemplateItem {

	private static final long serialVersionUID = 20090401L;

	@XmlElement()
	private String PARENT_PORT_NAME;

	public PortTemplateWrapper() {
	}

	public PortTemplateWrapper(final PortTemplateItem source) {
		super(source);

		// udas are taken from the source after the base copy has run.
		this.setUdas(source.getUdas());
	}

	public PortTemplateWrapper(final ResultSet rs) {
		super(rs);

		this.fillFromRs(rs);
	}

	@Override
	public void fillFromRs(final ResultSet rs) {
		super.fillFromRs(rs);

		try {
			
			// The lookup is by column name. If it throws an SQLException, the field keeps its
			// prior value and the error is dropped. A null here makes PortTemplateSet treat the
			// template as top-level and insert it at the front.
			PARENT_PORT_NAME  = rs.getString("PARENT_PORT_NAME");
		} catch (SQLException ignored) {}
	}

	public String getPARENT_PORT_NAME() {
		return PARENT_PORT_NAME;
	}

	public void setPARENT_PORT_NAME(final String parentPortName) {
		this.PARENT_PORT_NAME = parentPortName;
	}
}
