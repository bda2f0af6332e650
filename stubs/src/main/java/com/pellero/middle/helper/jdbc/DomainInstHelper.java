/* Stand-in for the inventory server's API: JDBC helper for domains (members the module uses). */
package com.pellero.middle.helper.jdbc;

import java.sql.SQLException;

import com.pellero.middle.helper.jdbc.generated.BeanRowMapper;
import com.pellero.middle.transport.generated.DomainInst;

public class DomainInstHelper extends HelperJDBC {

    public DomainInstHelper(ConnectionJDBC connectionJDBC) {
        super(connectionJDBC);
    }

    /** The DOMAIN_INST rows matching the SQL condition. */
    public DomainInst[] FindWhere(String where) throws SQLException {
        return BeanRowMapper.findWhere(connection(), DomainInst.class, "DOMAIN_INST", where);
    }
}
