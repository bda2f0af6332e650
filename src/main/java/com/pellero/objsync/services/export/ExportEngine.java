/*
 * Runs an export request from start to finish. Every requested key, and every key added by export
 * rules, is fetched through an export handler and deduplicated. Each object is then either
 * attached to a parent exported earlier or grouped under its class. The groups are marshalled into
 * a local zip after a properties entry, and the zip is copied into a new XNG_EXPORT_RESULT row on
 * the admin connection. export drives this sequence and exportKey recurses over rule keys; both
 * share the engine's three collections, and the session's connections are closed when export ends.
 */
package com.pellero.objsync.services.export;

import com.pellero.annotations.Dependencies;
import com.pellero.annotations.FieldDependency;
import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.annotations.IncludeWithParentOnExport;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.UtilityHelperJDBC;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.BlobItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.DbRevInfo;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.data.export.ExportRequest;
import com.pellero.objsync.data.export.ExportRequestEntry;
import com.pellero.objsync.data.export.ExportResult;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.marshaller.DataMarshaller;
import com.pellero.objsync.data.marshaller.DataMarshallerFactory;
import com.pellero.objsync.data.marshaller.DataMarshallerFactoryLocator;
import com.pellero.objsync.data.transport.CompositeObject;
import com.pellero.objsync.data.transport.PortSet;
import com.pellero.objsync.data.transport.PortWrapper;
import com.pellero.objsync.dbrevision.DbRevUtil;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.AnnotationCache;
import com.pellero.objsync.services.ObjSyncToolBox;
import com.pellero.objsync.services.export.rules.ExportRuleFactory;
import com.pellero.objsync.services.importation.IdentifierCacheKey;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.util.LobHelper;
import com.pellero.util.LoggerFactory;
import com.pellero.util.database.JDBCTools;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Engine that executes an export request, writing the exported data to a
 * zip file that is stored as a blob in the XNG_EXPORT_RESULT table.
 */
public final class ExportEngine
{
  private static final LoggerFactory.Logger log =
      LoggerFactory.getLogger(ExportEngine.class);

  /**
   * Top-level exported objects grouped by runtime class; each group becomes one zip entry, whose
   * name and marshaller come from the data marshaller factory. Children attached to a parent are
   * not listed here.
   */
  private final Map<Class<XngObject>, List<XngObject>> listMap;
  /**
   * Every exported object, plus composite sub-objects and PortSet ports, keyed by the identifier
   * cache key of its ID locator. A later object with the same cache key is not exported again, and
   * a child looks up its parent in this map.
   */
  private final Map<IdentifierCacheKey, XngObject> processedObjects;
  private IDLocatorFactory idLocatorFactory;
  private DataMarshallerFactory dataMarshallerFactory_;
  /**
   * Keys already passed to exportKey; a key is recorded before its rule keys are followed, so a
   * rule chain that leads back to it stops there. export never clears the three collections, so an
   * engine keeps what earlier calls recorded.
   */
  private final Set<XngKey> processedKeys;

  /**
   * The {0} placeholder takes the zip file name with its quotes doubled; the id comes from the
   * export_result_id sequence, and the blob starts empty so the contents can be streamed in
   * afterwards.
   */
  private final static String INSERT_SQL =
      "INSERT INTO XNG_EXPORT_RESULT ( export_result_id, file_name, contents ) " +
          "values ( export_result_id.nextval, ''{0}'',empty_blob() )";
  private final static String COUNT_BY_NAME =
      "select count(*) from XNG_EXPORT_RESULT WHERE file_name=?";
  private final static String DELETE_BY_NAME =
      "delete from XNG_EXPORT_RESULT where file_name=''{0}''";
  /**
   * Returns the sequence value just drawn by INSERT_SQL on the same connection, which is how
   * export uses it.
   */
  private final static String GET_CURR_ID =
    "SELECT export_result_id.currval from dual" ;

  /**
   * Chunk size in bytes used when copying the zip file into the blob.
   */
  private final static int DEFAULT_BUFFER_SIZE = 32768;

