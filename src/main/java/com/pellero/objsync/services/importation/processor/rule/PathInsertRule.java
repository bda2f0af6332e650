/*
 * Extends the general insert preparation to a circuit path and everything nested in it. The path,
 * each leg, each leg's elements and each channel pass through the general rule in turn. Zero start
 * and end channel numbers and zero leg order are then flagged explicitly, so they are marked even
 * where the general rule left them unflagged. Finally the channel count, relationships and
 * confirmed state are reset.
 */
package com.pellero.objsync.services.importation.processor.rule;

import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.CircPathItem;
import com.pellero.middle.transport.PathChannels;
import com.pellero.middle.transport.PathElementItem;
import com.pellero.middle.transport.PathLegItem;
import com.pellero.middle.transport.PathRelationshipItem;
import com.pellero.middle.transport.XngObject;

public class PathInsertRule extends GeneralInsertRule {
	private static PathInsertRule ourInstance = new PathInsertRule();
	public static PathInsertRule getInstance() { return ourInstance; }

	private PathInsertRule() {}

	@Override
	public void prepareForInsert(XngObject dataObject, ClientSession session) throws ProcessorRuleException {
		super.prepareForInsert(dataObject, session);
		// Requires a CircPathItem; any other object throws ClassCastException after the general
		// pass has already run.
		CircPathItem pathItem = (CircPathItem)dataObject;
		if(pathItem.getSTART_CHAN_NBR() == 0) {
			pathItem.dirtySTART_CHAN_NBR = true;
		}
		if(pathItem.getEND_CHAN_NBR() == 0) {
			pathItem.dirtyEND_CHAN_NBR = true;
		}
		PathLegItem[] legs = pathItem.getLegs();
		if(legs != null) {
			for (PathLegItem leg : legs) {
				super.prepareForInsert(leg, session);
				if(leg.getREL_ORDER() == 0) {
					leg.dirtyREL_ORDER = true;
				}
				PathElementItem[] elements = leg.getElements();
				if(elements!=null) {
					for (PathElementItem element : elements) {
						super.prepareForInsert(element, session);
					}
				}
			}
		}
		PathChannels[] channels = pathItem.getChannels();
		if(channels != null) {
			for (PathChannels channel : channels) {
				super.prepareForInsert(channel, session);
			}
		}
		// Set after all flagging, so the general passes above never see these values.
		pathItem.setNBR_CHANNELS(-1);
		pathItem.setRelationships(new PathRelationshipItem[0]);
		pathItem.setConfirmed(true);
	}
}
