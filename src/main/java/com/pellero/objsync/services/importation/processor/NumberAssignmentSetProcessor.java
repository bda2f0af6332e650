/*
 * Imports related number assignments for one number range by grouping them under their parent
 * allocated number and sending each group to the allocated number bean as an update. The command
 * built in executeInsert locks the range only when the set has assignments, performs all updates
 * while holding the lock, and releases it in a finally block. Its prepareForInsert checks each
 * assignment against RM_RELATED_NUMBER_ASSIGNMENTS and drops those already stored. MapKey removes
 * duplicates within one parent group before the update.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.helper.jdbc.UtilityHelperJDBC;
import com.pellero.middle.rm.session.AllocatedNumber;
import com.pellero.middle.rm.session.AllocatedNumberHome;
import com.pellero.middle.rm.transport.RmAllocatedNumberItem;
import com.pellero.middle.rm.transport.RmRelatedNumberAssignmentItem;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.session.Lock;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.transport.RmNumberAssignmentSet;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.objsync.services.importation.key.ImportKey;
import com.pellero.objsync.services.importation.processor.rule.GeneralInsertRule;
import com.pellero.objsync.services.importation.processor.rule.InsertRule;
import com.pellero.util.LoggerFactory;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.ejb.EJBObject;

public class NumberAssignmentSetProcessor extends AbstractImportProcessor
{
  private static final LoggerFactory.Logger log = LoggerFactory.getLogger(NumberAssignmentSetProcessor.class);

  /**
   * Pattern joining a range and a number, used by MapKey for both ends of an assignment; e.g.
   * range "R1" and number "5" give "R1|5".
   */
  private static final String KEY_NAME = "{0}|{1}";

  /**
   * Counts stored rows matching an assignment's parent instance id, relationship and child
   * instance id, bound in that order; a count of one or more means the assignment is already
   * present.
   */
  private static final String EXISTS = "select count(*) from RM_RELATED_NUMBER_ASSIGNMENTS where PAR_ALLOCATED_NUMBER_INST_ID=? AND RELATIONSHIP=? and CHLD_ALLOCATED_NUMBER_INST_ID=?";



  /**
   * Looks up the allocated number home through the inherited serviceLocator and creates a bean;
   * any failure during creation is logged and rethrown unchecked, so callers never receive null.
   */
  public EJBObject getBean()
  {
    AllocatedNumberHome home = (AllocatedNumberHome) serviceLocator.lookUpRemoteHome(AllocatedNumberHome.class);

     try
     {
       AllocatedNumber allocatedNumber = (AllocatedNumber) home.create();
         return allocatedNumber;
     }
     catch (Exception e)
     {
         log.error("There was an error looking up the Allocated Number bean", e);
         throw new RuntimeException(e);
     }
  }



  /**
   * Wraps the work in a command handed to ImportProcessorToolBox.doImportWork with the given bean;
   * whatever that call returns is discarded and a single ImportKey.NULL is returned.
   */
  public ImportKey[] executeInsert(final ClientSession session, final XngObject dataObject, EJBObject bean, int runId) throws WarningImportException
  {

    AbstractImportProcessorCommand command = new AbstractImportProcessorCommand()
      {

        public ImportKey importObject(ClientSession session, XngObject object, EJBObject bean) throws WarningImportException
        {

          RmNumberAssignmentSet assignmentSet = (RmNumberAssignmentSet) object;
          AllocatedNumber allocatedNumberBean = (AllocatedNumber) bean;

          // rangeLocked records whether the lock succeeded, so the finally block unlocks only a
          // range this call actually locked.
          boolean rangeLocked = false;
          int rangeId         = (int)assignmentSet.getRangeId();
          Lock lockBean       = null;

          try
          {
            RmRelatedNumberAssignmentItem assignments[] = assignmentSet.getAssignments();
            // An empty set skips locking and updating entirely and falls through to return
            // ImportKey.NULL.
            if (assignments.length > 0)
            {
              lockBean = NumberAssignmentSetProcessor.this.getLockBean();
              // Locks with type 262 on the range id in a new transaction; a result of 0 is treated
              // as success, and any other value leads to the "Unable to lock the range" warning
              // below.
              int result = lockBean.lockInNewTransaction(session, 262, rangeId);

              if (result == 0)
              {
                rangeLocked = true;

                // The outer key is the parent allocated number id; the inner map is keyed by
                // MapKey, so each parent receives each distinct parent, child and relationship
                // combination once.
                Map<Long, Map<MapKey, RmRelatedNumberAssignmentItem>> assignmentMap = new HashMap<Long, Map<MapKey, RmRelatedNumberAssignmentItem>>();

                InsertRule insertRule = GeneralInsertRule.getInstance();
                for (RmRelatedNumberAssignmentItem assignment : assignments)
                {
                  // Each assignment goes through the general insert rule before its key is
                  // computed.
                  insertRule.prepareForInsert(assignment, session);

                  MapKey mapKey = new MapKey(assignment);
                  Map<MapKey, RmRelatedNumberAssignmentItem> list;
                  long parentNumberId = assignment.getPAR_ALLOCATED_NUMBER_INST_ID();

                  if (assignmentMap.containsKey(parentNumberId))
                  {
                    list = assignmentMap.get(parentNumberId);
                  }
                  else
                  {
                    list = new HashMap<MapKey, RmRelatedNumberAssignmentItem>();
                    assignmentMap.put(parentNumberId, list);
                  }


                  // On a duplicate key the first assignment seen is kept and later ones are
                  // ignored.
                  if (!list.containsKey(mapKey))
                  {
                    list.put(mapKey, assignment);
                  }

                }

                // One update per parent number: e.g. assignments with parents 10, 10 and 12 lead
                // to two update calls, the first carrying two assignments; HashMap iteration gives
                // no particular order among parents.
                Iterator p = assignmentMap.keySet().iterator();
                while (p.hasNext())
                {
                  Long parentNumberId = (Long)p.next();
                  Map<MapKey, RmRelatedNumberAssignmentItem> groupMap = assignmentMap.get(parentNumberId);
                  RmRelatedNumberAssignmentItem groupedAssignments[] = groupMap.values().toArray(new RmRelatedNumberAssignmentItem[]{});
                  RmAllocatedNumberItem number = new RmAllocatedNumberItem();
                  number.setALLOCATED_NUMBER_INST_ID(parentNumberId);
                  number.setNUMBER_RANGE_INST_ID(rangeId);
                  // The id and range are set and then their dirty flags are cleared, so the item
                  // carries them as identifiers rather than as changed fields.
                  number.dirtyALLOCATED_NUMBER_INST_ID = false;
                  number.dirtyNUMBER_RANGE_INST_ID = false;
                  number.setRelatedNumberAssignments(groupedAssignments);

                  allocatedNumberBean.update(session, number);
                }

                return ImportKey.NULL;
              } // end lock success


              // Reached only when the lock call returned non-zero; the warning names the range and
              // the lock failure.
              long errorId = -281380485922770L;
              String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId,  new String[]{"Related Number Assigments on  Number Range : ", assignmentSet.getRangeName(), "Unable to lock the range"}, session.getLocale());
              WarningImportException exception = new WarningImportException(errorMessage, errorId);
              NumberAssignmentSetProcessor.log.warn(errorMessage, exception);
              throw exception;
            }

            // fall through success
            return ImportKey.NULL;
          }
          catch (RemoteException remoteException)
          {
            // Prefers the remote exception's wrapped detail, so the message shows the underlying
            // cause rather than the RMI wrapper.
            Throwable cause = remoteException.detail != null ? remoteException.detail : remoteException;
            long errorId = -281380485922770L;
            String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId,  new String[]{"Related Number Assigments on  Number Range : ", assignmentSet.getRangeName(), cause.getLocalizedMessage()}, session.getLocale());
            WarningImportException exception = new WarningImportException(errorMessage, errorId);
            NumberAssignmentSetProcessor.log.warn(errorMessage, exception);
            throw exception;
          }
          catch (Exception e)
          {
            long errorId = -281380485922770L;
            String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId,  new String[]{"Related Number Assigments on  Number Range : ", assignmentSet.getRangeName(), e.getLocalizedMessage()}, session.getLocale());
            WarningImportException exception = new WarningImportException(errorMessage, errorId);
            NumberAssignmentSetProcessor.log.warn(errorMessage, exception);
            throw exception;
          }
          finally
          {
            // Unlocking happens in the current transaction; if it fails, the warning thrown here
            // replaces whatever the try block returned or threw.
            if (rangeLocked)
            {
              try
              {
                lockBean.unlockInCurrentTransaction(session, 262, rangeId);
              }
              catch (RemoteException e)
              {
                long errorId = -281380485922770L;
                String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId,  new String[]{"Related Number Assigments on  Number Range : ", assignmentSet.getRangeName(), "Unable to unlock the range"}, session.getLocale());
                WarningImportException exception = new WarningImportException(errorMessage, errorId);
                NumberAssignmentSetProcessor.log.warn(errorMessage, exception);
                throw exception;
              }
            }
          }


        }

        // Filters the set before import: each assignment already stored according to EXISTS is
        // removed from the set, and each new one has its ROW_ID cleared and its ROW_ID dirty flag
        // reset.
        protected void prepareForInsert(ClientSession session, XngObject dataObject) throws WarningImportException
        {
          super.prepareForInsert(session, dataObject);
          RmNumberAssignmentSet assignmentSet = (RmNumberAssignmentSet) dataObject;
          RmRelatedNumberAssignmentItem assignments[] = assignmentSet.getAssignments();

          for (RmRelatedNumberAssignmentItem assignment : assignments)
          {
            try
            {
              // Runs on the session's underlying JDBC connection, binding the assignment's parent
              // id, relationship and child id.
              int count = UtilityHelperJDBC.doIntSingleQuery(session.getConnection().getConnection(), EXISTS, new Object[]{assignment.getPAR_ALLOCATED_NUMBER_INST_ID(), assignment.getRELATIONSHIP(), assignment.getCHLD_ALLOCATED_NUMBER_INST_ID()});
              if (count >= 1)
              {
                assignmentSet.remove(assignment);
              }
              else
              {
                assignment.setROW_ID(null);
                assignment.dirtyROW_ID = false;
              }              
            }
            catch (SQLException e)
            {
              // A failed query is printed, and the assignment is left in the set unchanged while
              // the loop goes on with the next one.
              e.printStackTrace();
            }

          }

        }


        

      };

    ImportProcessorToolBox.doImportWork(command, session, dataObject, bean);

    
    return new ImportKey[]{ImportKey.NULL};
  }



  /**
   * Always reports false, so no set is treated as already present at this level; duplicates are
   * handled per assignment in prepareForInsert.
   */
  public boolean exists(ClientSession session, XngObject dataXngObject) throws WarningImportException
  {
    boolean exists = false;
    return exists;
  }

  /**
   * Identity of an assignment within a parent group, built from the range|number names of both
   * ends plus the relationship rather than from row ids.
   */
  private class MapKey
  {
    private final String parentName;
    private final String childName;
    private final String relationship;



    private MapKey(RmRelatedNumberAssignmentItem item)
    {
      parentName = MessageFormat.format(KEY_NAME, item.getPARENT_RANGE(), item.getPARENT_NUMBER());
      childName = MessageFormat.format(KEY_NAME, item.getCHILD_RANGE(), item.getCHILD_NUMBER());

      relationship = item.getRELATIONSHIP();
    }

    /**
     * Equal when the child name, parent name and relationship strings all match; the class check
     * keeps objects of other classes unequal.
     */
    public boolean equals(Object o)
    {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;

      MapKey mapKey = (MapKey) o;

      if (!childName.equals(mapKey.childName)) return false;
      if (!parentName.equals(mapKey.parentName)) return false;
      if (!relationship.equals(mapKey.relationship)) return false;

      return true;
    }

    /**
     * Combines the three hashes with multiplier 29, giving 841 times the parent hash plus 29 times
     * the child hash plus the relationship hash, in int arithmetic that wraps on overflow; it uses
     * the same three fields as equals.
     */
    public int hashCode()
    {
      int result;
      result = parentName.hashCode();
      result = 29 * result + childName.hashCode();
      result = 29 * result + relationship.hashCode();
      return result;
    }


  }
}
