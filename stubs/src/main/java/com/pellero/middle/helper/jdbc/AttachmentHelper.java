/* Stand-in for the inventory server's API: JDBC helper for attachments (members the module uses). */
package com.pellero.middle.helper.jdbc;

import java.sql.SQLException;

import com.pellero.middle.helper.jdbc.generated.BeanRowMapper;
import com.pellero.middle.transport.generated.AttachmentInst;

public class AttachmentHelper extends HelperJDBC {

    public AttachmentHelper(ConnectionJDBC connectionJDBC) {
        super(connectionJDBC);
    }

    /** The ATTACHMENT_INST row with the given id, or null. */
    public AttachmentInst getAttachmentInst(int instId) throws SQLException {
        return BeanRowMapper.findByKey(connection(), AttachmentInst.class, "ATTACHMENT_INST",
                                       new String[] {"ATTCH_INST_ID"}, instId);
    }
}
