/* Stand-in for the inventory server's API: value bean for a user-defined attribute with its list options (fields and accessors the module uses). */
package com.pellero.middle.transport;

import com.pellero.middle.transport.generated.ValAttrListOption;
import com.pellero.middle.transport.generated.ValAttrName;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class ValAttrNameItem extends ValAttrName {

    private static final long serialVersionUID = 1L;

    public String ATTR_DATA_TYPE;
    private ValAttrListOption[] valAttrListOptions;

    public ValAttrNameItem() {
    }

    public ValAttrNameItem(ValAttrNameItem source) {
        super(source);
        this.ATTR_DATA_TYPE = source.ATTR_DATA_TYPE;
        this.valAttrListOptions = source.valAttrListOptions;
    }

    public String getATTR_DATA_TYPE() {
        return ATTR_DATA_TYPE;
    }

    public ValAttrListOption[] getValAttrListOptions() {
        return valAttrListOptions;
    }

    public int getInstId() {
        return getVAL_ATTR_INST_ID();
    }
}
