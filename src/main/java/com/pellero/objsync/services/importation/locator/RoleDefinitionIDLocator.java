/*
 * Identifies an association role definition by its association name and role name, joining
 * UDC_ROLE_DEF (alias U) to UDC_ASSOCIATION_DEF (alias A). It keeps the two names in its own
 * fields rather than in fieldMap. initialize sets them and both getName and getWhereClause read
 * them, so initialize must be called first.
 */
package com.pellero.objsync.services.importation.locator;

import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.services.importation.GeneralIdentifierCacheKey;
import com.pellero.objsync.services.importation.IdentifierCacheKey;
import com.pellero.udc.services.RoleDefinitionVO;

import java.text.MessageFormat;

/**
 * This class defines all the required methods to find a specific ID of an Association
 * Role Definition by using a collection of identifying fields. 
 *  
 * @see com.pellero.objsync.services.importation.locator.IDLocator
 */
public class RoleDefinitionIDLocator extends AbstractIDLocator {

	/** Where Clause. */
	private static final String WHERE = 
		"U.ASSOCIATION_DEF_ID = A.ASSOCIATION_DEF_ID " +
		"AND A.ASSOCIATION_DEF_NAME=''{0}'' " +
		"AND U.ROLE_DEF_NAME=''{1}''";

	/**
	 * Both set by initialize and null until then.
	 */
	private String assocDefName;
	private String roleDefName;
	
	/**
	 * @see com.pellero.objsync.services.importation.locator.AbstractIDLocator#getCacheKey()
	 */
	public IdentifierCacheKey getCacheKey() {
		GeneralIdentifierCacheKey key = 
			new GeneralIdentifierCacheKey(
				320, 
				"Association Role Definition", 
				getName());
		return key;
	}

	private String getName() {
		// new StringBuffer(String) throws NullPointerException while assocDefName is still null;
		// otherwise association Circuit and role A-End give Circuit.A-End.
		StringBuffer buffer = new StringBuffer(assocDefName);

		buffer.append(".");
		buffer.append(roleDefName);
		return buffer.toString();
	}

	/**
	 * @see com.pellero.objsync.services.importation.locator.AbstractIDLocator#getTableName()
	 */
	public String getTableName() {
		return "UDC_ROLE_DEF U, UDC_ASSOCIATION_DEF A";
	}

	/**
	 * @see com.pellero.objsync.services.importation.locator.AbstractIDLocator#getWhereClause()
	 */
	public String getWhereClause() {
		String fixedAssocDefName = TransportObject.fixSingleQuotes(assocDefName);
		String fixedRoleDefName = TransportObject.fixSingleQuotes(roleDefName);
		// A doubled single quote in the MessageFormat pattern becomes one literal quote, so after
		// the join condition this gives A.ASSOCIATION_DEF_NAME='Circuit' AND
		// U.ROLE_DEF_NAME='A-End'.
		String where = MessageFormat.format(WHERE, 
			new Object[] { fixedAssocDefName, fixedRoleDefName });
		return where;
	}

	/**
	 * @see com.pellero.objsync.services.importation.locator.AbstractIDLocator#getIDColumn()
	 */
	public String getIDColumn() {
		return "U.ROLE_DEF_ID";
	}
	/**
	 * @see com.pellero.objsync.services.importation.locator.AbstractIDLocator#initialize(XngObject)
	 */
	public void initialize(XngObject dataObject) throws LocatorException {
		RoleDefinitionVO roleDef = (RoleDefinitionVO) dataObject;

		assocDefName = roleDef.getAssociationName();
		roleDefName = roleDef.getName(); 
	}
}
