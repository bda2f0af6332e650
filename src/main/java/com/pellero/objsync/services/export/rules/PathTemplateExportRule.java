/*
 * Export rule that adds a path template's channel template to the export. Any PathTemplateItem
 * qualifies, whatever the options or depth. runRule builds the key from the template's channel
 * template id alone and does not touch the database.
 */
package com.pellero.objsync.services.export.rules;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.ChannelTemplateItem;
import com.pellero.middle.transport.PathTemplateItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.services.export.ExportRule;
import com.pellero.objsync.services.export.RuleException;

import java.util.ArrayList;
import java.util.List;

public class PathTemplateExportRule implements ExportRule {

	private static final PathTemplateExportRule instance = new PathTemplateExportRule();
	
	public static PathTemplateExportRule getInstance() {
		return instance;
	}
	
	private PathTemplateExportRule() {
		
	}

	@Override
	public boolean applyRule(XngObject sourceXngObject,
			ConnectionJDBC connectionJDBC, ExportOptions options, int depth)
			throws RuleException {
		boolean applyRule = false;
		
		if ( sourceXngObject instanceof PathTemplateItem ) {
			applyRule = true;
		}
		
		return applyRule;
	}

	@Override
	public XngKey[] runRule(XngObject sourceDataObject,
			ConnectionJDBC connection, ExportOptions options, int depth)
			throws RuleException {
		List<XngKey> keys = new ArrayList<XngKey>(10);
		PathTemplateItem item = (PathTemplateItem) sourceDataObject;
        // An id of zero or below is treated as no channel template, and the result is an empty
        // array; an id of 42 yields exactly one key.
        int tpltInstId = item.getCHAN_TPLT_INST_ID();
        if (tpltInstId > 0) {
            // A fresh ChannelTemplateItem with only its id set is enough to produce the key, so no
            // row is read.
            ChannelTemplateItem chTpltItem = new ChannelTemplateItem();
            chTpltItem.setCHAN_TPLT_INST_ID(tpltInstId);
            keys.add(chTpltItem.getXngKey());
        }
		return keys.toArray(new XngKey[0]);
	}

}