  /**
   * Create the export engine.
   */
  public ExportEngine()
  {
    listMap = new HashMap<Class<XngObject>, List<XngObject>>();
    processedObjects = new HashMap<IdentifierCacheKey, XngObject>(100);
    idLocatorFactory = IDLocatorFactory.getInstance();
    dataMarshallerFactory_ = DataMarshallerFactoryLocator.locate();
    processedKeys = new HashSet<XngKey>(100);
  }

  /**
   * Execute an export request, storing the exported data as a zipped blob.
   *
   * @param session the client session, containing database connection
   *                information and localization.
   * @param request the export request, containing XngKey objects to be
   *                exported and any export options.
   *
   * @return the export result, containing the result name and the blob
   *         item holding the exported data.
   *
   * @throws ExportException if error exporting the data.
   */
  @SuppressWarnings("unchecked")
  public ExportResult export(ClientSession session,
                             ExportRequest request)
    throws ExportException
  {
    ExportResult result = new ExportResult();
    List<ExportRequestEntry> entries = request.getEntries();
    ConnectionJDBC connection = session.getConnection();
    ConnectionJDBC adminConnection = session.getAdminConnection();

    String baseName = request.getName();
    File zipFile = new File(baseName + ".zip");
    Properties exportProperties = new Properties();
    ZipOutputStream zipOut = null;
    try
    {
      // Checked before any database work or file creation, so a name such as "../out" that escapes
      // the working directory fails through the catch block below and nothing is written.
      if (!isInsideDirectory(new File("."), zipFile))
        throw new IllegalArgumentException(
          "Export name resolves outside the working directory: " + baseName);
      // The revision and export metadata are collected now but only written into the zip after all
      // keys have been processed.
      DbRevInfo dbRevInfo = DbRevUtil.getDbRevInfo(connection);
      exportProperties.put("db.rev.major",
                           Double.toString(dbRevInfo.getMAJOR_REV()));
      exportProperties.put("db.rev.minor",
                           Double.toString(dbRevInfo.getMINOR_REV()));

      // The session's locale string is used as the Locale language, and the date and time are
      // formatted in LONG style for it.
      Locale locale = new Locale(session.getLocale());
      DateFormat dateFormater =
        DateFormat.getDateInstance(DateFormat.LONG, locale);
      DateFormat timeFormat =
        DateFormat.getTimeInstance(DateFormat.LONG, locale);
      //use the same date for both export.date and export.time properties
      Date now = new Date();
      exportProperties.put("export.date", dateFormater.format(now));
      exportProperties.put("export.time", timeFormat.format(now));
      exportProperties.put("export.user", session.getLoginName());
      exportProperties.put("export.db.host", session.getDbHostName());
      exportProperties.put("export.db.schema", session.getDatabaseName());

      // The zip is created relative to the current working directory; the same File is later read
      // back into the blob and then deleted.
      zipOut =
        new ZipOutputStream(new FileOutputStream(zipFile));

      if (log.isDebugEnabled())
        log.debug("Starting export session with " + entries.size() +
                  " entries. Outputing to " + zipOut);
      //reorder the entries so that the regional db entries move towards
      // the end of the list and the other entries are processed first
      List<ExportRequestEntry> orderedEntries =
        new ArrayList<ExportRequestEntry>(entries.size());
      String regionalDbName = session.getDatabaseName();

      // Non-regional entries are inserted at the front, and regional ones are appended at the
      // end. For example, [R1, A, R2] becomes [A, R1, R2], where R marks regional
      // entries.
      for(ExportRequestEntry entry : entries)
      {
        // With an empty list, the first entry goes to position 0 whether it is regional or not.
        // After that, every non-regional entry is inserted at the front, so non-regional entries
        // end up in reverse request order; for example, [A, B, R] becomes [B, A, R].
        int currentSize = orderedEntries.size();
        if (currentSize > 0 && entry.getDbName().equals(regionalDbName))
        {
          orderedEntries.add(entry);
        }
        else
        {
          orderedEntries.add(0, entry);
        }
      }

      for (ExportRequestEntry entry : orderedEntries )
      {
        // An entry's db name selects its connection: the session's regional database first, then
        // the iPex database; any other name falls back to the admin connection.
        String entryDbName = entry.getDbName();
        ConnectionJDBC exportConnection;
        //regional db
        if (entryDbName.equals(regionalDbName))
        {
          exportConnection = session.getConnection();
        }
        else
        {
          //ipex db
          if (entryDbName.equals(session.getIPexDbName()))
          {
            exportConnection = session.getIPexConnection();
          }
          //admin db
          else
          {
            exportConnection = session.getAdminConnection();
          }
        }
        ExportOptions options = entry.getExportOptions();
        List exportKeys = entry.getExportKeys();
        // Top-level keys start at recursion depth 0; keys added by rules are exported one level
        // deeper.
        int depth = 0;
        if (log.isDebugEnabled())
          log.debug("Export Session  Processing " + exportKeys.size() +
                    " export keys against db " + connection.getDbName());
        for (int j = 0; j < exportKeys.size(); j++)
        {
          XngKey xngKey = (XngKey) exportKeys.get(j);
          // exportKey skips any key already handled, in this entry or an earlier one, so a key
          // listed twice is exported once.
          exportKey(exportConnection, xngKey, options, depth);
        }
      }
      // The properties entry is written first in the zip, ahead of all data entries.
      ZipEntry propertiesEntry = new ZipEntry("dru.properties");
      zipOut.putNextEntry(propertiesEntry);
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      exportProperties.store(baos, null);
      zipOut.write(baos.toByteArray());
      zipOut.closeEntry();

      // Writes one zip entry per object class; because listMap is a HashMap, the order of these
      // data entries is not fixed.
      Set<Map.Entry<Class<XngObject>, List<XngObject>>> entrySet
          = listMap.entrySet();
      Iterator<Map.Entry<Class<XngObject>, List<XngObject>>> entryIter
          = entrySet.iterator();
      while (entryIter.hasNext())
      {
        Map.Entry<Class<XngObject>, List<XngObject>> entry = 
          entryIter.next();
        Class<XngObject> dataClass = entry.getKey();
        List<XngObject> dataObjects = entry.getValue();
        ZipEntry zipEntry
            = new ZipEntry(dataMarshallerFactory_.getFileName(dataClass));
        zipOut.putNextEntry(zipEntry);
        DataMarshaller<XngObject> marshaller
            = dataMarshallerFactory_.getMarshaller(dataClass);
        // The marshaller writes straight into the open zip entry, which is closed before the next
        // one starts.
        marshaller.marshal(dataObjects, zipOut);
        zipOut.closeEntry();
      }
      zipOut.flush();
      // Closing writes the zip's central directory, which must happen before the file is read back
      // for upload.
      zipOut.close();

      result.setResultName(zipFile.getName());
      BlobItem resultBlob = new BlobItem();
      // resultBlob goes to getLobHelperQuery after its instance id is set below, so the definition
      // and the id together feed the query that the LobHelper uses.
      resultBlob.setBlobDefinition("XNG_EXPORT_RESULT");
      result.setBlobItem(resultBlob);

      //file name with single quotes doubled for the quoted SQL literals
      String quotedName = zipFile.getName().replace("'", "''");

      //look for any prior upload with same name
      int count = UtilityHelperJDBC.doIntSingleQuery(
          adminConnection.getConnection(),
          COUNT_BY_NAME,
          new String[]{zipFile.getName()});
      // A prior result with the same file name is deleted first, so after the insert the name
      // refers only to the new row. The count query binds the raw name as a parameter, while the
      // delete and insert receive the quote-doubled name.
      if (count > 0)
        JDBCTools.executeUpdate(DELETE_BY_NAME,
                                new String[]{quotedName},
                                adminConnection.getConnection());

      JDBCTools.executeUpdate(INSERT_SQL,
                              new String[]{quotedName},
                              adminConnection.getConnection());
      // currval on the admin connection returns the id just drawn by INSERT_SQL's nextval, and
      // that id becomes the blob's instance id.
      int exportResultId = 
        UtilityHelperJDBC.doIntSingleQuery(adminConnection.getConnection(),
                                           GET_CURR_ID, new Object[0]);
      resultBlob.setInstId(exportResultId);
      LobHelper lobHelper = new LobHelper(adminConnection.getConnection());
      String query = ObjSyncToolBox.getLobHelperQuery(resultBlob, true);
      lobHelper.setQueryString(query);
      lobHelper.setMode(1);

      java.sql.Blob blob = lobHelper.getBlob();
      java.io.OutputStream blobOut = null;
      java.io.FileInputStream fis = null;
      int numRead = 0;
      try
      {
        // JDBC blob positions are 1-based, so writing starts at the first byte.
        blobOut = blob.setBinaryStream(1);
        fis = new java.io.FileInputStream(new File(zipFile.getAbsolutePath()));

        // Loops until read returns -1 at end of file, allocating a fresh buffer for each read.
        while (numRead > -1)
        {
          byte[] segment = new byte[DEFAULT_BUFFER_SIZE];
          numRead = fis.read(segment);
          if (numRead > -1)
          {
            // A short read is trimmed to numRead bytes so unused buffer bytes never reach the
            // blob. For example, a 70000-byte zip read in full chunks is written as 32768, 32768
            // and 4464 bytes.
            if(numRead < DEFAULT_BUFFER_SIZE)
            {
              blobOut.write(ObjSyncToolBox.trimArray(segment, numRead));
            }
            else
            {
              blobOut.write(segment);
            }
          }
        }
        blobOut.flush();
      }
      finally
      {
        // Each stream is closed separately and close failures are only logged, so a failure
        // closing the blob stream still lets the file stream close.
        if(blobOut != null)
        {
          try
          {
            blobOut.close();
          }
          catch(java.io.IOException e)
          {
            log.warn("Could not close blob stream", e);
          }
        }

        if(fis != null)
        {
          try
          {
            fis.close();
          }
          catch (java.io.IOException e)
          {
            log.warn("Could not close downloaded file stream", e);
          }
        }
      }
      if (log.isDebugEnabled())
        log.debug("Export Session completed. Output at " + result.getResultName());

      // We're done with the zip file, now that it is loaded into the
      // blob.
      zipFile.delete();
    }
    catch (Exception e)
    {
      // Any failure lands here, including the directory check, database errors and upload errors.
      // The local zip is removed only if the zip stream had been opened, since this method creates
      // no file before that point.
      if (zipOut != null)
      {
        try
        {
          zipOut.close();
        }
        catch (IOException closeError)
        {
          log.warn("Could not close zip stream", closeError);
        }
        zipFile.delete();
      }
      // The original exception's message is the only argument of the localized message, and the
      // exception is kept as the cause.
      long errorId = -281380485922793L;
      String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(
                            errorId,
                            new String[]
                            {e.getMessage()},
                            connection.getLocale());
      ExportException exception = new ExportException(errorMessage,
                                                      e,
                                                      errorId);
      log.error(errorMessage, exception);
      throw exception;
    }
    finally
    {
      // Both connections are closed whether the export succeeded or failed, each only if it is
      // still open. The regional one is closed through the session and the admin one directly.
      if (connection != null && !connection.isClosed())
        session.closeConnection();
      if (adminConnection != null && !adminConnection.isClosed())
        adminConnection.closeConnection();
    }
    return result;
  }

