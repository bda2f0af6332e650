/* Stand-in for the inventory server's API: value bean for a registered plugin (fields and accessors the module uses). */
package com.pellero.middle.transport;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlTransient;

@XmlAccessorType(XmlAccessType.FIELD)
public class XngPluginRegistryItem extends TransportObject {

    private static final long serialVersionUID = 1L;

    public static final String table_name = "XNG_PLUGIN_REGISTRY";
    public static final String[] keyNames = { "PLUGIN_INST_ID" };

    public int PLUGIN_INST_ID;
    @XmlTransient
    public boolean dirtyPLUGIN_INST_ID;
    public String LABEL;
    @XmlTransient
    public boolean dirtyLABEL;
    public String PLUGIN_TYPE;
    @XmlTransient
    public boolean dirtyPLUGIN_TYPE;

    public XngPluginRegistryItem() {
    }

    public String getTableName() {
        return table_name;
    }

    public String[] getPrimaryKeys() {
        return keyNames;
    }

    public int getObjectType() {
        return 285;
    }

    public String getLABEL() {
        return LABEL;
    }

    public void setLABEL(String value) {
        this.LABEL = value;
    }

    public void setPLUGIN_TYPE(String value) {
        this.PLUGIN_TYPE = value;
    }
}
