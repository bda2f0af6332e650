/*
 * Resolves an initialized IDLocator to an integer read from the database. findKey picks the
 * session's regional, admin or IPEX connection according to the locator's source. It then builds a
 * select from the locator's table, column and where clause, and runs it as a single-integer query.
 */
package com.pellero.objsync.services.importation.locator;

import com.pellero.middle.helper.jdbc.UtilityHelperJDBC;
import com.pellero.middle.session.ClientSession;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.util.LoggerFactory;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;

public class LocatorUtility {
   private static final LoggerFactory.Logger log = LoggerFactory.getLogger(LocatorUtility.class);
   private static final String SQL_TEMPLATE = "select {0} from {1} where {2}";
   private static final String COUNT_SQL_TEMPLATE = "select count(*) from {0} where {1}";
   private static LocatorUtility ourInstance = new LocatorUtility();

   public static LocatorUtility getInstance() {
      return ourInstance;
   }

   private LocatorUtility() {
   }

   public int findKey(IDLocator idLocator, ClientSession session) throws WarningImportException, ItemNotFoundException {
      LocatorSource locatorSource = idLocator.getLocatorSource();
      Connection connection;
      // A null source throws NullPointerException here. A source other than the three known ones
      // raises an unchecked RuntimeException rather than an import exception.
      if(locatorSource.equals(LocatorSource.REGIONAL)) {
         connection = session.getConnection().getConnection();
      } else if(locatorSource.equals(LocatorSource.ADMIN)) {
         connection = session.getAdminConnection().getConnection();
      } else {
         if(!locatorSource.equals(LocatorSource.IPEX)) {
            throw new RuntimeException("LocatorUtility doesn\'t know what do with LocatorSource " + locatorSource);
         }

         connection = session.getIPexConnection().getConnection();
      }

      String sql;
      // When hasNamedPk is true, only the matching rows are counted, so the value returned is a
      // row count and not an id. Otherwise the id column is selected; for a leg template this
      // gives select <first key name> from <leg template table> where TEMPLATE_NAME='<name>'.
      if(idLocator.hasNamedPk()) {
         Object[] substitutions = new Object[]{idLocator.getTableName(), idLocator.getWhereClause()};
         sql = MessageFormat.format("select count(*) from {0} where {1}", substitutions);
      } else {
         Object[] substitutions = new Object[]{idLocator.getIDColumn(), idLocator.getTableName(), idLocator.getWhereClause()};
         sql = MessageFormat.format("select {0} from {1} where {2}", substitutions);
      }

      try {
         // No bind parameters are passed, so the where clause runs exactly as the locator built
         // it.
         int instId = UtilityHelperJDBC.doIntSingleQuery(connection, sql, new String[0]);
         // A zero or negative result counts as not found and raises an ItemNotFoundException
         // naming the cache key, which callers can tell apart from a database error.
         if(instId <= 0) {
            throw new ItemNotFoundException("Item : " + idLocator.getCacheKey() + " not found");
         } else {
            return instId;
         }
      } catch (SQLException e) {
         // An SQL failure becomes a WarningImportException whose localized message is built from
         // the fixed error id and the cache key text. The exception is logged with its cause
         // before it is thrown.
         long errorId = -281380485922773L;
         String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[]{idLocator.getCacheKey().toString()}, session.getLocale());
         WarningImportException exception = new WarningImportException(errorMessage, e, errorId);
         log.error(errorMessage, exception);
         throw exception;
      }
   }
}
