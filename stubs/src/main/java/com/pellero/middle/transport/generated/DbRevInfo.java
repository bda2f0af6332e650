/* Stand-in for the inventory server's API: generated bean for a database revision row; fields and accessors the module uses. */
package com.pellero.middle.transport.generated;

import com.pellero.middle.transport.TransportObject;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/** Bound to XML field by field, like the module's own wrappers of it. */
@XmlAccessorType(XmlAccessType.FIELD)
public class DbRevInfo extends TransportObject {

    private static final long serialVersionUID = 1L;

    public static final String table_name = "DBREV_INFO";
    public static final String[] keyNames = { "DB_OBJ_NAME" };

    public String DB_OBJ_NAME;
    public double MAJOR_REV;
    public double MINOR_REV;

    public DbRevInfo() {
    }

    @Override
    public String getTableName() {
        return table_name;
    }

    @Override
    public String[] getPrimaryKeys() {
        return keyNames;
    }

    public double getMAJOR_REV() {
        return MAJOR_REV;
    }

    public void setMAJOR_REV(double MAJOR_REV) {
        this.MAJOR_REV = MAJOR_REV;
    }

    public double getMINOR_REV() {
        return MINOR_REV;
    }

    public void setMINOR_REV(double MINOR_REV) {
        this.MINOR_REV = MINOR_REV;
    }
}
