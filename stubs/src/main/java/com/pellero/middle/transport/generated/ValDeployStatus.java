/* Stand-in for the inventory server's API: generated bean for the deployment status validation table; fields and accessors the module uses. */
package com.pellero.middle.transport.generated;

import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.ValidationTableInterface;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/** Bound to XML field by field, like the module's own wrappers of it. */
@XmlAccessorType(XmlAccessType.FIELD)
public class ValDeployStatus extends TransportObject implements ValidationTableInterface {

    private static final long serialVersionUID = 1L;

    public static final String table_name = "VAL_DEPLOY_STATUS";
    public static final String[] keyNames = { "STATUS_NAME" };

    public String STATUS_NAME;
    public int DEPLOY_STATUS_INST_ID;
    public String ROOT_STATUS;
    public boolean dirtyDEPLOY_STATUS_INST_ID;

    public ValDeployStatus() {
    }

    @Override
    public String getTableName() {
        return table_name;
    }

    @Override
    public String[] getPrimaryKeys() {
        return keyNames;
    }

    public String getSTATUS_NAME() {
        return STATUS_NAME;
    }

    public void setSTATUS_NAME(String STATUS_NAME) {
        this.STATUS_NAME = STATUS_NAME;
    }

    public void setDEPLOY_STATUS_INST_ID(int DEPLOY_STATUS_INST_ID) {
        this.DEPLOY_STATUS_INST_ID = DEPLOY_STATUS_INST_ID;
    }

    public String getROOT_STATUS() {
        return ROOT_STATUS;
    }
}
