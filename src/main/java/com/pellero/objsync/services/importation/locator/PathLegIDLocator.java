package com.pellero.objsync.services.importation.locator;

import com.pellero.middle.transport.PathLegItem;
import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.services.importation.IdentifierCacheKey;

import java.text.MessageFormat;

/**
 *  An implementation of IDLocator to look up path legs by path, revision and
 *  leg name
 *
 */
public class PathLegIDLocator extends AbstractIDLocator {

    private final static String REV_NUMBER = "P.CIRC_PATH_REV_NBR";
    private final static String PATH_NAME = "P.CIRC_PATH_HUM_ID";
    private final static String LEG_NAME = "L.LEG_NAME";
    private final static String WHERE =
        "P.CIRC_PATH_INST_ID = L.CIRC_PATH_INST_ID AND " +
        "P.CIRC_PATH_HUM_ID=''{0}'' AND " +
        "P.CIRC_PATH_REV_NBR={1} AND " +
        "L.LEG_NAME=''{2}''";

    public IdentifierCacheKey getCacheKey() {
        return null;
    }


    /**
     *  @see IDLocator#getTableName()
     *
     * @return    The tableName value
     */
    public String getTableName() {
        return
        /*
         *  Table Name
         */
        "PATH_LEG_VIEW L, " +
        "CIRC_PATH_INST P";
    }

    /**
     *  @see IDLocator#getWhereClause()
     *
     * @return    The whereClause value
     */
    public String getWhereClause() {
        String pathName =
            TransportObject.fixSingleQuotes(
                super.fieldMap.get(PATH_NAME).toString());
        String legName =
            TransportObject.fixSingleQuotes(
                super.fieldMap.get(LEG_NAME).toString());
        String where =
            MessageFormat.format(WHERE,
                                 new Object[] {pathName,
                    String.valueOf(super.fieldMap.get(REV_NUMBER)),
                    legName});
        return where;
    }

    /**
     *  @see IDLocator#getIDColumn()
     *
     * @return    The idColumn value
     */
    public String getIDColumn() {
        return "L." + PathLegItem.keyNames[0];
    }

    /**
     *  Gets the idField attribute of the PathLegIDLocator object
     *
     * @return    The idField value
     */
    @Override
    public String getIdField() {
        return PathLegItem.keyNames[0];
    }

    /**
     *  @see IDLocator#initialize(XngObject)
     *
     * @param  dataObject     the path leg to locate
     * @throws LocatorException 
     */
    public void initialize(XngObject dataObject) throws LocatorException {
        PathLegItem leg = (PathLegItem) dataObject;
        super.fieldMap.put(LEG_NAME, leg.getLEG_NAME());
        super.fieldMap.put(PATH_NAME, leg.getPathName());
        super.fieldMap.put(REV_NUMBER, leg.getPathRevisionNumber());
    }
}
