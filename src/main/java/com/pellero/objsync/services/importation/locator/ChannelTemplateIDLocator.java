/*
 * Finds a channel template's identifier by its single name. initialize stores the name in
 * fieldMap, and the other methods read it from there. getWhereClause escapes the name and fills it
 * into WHERE_TEMPLATE. getCacheKey files the result under id 48 using the raw name.
 */
package com.pellero.objsync.services.importation.locator;

import com.pellero.middle.transport.ChannelTemplateItem;
import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.services.importation.GeneralIdentifierCacheKey;
import com.pellero.objsync.services.importation.IdentifierCacheKey;
import com.pellero.util.LoggerFactory;

import java.text.MessageFormat;

/**
 * <p>
 * Locates the ID for a channel template.
 * </p>
 * 
 */
public class ChannelTemplateIDLocator extends AbstractIDLocator {
	private final static LoggerFactory.Logger log = LoggerFactory
			.getLogger(ChannelTemplateIDLocator.class);

	/**
	 * In WHERE_TEMPLATE below, each doubled quote is MessageFormat's escape for one literal quote,
	 * so a name N yields CHAN_TPLT_NAME='N'.
	 */
	private static final String CHAN_TPLT_NAME = "CHAN_TPLT_NAME";

	/** Parameterized Where clause */
	private final static String WHERE_TEMPLATE = "CHAN_TPLT_NAME=''{0}''";

	/*
	 * (non-Javadoc)
	 * 
	 * @seecom.granite.objsync.services.importation.locator.IDLocator#
	 * getCacheKey ()
	 */
	public IdentifierCacheKey getCacheKey() {

		// The cast to String assumes initialize stored a String under CHAN_TPLT_NAME.
		GeneralIdentifierCacheKey key = new GeneralIdentifierCacheKey(48,
				"Channel Template", (String) fieldMap.get(CHAN_TPLT_NAME));

		return key;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @seecom.granite.objsync.services.importation.locator.AbstractIDLocator#
	 * getTableName()
	 */
	public String getTableName() {
		return ChannelTemplateItem.table_name;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @seecom.granite.objsync.services.importation.locator.AbstractIDLocator#
	 * getWhereClause()
	 */
	public String getWhereClause() {

		// Fix any embedded single quotes
		String name = TransportObject.fixSingleQuotes(fieldMap
				.get("CHAN_TPLT_NAME").toString());

		// Set parameters
		return MessageFormat.format(WHERE_TEMPLATE, name);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @seecom.granite.objsync.services.importation.locator.AbstractIDLocator#
	 * getIDColumn()
	 */
	@Override
	public String getIDColumn() {
		// Uses the first of the item's key column names as the identifier column.
		return ChannelTemplateItem.keyNames[0];
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.pellero.objsync.services.importation.locator.IDLocator#initialize
	 * (com.pellero.middle.transport.XngObject)
	 */
	public void initialize(XngObject data) throws LocatorException {

		ChannelTemplateItem ctemp = (ChannelTemplateItem) data;

		// The name is stored as is, even when null, but getWhereClause calls toString on it and so
		// needs it non-null.
		fieldMap.put(CHAN_TPLT_NAME, ctemp.getCHAN_TPLT_NAME());

	}

}
