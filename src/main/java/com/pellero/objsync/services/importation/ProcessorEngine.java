package com.pellero.objsync.services.importation;

import com.pellero.middle.key.IdPkXngKey;
import com.pellero.middle.key.XngDefinitionKey;
import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.rm.transport.RmAllocatedNumberItem;
import com.pellero.middle.rm.transport.RmRelatedNumberAssignmentItem;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.importation.ImportActions;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.importation.ImportOperation;
import com.pellero.objsync.data.importation.ImportOptions;
import com.pellero.objsync.data.importation.ImportResultStatus;
import com.pellero.objsync.data.importation.MessageType;
import com.pellero.objsync.data.importation.PartialImportResult;
import com.pellero.objsync.data.importation.XngImportObject;
import com.pellero.objsync.data.importation.XngImportObjectMessage;
import com.pellero.objsync.data.transport.ContainerEqTemplateItem;
import com.pellero.objsync.data.transport.MatedPairTemplateItem;
import com.pellero.objsync.data.transport.ParentPortMapping;
import com.pellero.objsync.data.transport.ParentPortTemplateMapping;
import com.pellero.objsync.data.transport.RmNumberRangeItemWrapper;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.exceptions.ObjSyncException;
import com.pellero.objsync.services.importation.dao.DAOFactory;
import com.pellero.objsync.services.importation.dao.DAOFactoryLocator;
import com.pellero.objsync.services.importation.dao.XngImportOptionsDAO;
import com.pellero.objsync.services.importation.dependency.AbstractDependency;
import com.pellero.objsync.services.importation.dependency.DependencyException;
import com.pellero.objsync.services.importation.dependency.DependencyHandler;
import com.pellero.objsync.services.importation.dependency.DependencyHandlerFactory;
import com.pellero.objsync.services.importation.dependency.DependencyType;
import com.pellero.objsync.services.importation.dependency.PreDependency;
import com.pellero.objsync.services.importation.ejb.ImporterLogic;
import com.pellero.objsync.services.importation.key.ImportKey;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.ItemNotFoundException;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.objsync.services.importation.locator.LocatorUtility;
import com.pellero.objsync.services.importation.processor.IProcessorFactory;
import com.pellero.objsync.services.importation.processor.ImportProcessor;
import com.pellero.objsync.services.importation.processor.ImportUpdateProcessor;
import com.pellero.objsync.services.importation.processor.ProcessorFactory;
import com.pellero.objsync.services.importation.workunit.Workunit;
import com.pellero.objsync.util.ObjSyncStringConverterLocator;
import com.pellero.util.LoggerFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.EJBObject;

/**
 * Imports each object of a work unit: resolves its ID dependencies, then inserts it or, if it
 * already exists, applies the configured action. The local cache and the loaded actions are kept
 * across calls on the same instance.
 */
public class ProcessorEngine
{
  private static final LoggerFactory.Logger log = LoggerFactory.getLogger(ProcessorEngine.class);

  private final IProcessorFactory processorFactory = ProcessorFactory.getInstance();

  private final IDLocatorFactory idLocatorFactory = IDLocatorFactory.getInstance();

  private final DependencyHandlerFactory handlerFactory = DependencyHandlerFactory.getInstance();

  private final com.pellero.objsync.services.importation.cache.IdentifierCache idCache = com.pellero.objsync.services.importation.cache.IdentifierCache.getInstance();

  /**
   * Created keys by object name, filled by doImport and read by setDependencies when the ID cache
   * has no entry. A later insert with the same name replaces the earlier key.
   */
  private Map<String, ImportKey> localCache = new HashMap<String, ImportKey>(10);

  /**
   * Loaded on the first existing object and reused for the rest of this instance's life.
   */
  private ImportActions importActions = null;

