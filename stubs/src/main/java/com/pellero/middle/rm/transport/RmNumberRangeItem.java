/* Stand-in for the inventory server's API: value bean for a number range; fields and accessors the module uses. */
package com.pellero.middle.rm.transport;

import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.DomainItem;
import com.pellero.middle.transport.DomainObjectI;
import com.pellero.middle.transport.XngKeyProvider;
import com.pellero.middle.transport.XngObject;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/** Bound to XML field by field, like the module's own wrappers of it. */
@XmlAccessorType(XmlAccessType.FIELD)
public class RmNumberRangeItem implements XngObject, XngKeyProvider, DomainObjectI {

    private static final long serialVersionUID = 1L;

    public long NUMBER_RANGE_INST_ID;
    public String RANGE_NAME;
    public int RANGE_START;
    public int RANGE_END;
    public String CATEGORY;
    public String STATUS;
    public String DEFAULT_NUMBER_CATEGORY;
    public long PARENT_NUMBER_RANGE_INST_ID;
    public String PARENT_RANGE_NAME;
    private DomainItem[] domainItems;
    public boolean dirtyRANGE_START;
    public boolean dirtyRANGE_END;

    public RmNumberRangeItem() {
    }

    public RmNumberRangeItem(RmNumberRangeItem source) {
        this.NUMBER_RANGE_INST_ID = source.NUMBER_RANGE_INST_ID;
        this.RANGE_NAME = source.RANGE_NAME;
        this.RANGE_START = source.RANGE_START;
        this.RANGE_END = source.RANGE_END;
        this.CATEGORY = source.CATEGORY;
        this.STATUS = source.STATUS;
        this.DEFAULT_NUMBER_CATEGORY = source.DEFAULT_NUMBER_CATEGORY;
        this.PARENT_NUMBER_RANGE_INST_ID = source.PARENT_NUMBER_RANGE_INST_ID;
        this.PARENT_RANGE_NAME = source.PARENT_RANGE_NAME;
        this.domainItems = source.domainItems;
        this.dirtyRANGE_START = source.dirtyRANGE_START;
        this.dirtyRANGE_END = source.dirtyRANGE_END;
    }

    /** Instance key: object type 262, instance id NUMBER_RANGE_INST_ID. */
    public XngKey getXngKey() {
        XngInstanceKey key = new XngInstanceKey();
        key.setObjectTypeId(262);
        key.setInstId((int) NUMBER_RANGE_INST_ID);
        return key;
    }

    public long getNUMBER_RANGE_INST_ID() {
        return NUMBER_RANGE_INST_ID;
    }

    public void setNUMBER_RANGE_INST_ID(long NUMBER_RANGE_INST_ID) {
        this.NUMBER_RANGE_INST_ID = NUMBER_RANGE_INST_ID;
    }

    public String getRANGE_NAME() {
        return RANGE_NAME;
    }

    public int getRANGE_START() {
        return RANGE_START;
    }

    public int getRANGE_END() {
        return RANGE_END;
    }

    public DomainItem[] getDomainItems() {
        return domainItems;
    }

    public void setDomainItems(DomainItem[] domainItems) {
        this.domainItems = domainItems;
    }
}
