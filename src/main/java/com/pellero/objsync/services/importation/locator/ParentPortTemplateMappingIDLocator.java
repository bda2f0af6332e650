/*
 * Resolves the port template that a parent port template mapping points to, using the card name
 * and port identifier of the mapping's parent port item as its key. initialize must run first,
 * because it copies both values into the inherited fieldMap. getName then reads them to build the
 * cache key, and getWhereClause reads them to build the database filter. The annotation repeats
 * the table, name columns, ID column and object type that the methods use.
 */
package com.pellero.objsync.services.importation.locator;

import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.middle.transport.PortTemplateItem;
import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.transport.ParentPortTemplateMapping;
import com.pellero.objsync.services.importation.GeneralIdentifierCacheKey;
import com.pellero.objsync.services.importation.IdentifierCacheKey;

import java.text.MessageFormat;

@IDLocatorAnnotation(tableName = "PORT_TEMPLATES",
                     nameColumns = {"CARD_NAME",
                                    "PORT_HUM_ID"},
                     idColumn = "PORT_TPLT_INST_ID",
                     idField = "PORT_TPLT_INST_ID",
                     objectTypeName = "Port Template",
                     objectTypeId = 13)
public class ParentPortTemplateMappingIDLocator extends AbstractIDLocator {

    private static final String CARD_NAME = "CARD_NAME";
    private static final String PORT_NAME = "PORT_HUM_ID";
    private static final String TEMPLATE = "{0}|{1}";

    /**
     * @see IDLocator#getCacheKey()
     */
    public IdentifierCacheKey getCacheKey() {
        // Type 13, the label "Port Template" and a card|port name are the same values
        // PortTemplateIDLocator uses, so a mapping's parent is looked up under the same identity
        // as the template itself.
        GeneralIdentifierCacheKey key = new GeneralIdentifierCacheKey(13, "Port Template", getName());
        return key;
    }

    /**
     * @see IDLocator#getTableName()
     */
    public String getTableName() {
        return PortTemplateItem.table_name;
    }

    /**
     * returns a name to look up the record in the map
     */
    private String getName() {
        // Joins the two stored values with a pipe, so card C1 and port P3 give C1|P3.
        String name = MessageFormat.format(TEMPLATE, new Object[]{
            super.fieldMap.get(CARD_NAME),
            super.fieldMap.get(PORT_NAME),
        });
        return name;
    }

    /**
     * @see IDLocator#getWhereClause()
     */
    public String getWhereClause() {
        // Both values must already be set by initialize, since toString is called on them
        // directly.
        String cardName = TransportObject.fixSingleQuotes(fieldMap.get(CARD_NAME).toString());
        String portName = TransportObject.fixSingleQuotes(fieldMap.get(PORT_NAME).toString());

        StringBuffer whereClause = new StringBuffer(100);
        // With card C1 and port P3 this builds CARD_NAME='C1' AND PORT_HUM_ID='P3'.
        whereClause.append(CARD_NAME).append("='").append(cardName).append("' AND ");
        whereClause.append(PORT_NAME).append("='").append(portName).append("'");
        return whereClause.toString();
    }

    /**
     * @see IDLocator#getIDColumn()
     */
    public String getIDColumn() {
        return PortTemplateItem.keyNames[0];
    }

    // The ID field reuses the ID column name, the first key name of PortTemplateItem.
    @Override
    public String getIdField() {
        return getIDColumn();
    }

    /**
     * @see IDLocator#initialize(XngObject)
     */
    public void initialize(XngObject dataObject) throws LocatorException {
        ParentPortTemplateMapping mapping = (ParentPortTemplateMapping) dataObject;
        PortTemplateItem parentPortItem = mapping.getParentPortItem();
        super.fieldMap.put(CARD_NAME, parentPortItem.getCARD_NAME());
        super.fieldMap.put(PORT_NAME, parentPortItem.getPORT_HUM_ID());
    }

	@Override
	public boolean hasNamedPk() {
		return false;
    }
	
	@Override
	public boolean warnOnExists() {
		return false;
	}
	
	@Override
	public LocatorSource getLocatorSource() {
		return LocatorSource.REGIONAL;
	}

}
