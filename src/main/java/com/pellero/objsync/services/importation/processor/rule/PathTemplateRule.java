/*
 * Prepares a path template and its legs and elements for insert. Each level runs through the
 * general insert rule first, then its link IDs are set to 0 with their dirty flags cleared,
 * overriding whatever flag the general pass chose for them. Legs always get REL_ORDER flagged, and
 * every element is marked to bypass validation.
 */
package com.pellero.objsync.services.importation.processor.rule;

import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.PathLegTemplateItem;
import com.pellero.middle.transport.PathTemplateElement;
import com.pellero.middle.transport.PathTemplateItem;
import com.pellero.middle.transport.XngObject;

public class PathTemplateRule extends GeneralInsertRule {
	private static PathTemplateRule ourInstance = new PathTemplateRule();
	public static PathTemplateRule getInstance() { return ourInstance; }

	private PathTemplateRule() {}

	@Override
	public void prepareForInsert(XngObject dataObject, ClientSession session) throws ProcessorRuleException {
		super.prepareForInsert(dataObject, session);

		// Zeroing must follow super, because the general rule flags an Integer ID holding a value
		// above zero.
		PathTemplateItem item = (PathTemplateItem)dataObject;
		item.setPATH_TPLT_INST_ID(0);
		item.dirtyPATH_TPLT_INST_ID = false;
		item.setCHAN_TPLT_INST_ID(0);
		item.dirtyCHAN_TPLT_INST_ID = false;
		item.setBANDWIDTH_INST_ID(0);
		item.dirtyBANDWIDTH_INST_ID = false;
		PathLegTemplateItem[] legs = item.getLegs();
		if (legs != null) {
			for(int i = 0; i< legs.length; i++) {
				PathLegTemplateItem leg = legs[i];
				super.prepareForInsert(leg, session);

				leg.setPATH_TPLT_INST_ID(0);
				leg.dirtyPATH_TPLT_INST_ID = false;
				leg.setLEG_TPLT_INST_ID(0);
				leg.dirtyLEG_TPLT_INST_ID = false;
				// Flagged unconditionally, even when the order is zero.
				leg.dirtyREL_ORDER = true;
				PathTemplateElement[] elements = leg.getElements();
				if (elements != null) {
					for(int j = 0; j< elements.length; j++) {
						PathTemplateElement element = elements[j];
						super.prepareForInsert(element, session);
						element.setPATH_TPLT_INST_ID(0);
						element.dirtyPATH_TPLT_INST_ID = false;
						element.setPATH_LEG_TPLT_INST_ID(0);
						element.dirtyPATH_LEG_TPLT_INST_ID = false;
						element.setPATH_TPLT_ELEMENT_INST_ID(0);
						element.dirtyPATH_TPLT_ELEMENT_INST_ID = false;
						element.setValidationBypass(true);
					}
				}
			}
		}
	}
}
