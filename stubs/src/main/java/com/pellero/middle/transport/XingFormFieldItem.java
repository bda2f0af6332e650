/* Stand-in for the inventory server's API: value bean for a configurable form field (fields and accessors the module uses). */
package com.pellero.middle.transport;

import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.generated.XingFormFields;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlTransient;

@XmlAccessorType(XmlAccessType.FIELD)
public class XingFormFieldItem extends XingFormFields {

    private static final long serialVersionUID = 1L;

    public String FIELD_NAME;
    @XmlTransient
    public boolean dirtyFIELD_NAME;
    public String DEFAULT_VALUE;
    @XmlTransient
    public boolean dirtyDEFAULT_VALUE;

    public XingFormFieldItem() {
    }

    public XingFormFieldItem(XingFormFields source) {
        TransportObject.copyFields(source, this);
    }

    public XingFormFieldItem(MetaDataItem source) {
        this.FIELD_INST_ID = source.getInstId();
    }

    public int getObjectType() {
        return 328;
    }

    public XngKey getXngKey() {
        XngInstanceKey key = new XngInstanceKey();
        key.setObjectTypeId(getObjectType());
        key.setInstId(FIELD_INST_ID);
        return key;
    }

    public String getFIELD_NAME() {
        return FIELD_NAME;
    }

    public int getFIELD_INST_ID() {
        return FIELD_INST_ID;
    }

    public void setFIELD_INST_ID(int value) {
        this.FIELD_INST_ID = value;
    }
}
