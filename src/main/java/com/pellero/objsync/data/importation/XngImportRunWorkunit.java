/*
 * Holds one row linking an import run instance to a work unit instance and a data type id, filled
 * by column position from a JDBC result set; the Workunit object is not read from the row and is
 * attached separately through setWorkunit.
 */
package com.pellero.objsync.data.importation;

import com.pellero.middle.transport.FillableObject;
import com.pellero.objsync.services.importation.workunit.Workunit;

import java.sql.ResultSet;
import java.sql.SQLException;

public class XngImportRunWorkunit
  implements FillableObject
{
  private static final long serialVersionUID = 20090409L;
  private int runInstId;
  private int workunitInstId;
  private int dataTypeId;
  private Workunit workunit;

  /**
   * Expects columns 1 to 3 as run instance id, work unit instance id and data type id; the
   * workunit field is left untouched.
   */
  public void fillFromRs(ResultSet rs)
  {
    try
    {
      this.runInstId = rs.getInt(1);
      this.workunitInstId = rs.getInt(2);
      this.dataTypeId = rs.getInt(3);
    }
    catch (SQLException e)
    {
      // Rethrown unchecked because fillFromRs declares no checked exception.
      throw new RuntimeException(e);
    }
  }

  public int getRunInstId()
  {
    return this.runInstId;
  }

  public void setRunInstId(int runInstId) {
    this.runInstId = runInstId;
  }

  public int getWorkunitInstId() {
    return this.workunitInstId;
  }

  public void setWorkunitInstId(int workunitInstId) {
    this.workunitInstId = workunitInstId;
  }

  public int getDataTypeId() {
    return this.dataTypeId;
  }

  public void setDataTypeId(int dataTypeId) {
    this.dataTypeId = dataTypeId;
  }

  public Workunit getWorkunit() {
    return this.workunit;
  }

  public void setWorkunit(Workunit workunit) {
    this.workunit = workunit;
  }
}
