/* Stand-in for the inventory server's API: an object that fills itself from the current row of a result set. */
package com.pellero.middle.transport;

import java.sql.ResultSet;

public interface FillableObject {

    void fillFromRs(ResultSet rs);
}
