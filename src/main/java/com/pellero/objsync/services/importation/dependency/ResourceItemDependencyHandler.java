/*
 * Collects the dependencies of a resource instance before it is imported. getDependencies applies
 * the defaults first and then adds a category lookup built from a synthetic definition attribute.
 * It merges in the dependencies of the capacity settings, found through that object's own handler.
 * It also adds one post-insert workunit for all the resource associations, plus a lookup of every
 * end point whose association has generic type 280. getName takes the instance name from the cache
 * key of the locator built for the object.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.middle.transport.ResourceCapacityItem;
import com.pellero.middle.transport.ResourceDefinitionAttribute;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.ResourceAssociationSet;
import com.pellero.objsync.data.transport.ResourceAssociationWrapper;
import com.pellero.objsync.data.transport.ResourceItemWrapper;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.objsync.services.importation.workunit.Workunit;
import com.pellero.objsync.services.importation.workunit.WorkunitOperation;
import com.pellero.util.LoggerFactory;

public class ResourceItemDependencyHandler extends AbstractDependencyHandler
{
  private static final LoggerFactory.Logger log = LoggerFactory.getLogger(ResourceItemDependencyHandler.class);

  @Override
  protected String getName(ImportObject object)
  {
    IDLocator idLocator;
    try
    {
      // use this to get the cacheKey, and fetch the name from the cacheKey...
      idLocator = IDLocatorFactory.getInstance().getIDLocator(object);
      String name = idLocator.getCacheKey().getName();
      return name;
    }
    catch (LocatorException e)
    {
      // getName cannot throw a checked exception, so a LocatorException is rethrown unchecked.
      throw new RuntimeException(e);
    }
  }

  @Override
  public AbstractDependency[] getDependencies(ImportObject dataObject) throws DependencyException
  {
    applyDefaultDependencies(dataObject);

    ResourceItemWrapper item = (ResourceItemWrapper) dataObject.getDataObject();
    String locale = dataObject.getLocale();
    // A null category adds no category dependency.
    if (item.getCATEGORY() != null)
    {
      ResourceDefinitionAttribute categoryDef;
      try
      {
        // A synthetic definition attribute of type 287, with the category in its sub-type field,
        // is built only to get a locator from the factory; it is never added to the item.
        categoryDef = new ResourceDefinitionAttribute();
        categoryDef.setATTR_TYPE_ID(287);
        categoryDef.setATTR_SUBTYPE(item.getCATEGORY());
        ResourceDefinitionAttributeDependency categoryDependency = new ResourceDefinitionAttributeDependency(
            categoryDef,
            locale);
        this.dependencies.add(categoryDependency);
      }
      catch (LocatorException e1)
      {
        // The substitutions name the instance, the Category kind, the category value and the
        // locator's message.
        String[] substitutions = new String[] {"Advanced Modeling Object Instance", getName(dataObject), "Category", item.getCATEGORY(), e1.getMessage()};
        String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(-281380485922761L, substitutions, dataObject.getLocale());
        DependencyException exception = new DependencyException(errorMessage, e1);

        log.warn(exception.getMessage(), exception);

        throw exception;
      }
    }
    ResourceCapacityItem capacitySettings = item.getCapacityWrapper();
    if (capacitySettings != null)
    {
      // create a new import object with the capacity wrapper as the data object...
      ImportObject capacityObject = new ImportObject(capacitySettings, locale);
      // get the dependency handler for the capacity settings and apply its dependencies
      DependencyHandler capacityDependencyHandler =
          DependencyHandlerFactory.getInstance().getDependencyFinder(capacityObject);
      // The capacity settings get their own handler from DependencyHandlerFactory, so their
      // dependencies are worked out by that handler rather than here.
      AbstractDependency[] capacityDependencies = capacityDependencyHandler.getDependencies(capacityObject);
      // The inherited applyWrapperDependencies receives those dependencies together with the
      // capacity settings object they were computed for.
      applyWrapperDependencies(capacityDependencies, capacitySettings);
    }

    ResourceAssociationWrapper[] resourceAssociations = (ResourceAssociationWrapper[]) item.getResourceAssocWrappers();
    // A null or empty association array adds neither the association set nor any end-point
    // dependency.
    if (resourceAssociations != null && resourceAssociations.length > 0)
    {
      // All associations are grouped into one set, identified by definition name, instance name
      // and revision, and are inserted together as a single post-dependency.
      ResourceAssociationSet resourceAssociationSet = new ResourceAssociationSet();
      resourceAssociationSet.setDefinitionName(item.getDEFINITION_NAME());
      resourceAssociationSet.setInstanceName(item.getNAME());
      resourceAssociationSet.setInstanceRevision(item.getREVISION());
      resourceAssociationSet.setResourceAssociations(resourceAssociations);
      ResourceAssociationSetDependency setDependency = new ResourceAssociationSetDependency(resourceAssociationSet, locale);
      this.dependencies.add(setDependency);
      
      for (ResourceAssociationWrapper association : resourceAssociations)
      {
        int genericTypeId = association.getGenericTypeId();
        // Only generic type 280, the id that the definition handler labels ALLOWED_RESOURCE, adds
        // a lookup of the end point, which is cast to ResourceItemWrapper.
        if (genericTypeId == 280)
        {
          XngObject endPoint = association.getEndPoint();
          try
          {
            AllowedResourceDependency resourceDependency = new AllowedResourceDependency((ResourceItemWrapper) endPoint, locale);
            this.dependencies.add(resourceDependency);
          }
          catch (LocatorException e)
          {
            String[] substitutions = new String[] {"Advanced Modeling Object Instance", getName(dataObject), "Association to ", ((ResourceItemWrapper) endPoint).getNAME() , e.getMessage()};
            String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(-281380485922761L, substitutions, dataObject.getLocale());
            DependencyException exception = new DependencyException(errorMessage, e);

            log.warn(exception.getMessage(), exception);

            throw exception;
          }
        }
      }      
    }

    return (AbstractDependency[]) this.dependencies.toArray(new AbstractDependency[0]);
  }

  /**
   * A named pre-dependency that only supplies the locator for the category's definition attribute.
   */
  private class ResourceDefinitionAttributeDependency extends AbstractPreNamedDependency
  {
    private final IDLocator idLocator;

    public ResourceDefinitionAttributeDependency(ResourceDefinitionAttribute attrDef, String locale) throws LocatorException
    {
      this.idLocator = IDLocatorFactory.getInstance().getIDLocator(new ImportObject(attrDef, locale));
    }

    public IDLocator[] getIDLocators()
    {
      return new IDLocator[] { this.idLocator };
    }
    
    @Override
    public boolean includeInValidation()
    {
      // The category definition is not checked during validation.
      return false;
    }
  }

  /**
   * A post-dependency that carries a ready-made workunit instead of locating anything.
   */
  private class ResourceAssociationSetDependency extends AbstractPostDependency
  {
    private final Workunit workunit;
    
    public ResourceAssociationSetDependency(ResourceAssociationSet theSet, String locale)
    {
      // The workunit is an INSERT of data type 293 holding one import object that wraps the whole
      // association set.
      workunit = new Workunit(WorkunitOperation.INSERT);
      workunit.setDataTypeId(293);
      ImportObject object = new ImportObject(theSet, locale);
      workunit.addData(object);
    }

    public IDLocator[] getIDLocators()
    {
      // No locators are needed, because the set is inserted as it is.
      return new IDLocator[0];
    }
    
    @Override
    public Workunit getWorkunit()
    {
      return workunit;
    }
    
  }

  /**
   * A pre-dependency that only requires the end point to be located; no id is written back.
   */
  private class AllowedResourceDependency extends AbstractPreDependency
  {
    private final IDLocator idLocator;
    
    public AllowedResourceDependency(ResourceItemWrapper endPoint, String locale) throws LocatorException
    {
      super(DependencyType.ID);
      this.idLocator = IDLocatorFactory.getInstance().getIDLocator(new ImportObject(endPoint, locale));
    }

    public IDLocator[] getIDLocators()
    {
      return new IDLocator[] { this.idLocator };
    }

    public void setValueOnDataObject(ImportObject dataObject, int instId) throws DependencyException
    {
      // Nothing to set on the data object.
    }
  }
  

}
