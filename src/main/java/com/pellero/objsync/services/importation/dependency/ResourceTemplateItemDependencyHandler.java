/*
 * Collects dependencies for a resource template item that may carry capacity settings and
 * associations. Capacity settings with a positive plugin id get dependencies from a factory-chosen
 * handler, which are passed to applyWrapperDependencies with the settings wrapper. When
 * associations exist, they are bundled into a ResourceTemplateAssociationSet named after the item
 * and queued as an insert work unit through a post-dependency. Each association of generic type
 * 282 also adds an ID pre-dependency on its end point template. A locator failure on such an end
 * point becomes a logged, localized DependencyException.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.ResourceCapacityWrapper;
import com.pellero.objsync.data.transport.ResourceItemWrapper;
import com.pellero.objsync.data.transport.ResourceTemplateAssociationSet;
import com.pellero.objsync.data.transport.ResourceTemplateAssociationWrapper;
import com.pellero.objsync.data.transport.ResourceTemplateItemWrapper;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.objsync.services.importation.workunit.Workunit;
import com.pellero.objsync.services.importation.workunit.WorkunitOperation;
import com.pellero.util.LoggerFactory;

public class ResourceTemplateItemDependencyHandler extends AbstractDependencyHandler {
  private static final LoggerFactory.Logger log = LoggerFactory.getLogger(ResourceTemplateItemDependencyHandler.class);

  public ResourceTemplateItemDependencyHandler() {
  }

  @Override
  protected String getName( ImportObject object ) {
    // The item's label is the name from its own locator cache key, and a LocatorException is
    // rethrown unchecked.
    try {
      IDLocator idLocator = IDLocatorFactory.getInstance().getIDLocator(object);
      String name = idLocator.getCacheKey().getName();
      return name;
    }
    catch ( LocatorException e ) {
      throw new RuntimeException(e);
    }
  }

  @Override
  public AbstractDependency[] getDependencies( ImportObject dataObject ) throws DependencyException {
    applyDefaultDependencies(dataObject);

    ResourceTemplateItemWrapper item = (ResourceTemplateItemWrapper)dataObject.getDataObject();
    String locale = dataObject.getLocale();
    
    ResourceCapacityWrapper capacitySettings = item.getCapacityWrapper();
    // No settings, or a plugin id of zero or below, skips capacity handling. For example,
    // CAPACITY_PLUGIN_ID 0 adds nothing here.
    if (capacitySettings != null && capacitySettings.CAPACITY_PLUGIN_ID > 0) {
      ImportObject capacityObject = new ImportObject(capacitySettings, locale);
      
      DependencyHandler capacityDependencyHandler = DependencyHandlerFactory.getInstance().getDependencyFinder(capacityObject);
      AbstractDependency[] capacityDependencies = capacityDependencyHandler.getDependencies(capacityObject);

      // The capacity dependencies are handed to applyWrapperDependencies with the settings
      // wrapper, not added directly to the list returned by this method.
      applyWrapperDependencies(capacityDependencies, capacitySettings);
    }
    
    ResourceTemplateAssociationWrapper[] resourceAssociations = item.getAssociationWrappers();
    if (resourceAssociations != null && resourceAssociations.length > 0) {
      // The set shares the item's association array and carries the item's definition name, NAME
      // and REVISION. ResourceTemplateAssociationSetHandler copies these values onto each
      // association.
      ResourceTemplateAssociationSet resourceAssociationSet = new ResourceTemplateAssociationSet();
      resourceAssociationSet.setDefinitionName(item.getDefinitionName());
      resourceAssociationSet.setInstanceName(item.getNAME());
      resourceAssociationSet.setInstanceRevision(item.getREVISION());
      
      resourceAssociationSet.setResourceAssociations(resourceAssociations);
    
      // Added once for the whole array, ahead of any per-association pre-dependencies added by the
      // loop below.
      ResourceTemplateAssociationSetDependency setDependency = new ResourceTemplateAssociationSetDependency(resourceAssociationSet, locale);
      dependencies.add(setDependency);
      
      for (ResourceTemplateAssociationWrapper association : resourceAssociations) {
        
        int genericTypeId = association.getGenericTypeId();
        
        // Resource template end point must exist before the item
        if (genericTypeId == 282) {
          // The cast below relies on end points of this generic type being
          // ResourceTemplateItemWrapper instances. Associations with other generic type ids add
          // nothing in this loop.
          XngObject endPoint = association.getEndPoint();
          
          try {
            AllowedResourceTemplateDependency resourceDependency = 
                new AllowedResourceTemplateDependency((ResourceTemplateItemWrapper)endPoint, locale);
            
            dependencies.add(resourceDependency);
          }
          catch ( LocatorException e ) {
            String[] substitutions = { "Advanced Modeling Object Instance", getName(dataObject), 
                    "Association to ", ((ResourceItemWrapper)endPoint).getNAME(), e.getMessage() };
      
            String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(-281380485922761L, substitutions, dataObject.getLocale());
            DependencyException exception = new DependencyException(errorMessage, e);
            log.warn(exception.getMessage(), exception);
      
            throw exception;
          } 
          
        }
      }
    }

    return dependencies.toArray(new AbstractDependency[0]);
  }
  
  private class ResourceTemplateAssociationSetDependency extends AbstractPostDependency {
    /**
     * Created once per dependency with data type id 293 and the set as its only data. getWorkunit
     * hands back this same instance on every call.
     */
    private final Workunit workunit = new Workunit(WorkunitOperation.INSERT);

    public ResourceTemplateAssociationSetDependency(ResourceTemplateAssociationSet theSet, String locale) {
      workunit.setDataTypeId( 293 );
      workunit.addData( new ImportObject(theSet, locale) );
    }
    
    /**
     * Nothing has to be resolved before the insert, so the locator array is empty.
     */
    public IDLocator[] getIDLocators() {
      return new IDLocator[0];
    }

    public Workunit getWorkunit() {
      return workunit;
    }
  }
    
  /**
   * Its single locator makes the end point resource template a prerequisite of this item.
   */
  private class AllowedResourceTemplateDependency extends AbstractPreDependency {
    private final IDLocator idLocator;

    public AllowedResourceTemplateDependency( ResourceTemplateItemWrapper endPoint, String locale ) throws LocatorException {
      super(DependencyType.ID);

      idLocator = IDLocatorFactory.getInstance().getIDLocator(new ImportObject(endPoint, locale));
    }

    public IDLocator[] getIDLocators() {
      return new IDLocator[] { idLocator };
    }

    public void setValueOnDataObject( ImportObject dataObject, int instId ) throws DependencyException {
    }

  }
}
