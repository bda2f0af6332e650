package com.pellero.objsync.services.importation.locator;

import com.pellero.middle.transport.PathElementItem;
import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.services.importation.GeneralIdentifierCacheKey;
import com.pellero.objsync.services.importation.IdentifierCacheKey;

import java.text.MessageFormat;

/**
 *  An implementation of IDLocator to look up path elements by path, revision,
 *  leg and sequence
 *
 */
public class PathElementIDLocator extends AbstractIDLocator {

    /**
     *  The element's path revision number
     */
    private final static String REV_NUMBER = "P.CIRC_PATH_REV_NBR";

    /**
     *  The element's path name
     */
    private final static String PATH_NAME = "P.CIRC_PATH_HUM_ID";

    /**
     *  The element's leg name
     */
    private final static String LEG_NAME = "L.LEG_NAME";

    /**
     *  The element's sequence number
     */
    private final static String SEQUENCE = "E.CONCATENATED_SEQUENCE";

    private final static String NAME = "{0}|{1}|{2}|{3}";

    /**
     *  Where clause template
     */
    private final static String WHERE =
        "M.ELEMENT_INST_ID = E.ELEMENT_INST_ID AND " +
        "L.LEG_INST_ID = M.LEG_INST_ID AND " +
        "P.CIRC_PATH_INST_ID = L.CIRC_PATH_INST_ID AND " +
        "P.CIRC_PATH_HUM_ID=''{0}'' AND " +
        "P.CIRC_PATH_REV_NBR={1} AND " +
        "L.LEG_NAME=''{2}'' AND " +
        "E.CONCATENATED_SEQUENCE=''{3}''";

    /**
     *  Gets the cacheKey attribute of the PathElementIDLocator object
     *
     * @return                   The cacheKey value
     */
    public IdentifierCacheKey getCacheKey() {
        IdentifierCacheKey key = new GeneralIdentifierCacheKey(209, "Path Element", this.getName());
        return key;
    }

    /**
     * returns a name to look up the record in the map
     */
    private String getName() {
        String name = MessageFormat.format(NAME, new Object[] {
            super.fieldMap.get(PATH_NAME),
            super.fieldMap.get(REV_NUMBER),
            super.fieldMap.get(LEG_NAME),
            super.fieldMap.get(SEQUENCE)});
        return name;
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
        "XNG_CIRCUIT_PATH_ELEMENTS E, " +
        "PATH_LEG_MEMBER M, " +
        "PATH_LEG_INST L, " +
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
        String sequence =
            TransportObject.fixSingleQuotes(
                super.fieldMap.get(SEQUENCE).toString());
        String where =
            MessageFormat.format(WHERE,
                                 new Object[] {pathName,
                                               String.valueOf(super.fieldMap.get(REV_NUMBER)),
                                               legName,
                                               sequence});
        return where;
    }

    /**
     *  @see IDLocator#getIDColumn()
     *
     * @return    The idColumn value
     */
    public String getIDColumn() {
        return "E.ELEMENT_INST_ID";
    }

    /**
     *  Gets the idField attribute of the PathElementIDLocator object
     *
     * @return    The idField value
     */
    @Override
    public String getIdField() {
        return "ELEMENT_INST_ID";
    }

    /**
     *  @see IDLocator#initialize(XngObject)
     *
     * @param  dataObject  the path element to locate
     * @throws LocatorException
     */
    public void initialize(XngObject dataObject) throws LocatorException {
        PathElementItem item = (PathElementItem) dataObject;
        super.fieldMap.put(PATH_NAME, item.getPathName());
        super.fieldMap.put(REV_NUMBER, item.getPathRevisionNumber());
        super.fieldMap.put(LEG_NAME, item.getLegName());
        super.fieldMap.put(SEQUENCE, item.getCONCATENATED_SEQUENCE());
    }
}
