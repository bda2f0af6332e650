package com.pellero.objsync.services.importation.dependency;

import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.PortTemplateMapWrapper;
import com.pellero.util.LoggerFactory;

import java.text.MessageFormat;

/**
 * Adds dependencies to port template map imports
 */

public class PortTemplateMapDependencyHandler extends AbstractDependencyHandler {

	/**
	 * Cached logger
	 */
	private static final LoggerFactory.Logger log = LoggerFactory.getLogger(PortTemplateMapDependencyHandler.class);
	
	/**
	 * The template that we use to construct name strings
	 */
	private static final String NAME_TEMPLATE = "{0}|{1}";

	/**
	 * @see com.pellero.objsync.services.importation.dependency.AbstractDependencyHandler#getName
	 */
	@Override
	protected String getName(ImportObject object) {
		PortTemplateMapWrapper item = (PortTemplateMapWrapper) object.getDataObject();
		// The name is card template|port template, for example "CT1|PT1". This handler declares no
		// dependencies beyond the base class.
		String name = MessageFormat.format(NAME_TEMPLATE, item.getCardTemplateName(), item.getPortTemplateName());
		return name;
	}

}
