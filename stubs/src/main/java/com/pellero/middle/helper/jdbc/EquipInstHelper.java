/* Stand-in for the inventory server's API: JDBC helper for equipment (members the module uses). */
package com.pellero.middle.helper.jdbc;

import java.sql.SQLException;

import com.pellero.middle.helper.jdbc.generated.BeanRowMapper;
import com.pellero.middle.transport.EquipmentItem;

public class EquipInstHelper extends HelperJDBC {

    public EquipInstHelper(ConnectionJDBC connectionJDBC) {
        super(connectionJDBC);
    }

    /** The EQUIPVIEW row with the given id, or null. */
    public EquipmentItem FindItemByPrimaryKey(int equipInstId) throws SQLException {
        return BeanRowMapper.findByKey(connection(), EquipmentItem.class, "EQUIPVIEW", new String[] {"EQUIP_INST_ID"},
                                       equipInstId);
    }
}
