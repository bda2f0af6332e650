/* Stand-in for the inventory server's API: JDBC helper for path templates (members the module uses). */
package com.pellero.middle.helper.jdbc;

import java.sql.SQLException;

import com.pellero.annotations.GetterMarker;
import com.pellero.middle.exceptions.NonfatalMTException;
import com.pellero.middle.helper.jdbc.generated.BeanRowMapper;
import com.pellero.middle.transport.PathTemplateItem;

public class PathTemplateHelper extends HelperJDBC {

    public PathTemplateHelper() {
    }

    public PathTemplateHelper(ConnectionJDBC connectionJDBC) {
        super(connectionJDBC);
    }

    /** The PATH_TEMPLATE_VIEW row with the given id, or null. */
    public PathTemplateItem FindByPrimaryKey(int pathTpltInstId) throws SQLException {
        return BeanRowMapper.findByKey(connection(), PathTemplateItem.class, "PATH_TEMPLATE_VIEW",
                                       new String[] {"PATH_TPLT_INST_ID"}, pathTpltInstId);
    }

    /** The path template with its legs and elements. */
    @GetterMarker
    public PathTemplateItem getItem(int pathTpltInstId) throws SQLException, NonfatalMTException {
        throw new UnsupportedOperationException("not yet served by the stand-in");
    }
}
