/* Stand-in for the inventory server's API: value bean for a node of the resource tree (fields and accessors the module uses). */
package com.pellero.middle.transport;

import com.pellero.middle.key.IdPkXngKey;
import com.pellero.middle.key.XngKey;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlTransient;

@XmlAccessorType(XmlAccessType.FIELD)
public class ResourceTreeItem extends TransportObject {

    private static final long serialVersionUID = 1L;

    public static final String table_name = "RESOURCE_TREE_INST";
    public static final String[] keyNames = { "RESOURCE_TREE_INST_ID" };

    public int RESOURCE_TREE_INST_ID;
    @XmlTransient
    public boolean dirtyRESOURCE_TREE_INST_ID;
    public String NAME;
    @XmlTransient
    public boolean dirtyNAME;
    public int PARENT_ID;
    @XmlTransient
    public boolean dirtyPARENT_ID;
    private String parentName;

    public ResourceTreeItem() {
    }

    public String getTableName() {
        return table_name;
    }

    public String[] getPrimaryKeys() {
        return keyNames;
    }

    public int getObjectType() {
        return 294;
    }

    public XngKey getXngKey() {
        IdPkXngKey key = new IdPkXngKey();
        key.setTableName(getTableName());
        key.setInstId(RESOURCE_TREE_INST_ID);
        return key;
    }

    public int getInstId() {
        return RESOURCE_TREE_INST_ID;
    }

    public void setInstId(long instId) {
        this.RESOURCE_TREE_INST_ID = (int) instId;
    }

    public void setRESOURCE_TREE_INST_ID(int value) {
        this.RESOURCE_TREE_INST_ID = value;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String value) {
        this.NAME = value;
    }

    public int getPARENT_ID() {
        return PARENT_ID;
    }
}
