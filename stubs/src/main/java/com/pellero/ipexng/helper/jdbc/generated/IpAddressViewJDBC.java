/* Stand-in for the inventory server's API: generated JDBC helper of table IP_ADDRESS_VIEW (members the module uses). */
package com.pellero.ipexng.helper.jdbc.generated;

import java.sql.SQLException;

import com.pellero.ipexng.transport.AddressItem;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.generated.BeanRowMapper;

public class IpAddressViewJDBC {

    private static final String TABLE = "IP_ADDRESS_VIEW";

    private final ConnectionJDBC connection;

    public IpAddressViewJDBC(ConnectionJDBC connection) {
        this.connection = connection;
    }

    /** The rows matching the SQL condition. */
    public AddressItem[] FindWhere(String where) throws SQLException {
        return BeanRowMapper.findWhere(connection.getConnection(), AddressItem.class, TABLE, where);
    }
}
