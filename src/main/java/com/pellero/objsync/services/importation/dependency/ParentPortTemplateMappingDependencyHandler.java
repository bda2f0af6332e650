/*
 * Resolves the dependencies of a ParentPortTemplateMapping, which links a parent port template to
 * child port templates. getDependencies adds one ID-type PortNameDependency for the parent and one
 * for each child in list order. It then runs the parent's handler on the parent and on each child
 * and applies the results as wrapper dependencies around each port template. A resolved ID is
 * written back as PORT_TPLT_INST_ID on the parent or on the child at the recorded index. getName
 * labels the mapping by the parent's card name and port id.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.middle.transport.PortTemplateItem;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.ParentPortTemplateMapping;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.LocatorException;

import java.text.MessageFormat;
import java.util.List;

/**
 * The dependency handler for ParentPortTemplateMapping.  The name of a mapping
 * looks like "{Card name}|{PORT HUM_ID}" of the parent port.  This creates a PortNameDependency for the
 * parent port and each child port, which sets their PORT_TPLT_INST_ID.  Then it finds the
 * dependencies for each port and makes them wrapper dependencies.
 * 
 *
 */
public class ParentPortTemplateMappingDependencyHandler extends AbstractDependencyHandler
{
    /**
     * {0} takes the parent's card name and {1} its PORT_HUM_ID, so card C1 and port 3 give "C1|3".
     */
    private static final String TEMPLATE = "{0}|{1}";

    @Override
    protected String getName(ImportObject object)
    {
        ParentPortTemplateMapping item = (ParentPortTemplateMapping)object.getDataObject();
        PortTemplateItem parentPortItem = item.getParentPortItem();
        String name = MessageFormat.format(TEMPLATE, parentPortItem.getCARD_NAME(), parentPortItem.getPORT_HUM_ID());
        return name;
    }

    @Override
    public AbstractDependency[] getDependencies(ImportObject dataObject) throws DependencyException
    {
        String locale = dataObject.getLocale();
        ParentPortTemplateMapping item = (ParentPortTemplateMapping)dataObject.getDataObject();

        DependencyHandlerFactory handlerFactory = DependencyHandlerFactory.getInstance();
        PortTemplateItem parentPortItem = item.getParentPortItem();

        ImportObject parentImportObject = new ImportObject(parentPortItem, locale);
        DependencyHandler dependencyFinder = handlerFactory.getDependencyFinder(parentImportObject);
        try
        {
            PortNameDependency parentNameDependency = new PortNameDependency(item.getParentPortItem(), true, locale);
            dependencies.add(parentNameDependency);
            // The post-increment gives the first child index 0, which matches its position in
            // getChildPorts and is what setValueOnDataObject later reads.
            int index = 0;
            for ( PortTemplateItem childPort : item.getChildPorts() )
            {
                PortNameDependency childNameDependency = new PortNameDependency(childPort, false, index++, locale);
                dependencies.add(childNameDependency);
            }
        }
        catch ( LocatorException e )
        {
            // Any PortNameDependency already added stays in the collection when this is thrown.
            throw new DependencyException("AN error creating the PortNameDependency", e);
        }
        // The handler looked up for the parent is also used for each child below, so child
        // templates are assumed to take the same handler.
        AbstractDependency[] parentDependencies = dependencyFinder.getDependencies(parentImportObject);
        applyWrapperDependencies(parentDependencies, parentPortItem);

        // The child list is read again here. It must keep the same order as when the indices were
        // assigned above, or IDs would be set on the wrong child.
        List<PortTemplateItem> childPorts = item.getChildPorts();
        for ( PortTemplateItem childPort : childPorts )
        {
            AbstractDependency[] childDependencies = dependencyFinder.getDependencies(new ImportObject(childPort, locale));
            applyWrapperDependencies(childDependencies, childPort);
        }
        
        
        return dependencies.toArray(new AbstractDependency[0]);
    }

    /**
     * ID dependency for one port template of the mapping. It holds a locator built from that
     * template, and on resolution it sets PORT_TPLT_INST_ID on the parent or on the child at
     * childPortIndex.
     */
    private class PortNameDependency extends AbstractDependency implements PreDependency
    {

        private final boolean isParentPort;
        private final int childPortIndex;
        private final IDLocator idLocator;

        public PortNameDependency(PortTemplateItem portItem, boolean isParentPort, String locale)
                throws LocatorException
        {
            // The index -1 is only a filler for the parent, whose branch in setValueOnDataObject
            // never reads the index.
            this(portItem, isParentPort, -1, locale);
        }

        public PortNameDependency(PortTemplateItem portItem, boolean isParentPort, int childPortIndex, String locale)
                throws LocatorException
        {
            super(DependencyType.ID);
            this.isParentPort = isParentPort;
            this.childPortIndex = childPortIndex;
            this.idLocator = IDLocatorFactory.getInstance().getIDLocator(new ImportObject(portItem, locale));
        }

        @Override
        public IDLocator[] getIDLocators()
        {
            return new IDLocator[] { this.idLocator };
        }

        @Override
        public void setValueOnDataObject(ImportObject dataObject, int instId)
                throws DependencyException
        {
            // The ImportObject here must hold the ParentPortTemplateMapping, not the individual
            // port template.
            ParentPortTemplateMapping mapping = (ParentPortTemplateMapping)dataObject.getDataObject();
            if ( this.isParentPort )
            {
                mapping.getParentPortItem().setPORT_TPLT_INST_ID(instId);
            }
            else
            {
                mapping.getChildPorts().get(this.childPortIndex).setPORT_TPLT_INST_ID(instId);
            }
        }
    }
}
