/*
 * Collects the dependencies of a set of A/Z pairs. The set's own default dependencies are added
 * first. Then, for each pair, the A-side and the Z-side wired-port wrapper each get their own
 * handler from the factory, and that handler's results are merged into the shared dependencies
 * list.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.AZPairWrapper;
import com.pellero.objsync.data.transport.AZPairWrapperSet;
import com.pellero.objsync.data.transport.WiredPortWrapper;
import com.pellero.objsync.services.importation.IdentifierCacheKey;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.LocatorException;

import java.util.List;

public class AZPairWrapperSetDependencyHandler extends AbstractDependencyHandler
{

	@Override
	protected String getName(ImportObject object)
	{
		try
		{
			IDLocator idLocator = IDLocatorFactory.getInstance().getIDLocator(object);
			IdentifierCacheKey cacheKey = idLocator.getCacheKey();
			return cacheKey.getName();
		}
		catch (LocatorException e)
		{
			// LocatorException is checked and getName cannot declare it, so it is rethrown
			// unchecked.
			throw new RuntimeException(e);
		}
	}

	@Override
	public AbstractDependency[] getDependencies(ImportObject dataObject) throws DependencyException
	{
		// The defaults go into the same list before the pair loop, so they come first in the
		// returned array.
		applyDefaultDependencies(dataObject);

		AZPairWrapperSet wrapperSet = (AZPairWrapperSet) dataObject.getDataObject();
		String locale = dataObject.getLocale();

		DependencyHandlerFactory handlerFactory = DependencyHandlerFactory.getInstance();
		List<AZPairWrapper> wrappers = wrapperSet.getWrappers();

		for (AZPairWrapper wrapper : wrappers)
		{
			addDependencies(handlerFactory, wrapper.getASideWrapper(), locale);
			addDependencies(handlerFactory, wrapper.getZSideWrapper(), locale);
		}

		return dependencies.toArray(new AbstractDependency[0]);
	}

	private void addDependencies(DependencyHandlerFactory handlerFactory, WiredPortWrapper aSideWrapper, String locale) throws DependencyException
	{
		// Each side is wrapped in its own ImportObject carrying the set's locale, so the factory
		// picks a handler for that wrapper's type.
		ImportObject aSideObject = new ImportObject(aSideWrapper, locale);
		DependencyHandler dependencyFinder = handlerFactory.getDependencyFinder(aSideObject);
		AbstractDependency[] aSideDependencies = dependencyFinder.getDependencies(aSideObject);

		// Passing the wrapper as the real object makes ID-typed pre-dependencies get wrapped with
		// it. All other dependencies are added unchanged.
		applyWrapperDependencies(aSideDependencies, aSideWrapper);
	}

}
