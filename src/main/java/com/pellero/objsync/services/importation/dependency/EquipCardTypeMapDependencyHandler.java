/*
 * Collects the validation-table dependencies of a card-type to equipment-type mapping: one on its
 * card type and one on its equipment type, both added to the inherited dependencies list. The
 * mapping's name joins the two codes with a pipe.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.middle.transport.generated.EqCardTypeMap;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.ValidationTableWrapper;

import java.text.MessageFormat;

public class EquipCardTypeMapDependencyHandler extends AbstractDependencyHandler {
	private static final String NAME = "{0}|{1}";

	@Override
	protected String getName(ImportObject object) {
		EqCardTypeMap map = (EqCardTypeMap) object.getDataObject();
	
		// For card type X and equipment type Y the name is "X|Y".
		String name = MessageFormat.format(NAME, map.getCARD_TYPE(), map.getEQUIP_TYPE());
		return name;
	}


	@Override
	public AbstractDependency[] getDependencies(ImportObject dataObject) throws DependencyException {
		EqCardTypeMap map = (EqCardTypeMap) dataObject.getDataObject();
		String locale = dataObject.getLocale();
		
		// Card type is added before equipment type, so that is their order in the returned array.
		addValidationDependency(ValidationTableWrapper.CARD_TYPE, map.getCARD_TYPE(), dependencies, locale);
		addValidationDependency(ValidationTableWrapper.EQUIP_TYPE, map.getEQUIP_TYPE(), dependencies, locale);	
		return dependencies.toArray(new AbstractDependency[0]);
	}
}
