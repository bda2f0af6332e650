/*
 * Holds one message logged for an import run (run instance id, message type and message text),
 * filled by column position from a JDBC result set and rendered as a readable string by toString.
 */
package com.pellero.objsync.data.importation;

import com.pellero.middle.transport.FillableObject;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;

public class XngImportRunMessage
  implements FillableObject, Serializable
{
  private static final long serialVersionUID = 20090409L;
  private int runInstId;
  private String messageType;
  private String message;
  public static final String NOTICE = "N";
  public static final String FAIL = "F";

  /**
   * Reads columns 1, 2 and 3 of the current row, so the query feeding it must select run instance
   * id, message type and message in that order, with the cursor already on a row.
   */
  public void fillFromRs(ResultSet rs)
  {
    try
    {
      this.runInstId = rs.getInt(1);
      this.messageType = rs.getString(2);
      this.message = rs.getString(3);
    }
    catch (SQLException e)
    {
      // SQLException is checked, so it is rethrown unchecked to fit the fillFromRs signature.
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

  public String getMessageType() {
    return this.messageType;
  }

  public void setMessageType(String messageType) {
    this.messageType = messageType;
  }

  public String getMessage() {
    return this.message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  /**
   * Produces, for example, XngImportRunMessage(runInstId=7, messageType=N, message=null); a null
   * field prints as the word null.
   */
  public String toString()
  {
    StringBuilder sb = new StringBuilder();
    sb.append(getClass().getSimpleName()).append('(');
    sb.append("runInstId=").append(this.runInstId).append(", ");
    sb.append("messageType=").append(this.messageType).append(", ");
    sb.append("message=").append(this.message);
    sb.append(')');
    return sb.toString();
  }
}
