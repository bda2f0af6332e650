/* Stand-in for the inventory server's API: generated bean for the customer to site mapping table; fields and accessors the module uses. */
package com.pellero.middle.transport.generated;

import com.pellero.middle.transport.TransportObject;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/** Bound to XML field by field, like the module's own wrappers of it. */
@XmlAccessorType(XmlAccessType.FIELD)
public class CustomerSite extends TransportObject {

    private static final long serialVersionUID = 1L;

    public static final String table_name = "CUSTOMER_SITE";
    public static final String[] keyNames = { "SITE_INST_ID", "CUST_INST_ID" };

    public int SITE_INST_ID;
    public int CUST_INST_ID;
    public String CUSTOMER_ID;
    public String COMMENTS;

    public CustomerSite() {
    }

    public CustomerSite(CustomerSite source) {
        this.SITE_INST_ID = source.SITE_INST_ID;
        this.CUST_INST_ID = source.CUST_INST_ID;
        this.CUSTOMER_ID = source.CUSTOMER_ID;
        this.COMMENTS = source.COMMENTS;
    }

    @Override
    public String getTableName() {
        return table_name;
    }

    @Override
    public String[] getPrimaryKeys() {
        return keyNames;
    }

    public int getSITE_INST_ID() {
        return SITE_INST_ID;
    }

    public int getCUST_INST_ID() {
        return CUST_INST_ID;
    }

    public String getCUSTOMER_ID() {
        return CUSTOMER_ID;
    }

    public String getCOMMENTS() {
        return COMMENTS;
    }
}
