/*
 * Extends a path element item with an endpoint object and a locale string, both marshalled by
 * JAXB. The endpoint is typed only as XngObject. The XmlElements list ties each allowed concrete
 * class to its own element name, so the element written tells JAXB which class to build when
 * reading.
 */
package com.pellero.objsync.data.transport;

import com.pellero.middle.transport.CableInstItem;
import com.pellero.middle.transport.CablePairItem;
import com.pellero.middle.transport.CircPathItem;
import com.pellero.middle.transport.PathChannels;
import com.pellero.middle.transport.PathElementItem;
import com.pellero.middle.transport.PortItem;
import com.pellero.middle.transport.SegmentItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.udc.services.UDCInstanceTransferObject;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Wrapper that contains a single path element with a bit of extra information
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.NONE)
public class PathElementWrapper extends PathElementItem implements EndpointProvider {

	private static final long serialVersionUID = 20090401L;

    /**
     * Each entry maps one concrete endpoint class to an element name; a new endpoint class needs
     * its own entry here to be mapped.
     */
    @XmlElements({
            @XmlElement(name = "CABLE", type = CableInstItem.class),
            @XmlElement(name = "SEGMENT", type = SegmentItem.class),
            @XmlElement(name = "PATH_CHANNELS", type = PathChannels.class),
            @XmlElement(name = "CABLE_PAIR", type = CablePairItem.class),
            @XmlElement(name = "PORT_ITEM", type = PortItem.class),
            @XmlElement(name = "PATH", type = CircPathItem.class),
            @XmlElement(name = "UDC", type = UDCInstanceTransferObject.class),
            @XmlElement(name = "RESOURCE", type = ResourceItemWrapper.class)
    })
	private XngObject endPoint;

    @XmlElement(name = "LOCALE")
    private String locale;

    /**
     * Private no-argument constructor used by JAXB when unmarshalling.
     */
    private PathElementWrapper( ) {
		super( );
	}
	
	/**
	 * Builds from an existing item through the superclass constructor; endpoint and locale start
	 * null and are set afterwards.
	 */
	public PathElementWrapper( PathElementItem theSource ) {
		super( theSource );
	}
	
	/**
	 * The type of the endpoint depends on the context.
	 * @return endpoint
	 */
	public XngObject getEndPoint( ) {
		return endPoint;
	}

	/**
	 * Set the endpoint
	 * @param endPoint the endpoint
	 */
	public void setEndPoint( XngObject endPoint ) {
		this.endPoint = endPoint;
	}

    public String getLocale( ) {
         return locale;
    }

    public void setLocale( String locale ) {
        this.locale = locale;
    }

}
