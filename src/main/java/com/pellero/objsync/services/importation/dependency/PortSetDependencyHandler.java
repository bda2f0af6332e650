package com.pellero.objsync.services.importation.dependency;

import com.pellero.middle.transport.PortItem;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.PortSet;
import com.pellero.objsync.data.transport.PortWrapper;

/**
 * DependencyFinder for Port set imports
 */


public class PortSetDependencyHandler extends AbstractDependencyHandler {

    /**
     * @see com.pellero.objsync.services.importation.dependency.AbstractDependencyHandler#getName
     */
    @Override
    protected String getName(ImportObject object) {
        // Port sets have no natural name, so the identity hash is used. It is neither unique nor
        // stable across runs.
        return "PORTSET_" + System.identityHashCode(object);
    }

    /**
     * @see com.pellero.objsync.services.importation.dependency.DependencyHandler#getDependencies
     */
    @Override
    public AbstractDependency[] getDependencies(ImportObject dataObject)
            throws DependencyException {

        PortSet portSet = (PortSet) dataObject.getDataObject();
        String locale = dataObject.getLocale();


        PortWrapper[] ports = portSet.getPorts();


        /*
         * For each port, we adopt that port's dependencies and
         * add them to our list of dependencies. This allows us to
         * be dependent on things our children are dependent on.
         */
        DependencyHandlerFactory handlerFactory = DependencyHandlerFactory.getInstance();
        // One handler is found through an empty PortItem and reused for every port.
        DependencyHandler portDependencyHandler = handlerFactory.getDependencyFinder(new ImportObject(new PortItem(), locale));
        // The ports array must not be null. An empty array adds no port dependencies.
        for (PortWrapper port : ports) {
            AbstractDependency[] portDependencies = portDependencyHandler.getDependencies(new ImportObject(port, locale));
            // Each port's dependencies are adopted by the set and tied to the port they came from.
            applyWrapperDependencies(portDependencies, port);
        }

        return (AbstractDependency[]) dependencies.toArray(new AbstractDependency[0]);
    }
}
