/* Stand-in for the inventory server's API: value bean for an IP address; fields and accessors the module uses. */
package com.pellero.ipexng.transport;

import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.XngKeyProvider;
import com.pellero.middle.transport.XngObject;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/** Bound to XML field by field, like the module's own wrappers of it. */
@XmlAccessorType(XmlAccessType.FIELD)
public class AddressItem implements XngObject, XngKeyProvider {

    private static final long serialVersionUID = 1L;

    public long ADDRESS_INST_ID;
    public String IP_ADDRESS;
    public String NETWORK_NAME;
    public long REG_RANGE_INST_ID;
    public String REG_RANGE_START;
    public String REG_RANGE_END;
    public int REG_RANGE_CIDR;
    public long SUB_RANGE_INST_ID;
    public String SUB_RANGE_START;
    public String SUB_RANGE_END;
    public int SUB_RANGE_CIDR;
    public String STATUS;
    public String ASSIGNED_OBJ_NAME;
    public String ASSIGNED_OBJ_TYPE_NAME;
    public int XCOM_CUST_INST_ID;
    public String CUSTOMER_ID;
    public int XCOM_OBJ_TYPE;
    public int XCOM_OBJ_INST_ID;

    public AddressItem() {
    }

    public AddressItem(AddressItem source) {
        this.ADDRESS_INST_ID = source.ADDRESS_INST_ID;
        this.IP_ADDRESS = source.IP_ADDRESS;
        this.NETWORK_NAME = source.NETWORK_NAME;
        this.REG_RANGE_INST_ID = source.REG_RANGE_INST_ID;
        this.REG_RANGE_START = source.REG_RANGE_START;
        this.REG_RANGE_END = source.REG_RANGE_END;
        this.REG_RANGE_CIDR = source.REG_RANGE_CIDR;
        this.SUB_RANGE_INST_ID = source.SUB_RANGE_INST_ID;
        this.SUB_RANGE_START = source.SUB_RANGE_START;
        this.SUB_RANGE_END = source.SUB_RANGE_END;
        this.SUB_RANGE_CIDR = source.SUB_RANGE_CIDR;
        this.STATUS = source.STATUS;
        this.ASSIGNED_OBJ_NAME = source.ASSIGNED_OBJ_NAME;
        this.ASSIGNED_OBJ_TYPE_NAME = source.ASSIGNED_OBJ_TYPE_NAME;
        this.XCOM_CUST_INST_ID = source.XCOM_CUST_INST_ID;
        this.CUSTOMER_ID = source.CUSTOMER_ID;
        this.XCOM_OBJ_TYPE = source.XCOM_OBJ_TYPE;
        this.XCOM_OBJ_INST_ID = source.XCOM_OBJ_INST_ID;
    }

    /** Instance key: object type 220, instance id ADDRESS_INST_ID. */
    public XngKey getXngKey() {
        XngInstanceKey key = new XngInstanceKey();
        key.setObjectTypeId(220);
        key.setInstId((int) ADDRESS_INST_ID);
        return key;
    }

    public void setADDRESS_INST_ID(long ADDRESS_INST_ID) {
        this.ADDRESS_INST_ID = ADDRESS_INST_ID;
    }

    public void setIP_ADDRESS(String IP_ADDRESS) {
        this.IP_ADDRESS = IP_ADDRESS;
    }

    public void setNETWORK_NAME(String NETWORK_NAME) {
        this.NETWORK_NAME = NETWORK_NAME;
    }

    public void setREG_RANGE_START(String REG_RANGE_START) {
        this.REG_RANGE_START = REG_RANGE_START;
    }

    public void setREG_RANGE_END(String REG_RANGE_END) {
        this.REG_RANGE_END = REG_RANGE_END;
    }

    public void setSUB_RANGE_START(String SUB_RANGE_START) {
        this.SUB_RANGE_START = SUB_RANGE_START;
    }

    public void setSUB_RANGE_END(String SUB_RANGE_END) {
        this.SUB_RANGE_END = SUB_RANGE_END;
    }

    public String getASSIGNED_OBJ_NAME() {
        return ASSIGNED_OBJ_NAME;
    }

    public String getASSIGNED_OBJ_TYPE_NAME() {
        return ASSIGNED_OBJ_TYPE_NAME;
    }

    public int getXCOM_CUST_INST_ID() {
        return XCOM_CUST_INST_ID;
    }

    public void setXCOM_CUST_INST_ID(int XCOM_CUST_INST_ID) {
        this.XCOM_CUST_INST_ID = XCOM_CUST_INST_ID;
    }

    public String getCUSTOMER_ID() {
        return CUSTOMER_ID;
    }

    public void setCUSTOMER_ID(String CUSTOMER_ID) {
        this.CUSTOMER_ID = CUSTOMER_ID;
    }

    public int getXCOM_OBJ_TYPE() {
        return XCOM_OBJ_TYPE;
    }

    public void setXCOM_OBJ_TYPE(int XCOM_OBJ_TYPE) {
        this.XCOM_OBJ_TYPE = XCOM_OBJ_TYPE;
    }

    public int getXCOM_OBJ_INST_ID() {
        return XCOM_OBJ_INST_ID;
    }

    public void setXCOM_OBJ_INST_ID(int XCOM_OBJ_INST_ID) {
        this.XCOM_OBJ_INST_ID = XCOM_OBJ_INST_ID;
    }
}
