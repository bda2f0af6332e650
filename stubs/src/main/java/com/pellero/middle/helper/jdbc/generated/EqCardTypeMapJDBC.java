/* Stand-in for the inventory server's API: generated JDBC helper of the table of the EqCardTypeMap bean (members the module uses). */
package com.pellero.middle.helper.jdbc.generated;

import java.sql.SQLException;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.transport.generated.EqCardTypeMap;

public class EqCardTypeMapJDBC {

    /** null: the table named by the bean. */
    private static final String TABLE = null;
    private static final String[] KEY = {"CARD_TYPE", "EQUIP_TYPE"};

    private final ConnectionJDBC connection;

    public EqCardTypeMapJDBC(ConnectionJDBC connection) {
        this.connection = connection;
    }

    /** The row with the given key, or null. */
    public EqCardTypeMap FindByPrimaryKey(String cardType, String equipType) throws SQLException {
        return BeanRowMapper.findByKey(connection.getConnection(), EqCardTypeMap.class, TABLE, KEY, cardType, equipType);
    }

    /** The rows matching the SQL condition. */
    public EqCardTypeMap[] FindWhere(String where) throws SQLException {
        return BeanRowMapper.findWhere(connection.getConnection(), EqCardTypeMap.class, TABLE, where);
    }
}
