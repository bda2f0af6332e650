/*
 * Works out which identifiers an advanced modeling template association needs before it can be
 * imported. getDependencies adds an ID pre-dependency on the association's end point, whose
 * setValueOnDataObject writes the supplied id into TARGET_INST_ID. For generic type ids 252 and
 * 280 it also builds a definition object that holds only the end point's definition name, so a
 * second pre-dependency can fill TARGET_TYPE_ID. Both dependency classes create their locator
 * through IDLocatorFactory in their constructors, so a lookup failure shows up as LocatorException
 * inside getDependencies and is turned into a logged, localized DependencyException.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.middle.transport.ResourceDefinitionItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.util.BusinessObjectMapper;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.ResourceAssociationWrapper;
import com.pellero.objsync.data.transport.ResourceItemWrapper;
import com.pellero.objsync.data.transport.ResourceTemplateAssociationWrapper;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.IdentifierCacheKey;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.udc.services.UDCDefinitionTransferObject;
import com.pellero.udc.services.UDCInstanceTransferObject;
import com.pellero.util.LoggerFactory;

import java.text.MessageFormat;

public class ResourceTemplateAssociationHandler extends AbstractDependencyHandler {
  private static final LoggerFactory.Logger  log       = LoggerFactory.getLogger(ResourceTemplateAssociationHandler.class);

  /**
   * Placeholders 0 to 2 take the definition name, instance name and revision copied onto the
   * wrapper, and 3 and 4 take the object type name and name from the end point's locator cache
   * key. For example, definition Def, instance Inst, revision A and end point Rack R1 of type
   * Equipment give "[Def|Inst|A] Assocation to [Equipment R1]".
   */
  private static final String NAME  = "Advanced Modeling Template Object : [{0}|{1}|{2}] Assocation to [{3} {4}]";
  
  @Override
  protected String getName( ImportObject object ) {
    // Builds the label by asking a fresh locator for the end point's cache key on every call. This
    // override declares no checked exception, so a LocatorException is rethrown wrapped in a
    // RuntimeException that names the end point's class.
    ResourceTemplateAssociationWrapper association = (ResourceTemplateAssociationWrapper) object.getDataObject();
    XngObject endPoint = association.getEndPoint();
    try {
      IDLocator idLocator = IDLocatorFactory.getInstance().getIDLocator(new ImportObject(endPoint, object.getLocale()));
      IdentifierCacheKey cacheKey = idLocator.getCacheKey();
      String name = MessageFormat.format(NAME, new Object[] {association.getDefinitionName(), association.getInstanceName(), association.getInstanceRevision(), cacheKey.getObjectTypeName(), cacheKey.getName()});

      return name;
    }
    catch ( LocatorException e ) {
      throw new RuntimeException("Error getting IDLocator for " + endPoint.getClass().getName(), e);
    }

  }

  @Override
  public AbstractDependency[] getDependencies( ImportObject dataObject ) throws DependencyException {
    // Runs the inherited default handling before anything association-specific is appended to the
    // inherited dependencies list.
    applyDefaultDependencies(dataObject);

    String locale = dataObject.getLocale();
    ResourceTemplateAssociationWrapper association = (ResourceTemplateAssociationWrapper) dataObject.getDataObject();
    XngObject endPoint = association.getEndPoint();

    try {
      // The constructor already asks the factory for a locator, so a locator failure for the end
      // point surfaces here and goes to the catch block below.
      EndPointDependency endPointDependency = new EndPointDependency(endPoint, locale);
      dependencies.add(endPointDependency);
      
      // Only 252 and 280 add a second dependency. Any other value leaves the end point dependency
      // as the only one added by this method.
      int genericTypeId = association.getGenericTypeId();
      
      // UDC instance end point: the UDC definition type id is needed as well
      if (genericTypeId == 252) {
        // The cast relies on an end point of this generic type being a UDC instance. The new
        // definition object carries only the instance's definition name, and the id its locator
        // yields is stored as TARGET_TYPE_ID by TypeIdDependency.
        UDCInstanceTransferObject udcEndPoint = (UDCInstanceTransferObject)endPoint;
        UDCDefinitionTransferObject defEndpoint = new UDCDefinitionTransferObject();
        defEndpoint.setName(udcEndPoint.getDefinitionName());
        TypeIdDependency typeDependency = new TypeIdDependency(defEndpoint, locale);
        dependencies.add(typeDependency);
      }
      // Resource item end point: the resource definition type id is needed as well
      else if (genericTypeId == 280) {
        // Same pattern for this generic type: the end point is cast to a resource item, and only
        // its DEFINITION_NAME is copied into a new ResourceDefinitionItem.
        ResourceItemWrapper resourceEndPoint = (ResourceItemWrapper)endPoint;
        ResourceDefinitionItem defEndPoint = new ResourceDefinitionItem();
        defEndPoint.setNAME(resourceEndPoint.getDEFINITION_NAME());
        TypeIdDependency typeDependency = new TypeIdDependency(defEndPoint, locale);
        dependencies.add(typeDependency);
      }
      
      return dependencies.toArray(new AbstractDependency[0]);
    }
    catch ( LocatorException e ) {
      // The message substitutions are, in order: the object kind, this association's label, the
      // relation text, the target type name mapped from TARGET_TYPE_ID, and the locator's own
      // message.
      String typeName = BusinessObjectMapper.mapObjToXperType(association.getTARGET_TYPE_ID());    
      String[] substitutions = { "Advanced Modeling Object Instance", getName(dataObject),
                                "Association to a", typeName, e.getMessage() };
      
      String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(-281380485922761L, substitutions, locale);
      DependencyException exception = new DependencyException(errorMessage, e);
      log.warn(exception.getMessage(), exception);

      throw exception;
    }
  }

  /**
   * ID pre-dependency for the end point. Its single locator yields the instance id that
   * setValueOnDataObject stores as TARGET_INST_ID.
   */
  private class EndPointDependency extends AbstractPreDependency {
    private final IDLocator idLocator;

    private EndPointDependency( XngObject endPoint, String locale ) throws LocatorException {
      super(DependencyType.ID);

      idLocator = IDLocatorFactory.getInstance().getIDLocator(new ImportObject(endPoint, locale));
    }

    public IDLocator[] getIDLocators() {
      return new IDLocator[] { idLocator };
    }

    public void setValueOnDataObject( ImportObject dataObject, int instId ) throws DependencyException {
      ResourceTemplateAssociationWrapper association = (ResourceTemplateAssociationWrapper) dataObject.getDataObject();
      association.setTARGET_INST_ID(instId);
    }
  }
    
  /**
   * Same shape as EndPointDependency, but for the end point's definition object, and the resolved
   * id is written as TARGET_TYPE_ID.
   */
  private class TypeIdDependency extends AbstractPreDependency {
    private final IDLocator idLocator;

    public TypeIdDependency( XngObject typeEndPoint, String locale ) throws LocatorException {
      super(DependencyType.ID);

      idLocator = IDLocatorFactory.getInstance().getIDLocator(new ImportObject(typeEndPoint, locale));
    }

    public IDLocator[] getIDLocators() {
      return new IDLocator[] { idLocator };
    }

    public void setValueOnDataObject( ImportObject dataObject, int instId ) throws DependencyException {
      ResourceAssociationWrapper association = (ResourceAssociationWrapper) dataObject.getDataObject();
      association.setTARGET_TYPE_ID(instId);
    }
  }

}