  /**
   * Process the work units.
   * @throws WarningImportException
   * @throws LocatorException
   */
  public PartialImportResult processWorkUnits(ClientSession session, Workunit workunit)
      throws LocatorException,WarningImportException
  {
    PartialImportResult result = new PartialImportResult();

    // Warnings are recorded and the loop goes on. The first failure is recorded and ends the loop,
    // so later objects are neither processed nor reported.
    for (ImportObject newDataObject : workunit.getData())
    {
      try
      {
        List<XngImportObject> importedObjects = processObject(session, workunit, newDataObject);
        result.getImportedObjects().addAll(importedObjects);
      }
      catch (Exception e)
      {
        if (log.isDebugEnabled())
        {
          log.debug("Could not process " + ObjSyncStringConverterLocator.locate().convert(newDataObject.getDataObject()), e);
        }

        XngImportObjectMessage importObjectMessage = createImportObjectMessage(e);

        // The failed object is reported with its input as new values and operation NONE.
        XngImportObject importObject = new XngImportObject();
        importObject.setNewValues(newDataObject.getDataObject());
        importObject.setImportOperation(ImportOperation.NONE);
        importObject.setMessages(Collections.singletonList(importObjectMessage));

        result.getImportedObjects().add(importObject);

        if (MessageType.FAILURE.equals(importObjectMessage.getMessageType()))
        {
          result.setFailMessage(e.getMessage());
          result.setStatus(ImportResultStatus.ERROR_DETECTED);

          // A failure status replaces any earlier warning status.
          break;
        }

        result.setStatus(ImportResultStatus.WARNING_DETECTED);
      }
    }

    // Null only when nothing was thrown, which includes an empty work unit.
    if (result.getStatus() == null)
    {
      result.setStatus(ImportResultStatus.IN_PROGRESS);
    }

    return result;
  }

  private XngImportObjectMessage createImportObjectMessage(Exception e)
  {
    // Only these two types count as warnings. Every other exception, including a RuntimeException,
    // stops the work unit.
    boolean isWarningException = e instanceof WarningImportException || e instanceof ItemNotFoundException;

    MessageType messageType = isWarningException ? MessageType.WARNING : MessageType.FAILURE;

    String fullMessage = ExceptionToolBox.getMessages(e);
    XngImportObjectMessage importObjectMessage = new XngImportObjectMessage();
    importObjectMessage.setMessage(fullMessage);
    importObjectMessage.setMessageType(messageType);
    return importObjectMessage;
  }

  private List<XngImportObject> processObject(ClientSession session, Workunit workunit, ImportObject importObject)
      throws Exception
  {
    int runId = workunit.getRunId();
    if (log.isDebugEnabled())
    {
      log.debug("Run Id: " + runId + "  Processing : " + importObject.getDataObject().getClass().getName());
    }

    // clear the related number assignments of every number in a number range
    if (importObject.getDataObject() instanceof RmNumberRangeItemWrapper)
    {
      RmNumberRangeItemWrapper numberRange = (RmNumberRangeItemWrapper) importObject.getDataObject();

      RmAllocatedNumberItem[] allocatedNumbers = numberRange.getNumbers();

      // A null numbers array throws NullPointerException here, which is reported as a failure.
      for (RmAllocatedNumberItem number : allocatedNumbers)
      {
        number.setRelatedNumberAssignments(new RmRelatedNumberAssignmentItem[0]);
      }
    }

    // Dependencies are set before the exists check, so exists, insert and update all see the
    // resolved IDs.
    setDependencies(session, importObject, runId);

    XngObject dataObject = importObject.getDataObject();
    ImportProcessor processor = processorFactory.getProcessor(dataObject);
    EJBObject bean = processor.getBean();
    boolean dataObjectExists = processor.exists(session, dataObject);

    if (dataObjectExists)
    {
      // object already exists

      // get import options for this workunit (with option to override by action)
      DAOFactory daoFactory = DAOFactoryLocator.locate();
      XngImportOptionsDAO optionsDAO = daoFactory.getImportOptionsDAO();
      // Options may be null. Then only the processor's own defaults below decide the action.
      ImportOptions options = optionsDAO.get(workunit.getRunId(), session.getAdminConnection().getConnection());

      if (importActions == null)
      {
        importActions = new ImporterLogic().getImportActions();
      }

      // find the action to take based on this type of data
      String action = importActions.getAction(dataObject.getClass().getSimpleName());
      // The action is resolved in order: an explicit action for the simple class name, then the
      // options' default (the update default when the processor supports update), then the
      // processor's defaults.
      if ("UNKNOWN".equals(action) && options != null)
      {
        // no action found for this data; use default with update if there is one
        if (processor.supportsUpdate())
        {
          action = options.getDefaultUpdateAction();
        }
        else
        {
          action = options.getDefaultAction();
        }
      }


      // if still not set...
      if ("UNKNOWN".equals(action))
      {
        // use the default for the processor
        if (!processor.shouldUpdateIfExists())
        {
          action = "IGNORE";
        }
        else if (processor.supportsUpdate())
        {
          action = "UPDATE";
        }
        else
        {
          IDLocator idLocator = IDLocatorFactory.getInstance().getIDLocator(new ImportObject(dataObject, session.getLocale()));

          if (idLocator.warnOnExists())
          {
            action = "WARNING";
          }
          else
          {
            action = "ERROR";
          }
        }
      }


      // Any other value, including an unrecognised action string, falls through to the
      // already-exists error.
      if ("UPDATE".equals(action))
      {
        // perform the update
        return doUpdate(processor, session, dataObject, bean);
      }
      else if ("IGNORE".equals(action))
      {
        // ignore (go to the next item)
        log.info("Skipping existing object: " + ObjSyncStringConverterLocator.locate().convert(dataObject));
        // Nothing is added to the result for a skipped object.
        return Collections.emptyList();
      }
      else
      {
        // exists failure (but not a failure if WARNING is explicit)
        ObjSyncException e = ExceptionToolBox.createLocalizedException(-281380485922810L);

        // An explicit or locator-chosen WARNING lets the work unit continue. ERROR stops it.
        if ("WARNING".equals(action))
        {
          throw new WarningImportException(e);
        }

        throw e;
      }
    }
    else
    {
      // import
      return doImport(processor, session, dataObject, bean, workunit.getRunId());
    }
  }

