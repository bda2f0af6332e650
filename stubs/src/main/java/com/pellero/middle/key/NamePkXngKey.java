/* Stand-in for the inventory server's API: key of a table row with a (possibly multi-column) text primary key. */
package com.pellero.middle.key;

import java.util.LinkedHashMap;
import java.util.Map;

public class NamePkXngKey extends XngKey {

    private static final long serialVersionUID = 1L;

    private String tableName;
    /** Primary key column name to value, in column order. */
    private final Map<String, String> pkValues = new LinkedHashMap<String, String>();

    public NamePkXngKey() {
    }

    public NamePkXngKey(String tableName, String[] pkFieldNames) {
        this.tableName = tableName;
        if (pkFieldNames != null) {
            for (String pkFieldName : pkFieldNames) {
                pkValues.put(pkFieldName, null);
            }
        }
    }

    public String getTableName() {
        return tableName;
    }

    public String[] getPkFieldNames() {
        return pkValues.keySet().toArray(new String[pkValues.size()]);
    }

    public String getPkValue(String pkFieldName) {
        return pkValues.get(pkFieldName);
    }

    public void setPkValue(String pkFieldName, String value) {
        pkValues.put(pkFieldName, value);
    }

    @Override
    public boolean equals(Object other) {
        if (!super.equals(other)) {
            return false;
        }
        NamePkXngKey that = (NamePkXngKey) other;
        return (tableName == null ? that.tableName == null : tableName.equals(that.tableName))
            && pkValues.equals(that.pkValues);
    }

    @Override
    public int hashCode() {
        return 31 * (31 * super.hashCode() + (tableName == null ? 0 : tableName.hashCode())) + pkValues.hashCode();
    }
}
