/*
 * Builds dependencies for a channel template: the inherited defaults first, then one bandwidth
 * validation dependency per template member. The returned array holds everything accumulated on
 * this handler.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.middle.transport.ChannelTemplateItem;
import com.pellero.middle.transport.ChannelTemplateMember;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.ValidationTableWrapper;
import com.pellero.util.LoggerFactory;

public class ChannelTemplateDependencyHandler extends AbstractDependencyHandler {
    private final static LoggerFactory.Logger log = LoggerFactory.getLogger(ChannelTemplateDependencyHandler.class);

    @Override
    protected String getName(ImportObject object) {
        ChannelTemplateItem item = (ChannelTemplateItem) object.getDataObject();
        return item.getCHAN_TPLT_NAME();
    }

    @Override
    public AbstractDependency[] getDependencies(ImportObject dataObject) throws DependencyException {

        // The guard avoids building the debug string when debug logging is off.
        if (log.isDebugEnabled()) {
            log.debug("Adding dependencies to Channel Template : " + getName(dataObject));
        }

        super.applyDefaultDependencies(dataObject);

        ChannelTemplateItem item = (ChannelTemplateItem) dataObject.getDataObject();

        //Handle bandwidth on each member
        ChannelTemplateMember[] members = item.getMembers();
        // A null member array yields only the default dependencies.
        if (members != null) {
            for (int i = 0; i < members.length; i++) {
                ChannelTemplateMember member = members[i];
                // The call is made once per member with that member's bandwidth, so members
                // sharing a bandwidth value cause repeated calls.
                addValidationDependency(ValidationTableWrapper.BANDWIDTH, member.getBANDWIDTH(), dependencies, dataObject.getLocale());
            }
        }

        return (AbstractDependency[]) dependencies.toArray((AbstractDependency[]) new AbstractDependency[0]);
    }
}
