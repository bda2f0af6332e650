/* Stand-in for the inventory server's API: reference to a domain an object belongs to (its instance id and name). */
package com.pellero.middle.transport;

import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class DomainItem implements XngObject, XngKeyProvider {

    private static final long serialVersionUID = 1L;

    /** Object type id of a domain. */
    private static final int DOMAIN_OBJECT_TYPE = 284;

    private int domainInstId;
    private String domainName;

    public DomainItem() {
    }

    public void setDomainInstId(int domainInstId) {
        this.domainInstId = domainInstId;
    }

    /** Key of the domain: the domain object type and domainInstId. */
    public XngKey getXngKey() {
        XngInstanceKey key = new XngInstanceKey();
        key.setObjectTypeId(DOMAIN_OBJECT_TYPE);
        key.setInstId(domainInstId);
        return key;
    }
}
