/*
 * Export rule that, for a card template wrapper, queries the database for the ids of its port
 * templates and returns one port template key per id. The card template's id is bound to
 * GET_PORT_IDS, and each returned id is set on a single PortTemplateWrapper in turn so that its
 * XngKey can be collected. A null query result gives an empty array, and an SQLException is
 * rethrown as a RuleException.
 */
package com.pellero.objsync.services.export.rules;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.UtilityHelperJDBC;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.data.transport.CardTemplateWrapper;
import com.pellero.objsync.data.transport.PortTemplateWrapper;
import com.pellero.objsync.services.export.ExportRule;
import com.pellero.objsync.services.export.RuleException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CardTemplatePortTemplateRule implements ExportRule {

	/**
	 * This is an Oracle hierarchical query: CONNECT BY PRIOR follows PARENT_PORT_INST_ID links
	 * between rows, and UNIQUE drops ids reached more than once.
	 */
	private static final String GET_PORT_IDS = "select unique PORT_TPLT_INST_ID from port_template_inst where CARD_TPLT_INST_ID=? connect by prior PARENT_PORT_INST_ID=PORT_TPLT_INST_ID";

	private static CardTemplatePortTemplateRule ourInstance = new CardTemplatePortTemplateRule();

	public static CardTemplatePortTemplateRule getInstance() {
		return ourInstance;
	}

	private CardTemplatePortTemplateRule() {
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
			// The card id is boxed into a one-element parameter array bound to the query's single
			// placeholder, and the Integer.class element type determines the array cast below.
			Object result = UtilityHelperJDBC
					.doArrayQuery(connection.getConnection(), GET_PORT_IDS,
							new Object[] { new Integer(cardTemplate
									.getCARD_TPLT_INST_ID()) }, Integer.class);
			List<XngKey> keys = new ArrayList<XngKey>();
			if (result != null) {
				Integer[] ids = (Integer[]) result;
				PortTemplateWrapper port = new PortTemplateWrapper();
				for (Integer id : ids) {
					port.setPORT_TPLT_INST_ID(id);
					keys.add(port.getXngKey());
				}
			}
			return keys.toArray(new XngKey[0]);
		} catch (SQLException e) {
			throw new RuleException(e);
		}
	}
}
