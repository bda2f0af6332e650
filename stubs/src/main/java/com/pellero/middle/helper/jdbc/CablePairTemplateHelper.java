/* Stand-in for the inventory server's API: JDBC helper for cable pair/strand templates (members the module uses). */
package com.pellero.middle.helper.jdbc;

import java.sql.SQLException;

import com.pellero.annotations.GetterMarker;
import com.pellero.middle.exceptions.NonfatalMTException;
import com.pellero.middle.transport.CablePairTemplateItem;

public class CablePairTemplateHelper extends HelperJDBC {

    public CablePairTemplateHelper() {
    }

    public CablePairTemplateHelper(ConnectionJDBC connectionJDBC) {
        super(connectionJDBC);
    }

    /** The pair/strand template with its user defined attributes. */
    @GetterMarker
    public CablePairTemplateItem getItem(int instId, UdaHelper udaHelper) throws NonfatalMTException, SQLException {
        throw new UnsupportedOperationException("not yet served by the stand-in");
    }
}
