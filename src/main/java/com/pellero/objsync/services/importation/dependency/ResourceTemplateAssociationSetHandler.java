/*
 * Expands a set of template associations into per-association dependencies. For each association
 * it copies the set's definition name, instance name and revision onto the wrapper and, when there
 * is an end point, records the end point's cache key name as the target name. It then asks a
 * handler from DependencyHandlerFactory for that association's dependencies and passes them to
 * applyWrapperDependencies with the wrapper. A locator failure becomes a logged, localized
 * DependencyException that names the subtype of the association being processed.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.ResourceTemplateAssociationSet;
import com.pellero.objsync.data.transport.ResourceTemplateAssociationWrapper;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.util.LoggerFactory;

public class ResourceTemplateAssociationSetHandler extends AbstractDependencyHandler {
  private static final LoggerFactory.Logger log = LoggerFactory.getLogger(ResourceTemplateAssociationSetHandler.class);

  public ResourceTemplateAssociationSetHandler() {
  }

  @Override
  protected String getName( ImportObject object ) {
    ResourceTemplateAssociationSet theSet = (ResourceTemplateAssociationSet) object.getDataObject();
    return theSet.getName();
  }

  @Override
  public AbstractDependency[] getDependencies( ImportObject dataObject ) throws DependencyException {
    applyDefaultDependencies(dataObject);

    ResourceTemplateAssociationSet theSet = (ResourceTemplateAssociationSet)dataObject.getDataObject();
    String locale = dataObject.getLocale();
    
    ResourceTemplateAssociationWrapper[] resourceAssociations = theSet.getResourceAssociations();
    // Looked up once, from the first association that has an end point, and reused for all later
    // ones. The loop therefore relies on every association in a set mapping to the same handler.
    DependencyHandler associationHandler = null;
    // Updated at the top of each iteration, before the lookup that can throw, so the error message
    // names the subtype of the failing association.
    String lastAssociationSubTypeName = null;
    
    try {
      for (ResourceTemplateAssociationWrapper association : resourceAssociations) {
        
        lastAssociationSubTypeName = association.getTARGET_SUBTYPE();
        
        association.setDefinitionName(theSet.getDefinitionName());
        association.setInstanceName(theSet.getInstanceName());
        association.setInstanceRevision(theSet.getInstanceRevision());
        
        XngObject endPoint = association.getEndPoint();
        
        // An association without an end point still receives the set's names but contributes no
        // dependencies. An empty association array leaves the loop without effect.
        if (endPoint != null) {
          IDLocator endPointLocator = IDLocatorFactory.getInstance().getIDLocator(new ImportObject(endPoint, locale));
          
          // The target name is set before the association's own dependencies are computed.
          association.setTargetName(endPointLocator.getCacheKey().getName());

          ImportObject associationObject = new ImportObject(association, locale);

          if (associationHandler == null) {
            associationHandler = DependencyHandlerFactory.getInstance().getDependencyFinder(associationObject);
          }
          
          AbstractDependency[] associationDependencies = associationHandler.getDependencies(associationObject);
          applyWrapperDependencies(associationDependencies, association);
        }
      }

      return dependencies.toArray(new AbstractDependency[0]);
    }
    catch ( LocatorException e ) {
      String[] substitutions = { "Advanced Modeling Object Resource Association", getName(dataObject), "Association to ", lastAssociationSubTypeName, e.getMessage() };

      String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(-281380485922761L, substitutions, dataObject.getLocale());
      DependencyException exception = new DependencyException(errorMessage, e);
      log.warn(exception.getMessage(), exception);

      throw exception;
    }
  }
}
