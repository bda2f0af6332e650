/* Stand-in for the inventory server's API: JDBC helper for customer templates (members the module uses). */
package com.pellero.middle.helper.jdbc;

import java.sql.SQLException;

import com.pellero.annotations.GetterMarker;
import com.pellero.middle.helper.jdbc.generated.BeanRowMapper;
import com.pellero.middle.transport.CustTpltItem;

public class CustTpltHelper extends HelperJDBC {

    public CustTpltHelper() {
    }

    public CustTpltHelper(ConnectionJDBC connectionJDBC) {
        super(connectionJDBC);
    }

    /** The CUSTOMER_TEMPLATE_INST row with the given id, or null. */
    @GetterMarker
    public CustTpltItem getItem(int customerTpltInstId) throws SQLException {
        return BeanRowMapper.findByKey(connection(), CustTpltItem.class, "CUSTOMER_TEMPLATE_INST",
                                       new String[] {"CUSTOMER_TPLT_INST_ID"}, customerTpltInstId);
    }
}
