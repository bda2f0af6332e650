/* Stand-in for the inventory server's API: key of a table row with a numeric id primary key. */
package com.pellero.middle.key;

public class IdPkXngKey extends XngKey implements InstIdKey {

    private static final long serialVersionUID = 1L;

    private String tableName;
    private int instId;

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public int getInstId() {
        return instId;
    }

    public void setInstId(int instId) {
        this.instId = instId;
    }

    @Override
    public boolean equals(Object other) {
        if (!super.equals(other)) {
            return false;
        }
        IdPkXngKey that = (IdPkXngKey) other;
        return instId == that.instId
            && (tableName == null ? that.tableName == null : tableName.equals(that.tableName));
    }

    @Override
    public int hashCode() {
        return 31 * (31 * super.hashCode() + (tableName == null ? 0 : tableName.hashCode())) + instId;
    }
}
