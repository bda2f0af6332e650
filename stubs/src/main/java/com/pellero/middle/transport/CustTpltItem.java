/* Stand-in for the inventory server's API: value bean for a customer template (fields and accessors the module uses). */
package com.pellero.middle.transport;

import com.pellero.middle.key.XngKey;
import com.pellero.middle.key.XngTemplateKey;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class CustTpltItem extends TransportObject {

    private static final long serialVersionUID = 1L;

    public static final String table_name = "CUSTOMER_TEMPLATE_INST";
    public static final String[] keyNames = {"CUSTOMER_TPLT_INST_ID"};

    public String CUSTOMER_STATUS;
    public String CUSTOMER_TEMPLATE_NAME;
    public int CUSTOMER_TPLT_INST_ID;
    public String CUSTOMER_TYPE;

    public boolean dirtyCUSTOMER_TPLT_INST_ID;

    public CustTpltItem() {
    }

    public String getCUSTOMER_TEMPLATE_NAME() {
        return CUSTOMER_TEMPLATE_NAME;
    }

    public void setCUSTOMER_TPLT_INST_ID(int value) {
        this.CUSTOMER_TPLT_INST_ID = value;
        this.dirtyCUSTOMER_TPLT_INST_ID = true;
    }

    @Override
    public String getTableName() {
        return table_name;
    }

    @Override
    public String[] getPrimaryKeys() {
        return keyNames;
    }

    @Override
    public int getObjectType() {
        return 7;
    }

    /** Key of this template: its object type and the instance id in CUSTOMER_TPLT_INST_ID. */
    @Override
    public XngKey getXngKey() {
        XngTemplateKey key = new XngTemplateKey();
        key.setObjectTypeId(getObjectType());
        key.setInstId(CUSTOMER_TPLT_INST_ID);
        return key;
    }
}
