/* Stand-in for the inventory server's API: JDBC helper for equipment templates (members the module uses). */
package com.pellero.middle.helper.jdbc;

import java.sql.SQLException;

import com.pellero.middle.transport.EquipmentTemplateItem;

public class EquipmentTemplateHelper extends HelperJDBC {

    public EquipmentTemplateHelper(ConnectionJDBC connectionJDBC) {
        super(connectionJDBC);
    }

    /** The equipment template with its user defined attributes, attachments and point codes. */
    public EquipmentTemplateItem getItem(int eqTpltInstId) throws SQLException {
        throw new UnsupportedOperationException("not yet served by the stand-in");
    }
}
