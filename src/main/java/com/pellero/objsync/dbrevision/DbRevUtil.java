package com.pellero.objsync.dbrevision;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.DbVersionHelper;
import com.pellero.middle.transport.generated.DbRevInfo;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.exceptions.ObjSyncException;
import com.pellero.objsync.exceptions.ObjSyncFatalException;
import com.pellero.util.LoggerFactory;

import java.sql.SQLException;

/**
 * Utility class for loading DBREV_INFO from db, and creating stocked entities
 *
 */
public class DbRevUtil {

    private static final LoggerFactory.Logger log = LoggerFactory.getLogger(DbRevUtil.class);

    /**
     * Gets newly instanced DbRevInfo for the provided connection's DBREV_INFO
     * @return the first matching DBREV_INFO row
     */
    public static DbRevInfo getDbRevInfo(ConnectionJDBC connection) throws SQLException, ObjSyncException {

        DbVersionHelper versionHelper = new DbVersionHelper(connection);

        // Only rows for the two named table groups are read. When several match, the first one
        // returned is used, since the filter asks for no ordering.
        DbRevInfo[] dbRevInfos = versionHelper.FindWhere("DB_OBJ_NAME in ( 'Xng Tables', 'Inventory Tables' )");

        // Having no matching row is fatal. The message is localized with the connection's locale
        // rather than the request locale, then logged and thrown.
        if (0 == dbRevInfos.length) {

            long errorId = -281380485922790L;

            String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[0], connection.getLocale());

            //TODO: recordID? or entity info?
            ObjSyncException fatalException = new ObjSyncFatalException(errorMessage, errorId);

            log.error(errorMessage, fatalException);

            throw fatalException;
        }

        return dbRevInfos[0];
    }

    /**
     * Creates a new DbRevInfo transport entity with the provided major and minor values set.
     *
     * @param majorRev
     * @param minorRev
     * @return the new entity
     */
    public static DbRevInfo getDbRevInfo(String majorRev, String minorRev) throws Exception {

        try {

            DbRevInfo result = new DbRevInfo();
            // Both values are parsed as doubles, so "7" and "7.0" give the same revision.
            // Non-numeric text is rethrown as a localized exception that carries both raw strings
            // and the original cause.
            result.setMAJOR_REV(Double.parseDouble(majorRev));
            result.setMINOR_REV(Double.parseDouble(minorRev));

            return result;

        }
        catch (NumberFormatException e){
            throw ExceptionToolBox.createLocalizedException(e, -281380485922813L, majorRev, minorRev);
        }
    }
}
