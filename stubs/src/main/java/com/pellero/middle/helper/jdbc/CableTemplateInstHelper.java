/* Stand-in for the inventory server's API: JDBC helper for cable templates (members the module uses). */
package com.pellero.middle.helper.jdbc;

import java.sql.SQLException;

import com.pellero.middle.exceptions.NonfatalMTException;
import com.pellero.middle.transport.CableTemplateInstItem;

public class CableTemplateInstHelper extends HelperJDBC {

    public CableTemplateInstHelper(ConnectionJDBC connectionJDBC) {
        super(connectionJDBC);
    }

    /** The cable template with its pairs, user defined attributes and attachments. */
    public CableTemplateInstItem getItem(int instId, UdaHelper udaHelper, AttachmentHelper attachmentHelper,
                                         boolean flag) throws NonfatalMTException, SQLException {
        throw new UnsupportedOperationException("not yet served by the stand-in");
    }

    /** The child templates of a cable template. */
    public CableTemplateInstItem[] getChildren(long instId) throws SQLException {
        throw new UnsupportedOperationException("not yet served by the stand-in");
    }
}
