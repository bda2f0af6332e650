package com.pellero.objsync.services.importation.dependency;

import com.pellero.middle.transport.PortTemplateItem;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.util.LoggerFactory;

import java.text.MessageFormat;

/**
 * Adds dependencies to port template imports
 */

public class PortTemplateDependencyHandler extends AbstractDependencyHandler {

	/**
	 * Cached logger
	 */
	private static final LoggerFactory.Logger log = LoggerFactory.getLogger(PortTemplateDependencyHandler.class);
	
	/**
	 * The template that we use to construct name strings
	 */
	private static final String NAME_TEMPLATE = "{0}|{1}";

	/**
	 * @see com.pellero.objsync.services.importation.dependency.AbstractDependencyHandler#getName
	 */
	@Override
	protected String getName(ImportObject object) {
		PortTemplateItem item = (PortTemplateItem) object.getDataObject();
		// The name is card|port, for example "C1|P1". MessageFormat prints a null argument as
		// "null".
		String name = MessageFormat.format(NAME_TEMPLATE, item.getCARD_NAME(), item.getPORT_HUM_ID());
		return name;
	}

}
