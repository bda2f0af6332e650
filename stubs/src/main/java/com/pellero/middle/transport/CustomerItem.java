/* Stand-in for the inventory server's API: value bean for a customer (fields and accessors the module uses). */
package com.pellero.middle.transport;

import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class CustomerItem extends TransportObject {

    private static final long serialVersionUID = 1L;

    private static final String TABLE_NAME = "VAL_CUSTOMER";
    private static final String[] KEY_NAMES = {"CUST_INST_ID"};

    public String CUSTOMER_ID;
    public int CUST_INST_ID;
    public String CUST_STATUS;
    public String PARENT_CUST_ID;
    public String TYPE;

    public CustomerItem() {
    }

    public String getCUSTOMER_ID() {
        return CUSTOMER_ID;
    }

    public int getCUST_INST_ID() {
        return CUST_INST_ID;
    }

    public void setCUSTOMER_ID(String value) {
        this.CUSTOMER_ID = value;
    }

    public void setInstId(int instId) {
        this.CUST_INST_ID = instId;
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public String[] getPrimaryKeys() {
        return KEY_NAMES;
    }

    @Override
    public int getObjectType() {
        return 6;
    }

    /** Key of this instance: its object type and the instance id in CUST_INST_ID. */
    @Override
    public XngKey getXngKey() {
        XngInstanceKey key = new XngInstanceKey();
        key.setObjectTypeId(getObjectType());
        key.setInstId(CUST_INST_ID);
        return key;
    }
}
