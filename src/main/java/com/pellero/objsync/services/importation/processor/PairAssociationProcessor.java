/*
 * Imports the pair associations for one cable as a single cable update. Associations are grouped
 * by their own pair instance id, and each group becomes a CablePairItem under a CableInstItem that
 * carries only the cable id. The cable is locked just before the update and unlocked in a finally
 * block. An unlock failure is only logged.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.session.Cable;
import com.pellero.middle.session.CableHome;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.session.Lock;
import com.pellero.middle.transport.CableInstItem;
import com.pellero.middle.transport.CablePairItem;
import com.pellero.middle.transport.PairAssociationItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.transport.PairAssociationSet;
import com.pellero.objsync.data.transport.PairAssociationWrapper;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.objsync.services.importation.key.ImportKey;
import com.pellero.util.LoggerFactory;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.EJBObject;

public class PairAssociationProcessor extends AbstractImportProcessor
{
  private static final LoggerFactory.Logger log = LoggerFactory.getLogger(PairAssociationProcessor.class);

  
  /**
   * Creates a cable bean from its remote home; creation failures are rethrown as RuntimeException
   * without logging.
   */
  public EJBObject getBean()
  {

    CableHome cableHome = (CableHome) serviceLocator.lookUpRemoteHome(CableHome.class);

    try
    {
      return (Cable) cableHome.create();
    }
    catch (Exception e)
    {
      throw new RuntimeException(e);
    }

  }

  /**
   * Works on the bean argument directly instead of through a command, and returns a single
   * ImportKey.NULL when no exception is thrown.
   */
  public ImportKey[] executeInsert(final ClientSession session, final XngObject dataObject, final EJBObject bean, int runId) throws WarningImportException
  {
    PairAssociationSet associationSet = (PairAssociationSet) dataObject;
    Cable cableBean                   = (Cable) bean;
    boolean   cableLocked             = false;
    int       cableInstId             = associationSet.getCableInstId();
    Lock      lockbean                = null;

    try
    {
      
      lockbean = getLockBean();


      CableInstItem cable = new CableInstItem();
      cable.setCABLE_INST_ID(cableInstId);
      // The cable carries only its id, with its dirty flag cleared, so it acts as the container
      // for the pairs.
      cable.dirtyCABLE_INST_ID = false;

      // we'll store the pair associations in a map by our pair instid so
      // we can compile the pair object structure to pass to the update method
      PairAssociationWrapper pairAssociations[] = associationSet.getPairAssociations();
      Map<Integer, List<PairAssociationItem>> pairMap = new HashMap<Integer, List<PairAssociationItem>>(10);

      for (PairAssociationWrapper pairAssociation : pairAssociations)
      {
        int pairInstId                            = pairAssociation.getOUR_PAIR_INST_ID();
        List<PairAssociationItem> associations;

        // Keeps association order within each pair; e.g. associations for pairs 7, 7 and 9 give
        // {7: [first, second], 9: [third]} and so two pair items.
        if (pairMap.containsKey(pairInstId))
        {
          associations  = pairMap.get(pairInstId);
        }
        else
        {
          associations = new ArrayList<PairAssociationItem>(10);
          pairMap.put(pairInstId, associations);
        }

        associations.add(pairAssociation);
      }

      // Pair order follows HashMap key order, not input order; an empty set yields an empty pairs
      // array, and the cable is still locked and updated.
      CablePairItem pairs[]   = new CablePairItem[pairMap.size()];
      Integer       pairIds[] = pairMap.keySet().toArray(new Integer[0]);
      for (int i = 0; i < pairIds.length; i++)
      {
        int pairInstId      = pairIds[i];
        CablePairItem pair  = new CablePairItem();

        pair.setCABLE_PAIR_INST_ID(pairInstId);
        pair.setCABLE_INST_ID(cableInstId);
        // Dirty flags are cleared after the two ids are set and before the pair type is set.
        pair.setDirtyFlags(false);

        pair.setPAIRS_OR_STRANDS(associationSet.getPairType());

        List<PairAssociationItem> pairAssociationItems  = pairMap.get(pairInstId);
        pair.setPairAssociations(pairAssociationItems.toArray(new PairAssociationItem[] {}));
        
        pairs[i] = pair;
      }

      cable.setPairs(pairs);

      // Lock type 2 on the cable id is taken only after the structure is built, so the lock spans
      // just the update call.
      lockbean.lockInCurrentTransaction(session, 2, cableInstId);
      cableLocked = true;
      cableBean.update(session, cable);

    }
    catch (Exception e)
    {
      Throwable cause;

      // Uses the remote detail when present, otherwise the exception itself, for the message text;
      // the original exception stays the warning's cause.
      if (e instanceof RemoteException && ((RemoteException) e).detail != null)
      {
        cause = ((RemoteException) e).detail;
      }
      else
      {
        cause = e;
      }

      long errorId = -281380485922770L;
      String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId,  new String[]{"Pair Assocations on Cable ", associationSet.getCableName(), cause.getMessage()}, session.getLocale());
      WarningImportException exception = new WarningImportException(errorMessage, e, errorId);
      log.warn(errorMessage, exception);
      throw exception;
    }
    finally
    {
      // Failure to unlock is logged rather than thrown, so it never replaces the result or an
      // exception already raised.
      if (cableLocked)
      {
        try
        {
          lockbean.unlockInCurrentTransaction(session, 2, cableInstId);
        }
        catch (Exception e)
        {
          Throwable cause;

          if (e instanceof RemoteException)
          {
            cause = ((RemoteException) e).detail;
          }
          else
          {
            cause = e;
          }

          log.error("Error unlocking Cable : " + associationSet.getCableName(), cause);
        }
      }

    }

    return new ImportKey[]{ImportKey.NULL};
  }

  /**
   * Always returns false, so a set is never reported as already present.
   */
  public boolean exists(ClientSession session, XngObject dataXngObject) throws WarningImportException
  {
    boolean result = false;
    return result;
  }


}
