package com.pellero.objsync.services.importation.locator;

import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.transport.PathLinkWrapper;
import com.pellero.objsync.services.importation.GeneralIdentifierCacheKey;
import com.pellero.objsync.services.importation.IdentifierCacheKey;

import java.text.MessageFormat;

/**
 *  An implementation of IDLocator to allow look ups in the Importer Id Cache of
 *  links
 *
 */
public class PathLinkIDLocator extends AbstractIDLocator {

    private String name;
    private final static String NAME =
        "Link from [Leg: {0} ] [Element: {1} ] to Path " +
        "[{2}|{3}|{4}]";

    /**
     *  returns a cache key to look up the record in the cache
     *
     * @return    The cacheKey value
     */
    public IdentifierCacheKey getCacheKey() {
        GeneralIdentifierCacheKey key = new GeneralIdentifierCacheKey(325,
                                                             "Path Link",
                                                             this.name);
        return key;
    }


    /**
     *  no use
     *
     * @return    The tableName value
     */
    public String getTableName() {
        return null;
    }


    /**
     *  no use
     *
     * @return    The whereClause value
     */
    public String getWhereClause() {
        return null;
    }


    /**
     *  no use
     *
     * @return    The iDColumn value
     */
    public String getIDColumn() {
        return null;
    }


    /**
     *  @see IDLocator#initialize(XngObject)
     *
     * @param  dataObject  the path link to locate
     * @throws LocatorException
     */
    public void initialize(XngObject dataObject) throws LocatorException {
        PathLinkWrapper link = (PathLinkWrapper) dataObject;
        this.name =
            MessageFormat.format(NAME, new Object[] {link.getLegName(),
                link.getConcatenatedSequence(),
                link.getLinkPathName(),
                Integer.valueOf(link.getLinkPathRevNumber()),
                link.getLinkPathClass()});
    }

}
