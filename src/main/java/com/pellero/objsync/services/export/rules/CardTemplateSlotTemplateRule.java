/*
 * Export rule that, for a card template wrapper, returns the keys of the slot templates whose
 * parent card is that template. The card template id is bound to GET_SLOT_IDS, and each returned
 * id is set on a single SlotTemplateItem in turn so that its XngKey can be collected. The rule
 * applies to the same objects as CardTemplatePortTemplateRule.
 */
package com.pellero.objsync.services.export.rules;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.UtilityHelperJDBC;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.SlotTemplateItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.data.transport.CardTemplateWrapper;
import com.pellero.objsync.services.export.ExportRule;
import com.pellero.objsync.services.export.RuleException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CardTemplateSlotTemplateRule implements ExportRule {

	/**
	 * This is a plain one-level lookup by parent card id, unlike the hierarchical port query.
	 */
	private static final String GET_SLOT_IDS = "select SLOT_TPLT_INST_ID from slot_template_inst where PARENT_CARD_TPLT_INST_ID=?";

	private static CardTemplateSlotTemplateRule ourInstance = new CardTemplateSlotTemplateRule();

	public static CardTemplateSlotTemplateRule getInstance() {
		return ourInstance;
	}

	private CardTemplateSlotTemplateRule() {
      // Empty constructor.
   	}
	
	public boolean applyRule(XngObject sourceXngObject,
			ConnectionJDBC connectionJDBC, ExportOptions options, int depth)
			throws RuleException {
		boolean applyRule = false;
		applyRule = sourceXngObject instanceof CardTemplateWrapper;
		return applyRule;
	}

	public XngKey[] runRule(XngObject sourceDataObject,
			ConnectionJDBC connection, ExportOptions options, int depth)
			throws RuleException {
		CardTemplateWrapper cardTemplate = (CardTemplateWrapper) sourceDataObject;
		try {
			Object result = UtilityHelperJDBC
					.doArrayQuery(connection.getConnection(), GET_SLOT_IDS,
							new Object[] { new Integer(cardTemplate
									.getCARD_TPLT_INST_ID()) }, Integer.class);
			List<XngKey> keys = new ArrayList<XngKey>();
			// A null result from doArrayQuery means no keys; otherwise it is cast to Integer[],
			// matching the Integer.class element type requested.
			if (result != null) {
				Integer[] ids = (Integer[]) result;
				SlotTemplateItem slot = new SlotTemplateItem();
				for (Integer id : ids) {
					slot.setSLOT_TPLT_INST_ID(id);
					keys.add(slot.getXngKey());
				}
			}
			return keys.toArray(new XngKey[0]);
		} catch (SQLException e) {
			// Database errors reach the caller only as a RuleException that wraps the
			// SQLException.
			throw new RuleException(e);
		}
	}
}
