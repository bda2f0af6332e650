/*
 * Resolves what a ParentPortMapping needs before import: the instance id of its parent port and of
 * each child port, plus the dependencies of each port. getDependencies first adds one ID-type
 * PortNameDependency per port, the parent first and then the children in list order. It then runs
 * the parent port's handler on every port and applies the results as wrapper dependencies around
 * that port. When an ID is later resolved, PortNameDependency writes it back into the mapping's
 * port at the position recorded when the dependency was made.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.middle.transport.PortItem;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.ParentPortMapping;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.LocatorException;

import java.util.List;

/**
 * The basic dependency handler for {@link ParentPortMapping} which assicates a parent port to one or
 * more child ports. The ImportObject used with this must have the ParentPortMapping as the contained DataObject.
 * 
 * <p>The following direct dependencies will be resolved for the object
 * <ol>
 *  <li>An ID dependency for the parent port</li>
 *  <li>An ID dependency for each child port</li>
 *  <li>The pre-dependencies on the parent PortItem</li>
 *  <li>The pre-dependencies of any child PortItem</li>
 * </ol>
 * 
 */
public class ParentPortMappingDependencyHandler extends AbstractDependencyHandler
{

    @Override
    protected String getName(ImportObject object)
    {
        // Builds site|shelf|[parent card|]card|port. For example, site S1, shelf E1, card C1 and
        // port P1 give "S1|E1|C1|P1", and with parent card PC the result is "S1|E1|PC|C1|P1". A
        // null part other than the parent card is appended as the text null.
        StringBuffer buffer = new StringBuffer(100);

        ParentPortMapping portItem = (ParentPortMapping)object.getDataObject();

        String siteName = portItem.getSITE_HUM_ID();
        String equipName = portItem.getSHELF_HUM_ID();
        String cardName = portItem.getCARD_NAME();
        String parentCardName = portItem.getPARENT_CARD_NAME();
        String portName = portItem.getPORT_HUM_ID();
        buffer.append(siteName).append("|");
        buffer.append(equipName).append("|");
        if ( parentCardName != null )
        {
            buffer.append(parentCardName).append("|");
        }
        buffer.append(cardName).append("|");
        buffer.append(portName);

        return buffer.toString();
    }

    @Override
    public AbstractDependency[] getDependencies(ImportObject dataObject)
            throws DependencyException
    {
        String locale = dataObject.getLocale();
        ParentPortMapping parentPortMapping = (ParentPortMapping)dataObject.getDataObject();

        DependencyHandlerFactory handlerFactory = DependencyHandlerFactory.getInstance();
        PortItem parentPortItem = parentPortMapping.getParentPortItem();

        ImportObject parentPortObject = new ImportObject(parentPortItem, locale);
        // The handler found for the parent port is reused below for every child port, so child
        // ports are assumed to take the same handler as the parent.
        DependencyHandler dependencyFinder = handlerFactory.getDependencyFinder(parentPortObject);
        List<PortItem> childPorts = parentPortMapping.getChildPorts();

        // Create the dependencies that resolve the instance ids of the ports
        try
        {
            PortNameDependency parentNameDependency = new PortNameDependency(parentPortMapping.getParentPortItem(), true, locale);
            dependencies.add(parentNameDependency);
            // The loop index is stored as the child's position, and setValueOnDataObject uses it
            // to find the same child in getChildPorts. Because of this, the child list must keep
            // its order until the IDs are set.
            for (int i=0; i<childPorts.size(); i++) 
            {
                PortNameDependency childNameDependency = new PortNameDependency(childPorts.get(i), false, i, locale);
                dependencies.add(childNameDependency);
            }
        }
        catch ( LocatorException e )
        {
            // Dependencies added before the failing locator lookup remain in the collection when
            // this is thrown.
            throw new DependencyException("An error creating the PortNameDepedency", e);
        }

        // These run after all ID dependencies have been added, so the port name dependencies come
        // first in the returned array.
        addPreDependencies(dependencyFinder, parentPortObject);
        for ( PortItem childPort : childPorts )
        {
            addPreDependencies(dependencyFinder, new ImportObject(childPort, locale));
        }

        return dependencies.toArray(new AbstractDependency[0]);
    }

    /**
     * Used for the parent port and for each child port despite the parameter name. It runs the
     * given handler on the port and applies every result as a wrapper dependency whose wrapped
     * object is that port item.
     */
    private void addPreDependencies(DependencyHandler dependencyFinder, ImportObject parentPortObject)
            throws DependencyException
    {
        AbstractDependency[] parentDependencies = dependencyFinder.getDependencies(parentPortObject);
        applyWrapperDependencies(parentDependencies, parentPortObject.getDataObject());
    }

    /**
     * ID dependency for one port of a mapping. It locates the port through an IDLocator built from
     * the port item, and it stores the resolved instance id on either the parent port or the child
     * at childPortIndex.
     */
    private class PortNameDependency extends AbstractDependency implements PreDependency
    {

        private final boolean isParentPort;
        private final int childPortIndex;
        private final IDLocator idLocator;

        public PortNameDependency(PortItem item, boolean isParentPort, String locale)
                throws LocatorException
        {
            // The index -1 is never read for the parent port, because setValueOnDataObject checks
            // isParentPort first.
            this(item, isParentPort, -1, locale);
        }

        public PortNameDependency(PortItem portItem, boolean isParentPort, int childPortIndex, String locale)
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
            // The ImportObject given here must hold the ParentPortMapping itself, not the port
            // item that was used to build the locator.
            ParentPortMapping mapping = (ParentPortMapping)dataObject.getDataObject();
            if ( this.isParentPort )
            {
                mapping.getParentPortItem().setPORT_INST_ID(instId);
            }
            else
            {
                mapping.getChildPorts().get(this.childPortIndex).setPORT_INST_ID(instId);
            }
        }
    }

}