  /**
   * Sets ID values on the data object for each ID pre-dependency. An ID is looked up in the ID
   * cache, then in the local cache by name, then through the locator, whose result goes into the
   * ID cache. A dependency that is never found is logged and set to 0.
   */
  private void setDependencies(ClientSession session, ImportObject currentData, int runId)
      throws ItemNotFoundException, ObjSyncException
  {
    IDLocator currentObjIDLocator = idLocatorFactory.getIDLocator(currentData);
    IdentifierCacheKey currentCacheKey = currentObjIDLocator.getCacheKey();
    String dbHost = session.getDbHostName();
    String dbSchema = session.getConnection().getDbName();

    // Get dependency handler
    DependencyHandler dependencyHandler = handlerFactory.getDependencyFinder(currentData);
    AbstractDependency[] dependencies = dependencyHandler.getDependencies(currentData);
    for (int j = 0; j < dependencies.length; j++)
    {
      AbstractDependency abstractDependency = dependencies[j];

      if (abstractDependency instanceof PreDependency && abstractDependency.getType().equals(DependencyType.ID))
      {
        PreDependency dependency = (PreDependency) abstractDependency;
        IDLocator[] idLocators = dependency.getIDLocators();

        for (int k = 0; k < idLocators.length; k++)
        {
          IDLocator idLocator = idLocators[k];
          IdentifierCacheKey cacheKey = idLocator.getCacheKey();

          boolean isSpecialCase = ((currentData.getDataObject() instanceof MatedPairTemplateItem)
                  || (currentData.getDataObject() instanceof ContainerEqTemplateItem)
                  || (currentData.getDataObject() instanceof ParentPortTemplateMapping)
                  || (currentData.getDataObject() instanceof ParentPortMapping));
          // A dependency with the object's own cache key is skipped, except for the four template
          // and mapping types above.
          boolean cacheKeyMatch = currentCacheKey.equals(cacheKey);
          if (isSpecialCase || !cacheKeyMatch)
          {
            // Stays 0 when the lookup below finds nothing, and 0 is still set on the data object.
            int id = 0;
            // Depedency is not in the same IDLocation.
            // Have to find existing cache.
            if (idCache.contains(dbHost, dbSchema, runId, cacheKey))
            {
              id = idCache.getInstId(dbHost, dbSchema, runId, cacheKey);
            } else
            {
              if (log.isDebugEnabled())
              {
                IDLocator currentObjLocator = IDLocatorFactory.getInstance().getIDLocator(currentData);

                log.debug("Dependency on " + cacheKey + " for " + currentObjLocator + "was "
                    + "not found in the ID Cache. At this stage, this item should "
                    + "be in the cache. We will look up the item and place it "
                    + "in the cache");
              }

              // Item did not exist in the ID cache.
              // Need to find the value and create a cache record.
              // Also, there is a chance that we just came across the
              // dependency in the same transaction, if so, it will be in
              // the localCache
              String objectName = idLocator.getCacheKey().getName();
              // IDs taken from the local cache are not copied into the ID cache.
              if (localCache.containsKey(objectName))
              {
                ImportKey key = localCache.get(objectName);
                XngKey xngKey = key.getXngKey();

                if (xngKey instanceof XngInstanceKey)
                {
                  id = ((XngInstanceKey) xngKey).getInstId();
                }
                else if (xngKey instanceof IdPkXngKey)
                {
                  id = ((IdPkXngKey) xngKey).getInstId();
                }
                else if (xngKey instanceof XngDefinitionKey)
                {
                  // Definition keys supply the object type ID, not an instance ID.
                  id = ((XngDefinitionKey) xngKey).getObjectTypeId();
                }
                else
                {
                  // Reported as a failure by processWorkUnits, so the work unit stops.
                  throw new RuntimeException("ImportKey found for an ID dependency of type " + xngKey.getClass().getName());
                }
              }
              else
              {
                try
                {
                  // Look up the item and cache it.
                  id = LocatorUtility.getInstance().findKey(idLocator, session);

                  if (log.isDebugEnabled())
                  {
                    log.debug("Found Depedency : " + cacheKey + " with id : " + id);
                  }

                  idCache.put(dbHost, dbSchema, runId, cacheKey, id);
                }
                catch (ItemNotFoundException infe)
                {
                  // Swallowed: only a warning is logged and the dependency is set to 0.
                  long errorId = -281380485922778L;

                  String[] substitutions = {currentCacheKey.toString(), cacheKey.toString()};
                  String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, substitutions, session.getLocale());

                  log.warn(errorMessage);
                }
              }
            }

            try
            {
              dependency.setValueOnDataObject(currentData, id);
            }
            catch (DependencyException de)
            {
              long errorId = -281380485922778L;

              String[] substitutions = {currentCacheKey.toString(), cacheKey.toString()};
              String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, substitutions, session.getLocale());

              // Reported as a failure, not as a warning.
              throw new ObjSyncException(errorMessage, errorId);
            }
          }
        }
      }
    }
  }

  private List<XngImportObject> doImport(ImportProcessor processor, ClientSession session, XngObject dataObject,
      EJBObject bean, int runId) throws Exception
  {

    // The locator is built before the insert, so its cache key is that of the object being
    // imported.
    IDLocator idLocator = IDLocatorFactory.getInstance().getIDLocator(new ImportObject(dataObject, session.getLocale()));

    List<XngImportObject> importedObjects = processor.performInsert(session, dataObject, bean, runId);

    for (XngImportObject importedObject : importedObjects)
    {
      // save the key information in a local cache for flushes
      // within the same transaction
      if (log.isDebugEnabled())
      {
        log.debug("Imported " + importedObject);
      }

      ImportKey createdKey = importedObject.getCreatedKey();
      // Objects without a created key leave both caches untouched.
      if (createdKey != null)
      {
        // Lets later objects in this instance resolve a dependency on this one while it is not in
        // the ID cache.
        localCache.put(createdKey.getObjectName(), createdKey);

        IdentifierCacheKey cacheKey = idLocator.getCacheKey();

        //Remove the item from the cache if it already exists.
        if (idCache.contains(session.getDbHostName(), session.getDatabaseName(), runId, cacheKey))
        {
          // Drops any earlier ID for this key, so later lookups miss the ID cache and take the new
          // key from the local cache.
          idCache.remove(session.getDbHostName(), session.getDatabaseName(), runId, cacheKey);
        }
      }
    }

    return importedObjects;
  }

  private List<XngImportObject> doUpdate(ImportProcessor processor, ClientSession session, XngObject dataObject,
      EJBObject bean) throws Exception
  {
    // Throws ClassCastException, reported as a failure, when UPDATE is chosen for a processor that
    // does not implement ImportUpdateProcessor.
    ImportUpdateProcessor importUpdateProcessor = (ImportUpdateProcessor)processor;
    return importUpdateProcessor.performUpdate(session, dataObject, bean);
  }
}
