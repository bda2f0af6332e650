/* Stand-in for the inventory server's API: JDBC helper for number ranges (members the module uses). */
package com.pellero.middle.rm.helper.jdbc;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;

public class RmNumberRangeHelper {

    private final ConnectionJDBC connection;

    public RmNumberRangeHelper(ConnectionJDBC connection) {
        this.connection = connection;
    }

    /**
     * The ids of every range below the given one in RM_NUMBER_RANGES (children through
     * PARENT_NUMBER_RANGE_INST_ID, then their children, and so on), level by level.
     */
    public long[] getDecendantRangeIds(long numberRangeInstId) throws SQLException {
        Set<Long> found = new LinkedHashSet<Long>();
        List<Long> level = new ArrayList<Long>();
        level.add(numberRangeInstId);
        PreparedStatement statement = connection.getConnection().prepareStatement(
            "SELECT NUMBER_RANGE_INST_ID FROM RM_NUMBER_RANGES WHERE PARENT_NUMBER_RANGE_INST_ID = ?"
            + " ORDER BY NUMBER_RANGE_INST_ID");
        try {
            while (!level.isEmpty()) {
                List<Long> next = new ArrayList<Long>();
                for (Long parentId : level) {
                    statement.setLong(1, parentId);
                    ResultSet rs = statement.executeQuery();
                    while (rs.next()) {
                        Long childId = rs.getLong(1);
                        if (childId != numberRangeInstId && found.add(childId)) {
                            next.add(childId);
                        }
                    }
                    rs.close();
                }
                level = next;
            }
        } finally {
            statement.close();
        }
        long[] ids = new long[found.size()];
        int i = 0;
        for (Long id : found) {
            ids[i++] = id;
        }
        return ids;
    }
}
