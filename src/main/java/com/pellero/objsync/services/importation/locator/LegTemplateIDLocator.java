/*
 * Locates a leg template by its template name. initialize stores the name in the inherited field
 * map, and the other methods read it back to build the cache key and the TEMPLATE_NAME where
 * clause for the leg template table. The id column is the table's first key name, which
 * LocatorUtility selects when it looks up the key.
 */
package com.pellero.objsync.services.importation.locator;

import com.pellero.middle.transport.LegTemplateItem;
import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.services.importation.GeneralIdentifierCacheKey;
import com.pellero.objsync.services.importation.IdentifierCacheKey;

public class LegTemplateIDLocator extends AbstractIDLocator {
   private static final String TEMPLATE_NAME = "TEMPLATE_NAME";
   private static final String LEG_TEMPLATE_INST_ID = "LEG_TEMPLATE_INST_ID";

   public IdentifierCacheKey getCacheKey() {
      GeneralIdentifierCacheKey key = new GeneralIdentifierCacheKey(210, "Leg Template", (String)this.fieldMap.get("TEMPLATE_NAME"));
      return key;
   }

   public String getTableName() {
      return LegTemplateItem.table_name;
   }

   public String getWhereClause() {
      // If initialize has not stored a name, this throws NullPointerException, because toString is
      // called on the map value. The name passes through fixSingleQuotes before it is placed
      // between single quotes.
      String fixedTemplateName = TransportObject.fixSingleQuotes(this.fieldMap.get("TEMPLATE_NAME").toString());
      StringBuffer buffer = new StringBuffer(100);
      buffer.append("TEMPLATE_NAME").append("=\'").append(fixedTemplateName).append("\'");
      return buffer.toString();
   }

   public String getIDColumn() {
      return LegTemplateItem.keyNames[0];
   }

   public void initialize(XngObject dataObject) throws LocatorException {
      // The cast assumes the factory mapped LegTemplateItem to this locator; any other type throws
      // ClassCastException.
      LegTemplateItem item = (LegTemplateItem)dataObject;
      this.fieldMap.put("TEMPLATE_NAME", item.getTEMPLATE_NAME());
   }

   @Override
   public String getIdField() {
      return "LEG_TEMPLATE_INST_ID";
   }
}
