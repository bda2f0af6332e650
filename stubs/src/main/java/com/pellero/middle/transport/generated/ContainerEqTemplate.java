/* Stand-in for the inventory server's API: generated bean for the container/child equipment template mapping table; fields and accessors the module uses. */
package com.pellero.middle.transport.generated;

import com.pellero.middle.transport.FillableObject;
import com.pellero.middle.transport.TransportObject;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/** Bound to XML field by field, like the module's own wrappers of it. */
@XmlAccessorType(XmlAccessType.FIELD)
public class ContainerEqTemplate extends TransportObject implements FillableObject {

    private static final long serialVersionUID = 1L;

    public static final String table_name = "CONTAINER_EQ_TEMPLATE";
    public static final String[] keyNames = { "CONT_TPLT_INST_ID", "EQ_TPLT_INST_ID" };

    public int CONT_TPLT_INST_ID;
    public int EQ_TPLT_INST_ID;
    public String EQ_DESCRIPTION;

    public ContainerEqTemplate() {
    }

    public ContainerEqTemplate(ContainerEqTemplate source) {
        this.CONT_TPLT_INST_ID = source.CONT_TPLT_INST_ID;
        this.EQ_TPLT_INST_ID = source.EQ_TPLT_INST_ID;
        this.EQ_DESCRIPTION = source.EQ_DESCRIPTION;
    }

    @Override
    public String getTableName() {
        return table_name;
    }

    @Override
    public String[] getPrimaryKeys() {
        return keyNames;
    }

    public int getCONT_TPLT_INST_ID() {
        return CONT_TPLT_INST_ID;
    }

    public int getEQ_TPLT_INST_ID() {
        return EQ_TPLT_INST_ID;
    }

    public String getEQ_DESCRIPTION() {
        return EQ_DESCRIPTION;
    }

    /** A new mapping filled from the current row of the result set (this table's columns only). */
    public ContainerEqTemplate(ResultSet rs) {
        readColumns(rs);
    }

    /** Reads the columns of this table by name; a column the result set lacks keeps its value. */
    public void fillFromRs(ResultSet rs) {
        readColumns(rs);
    }

    private void readColumns(ResultSet rs) {
        try {
            this.CONT_TPLT_INST_ID = rs.getInt("CONT_TPLT_INST_ID");
        } catch (SQLException e) {
            // column not selected
        }
        try {
            this.EQ_TPLT_INST_ID = rs.getInt("EQ_TPLT_INST_ID");
        } catch (SQLException e) {
            // column not selected
        }
        try {
            this.EQ_DESCRIPTION = rs.getString("EQ_DESCRIPTION");
        } catch (SQLException e) {
            // column not selected
        }
    }

    /**
     * Reads the columns of this table by the positions the map gives (column name to Integer,
     * 1-based); an unmapped column keeps its value.
     */
    public void fillFromRs(ResultSet rs, HashMap map) {
        int colNo = mapColNameToId(map, "CONT_TPLT_INST_ID");
        try {
            if (colNo != 0) {
                this.CONT_TPLT_INST_ID = rs.getInt(colNo);
            }
        } catch (SQLException e) {
            // unreadable column
        }
        colNo = mapColNameToId(map, "EQ_TPLT_INST_ID");
        try {
            if (colNo != 0) {
                this.EQ_TPLT_INST_ID = rs.getInt(colNo);
            }
        } catch (SQLException e) {
            // unreadable column
        }
        colNo = mapColNameToId(map, "EQ_DESCRIPTION");
        try {
            if (colNo != 0) {
                this.EQ_DESCRIPTION = rs.getString(colNo);
            }
        } catch (SQLException e) {
            // unreadable column
        }
    }

    /** The 1-based position the map gives the column (name as is, then upper case), or 0 when unmapped. */
    protected int mapColNameToId(HashMap map, String colName) {
        if (map == null || colName == null) {
            return 0;
        }
        Object position = map.get(colName);
        if (position == null) {
            position = map.get(colName.toUpperCase());
        }
        return position instanceof Number ? ((Number) position).intValue() : 0;
    }
}
