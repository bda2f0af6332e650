/*
 * Extends a customer-site record with a site name and builds its key from the site and customer
 * instance ids plus that name.
 */
package com.pellero.objsync.data.transport;

import com.pellero.middle.key.CompoundIdKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.generated.CustomerSite;

import javax.xml.bind.annotation.XmlElement;

public class SiteCustomerMapping extends CustomerSite {

    private static final long serialVersionUID = 20090401L;
    
    @XmlElement(name = "SITE_NAME")
    private String siteName;
    
    private SiteCustomerMapping(){
    }
    
    public SiteCustomerMapping(CustomerSite customerMapping) {
        super(customerMapping);
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }
    
    @Override
    public XngKey getXngKey() {
        // The key carries object type id 322 and the two inherited id values under their column
        // names.
        CompoundIdKey key = new CompoundIdKey();
        key.setObjectTypeId(322);
        key.setKeyValue("SITE_INST_ID", SITE_INST_ID);
        key.setKeyValue("CUST_INST_ID", CUST_INST_ID);
        // When siteName is null, the key holds only the two ids.
        if(siteName != null) {
            key.setKeyValue("siteName", siteName);
        }
        return key;
    }

}
