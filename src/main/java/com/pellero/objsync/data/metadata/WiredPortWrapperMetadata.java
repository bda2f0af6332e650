/*
 * Declares four required parent links for a wired port, running from site down to port, each
 * marked FailType.FAIL.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.Dependencies;
import com.pellero.annotations.FieldDependency;
import com.pellero.middle.transport.CardItem;
import com.pellero.middle.transport.EquipmentItem;
import com.pellero.middle.transport.PortItem;
import com.pellero.middle.transport.SiteItem;

/**
 * Each link's nameFields extend the previous link's: site uses siteName, shelf adds equipmentName,
 * card adds grandParentCardName, parentCardName and cardName, and port adds portName. The
 * requiredModifier flags line up with those names in order. For the card link, the five flags mark
 * siteName, equipmentName and cardName true and the two parent card names false. The port link
 * repeats those flags and adds a true flag for portName.
 */
@Dependencies(
		fieldDependencies = {
				@FieldDependency(
						dependentField = "siteId",
						name = "Parent Site",
						required = true,
						failType = FieldDependency.FailType.FAIL,
						dependencyClass = SiteItem.class,
						nameFields = "siteName"),
				@FieldDependency(
						dependentField = "equipId",
						name = "Parent Shelf",
						required = true,
						failType = FieldDependency.FailType.FAIL,
						dependencyClass = EquipmentItem.class,
						nameFields = { "siteName", "equipmentName" }),
				@FieldDependency(
						dependentField = "cardId",
						name = "Parent Card Template",
						failType = FieldDependency.FailType.FAIL,
						required = true,
						dependencyClass = CardItem.class,
						nameFields = { "siteName", "equipmentName", "grandParentCardName", "parentCardName", "cardName" },
						requiredModifier = {true, true, false, false, true}
						),
				@FieldDependency(
						dependentField = "portId",
						name = "Port",
						required = true,
						failType = FieldDependency.FailType.FAIL,
						dependencyClass = PortItem.class,
						nameFields = { "siteName", "equipmentName", "grandParentCardName", "parentCardName", "cardName", "portName" },
						requiredModifier = {true, true, false, false, true, true }
						)
				})
public class WiredPortWrapperMetadata {
}
