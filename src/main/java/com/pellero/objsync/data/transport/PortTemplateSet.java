package com.pellero.objsync.data.transport;

import com.pellero.middle.transport.XngObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement()
@XmlAccessorType(XmlAccessType.NONE)
public class PortTemplateSet implements XngObject {

	private static final long serialVersionUID = 20090401L;

	@XmlElement(name = "PORT_TEMPLATE")
	private List<PortTemplateWrapper> portTemplates;

	public PortTemplateSet() {
		// Create the initial underlying list.
		portTemplates = new ArrayList<PortTemplateWrapper>(10);
	}

	public int size() {
		return portTemplates.size();
	}

	/**
	 * Parents must be added before their children, since a child whose parent is not yet in the
	 * list goes to the end. Templates with no parent go to the front, so later roots come before
	 * earlier ones.
	 */
	public void addPortTemplate(final PortTemplateWrapper child) {
		// Sort the parents above the children, do this by putting parents at the front and looking
		// for the parent's position and then inserting this child immediate after the parent.
		// If there is no parent then we will add it to the front of the list
		if (child.getPARENT_PORT_NAME() == null) {
			portTemplates.add(0, child);

		}
		else {
			int index = portTemplates.size();

			// Find the parent
			for (final PortTemplateWrapper port : portTemplates) {
				if (port.getPORT_HUM_ID().equals(child.getPARENT_PORT_NAME())) {
					index = portTemplates.indexOf(port) + 1;
				}
			}

			portTemplates.add(index, child);
		}
	}

	/**
	 * Appends in the given order, without the parent placement done by addPortTemplate.
	 */
	public void setPortTemplates(final PortTemplateWrapper[] ports) {
		portTemplates.addAll(Arrays.asList(ports));
	}

	public PortTemplateWrapper[] getPortTemplates() {
		return portTemplates.toArray(new PortTemplateWrapper[] {});
	}
}