  /**
   * Compares canonical paths, so ".." and symbolic links are resolved first. Appending the
   * separator to the base keeps a sibling such as /work2/out.zip from passing as inside /work.
   */
  private static boolean isInsideDirectory(File directory, File file)
    throws IOException
  {
    String basePath = directory.getCanonicalPath();
    if (!basePath.endsWith(File.separator))
      basePath = basePath + File.separator;
    return file.getCanonicalPath().startsWith(basePath);
  }

  /**
   * Exports one key and, recursively, the keys its export rules add. A key seen before is skipped;
   * otherwise its object is fetched, recorded by cache key, attached to a parent or listed under
   * its class, its composite sub-objects are registered, and the rules run on it. A null object, a
   * rule failure or any other failure ends the export with an ExportException.
   */
  @SuppressWarnings({"unchecked"})
  private void exportKey(ConnectionJDBC connection, XngKey xngKey,
                         ExportOptions options, int depth)
      throws ExportException
  {
    if (processedKeys.contains(xngKey))
      return;
    // The handler receives the same connection that decides which database the key is read from.
    ExportHandler handler =
        ExportHandlerFactory.getInstance().getHandler(connection, xngKey);
    XngObject data = handler.getData(connection, xngKey);
    if (data != null)
    {
      // If the class carries IncludeWithParentOnExport, the object may be nested inside a parent
      // instead of standing alone.
      Class<? extends XngObject> dataClass = data.getClass();
      AnnotationCache annotationCache = AnnotationCache.getInstance();
      IncludeWithParentOnExport includeWithParentOnExport =
        annotationCache.hasIncludeWithParentAnnotation(dataClass);
      try
      {
        String locale = connection.getLocale();
        IDLocator dataIdLocator =
          idLocatorFactory.getIDLocator(new ImportObject(data, locale));
        IdentifierCacheKey dataCacheKey = dataIdLocator.getCacheKey();
        // The key is marked before its rules run, so recursion that returns to this key stops at
        // the check above.
        processedKeys.add(xngKey);
        // Two keys that resolve to the same identifier are exported once. The second key is
        // recorded, but its object, sub-objects and rules are not processed.
        if (!processedObjects.containsKey(dataCacheKey))
        {
          processedObjects.put(dataCacheKey, data);
          boolean addedToParent = false;
          if (includeWithParentOnExport != null)
          {
            // Only the field dependency whose name matches the annotation's parentDependencyName
            // identifies the parent class.
            Dependencies dependencies =
              annotationCache.getDependencies(dataClass);
            if (dependencies != null)
            {
              FieldDependency[] fieldDependencies =
                dependencies.fieldDependencies();
              for (int k = 0; k < fieldDependencies.length; k++ )
              {
                FieldDependency fieldDependency = fieldDependencies[k];
                if (fieldDependency.name().equals(
                  includeWithParentOnExport.parentDependencyName()))
                {
                  Class<? extends XngObject> parentClass =
                    fieldDependency.dependencyClass();
                  // A blank parent is built only to carry the identifying name values, so that its
                  // ID locator yields the cache key the real parent was stored under.
                  XngObject parentInstance = parentClass.newInstance();
                  IDLocatorAnnotation parentIdLocatorAnnotation =
                    annotationCache.getIDLocatorAnnotation(parentClass);
                  String[] parentNameFields =
                    ObjSyncToolBox.getIdLocatorNameFields(
                      parentIdLocatorAnnotation);
                  String[] dependencyNameFields =
                    fieldDependency.nameFields();
                  // The dependency's name fields and the parent's ID locator name fields are
                  // matched by position, so differing counts leave no valid mapping and the export
                  // stops.
                  if (parentNameFields.length !=
                      dependencyNameFields.length)
                  {
                    String message =
                      "There was a mismatch between the dependency " +
                      fieldDependency.name() + " on class " +
                      dataClass.getName() +
                      " and the id locator fields on class " +
                      parentClass.getName();
                    long errorId = -281380485922750L;
                    String errorMessage =
                      ExceptionToolBox.getLocalizedErrorMessage(
                        errorId,
                        new String[]
                        {message},
                        connection.getClientSession().getLocale());
                    ExportException exception = new ExportException(errorMessage,
                                                                    errorId);
                    log.warn(errorMessage, exception);
                    // Thrown inside the try, so the generic catch below re-wraps it under the same
                    // error id, with this message as its argument.
                    throw exception;
                  }
                  for (int l = 0; l < dependencyNameFields.length; l++)
                  {
                    String dependencyNameField = dependencyNameFields[l];
                    // An empty dependency field name leaves the parent field at that position
                    // unset but keeps later positions aligned; for example, fields {"a", "", "c"}
                    // copy values only into parent fields 0 and 2.
                    if (dependencyNameField.length() > 0)
                    {
                      // Public fields are read by reflection; a missing field raises an exception
                      // that is handled by the generic catch below.
                      Field nameField =
                        dataClass.getField(dependencyNameField);
                      Object nameValue = nameField.get(data);
                      Field parentNameField =
                        parentClass.getField(parentNameFields[l]);
                      parentNameField.set(parentInstance, nameValue);
                    }
                  }
                  IDLocator parentLocator =
                    idLocatorFactory.getIDLocator(new ImportObject(
                                                    parentInstance,
                                                    locale));
                  IdentifierCacheKey parentCacheKey =
                    parentLocator.getCacheKey();
                  // The child is attached only if its parent was exported earlier; if the parent
                  // comes later, or never, the child is listed under its own class instead.
                  if (processedObjects.containsKey(parentCacheKey))
                  {
                    XngObject parent =
                      processedObjects.get(parentCacheKey);
                    // The parent's method marked with the annotation's addChildMethodMarker is
                    // looked up and called with the child as its argument.
                    Method addChildMethod =
                      annotationCache.getMarkedMethod(
                        parent.getClass(),
                        includeWithParentOnExport.addChildMethodMarker());
                    addChildMethod.invoke(parent, data);
                    addedToParent = true;
                  }
                }
              }
            }
          }
          if (! addedToParent)
          {
            // Objects attached to a parent are left out of listMap, so they get no list of their
            // own in the zip.
            List<XngObject> objectList =
              listMap.get(data.getClass());
            if (objectList == null)
            {
              objectList = new ArrayList<XngObject>();
              listMap.put((Class<XngObject>) data.getClass(), objectList);
            }
            objectList.add(data);
          }
          // A composite's sub-objects are registered by cache key, so later objects can find them
          // as parents and duplicates of them are skipped; they are not added to listMap
          // themselves.
          if (data instanceof CompositeObject)
          {
            List<XngObject> subObjects = 
              ((CompositeObject) data).getSubObjects();
            for (XngObject subObject : subObjects)
            {
              IDLocator objectLocator =
                idLocatorFactory.getIDLocator(
                    new ImportObject(subObject, locale));
              processedObjects.put(objectLocator.getCacheKey(), subObject);              
              // A PortSet's own key names no port, so its ports are registered one by one too.
              if (subObject instanceof PortSet)
                for (PortWrapper port : ((PortSet) subObject).getPorts())
                  processedObjects.put(idLocatorFactory.getIDLocator(
                      new ImportObject(port, locale)).getCacheKey(), port);
            }
            processedKeys.add(xngKey);
          }
          // Rules may return extra keys; each is exported depth first, with the same connection
          // and options, at depth + 1.
          List<XngKey> ruleAddedEntries =
            ExportRuleFactory.runRules(data, connection, options, depth);
          if (ruleAddedEntries.size() > 0)
          {
            if (log.isDebugEnabled())
              log.debug("Processing rule generated export keys");
            for (int j = 0; j < ruleAddedEntries.size(); j++ )
            {
              XngKey ruleKey = ruleAddedEntries.get(j);
              exportKey(connection, ruleKey, options, depth + 1);
            }
          }
        }
      }
      catch (RuleException e)
      {
        // Rule failures get their own error id, and the message carries the data class name along
        // with the rule's message.
        long errorId = -281380485922749L;
        String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(
                              errorId,
                              new String[]
                              {dataClass.getName(), e.getLocalizedMessage()},
                              connection.getClientSession().getLocale());
        ExportException exception = new ExportException(errorMessage,
                                                        errorId);
        log.error(errorMessage, exception);
        throw exception;
      }
      catch (Exception e)
      {
        // Reflection failures, handler failures, and ExportExceptions from the parent check or
        // from nested keys all end here. They are re-wrapped under one error id, keeping only
        // their localized message.
        long errorId = -281380485922750L;
        String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(
                              errorId,
                              new String[]
                              {e.getLocalizedMessage()},
                              connection.getClientSession().getLocale());
        ExportException exception = new ExportException(errorMessage,
                                                        errorId);
        log.error(errorMessage, exception);
        throw exception;
      }
    }
    else
    {
      // A handler that returns null for a key is treated as an export failure, and the message
      // names the key.
      long errorId = -281380485922750L;
      String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(
                            errorId,
                            new String[]
                            {"Could not export item : " + xngKey.toString()},
                            connection.getClientSession().getLocale());
      ExportException exception = new ExportException(errorMessage,
                                                      errorId);
      log.error(errorMessage, exception);
      throw exception;
    }
  }

}
