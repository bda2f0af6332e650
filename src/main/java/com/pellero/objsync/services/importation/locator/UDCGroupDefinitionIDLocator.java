/*
 * Locates a UDC attribute group definition in UDC_ATTR_GROUP_DEF_VIEW by its definition name and
 * group name. initialize stores both values. getWhereClause formats them into the template, and
 * getName joins them for the cache key.
 */
package com.pellero.objsync.services.importation.locator;

import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.transport.UDCGroupDefinition;
import com.pellero.objsync.services.importation.GeneralIdentifierCacheKey;
import com.pellero.objsync.services.importation.IdentifierCacheKey;

import java.text.MessageFormat;

public class UDCGroupDefinitionIDLocator extends AbstractIDLocator {
  private static final String UDC_DEF_NAME = "UDC_DEF_NAME";
  private static final String ATTR_GROUP_NAME = "ATTR_GROUP_NAME";

  /**
   * Doubled quotes become literal quotes in MessageFormat output, for example UDC_DEF_NAME='D' AND
   * ATTR_GROUP_NAME='G'.
   */
  private static final String WHERE_TEMPLATE = "UDC_DEF_NAME=''{0}'' AND ATTR_GROUP_NAME=''{1}''";
  private static final String NAME_TEMPLATE = "{0}|{1}";

  /**
   * Uses type id 283, and the name D|G for the example above.
   */
  public IdentifierCacheKey getCacheKey() {
    return new GeneralIdentifierCacheKey( 283, "UDC Attribute Group Definition", getName() );
  }


  public String getTableName() {
    return "UDC_ATTR_GROUP_DEF_VIEW";
  }


  public String getWhereClause() {
    String udcDefName = TransportObject.fixSingleQuotes( fieldMap.get( UDC_DEF_NAME ).toString() );
    // The group name is stored and read under the ATTR_GROUP_NAME key, which is also the column
    // name the template filters on.
    String groupName = TransportObject.fixSingleQuotes( fieldMap.get( ATTR_GROUP_NAME ).toString() );
    
    return MessageFormat.format( WHERE_TEMPLATE, new Object[] { udcDefName, groupName} );
  }

 
public String getIDColumn() {
    return "ATTR_GROUP_DEF_ID";
  }

  
public void initialize(XngObject dataObject) throws LocatorException {
	UDCGroupDefinition udcGroup = (UDCGroupDefinition)dataObject;
    fieldMap.put( UDC_DEF_NAME, udcGroup.getDefinitionName());
    fieldMap.put( ATTR_GROUP_NAME, udcGroup.getGroupName());
  }


  private String getName() {
    String name = MessageFormat.format( NAME_TEMPLATE, new Object[] { (String) fieldMap.get( UDC_DEF_NAME ),
        (String) fieldMap.get( ATTR_GROUP_NAME ) });

    return name;
  }
}
