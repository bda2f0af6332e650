/*
 * Imports a number range together with its allocated numbers, and also checks whether a range
 * exists and deletes ranges. The command in executeInsert adds the range through the number range
 * bean. If numbers came with it, the command locks the new range, allocates each number one by
 * one, and unlocks in a finally block. The returned key is built from the wrapper's key and the
 * type and name taken from an IDLocator for the range. exists asks the locator utility for a
 * matching key, and performDelete locks a range and removes it from both live and archive storage.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.rm.session.NumberRange;
import com.pellero.middle.rm.session.NumberRangeHome;
import com.pellero.middle.rm.transport.RmAllocatedNumberItem;
import com.pellero.middle.rm.transport.RmNumberRangeItem;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.session.Lock;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.RmNumberRangeItemWrapper;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.objsync.services.importation.key.ImportKey;
import com.pellero.objsync.services.importation.key.InstanceImportKey;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.ItemNotFoundException;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.objsync.services.importation.locator.LocatorUtility;
import com.pellero.util.LoggerFactory;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public class NumberRangeProcessor extends AbstractImportProcessor
{
  private static final LoggerFactory.Logger log = LoggerFactory.getLogger(NumberRangeProcessor.class);

  
  /**
   * Looks up the number range home and creates a bean; failures are logged and rethrown as
   * RuntimeException.
   */
  public EJBObject getBean()
  {
    NumberRangeHome rangeHome = (NumberRangeHome) serviceLocator.lookUpRemoteHome(NumberRangeHome.class);

     try
     {
       NumberRange bean = (NumberRange) rangeHome.create();
         return bean;
     }
     catch (Exception e)
     {
         log.error("There was an error looking up the Number Range bean", e);
         throw new RuntimeException(e);
     }
  }

  /**
   * The command runs against a fresh bean from getBean rather than the bean argument, and its
   * single key becomes the only element of the returned array.
   */
  public ImportKey[] executeInsert(final ClientSession session, final XngObject dataObject, EJBObject bean, int runId) throws WarningImportException
  {
    AbstractImportProcessorCommand command = new AbstractImportProcessorCommand()
    {
      public ImportKey importObject(ClientSession session, XngObject object, EJBObject bean) throws WarningImportException
      {
        RmNumberRangeItemWrapper wrapper = (RmNumberRangeItemWrapper) object;
        RmAllocatedNumberItem allocatedNumbers[] = null;

        String locale = session.getLocale();
        NumberRange rangeBean = (NumberRange) bean;
        long rangeInstId = 0;

        allocatedNumbers = wrapper.getNumbers();

        boolean locked = false;
        Lock lockBean = null;
        try
        {

          IDLocatorFactory idLocatorFactory = IDLocatorFactory.getInstance();

          // Calls the command's own override, which also flags zero range start and end values.
          prepareForInsert(session, wrapper);


          // add returns the new range's instance id, which every later step uses.
          rangeInstId = rangeBean.add(session, wrapper);

          lockBean = NumberRangeProcessor.this.getLockBean();
          // Ranges without numbers are never locked, so the finally block has nothing to release
          // for them.
          if (allocatedNumbers.length > 0)
          {
            // Lock type 262 on the new range id, narrowed to int, is taken in the current
            // transaction and released with the same arguments in finally.
            lockBean.lockInCurrentTransaction(session, 262, (int)rangeInstId);
            locked = true;
          }

          for (RmAllocatedNumberItem number : allocatedNumbers)
          {
            number.setNUMBER_RANGE_INST_ID(rangeInstId);
            // super calls the base command's prepareForInsert, not the override below, because the
            // override casts its argument to RmNumberRangeItemWrapper and would fail for a number
            // item.
            super.prepareForInsert(session, number);

            // Allocates exactly one number per call by passing a one-element array holding
            // THE_NUMBER along with the item.
            rangeBean.allocateNumbers(session, rangeInstId, new int[]{number.getTHE_NUMBER()}, number, false);
          }

          // The new id is stored on the wrapper before the locator is built from it, and the
          // returned key is taken from the same wrapper.
          wrapper.setNUMBER_RANGE_INST_ID(rangeInstId);
          IDLocator rangeIdLocator = idLocatorFactory.getIDLocator(new ImportObject(wrapper, locale));


          ImportKey rangeKey = new InstanceImportKey((XngInstanceKey) wrapper.getXngKey(), rangeIdLocator.getCacheKey().getObjectTypeName(), rangeIdLocator.getCacheKey().getName());

          return rangeKey;
        }
        catch (RemoteException remoteException)
        {
          // detail may be null, in which case the warning uses the remote exception's own message.
          Throwable cause = remoteException.detail;
          long errorId = -281380485922770L;
          String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId,  new String[]{"Number Range", wrapper.getRANGE_NAME(), cause != null ? cause.getMessage() : remoteException.getMessage()}, session.getLocale());
          WarningImportException exception = new WarningImportException(errorMessage, remoteException, errorId);
          NumberRangeProcessor.log.warn(errorMessage, exception);
          throw exception;
        }
        catch (Exception e)
        {
          long errorId = -281380485922770L;
          String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId,  new String[]{"Number Range", wrapper.getRANGE_NAME(), e.getMessage()}, session.getLocale());
          WarningImportException exception = new WarningImportException(errorMessage, e, errorId);
          NumberRangeProcessor.log.warn(errorMessage, exception);
          throw exception;
        }
        finally
        {
          // If unlocking fails, the thrown warning replaces the key or exception from the try
          // block.
          if (locked)
          {
            try
            {
              lockBean.unlockInCurrentTransaction(session, 262, (int)rangeInstId);
            }
            catch (RemoteException e)
            {
              long errorId = -281380485922770L;
              String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId,  new String[]{"Number Range", wrapper.getRANGE_NAME(), "Error unlocking the range", e.detail != null ? e.detail.getMessage() : e.getMessage()}, session.getLocale());
              WarningImportException exception = new WarningImportException(errorMessage, e, errorId);
              NumberRangeProcessor.log.warn(errorMessage, exception);
              throw exception;
            }
          }
        }


      }

      // After the base preparation, marks RANGE_START and RANGE_END dirty when they are 0, so a
      // zero bound is still flagged as set.
      protected void prepareForInsert(ClientSession session, XngObject dataObject) throws WarningImportException
      {
        super.prepareForInsert(session, dataObject);

        RmNumberRangeItemWrapper numberRange = (RmNumberRangeItemWrapper) dataObject;
        if (numberRange.getRANGE_START() == 0)
        {
          numberRange.dirtyRANGE_START = true;
        }

        if (numberRange.getRANGE_END() == 0)
        {
          numberRange.dirtyRANGE_END = true;
        }


      }
    };

    ImportKey keys[] = new ImportKey[1];
    keys[0] = ImportProcessorToolBox.doImportWork(command, session, dataObject, getBean());
    return keys;
  }

  /**
   * Returns true when the locator utility finds a key for the object and false on
   * ItemNotFoundException; any other LocatorException becomes a warning naming the range.
   */
  public boolean exists(ClientSession session, XngObject dataXngObject) throws WarningImportException
  {
    try
    {
      ImportObject importObject = new ImportObject(dataXngObject, session.getLocale());
      IDLocator idLocator = IDLocatorFactory.getInstance().getIDLocator(importObject);
      boolean itemExists;
      try
      {
        LocatorUtility.getInstance().findKey(idLocator, session);
        itemExists = true;
      }
      catch (ItemNotFoundException e)
      {
        itemExists = false;
      }

      return itemExists;

    }
    catch (LocatorException e)
    {
      long errorId = -281380485922773L;
      // Casts to RmNumberRangeItem to get the name, so the object passed in must be of that type.
      String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId,  new String[]{"Number range : " + ((RmNumberRangeItem)dataXngObject).getRANGE_NAME()}, session.getLocale());
      WarningImportException exception = new WarningImportException(errorMessage, e, errorId);
      log.warn(errorMessage);
      throw exception;
    }
  }

  /**
   * Locks the range with type 262 on its instance id, then deletes the range and its archive copy;
   * the lock is not released in this method.
   */
  public void performDelete(ClientSession session, XngKey dataObjectKey, XngObject dataObject) throws Exception
  {
    int id = ((XngInstanceKey)dataObjectKey).getInstId();
    getLockBean().lockInCurrentTransaction(session, 262, id);
    NumberRange numberRange = (NumberRange) getBean();
    numberRange.delete(session, id);
    numberRange.deleteFromArchive(session, id);
  }


}
