/* Stand-in for the inventory server's API: value bean for a mapping between two port templates (fields and accessors the module uses). */
package com.pellero.middle.transport;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.HashMap;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlTransient;

@XmlAccessorType(XmlAccessType.FIELD)
public class PortTemplateMapItem extends TransportObject {

    private static final long serialVersionUID = 1L;

    public static final String table_name = "PORT_TEMPLATE_MAP";
    public static final String[] keyNames = { "PORT_TPLT_INST_ID", "OTHER_PORT_TPLT_INST_ID" };

    public int PORT_TPLT_INST_ID;
    @XmlTransient
    public boolean dirtyPORT_TPLT_INST_ID;
    public int OTHER_PORT_TPLT_INST_ID;
    @XmlTransient
    public boolean dirtyOTHER_PORT_TPLT_INST_ID;
    public String RELATIONSHIP;
    @XmlTransient
    public boolean dirtyRELATIONSHIP;
    @XmlTransient
    private HashMap colMap;

    public PortTemplateMapItem() {
    }

    public String getTableName() {
        return table_name;
    }

    public String[] getPrimaryKeys() {
        return keyNames;
    }

    public int getObjectType() {
        return 315;
    }

    public int getPORT_TPLT_INST_ID() {
        return PORT_TPLT_INST_ID;
    }

    public void setPORT_TPLT_INST_ID(int value) {
        this.PORT_TPLT_INST_ID = value;
    }

    public int getOTHER_PORT_TPLT_INST_ID() {
        return OTHER_PORT_TPLT_INST_ID;
    }

    public String getRELATIONSHIP() {
        return RELATIONSHIP;
    }

    /** Reads every column of the current row that names a public field of this bean. */
    public void fillFromRs(ResultSet rs) {
        colMap = new HashMap();
        try {
            ResultSetMetaData meta = rs.getMetaData();
            for (int i = 1; i <= meta.getColumnCount(); i++) {
                colMap.put(meta.getColumnLabel(i).toUpperCase(), Integer.valueOf(i));
            }
            for (Field field : getClass().getFields()) {
                int col = mapColNameToId(colMap, field.getName());
                if (col <= 0 || Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())) {
                    continue;
                }
                Class<?> type = field.getType();
                if (type == int.class) {
                    field.setInt(this, rs.getInt(col));
                } else if (type == long.class) {
                    field.setLong(this, rs.getLong(col));
                } else if (type == double.class) {
                    field.setDouble(this, rs.getDouble(col));
                } else if (type == String.class) {
                    field.set(this, rs.getString(col));
                } else if (java.util.Date.class.isAssignableFrom(type)) {
                    field.set(this, rs.getTimestamp(col));
                }
            }
        } catch (SQLException e) {
            throw new IllegalStateException("Cannot read " + getClass().getName() + " from the result set", e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot fill " + getClass().getName(), e);
        }
    }

    /** Column name (upper case) to column number of the row last read by fillFromRs. */
    protected HashMap getColMap() {
        return colMap;
    }

    /** Column number of the named column in the given map, 0 when the column is absent. */
    protected int mapColNameToId(HashMap map, String columnName) {
        if (map == null || columnName == null) {
            return 0;
        }
        Integer col = (Integer) map.get(columnName.toUpperCase());
        return col == null ? 0 : col.intValue();
    }
}
