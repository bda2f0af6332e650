package com.pellero.objsync.services.export;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.export.ExportOptions;

/**
 * Interface for a rule that is applied during export to add additional
 * export entries.
 */
public interface ExportRule
{
  boolean applyRule(XngObject data, ConnectionJDBC connection,
                    ExportOptions options, int recursionDepth)
    throws RuleException;

  /**
   * recursionDepth is 0 for top-level keys and grows by one for each level of keys added by rules.
   */
  XngKey[] runRule(XngObject data, ConnectionJDBC connection,
                   ExportOptions options, int recursionDepth)
    throws RuleException;
}
