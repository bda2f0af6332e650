/*
 * Locates a local setting by its setting name. initialize stores the name in the field map, and it
 * is reused for the cache key and for the SETTING_NAME where clause on the local settings table.
 */
package com.pellero.objsync.services.importation.locator;

import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.LocalSettings;
import com.pellero.objsync.services.importation.GeneralIdentifierCacheKey;
import com.pellero.objsync.services.importation.IdentifierCacheKey;

import java.text.MessageFormat;

public class LocalSettingsIDLocator extends AbstractIDLocator {
   private static final String NAME = "{0}|{1}";
   private static final String SETTING_NAME = "SETTING_NAME";
   private static final String WHERE = "SETTING_NAME=\'\'{0}\'\'";

   public IdentifierCacheKey getCacheKey() {
      IdentifierCacheKey key = new GeneralIdentifierCacheKey(327, "Local Setting", (String)this.fieldMap.get("SETTING_NAME"));
      return key;
   }

   public String getTableName() {
      return LocalSettings.table_name;
   }

   public String getWhereClause() {
      String fixedSettingName = TransportObject.fixSingleQuotes(this.fieldMap.get("SETTING_NAME").toString());
      // In a MessageFormat pattern, two single quotes produce one literal quote, so a fixed name X
      // yields SETTING_NAME='X'. The name goes through fixSingleQuotes first and throws
      // NullPointerException if initialize stored none.
      return MessageFormat.format("SETTING_NAME=\'\'{0}\'\'", new Object[]{fixedSettingName});
   }

   public String getIDColumn() {
      // Selecting COUNT(*) instead of a key column makes the lookup return the number of matching
      // rows. LocatorUtility.findKey therefore yields a positive count when the setting exists and
      // reports the item as not found when the count is zero.
      return "COUNT(*)";
   }

   @Override
   public String getIdField() {
      return LocalSettings.keyNames[0];
   }

   public void initialize(XngObject dataObject) throws LocatorException {
      LocalSettings settings = (LocalSettings)dataObject;
      this.fieldMap.put("SETTING_NAME", settings.getSETTING_NAME());
   }
}
