package com.pellero.objsync.services.importation.dependency;

import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.LocatorException;

/**
 * This class defines an existence dependency on a UDC Definition
 * 
 *  
 *
 */
public abstract class AbstractUDCDefinitionDependency extends AbstractPreDependency
{
    protected IDLocator idLocator;
    
    /**
     * Basic constructor
     */
    public AbstractUDCDefinitionDependency(ImportObject definitionObject) throws LocatorException
    {
        // Typed ID, so it is wrapped in a WrapperDependency when it is collected for a pair side.
        super(DependencyType.ID);
        IDLocatorFactory idFactory = IDLocatorFactory.getInstance();
        // Any LocatorException propagates, so an instance always holds a locator.
        idLocator = idFactory.getIDLocator(definitionObject);
    }

    /**
     * Returns an array of size 1 containing an <code>IDLocator</code> for the <code>UDCDefinition</code> instance
     * @return IDLocator[]
     */
    public IDLocator[] getIDLocators()
    {
        // Always exactly one locator, in a fresh array on each call.
        return new IDLocator[] {idLocator};
    }

}
