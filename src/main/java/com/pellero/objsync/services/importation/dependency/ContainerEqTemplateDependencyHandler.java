/*
 * Names container-equipment template items by joining the container description and the equipment
 * description with a hyphen. Dependency collection itself is inherited unchanged.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.ContainerEqTemplateItem;
import com.pellero.util.LoggerFactory;

import java.text.MessageFormat;

public class ContainerEqTemplateDependencyHandler extends AbstractDependencyHandler {
    private final static LoggerFactory.Logger log = LoggerFactory.getLogger(ContainerEqTemplateDependencyHandler.class);

    /**
     * For example, "Rack" and "Shelf" give "Rack-Shelf". MessageFormat renders a null argument as
     * "null".
     */
    private static final String NAME_TEMPLATE = "{0}-{1}";

    @Override
    protected String getName(ImportObject object) {
        ContainerEqTemplateItem item = (ContainerEqTemplateItem) object.getDataObject();
        String name = MessageFormat.format(NAME_TEMPLATE, item.getCONTAINER_DESCRIPTION(), item.getEQ_DESCRIPTION());

        return name;
    }
}
