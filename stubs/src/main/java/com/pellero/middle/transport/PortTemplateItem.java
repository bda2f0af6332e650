/* Stand-in for the inventory server's API: value bean for a port template (fields and accessors the module uses). */
package com.pellero.middle.transport;

import com.pellero.middle.key.XngKey;
import com.pellero.middle.key.XngTemplateKey;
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
public class PortTemplateItem extends TransportObject implements UdaProvider {

    private static final long serialVersionUID = 1L;

    public static final String table_name = "PORT_TEMPLATES";
    public static final String[] keyNames = { "PORT_TPLT_INST_ID" };

    public String BANDWIDTH;
    @XmlTransient
    public boolean dirtyBANDWIDTH;
    public String CARD_NAME;
    @XmlTransient
    public boolean dirtyCARD_NAME;
    public int CARD_TPLT_INST_ID;
    @XmlTransient
    public boolean dirtyCARD_TPLT_INST_ID;
    public String CONNECTOR_TYPE;
    @XmlTransient
    public boolean dirtyCONNECTOR_TYPE;
    public int PARENT_PORT_CHAN;
    @XmlTransient
    public boolean dirtyPARENT_PORT_CHAN;
    public String PARENT_PORT_CHAN_NAME;
    @XmlTransient
    public boolean dirtyPARENT_PORT_CHAN_NAME;
    public int PARENT_PORT_INST_ID;
    @XmlTransient
    public boolean dirtyPARENT_PORT_INST_ID;
    public String PORT_HUM_ID;
    @XmlTransient
    public boolean dirtyPORT_HUM_ID;
    public int PORT_TPLT_INST_ID;
    @XmlTransient
    public boolean dirtyPORT_TPLT_INST_ID;
    public String STATUS;
    @XmlTransient
    public boolean dirtySTATUS;
    private ListItem[] udas;
    @XmlTransient
    private HashMap colMap;

    public PortTemplateItem() {
    }

    public PortTemplateItem(PortTemplateItem source) {
        this.BANDWIDTH = source.BANDWIDTH;
        this.dirtyBANDWIDTH = source.dirtyBANDWIDTH;
        this.CARD_NAME = source.CARD_NAME;
        this.dirtyCARD_NAME = source.dirtyCARD_NAME;
        this.CARD_TPLT_INST_ID = source.CARD_TPLT_INST_ID;
        this.dirtyCARD_TPLT_INST_ID = source.dirtyCARD_TPLT_INST_ID;
        this.CONNECTOR_TYPE = source.CONNECTOR_TYPE;
        this.dirtyCONNECTOR_TYPE = source.dirtyCONNECTOR_TYPE;
        this.PARENT_PORT_CHAN = source.PARENT_PORT_CHAN;
        this.dirtyPARENT_PORT_CHAN = source.dirtyPARENT_PORT_CHAN;
        this.PARENT_PORT_CHAN_NAME = source.PARENT_PORT_CHAN_NAME;
        this.dirtyPARENT_PORT_CHAN_NAME = source.dirtyPARENT_PORT_CHAN_NAME;
        this.PARENT_PORT_INST_ID = source.PARENT_PORT_INST_ID;
        this.dirtyPARENT_PORT_INST_ID = source.dirtyPARENT_PORT_INST_ID;
        this.PORT_HUM_ID = source.PORT_HUM_ID;
        this.dirtyPORT_HUM_ID = source.dirtyPORT_HUM_ID;
        this.PORT_TPLT_INST_ID = source.PORT_TPLT_INST_ID;
        this.dirtyPORT_TPLT_INST_ID = source.dirtyPORT_TPLT_INST_ID;
        this.STATUS = source.STATUS;
        this.dirtySTATUS = source.dirtySTATUS;
        this.udas = source.udas;
        this.colMap = source.colMap;
    }

    public PortTemplateItem(ResultSet rs) {
        fillFromRs(rs);
    }

    public String getTableName() {
        return table_name;
    }

    public String[] getPrimaryKeys() {
        return keyNames;
    }

    public int getObjectType() {
        return 13;
    }

    public XngKey getXngKey() {
        XngTemplateKey key = new XngTemplateKey();
        key.setObjectTypeId(getObjectType());
        key.setInstId(PORT_TPLT_INST_ID);
        return key;
    }

    public String getCARD_NAME() {
        return CARD_NAME;
    }

    public int getCARD_TPLT_INST_ID() {
        return CARD_TPLT_INST_ID;
    }

    public void setPARENT_PORT_CHAN(int value) {
        this.PARENT_PORT_CHAN = value;
    }

    public String getPARENT_PORT_CHAN_NAME() {
        return PARENT_PORT_CHAN_NAME;
    }

    public void setPARENT_PORT_CHAN_NAME(String value) {
        this.PARENT_PORT_CHAN_NAME = value;
    }

    public int getPARENT_PORT_INST_ID() {
        return PARENT_PORT_INST_ID;
    }

    public void setPARENT_PORT_INST_ID(int value) {
        this.PARENT_PORT_INST_ID = value;
    }

    public String getPORT_HUM_ID() {
        return PORT_HUM_ID;
    }

    public int getPORT_TPLT_INST_ID() {
        return PORT_TPLT_INST_ID;
    }

    public void setPORT_TPLT_INST_ID(int value) {
        this.PORT_TPLT_INST_ID = value;
    }

    public ListItem[] getUdas() {
        return udas;
    }

    public void setUdas(ListItem[] value) {
        this.udas = value;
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

    private int mapColNameToId(HashMap map, String columnName) {
        Integer col = (Integer) map.get(columnName.toUpperCase());
        return col == null ? 0 : col.intValue();
    }
}
