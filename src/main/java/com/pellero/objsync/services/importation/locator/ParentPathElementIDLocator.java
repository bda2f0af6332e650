/*
 * Builds the cache key name from five values of the wrapped element: leg, channel, parent path
 * name, revision number and path class. These are filled into a MessageFormat pattern in
 * initialize.
 */
package com.pellero.objsync.services.importation.locator;

import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.transport.ParentPathElementWrapper;
import com.pellero.objsync.services.importation.GeneralIdentifierCacheKey;
import com.pellero.objsync.services.importation.IdentifierCacheKey;

import java.text.MessageFormat;

/**
 * ID locator for a parent path element. It has no table lookup and only supplies
 * a descriptive name for the cache key.
 */

public class ParentPathElementIDLocator extends AbstractIDLocator{
	private String name;
	/**
	 * Placeholders {0} to {4} take, in order: leg name, channel name, parent path name, parent
	 * path revision number and path class.
	 */
	private static final String NAME = "Parent Path Element from [Leg: {0} ] [Element: {1} ] to Channel/Subrate [{2}|{3}|{4}]"; 
	
	/**
	 * Object type 202. The name is null until initialize has run.
	 */
	public IdentifierCacheKey getCacheKey() {
        GeneralIdentifierCacheKey key =
                new GeneralIdentifierCacheKey(202,
                "Parent Path Element",
                name);
        return key;
    }

	public String getTableName() {
		return null;
	}

	public String getWhereClause() {
		return null;
	}

	public String getIDColumn() {
		return null;
	}

	public void initialize(XngObject dataObject) throws LocatorException {
		ParentPathElementWrapper element = (ParentPathElementWrapper) dataObject;
		// MessageFormat formats any numeric argument in the default locale, and a null argument is
		// printed as "null".
		name = MessageFormat.format(NAME, element.getLegName(), element.getEndPoint().getCHAN_NAME(), element.getEndPoint().getPARENT_PATH_NAME(),
				element.getEndPoint().getPARENT_PATH_REV_NBR(), element.getEndPoint().getPathClass());
	}
}
