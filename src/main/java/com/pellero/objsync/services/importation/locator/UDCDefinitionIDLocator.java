/*
 * Locates a UDC definition in UDC_DEF by its name alone, which initialize takes from a
 * UDCDefinitionVO and stores in the field map.
 */
package com.pellero.objsync.services.importation.locator;

import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.services.importation.GeneralIdentifierCacheKey;
import com.pellero.objsync.services.importation.IdentifierCacheKey;
import com.pellero.udc.services.UDCDefinitionVO;

final class UDCDefinitionIDLocator extends AbstractIDLocator {
	private static final String UDC_DEF_NAME = "UDC_DEF_NAME";
	
	public String getTableName() {
		return "UDC_DEF";
	}

	public String getWhereClause() {
		String udcDefName = TransportObject.fixSingleQuotes( fieldMap.get( UDC_DEF_NAME ).toString() );
		// Builds the clause by concatenation rather than MessageFormat, giving
		// UDC_DEF_NAME='name'.
		return "UDC_DEF_NAME='" + udcDefName + "'";
	}

	public String getIDColumn() {
		return "UDC_DEF_ID";
	}

	public IdentifierCacheKey getCacheKey() {
		// The cache-key name is the raw stored name, not the quote-fixed value used in the query.
		return new GeneralIdentifierCacheKey( 250, "UDC Definition", (String) fieldMap.get( UDC_DEF_NAME ) );
	}

	public void initialize(XngObject dataObject) {
		final UDCDefinitionVO udcDef = (UDCDefinitionVO)dataObject;
		fieldMap.put( UDC_DEF_NAME, udcDef.getName() );
	}
	
	@Override
	public boolean warnOnExists() {
		return false;
	}
}
