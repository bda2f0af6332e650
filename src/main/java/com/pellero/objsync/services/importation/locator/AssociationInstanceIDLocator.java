/*
 * Finds an association instance through its left role. initialize copies the definition key, role
 * name, operand key and display names into private fields instead of fieldMap. These fields then
 * feed a cache key, typed by the definition's id, and a where-clause on
 * UDC_CLIENT_ASSOC_ITEM_VIEW. Both getters need initialize to have run first.
 */
package com.pellero.objsync.services.importation.locator;

import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.services.importation.GeneralIdentifierCacheKey;
import com.pellero.objsync.services.importation.IdentifierCacheKey;
import com.pellero.udc.services.AssociationDefinitionKey;
import com.pellero.udc.services.AssociationInstanceVO;
import com.pellero.udc.services.RoleInstanceVO;
import com.pellero.udc.services.UDCInstanceKey;
import com.pellero.udc.services.XngInstanceKey;

import java.text.MessageFormat;

public class AssociationInstanceIDLocator extends AbstractIDLocator {
    private AssociationDefinitionKey defKey;
    private UDCInstanceKey operandKey;
    private String assocDefName;
    private String operatorName;
    private String operandName;
    private String roleName;

    private final static String WHERE = "A.ASSOC_DEF_NAME={0} AND A.ROLE_DEF_NAME={1} AND A.ROLE_OPERAND_REAL_INST_ID={2}";

    public IdentifierCacheKey getCacheKey() {
    	// The type id comes from the association definition key at run time, not from a fixed
    	// number.
    	IdentifierCacheKey cacheKey = new GeneralIdentifierCacheKey(
				defKey.getID(),
				"Association Instance",
				getName());
	return cacheKey;
    }

    /**
     * Joins definition, operator and operand names with '|'; for example, "Owns", "A", "B" give
     * "Owns|A|B".
     */
    private String getName() {
	StringBuffer buffer = new StringBuffer(50);
	buffer.append(assocDefName).append('|').append(operatorName).
	   append('|').append(operandName);
	return buffer.toString();
    }

    public String getTableName() {
	return "UDC_CLIENT_ASSOC_ITEM_VIEW A";
    }

    public String getWhereClause() {
	// Starts from the operand key's id, but an XngInstanceKey operand supplies its instance id
	// instead.
	int operandID = operandKey.getID();
	if ((Object) operandKey instanceof XngInstanceKey) {
	    operandID = ((XngInstanceKey) (Object) operandKey).getInstanceId();
	}
        // The quotes sit in the arguments, not in the pattern, so MessageFormat does not treat
        // them as escapes. Passing the id as a string avoids number grouping; for example, 1234
        // stays "1234", not "1,234".
        String whereClause = MessageFormat.format
	    (WHERE, new Object[] {
		"'" + TransportObject.fixSingleQuotes(assocDefName) + "'",
		"'" + TransportObject.fixSingleQuotes(roleName) + "'",
		Integer.toString(operandID),
		});
	return whereClause;
    }

    public String getIDColumn() {
	return "A.ASSOC_INST_ID";
    }

    /**
     * Only the left role is read, so the right role never affects lookup or cache key.
     */
    public void initialize(XngObject dataObject) throws LocatorException {
	AssociationInstanceVO association = (AssociationInstanceVO)dataObject;
	defKey = association.getType();
	RoleInstanceVO leftRole = association.getLeftRole();
	roleName = leftRole.getRoleName();
	operandKey = leftRole.getOperand();
	assocDefName = association.getName();
	operatorName = leftRole.getOperatorName();
	operandName = leftRole.getOperandName();
    }
}
