/*
 * Supplies only the display name for mated pair template imports; dependency gathering comes from
 * AbstractDependencyHandler.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.MatedPairTemplateItem;
import com.pellero.util.LoggerFactory;

import java.text.MessageFormat;

public class MatedPairTemplateDependencyHandler extends AbstractDependencyHandler {
	private static final LoggerFactory.Logger log = LoggerFactory.getLogger(MatedPairTemplateItem.class);
	private static final String NAME_TEMPLATE = "{0}|{1} to {2}";


	@Override
	protected String getName(ImportObject object) {
	    MatedPairTemplateItem item = (MatedPairTemplateItem)object.getDataObject();
        // Numbers are pre-converted with Integer.toString so MessageFormat does not apply locale
        // digit grouping. For example, cable "C1", member 1234 and mated member 7 give "C1|1234 to
        // 7", not "C1|1,234 to 7".
        Object[] substitutions = new Object[] {
                item.getCableName(),
                Integer.toString(item.getCableMemNbr()),
                Integer.toString(item.getMatedPairMemNbr())
        };
        String name = MessageFormat.format(NAME_TEMPLATE, substitutions);
		return name;
	}

}
