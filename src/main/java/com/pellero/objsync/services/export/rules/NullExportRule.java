/*
 * Placeholder rule that ExportRuleFactory puts in the chain for classes with no rules of their
 * own; it never applies and never yields keys.
 */
package com.pellero.objsync.services.export.rules;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.services.export.ExportRule;
import com.pellero.objsync.services.export.RuleException;

final class NullExportRule implements ExportRule
{
    @Override
    public boolean applyRule(XngObject sourXngObject, ConnectionJDBC connectionJDBC, ExportOptions options, int depth) throws RuleException
    {
        return false;
    }

    @Override
    public XngKey[] runRule(XngObject sourceDataObject, ConnectionJDBC connection, ExportOptions options, int depth) throws RuleException
    {
        // Returns an empty array rather than null, so a caller that ran it anyway could still add
        // the result directly.
        return new XngKey[0];
    }
}
