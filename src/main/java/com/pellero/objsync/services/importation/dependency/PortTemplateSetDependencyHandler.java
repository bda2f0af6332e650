package com.pellero.objsync.services.importation.dependency;

import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.PortTemplateSet;
import com.pellero.objsync.data.transport.PortTemplateWrapper;

/**
 * DependencyFinder for Port template set imports
 */


public class PortTemplateSetDependencyHandler extends AbstractDependencyHandler {

	/**
	 * @see com.pellero.objsync.services.importation.dependency.AbstractDependencyHandler#getName
	 */
	@Override
	protected String getName(ImportObject object) {
		// Template sets have no natural name, so the identity hash is used. It is neither unique
		// nor stable across runs.
		return "PORTTEMPLATE_SET_" + System.identityHashCode(object);
	}

	/**
	 * @see com.pellero.objsync.services.importation.dependency.DependencyHandler#getDependencies
	 */
	@Override
	public AbstractDependency[] getDependencies(ImportObject dataObject) throws DependencyException {

		PortTemplateSet portSet = (PortTemplateSet) dataObject.getDataObject();
		String locale = dataObject.getLocale();

		PortTemplateWrapper[] ports = portSet.getPortTemplates();
		
		
		/*
		 * For each port template, we adopt that port's dependencies and
		 * add them to our list of dependencies.  This allows us to be
		 * dependent on things our children are dependent on.
		 */
		DependencyHandlerFactory handlerFactory = DependencyHandlerFactory.getInstance();
		// One handler is found through an empty PortTemplateWrapper and reused for every template
		// in the set.
		DependencyHandler portDependencyHandler = handlerFactory.getDependencyFinder(new ImportObject(new PortTemplateWrapper(),locale));
		// The template array must not be null. An empty array adds no template dependencies.
		for (PortTemplateWrapper portTemplate : ports) {
			AbstractDependency[] templateDependencies = portDependencyHandler.getDependencies(new ImportObject(portTemplate,locale));
			// Each template's dependencies are adopted by the set and tied to the template they
			// came from.
			applyWrapperDependencies(templateDependencies,portTemplate);
		}

		return (AbstractDependency[]) dependencies.toArray(new AbstractDependency[0]);
	}
}
