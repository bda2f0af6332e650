/*
 * Locates a UDC attribute definition in UDC_ATTR_DEF_VIEW by three values: definition name, group
 * name and attribute name. initialize copies the three names into the field map. getWhereClause
 * quotes them into a fixed template, and getName pipes them together for the cache key, so both
 * use the same values in the same order.
 */
package com.pellero.objsync.services.importation.locator;

import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.transport.UDCAttributeDefinition;
import com.pellero.objsync.services.importation.GeneralIdentifierCacheKey;
import com.pellero.objsync.services.importation.IdentifierCacheKey;

import java.text.MessageFormat;

public class UDCAttributeDefinitionIDLocator extends AbstractIDLocator {
  private static final String UDC_DEF_NAME = "UDC_DEF_NAME";
  private static final String GROUP_NAME = "GROUP_NAME";
  private static final String ATTR_NAME = "ATTR_NAME";

  private static final String NAME_TEMPLATE = "{0}|{1}|{2}";
  /**
   * Doubled single quotes are MessageFormat's escape for a literal quote, producing
   * UDC_DEF_NAME='D' AND GROUP_NAME='G' AND ATTR_NAME='A'.
   */
  private static final String WHERE_TEMPLATE = "UDC_DEF_NAME=''{0}'' AND GROUP_NAME=''{1}'' AND ATTR_NAME=''{2}''";

  public IdentifierCacheKey getCacheKey() {
    return new GeneralIdentifierCacheKey( 298, "UDC Attribute Definition", getName() );
  }


  public String getTableName() {
    return "UDC_ATTR_DEF_VIEW";
  }


  public String getWhereClause() {
    // Each value goes through fixSingleQuotes before it is placed between quotes; a null name
    // throws on toString.
    String udcDefName = TransportObject.fixSingleQuotes( fieldMap.get( UDC_DEF_NAME ).toString() );
    String groupName = TransportObject.fixSingleQuotes( fieldMap.get( GROUP_NAME ).toString() );
    String attrName = TransportObject.fixSingleQuotes( fieldMap.get( ATTR_NAME ).toString() );

    return MessageFormat.format( WHERE_TEMPLATE, new Object[] { udcDefName, groupName, attrName } );
  }


  
  public String getIDColumn() {
    return "ATTR_DEF_ID";
  }


  public void initialize(XngObject dataObject) throws LocatorException {
	UDCAttributeDefinition udcAD = (UDCAttributeDefinition)dataObject;
    fieldMap.put( UDC_DEF_NAME, udcAD.getDefinitionName());
    fieldMap.put( GROUP_NAME, udcAD.getGroupName());
    fieldMap.put( ATTR_NAME, udcAD.getAttributeName());
  }


  private String getName() {
    // Uses the raw stored values, not the quote-fixed ones; D, G and A give D|G|A.
    String name = MessageFormat.format( NAME_TEMPLATE, new Object[] { (String) fieldMap.get( UDC_DEF_NAME ),
        (String) fieldMap.get( GROUP_NAME ), (String) fieldMap.get( ATTR_NAME ) } );

    return name;
  }
}
