/*
 * Names a ParentChildCableTemplateItem by joining its parent and child names with a hyphen.
 * Finding its dependencies is inherited unchanged from AbstractDependencyHandler.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.ParentChildCableTemplateItem;
import com.pellero.util.LoggerFactory;

import java.text.MessageFormat;

/**
 * Basic dependency handler for an ParentChildCableTemplate.  It names the item
 * after the parent and child cable.
 * 
 *
 */
public class ParentChildCableTemplateDependencyHandler extends AbstractDependencyHandler
{
    
    private static final LoggerFactory.Logger log = LoggerFactory.getLogger(ParentChildCableTemplateDependencyHandler.class);
    
    /**
     * {0} is the parent name and {1} the child name, so parent P1 and child C1 give "P1-C1".
     */
    private static final String NAME_TEMPLATE = "{0}-{1}";

    @Override
    protected String getName(ImportObject object)
    {
        ParentChildCableTemplateItem item = (ParentChildCableTemplateItem)object.getDataObject();
        String name = MessageFormat.format(NAME_TEMPLATE, item.getParentName(), item.getChildName());
        return name;
    }
}
