/*
 * Collects the objects that a resource or service definition refers to through its attributes, so
 * that each one can be located by id before the definition is imported. getDependencies groups the
 * definition's attributes by type id and, per type, adds one of several kinds of dependency to the
 * inherited dependencies collection: validation-table entries for sub-types, name-only lookups for
 * UDC definitions, UDA groups, categories and plugins, a deploy status lookup, and allowed
 * resources. When an id is located, the inner dependency classes write it back into the matching
 * attribute of the definition, or into the attribute itself for deploy status. StatusID_IDLocator
 * builds the table, where clause and cache key for finding a deploy status by name.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.middle.transport.ResourceDefinitionAttribute;
import com.pellero.middle.transport.ResourceDefinitionItem;
import com.pellero.middle.transport.ResourceTreeItem;
import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.UdaGroupItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.XngPluginRegistryItem;
import com.pellero.middle.transport.generated.ValDeployStatus;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.ValidationTableWrapper;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.GeneralIdentifierCacheKey;
import com.pellero.objsync.services.importation.IdentifierCacheKey;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.objsync.services.importation.locator.LocatorSource;
import com.pellero.udc.services.UDCDefinitionTransferObject;
import com.pellero.util.LoggerFactory;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ResourceDefinitionDependencyHandler extends AbstractDependencyHandler
{
  private static final LoggerFactory.Logger log = LoggerFactory.getLogger(ResourceDefinitionDependencyHandler.class);

  @Override
  protected String getName(ImportObject object)
  {
    return ((ResourceDefinitionItem) object.getDataObject()).getNAME();
  }

  @Override
  public AbstractDependency[] getDependencies(ImportObject dataObject) throws DependencyException
  {
    if (log.isDebugEnabled())
    {
      log.debug("Adding dependencies to Resource/Service Definition : " + this.getName(dataObject));
    }
    // The data object must be a ResourceDefinitionItem, and the locale taken here is reused for
    // every import object and error message built below.
    ResourceDefinitionItem defItem = (ResourceDefinitionItem) dataObject.getDataObject();
    String locale = dataObject.getLocale();
    
    // applyDefaultDependencies runs before the attribute pass; the attribute dependencies are then
    // appended to the inherited dependencies collection, which the method returns as an array at
    // the end.
    applyDefaultDependencies(dataObject);

    ResourceDefinitionAttribute[] attributeDefinitions = defItem.getAttributeDefinitions();
    // Attributes are bucketed by type id, keeping array order inside each bucket; e.g. type ids
    // [12, 250, 12] give {12: [first, third], 250: [second]}. Because this is a HashMap, the
    // buckets are visited in no defined order, so dependencies of different types need not follow
    // the attribute array order.
    Map<Integer, List<ResourceDefinitionAttribute>> attrMap = new HashMap<Integer, List<ResourceDefinitionAttribute>>();
    for (int i = 0; i < attributeDefinitions.length; i++)
    {
      ResourceDefinitionAttribute attributeDefinition = attributeDefinitions[i];
      // The public ATTR_TYPE_ID field is read directly and cast to int before boxing, so it can
      // serve both as the map key and as the switch value.
      Integer typeId = new Integer((int) attributeDefinition.ATTR_TYPE_ID);
      List<ResourceDefinitionAttribute> attrList;
      if (attrMap.containsKey(typeId))
      {
        attrList = attrMap.get(typeId);
      }
      else
      {
        attrList = new ArrayList<ResourceDefinitionAttribute>();
        attrMap.put(typeId, attrList);
      }
      attrList.add(attributeDefinition);
    }
    
    Iterator<Integer> iterator = attrMap.keySet().iterator();
    // These two record the kind and name of the reference being built, so the catch block can
    // report which lookup failed.
    String lastDependencyType = null; // Used by exception handling
    String lastDependencyName = null; // Used by exception handling
    try
    {
      while (iterator.hasNext())
      {
          Integer typeId = iterator.next();
          List<ResourceDefinitionAttribute> attrList = attrMap.get(typeId);
          for (int i = 0; i < attrList.size(); i++)
          {
            ResourceDefinitionAttribute attribute = attrList.get(i);
            
            // For each attribute type, add the references that matter.
            final int currentAttrTypeId = typeId.intValue();
            if (log.isDebugEnabled())
            {
              log.debug("Handling ResourceDefinitionAttribute of type " + currentAttrTypeId);
            }
            // Only the type ids listed below add dependencies; any other type falls to default and
            // adds nothing.
            switch (currentAttrTypeId)
            {
              case 60: // FUNCTION
              case 14: // DDR_FACILITY
              case 16: // ADDRESS
              case 18: // CIRCUIT
              case 2: // Equipment
              case 4: // Card
              case 6: // Customer
              case 10: // DDR_NODE
              case 12: // Port
              case 27: // VCG
              case 262: // NUMBER_RANGE
              case 263: // NUMBER
              case 28: // PRODUCT
              case 258: // MIP_FEATURE
              case 219: // SUPPLEMENTARY_SERVICE
              case 227: // SIGNALING_RESOURCE
              case 220: // SIGNALING_ENDPOINT
              case 281: // GATEKEEPER_RESOURCE
                // A sub-type id of zero or below means the attribute has no sub-type, so no
                // validation dependency is added for it.
                int subTypeId = attribute.getATTR_SUBTYPE_ID();
                if (subTypeId > 0)
                {
                  String subTypeName = attribute.getATTR_SUBTYPE();
                  ValidationTableWrapper subTypeWrapper = null;
                  // Most sub-type ids map to one validation table whatever the attribute type is,
                  // but 9 and 10 also depend on the type. E.g. sub-type 9 on type 12 (Port)
                  // selects VAL_PORT_STATUS, while on type 2 (Equipment) it selects DEPLOY_STATUS.
                  // Sub-types 5, 6 and 13 all share CIRC_TYPE, and an unlisted sub-type such as 12
                  // leaves the wrapper null.
                  switch (subTypeId)
                  {
                    case 1:
                      subTypeWrapper = ValidationTableWrapper.SITE_TYPE;
                      break;
                    case 2:
                      subTypeWrapper = ValidationTableWrapper.EQUIP_TYPE;
                      break;
                    case 3:
                      subTypeWrapper = ValidationTableWrapper.CARD_TYPE;
                      break;
                    case 4:
                      subTypeWrapper = ValidationTableWrapper.CABLE_TYPE;
                      break;
                    case 13: // SWITCH PORT TYPE
                    case 5: // VCG Type
                    case 6:
                      subTypeWrapper = ValidationTableWrapper.CIRC_TYPE;
                      break;
                    case 7:
                      subTypeWrapper = ValidationTableWrapper.CUSTOMER_TYPE;
                      break;
                    case 8:
                      subTypeWrapper = ValidationTableWrapper.BANDWIDTH;
                      break;
                    case 9:
                      switch (currentAttrTypeId)
                      {
                        case 6:
                          subTypeWrapper = ValidationTableWrapper.CUSTOMER_STATUS;
                          break;
                        case 12:
                          subTypeWrapper = ValidationTableWrapper.VAL_PORT_STATUS;
                          break;
                        case 262:
                          subTypeWrapper = ValidationTableWrapper.NUMBER_RANGE_STATUS;
                          break;
                        case 263:
                          subTypeWrapper = ValidationTableWrapper.NUMBER_STATUS;
                          break;
                        default:
                          subTypeWrapper = ValidationTableWrapper.DEPLOY_STATUS;
                          break;
                      }
                      break;
                    case 10:
                      switch (currentAttrTypeId)
                      {
                        case 2:
                          subTypeWrapper = ValidationTableWrapper.CABLE_VENDOR;
                          break;
                        case 14:
                          subTypeWrapper = ValidationTableWrapper.CIRC_VENDOR;
                          break;
                        default:
                          subTypeWrapper = ValidationTableWrapper.VENDOR;
                          break;
                      }
                      break;
                    case 11:
                      subTypeWrapper = ValidationTableWrapper.CONNECTOR;
                      break;
                    case 14:
                      subTypeWrapper = ValidationTableWrapper.NUMBER_RANGE_CATEGORY;
                      break;
                    case 15:
                      subTypeWrapper = ValidationTableWrapper.NUMBER_CATEGORY;
                      break;
                  }
                  // The sub-type name, not its id, is passed together with the chosen table, the
                  // inherited dependencies collection and the locale.
                  if (subTypeWrapper != null)
                  {
                    addValidationDependency(subTypeWrapper, subTypeName, this.dependencies, locale);
                  }
                }
                break;
              case 250: // UDC
                String udcDefName = attribute.getObjectName();
                // Only the name is set on a fresh UDC definition object, so the locator built from
                // it must find the existing definition by that name. ResourceAttributeDependency
                // later writes the located id back into the matching attribute.
                UDCDefinitionTransferObject defVO = new UDCDefinitionTransferObject();
                defVO.setName(udcDefName);
                ImportObject udcDefObject = new ImportObject(defVO, locale);
                // The kind and name are recorded before the dependency is constructed, because
                // that constructor builds the locator and may throw LocatorException.
                lastDependencyType = "UDC";
                lastDependencyName = udcDefName;
                AbstractDependency udcDependency = new ResourceAttributeDependency(
                    udcDefObject,
                    udcDefName,
                    currentAttrTypeId);
                this.dependencies.add(udcDependency);
                break;
              case 283: // UDA
                String udaGroupName = attribute.getObjectName();
                UdaGroupItem udaGroup = new UdaGroupItem();
                udaGroup.setGROUP_NAME(udaGroupName);
                ImportObject udaGroupObject = new ImportObject(udaGroup, locale);
                lastDependencyType = "UDA Group";
                lastDependencyName = udaGroupName;
                AbstractDependency udaGroupDependency = new ResourceAttributeDependency(
                    udaGroupObject,
                    udaGroupName,
                    currentAttrTypeId);
                this.dependencies.add(udaGroupDependency);
                break;
              case 295: // Resource Category
                // Only attribute instance ids of 1000 or more produce a category dependency; e.g.
                // an id of 999 is skipped.
                if (attribute.getATTR_INST_ID() >= 1000L)
                {
                  ResourceTreeItem groupItem = new ResourceTreeItem();
                  String groupName = attribute.getObjectName();
                  groupItem.setNAME(groupName);
                  ImportObject groupObject = new ImportObject(groupItem, locale);
                  lastDependencyType = "Resource Category";
                  lastDependencyName = attribute.getObjectName();
                  AbstractDependency dependency = new ResourceAttributeDependency(
                      groupObject,
                      groupName,
                      currentAttrTypeId);
                  this.dependencies.add(dependency);
                }
                break;
              case 37: // Deploy status value
                // StatusIdDependency casts its data object to ResourceDefinitionAttribute rather
                // than to the definition, which is why it is paired with this attribute in a
                // WrapperDependency.
                StatusIdDependency statusDependency = new StatusIdDependency(attribute.getObjectName());
                WrapperDependency wrappedDependency = new WrapperDependency(
                    statusDependency,
                    attribute);
                this.dependencies.add(wrappedDependency);
                break;
              case 280: // ALLOWED_RESOURCE
                String resourceName = attribute.getObjectName();
                ResourceDefinitionItem allowedResource = new ResourceDefinitionItem();
                allowedResource.setNAME(resourceName);
                // The source instance id is copied, truncated to int, into DEFINITION_INST_ID.
                // AllowedResourceDependency reads it back so it can later find the attributes that
                // still carry this source id as their type id.
                allowedResource.setDEFINITION_INST_ID((int) attribute.getATTR_INST_ID());
                ImportObject allowedResourceObject = new ImportObject(allowedResource, locale);
                lastDependencyType = "Allowed Resource";
                lastDependencyName = resourceName;
                AbstractDependency allowedResourceDependency = new AllowedResourceDependency(
                    allowedResourceObject,
                    resourceName,
                    currentAttrTypeId);
                this.dependencies.add(allowedResourceDependency);
                break;
              case 292: // PLUGIN
              case 285: // PLUGIN_VALUE
                // Plugins follow the same rule of 1000 or more. Below that, the break inside the
                // block is never reached, so control falls into default and adds nothing.
                if (attribute.getATTR_INST_ID() >= 1000L)
                {
                  String pluginName = attribute.getObjectName();
                  XngPluginRegistryItem pluginItem = new XngPluginRegistryItem();
                  pluginItem.setLABEL (pluginName);
                  ImportObject pluginObject = new ImportObject(pluginItem, locale);
                  lastDependencyType = "Plugin";
                  lastDependencyName = pluginName;
                  AbstractDependency pluginDependency = new ResourceAttributeDependency(
                      pluginObject,
                      pluginName,
                      currentAttrTypeId);
                  this.dependencies.add(pluginDependency);
                  break;
                }
              // Else, just fall through to the default case.
              default:
                break;
            }
          }
      }
    }
    catch (LocatorException e)
    {
      // The substitutions name the definition, then the reference kind and name recorded most
      // recently before the failing lookup; both are null if none had been recorded yet.
      String[] substitutions = new String[] {"Advanced Modeling Object definition", getName(dataObject), lastDependencyType, lastDependencyName, e.getMessage()};
      String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(-281380485922761L, substitutions, locale);
      DependencyException exception = new DependencyException(errorMessage, e);

      // The failure is logged as a warning and then rethrown, with the LocatorException kept as
      // its cause.
      log.warn(exception.getMessage(), exception);

      throw exception;
    }

    // The returned array holds everything in the inherited dependencies collection, including
    // whatever applyDefaultDependencies contributed.
    return (AbstractDependency[]) this.dependencies.toArray(new AbstractDependency[0]);
  }

  /**
   * A pre-dependency of type ID on one referenced object. It holds the locator built from a
   * name-only import object and remembers the attribute type id and object name, so the located id
   * can be written into the right attribute of the definition.
   */
  private class ResourceAttributeDependency extends AbstractPreDependency
  {
    private IDLocator idLocator;
    private String objectName;
    private int attrTypeId;

    public ResourceAttributeDependency(ImportObject attributeObject, String objectName, int attrTypeId) throws LocatorException
    {
      super(DependencyType.ID);
      this.objectName = objectName;
      // The locator comes from IDLocatorFactory during construction, so a failed lookup setup
      // throws LocatorException here, which getDependencies turns into a DependencyException.
      this.idLocator = IDLocatorFactory.getInstance().getIDLocator(attributeObject);
      this.attrTypeId = attrTypeId;
    }

    public IDLocator[] getIDLocators()
    {
      return new IDLocator[]{this.idLocator};
    }

    /**
     * Only the first matching attribute gets the id; a later attribute with the same type id and
     * name keeps its old instance id. E.g. with attrTypeId 250 and name Speed, the located id 4711
     * goes into the first UDC attribute named Speed.
     */
    public void setValueOnDataObject(ImportObject dataObject, int instId) throws DependencyException
    {
      ResourceDefinitionItem defItem = (ResourceDefinitionItem) dataObject.getDataObject();

      ResourceDefinitionAttribute[] attributeDefinitions = defItem.getAttributeDefinitions();
      
      boolean found = false; // Assume not found; a missing match is reported as an error
      for (int i = 0; i < attributeDefinitions.length; i++)
      {
        ResourceDefinitionAttribute attributeDefinition = attributeDefinitions[i];
        // Match only on attrTypeId and on the objectName, NOT on the name of the
        // importObject.
        if ((attributeDefinition.getATTR_TYPE_ID() == attrTypeId) &&
            (attributeDefinition.getObjectName().equals(objectName)))
        {
          attributeDefinition.setATTR_INST_ID(instId);
          found = true;
          break;
        }
      }
      // No match means the definition no longer holds the referenced attribute. This is reported
      // as a DependencyException carrying the error id, with the definition name and the object
      // name as substitutions.
      if (!found)
      {
        String[] substitutions = new String[] {
            ResourceDefinitionDependencyHandler.this.getName(dataObject), objectName};
        long errorId = -281380485922761L;
        String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, substitutions, dataObject.getLocale());
        DependencyException exception = new DependencyException(errorMessage, errorId);
        log.warn(exception.getMessage(), exception);
        throw exception;
      }
    }
  }

  /**
   * A variant for ALLOWED_RESOURCE attributes. Besides setting the attribute's instance id, it
   * rewrites any type id that still holds the source instance id of the allowed resource.
   */
  private class AllowedResourceDependency extends ResourceAttributeDependency
  {
    private int idFromSource;

    public AllowedResourceDependency(ImportObject attributeObject, String objectName, int attrTypeId) throws LocatorException
    {
      super(attributeObject, objectName, attrTypeId);
      // idFromSource is the source-side instance id that getDependencies copied into
      // DEFINITION_INST_ID.
      idFromSource = ((ResourceDefinitionItem) attributeObject.getDataObject()).getDEFINITION_INST_ID();
    }

    /**
     * This method sets the allowed resource on the attribute and also sets
     * <code>ATTR_TYPE_ID</code> of the attributes whose type id matches the source definition id.
     * <p>
     * @see com.pellero.objsync.services.importation.dependency.ResourceDefinitionDependencyHandler.ResourceAttributeDependency#setValueOnDataObject(com.pellero.objsync.data.importation.ImportObject, int)
     */
    @Override
    public void setValueOnDataObject(ImportObject dataObject, int instId) throws DependencyException
    {
      // The parent update runs first and throws if no ALLOWED_RESOURCE attribute matches, in which
      // case no type id is rewritten.
      super.setValueOnDataObject(dataObject, instId);
      ResourceDefinitionItem defItem = (ResourceDefinitionItem) dataObject.getDataObject();
      ResourceDefinitionAttribute[] attributeDefinitions = defItem.getAttributeDefinitions();
      for (int i = 0; i < attributeDefinitions.length; i++)
      {
        ResourceDefinitionAttribute attributeDefinition = attributeDefinitions[i];
        // E.g. with idFromSource 5012 and a located id of 7300, every attribute whose type id is
        // 5012 gets type id 7300; all matches are rewritten, not only the first.
        if (attributeDefinition.getATTR_TYPE_ID() == idFromSource)
        {
          // Replace the source definition id with the located id
          attributeDefinition.setATTR_TYPE_ID(instId);
        }
      }
    }
  }

  /**
   * A pre-dependency of type ID on a deploy status identified only by its name, found through a
   * StatusID_IDLocator instead of one from the factory.
   */
  private class StatusIdDependency extends AbstractPreDependency
  {
    private IDLocator idLocator;

    private StatusIdDependency(String statusName) throws LocatorException
    {
      super(DependencyType.ID);
      ValDeployStatus status = new ValDeployStatus();
      status.setSTATUS_NAME(statusName);
      // The locator must be initialized with the status before use, because its cache key and
      // where clause read the statusName set there.
      this.idLocator = new StatusID_IDLocator();
      this.idLocator.initialize(status);
    }

    public IDLocator[] getIDLocators()
    {
      return new IDLocator[]{idLocator};
    }

    public void setValueOnDataObject(ImportObject dataObject, int instId) throws DependencyException
    {
      // The id goes straight into the attribute this dependency was paired with, not into the
      // definition.
      ResourceDefinitionAttribute attribute = (ResourceDefinitionAttribute) dataObject.getDataObject();

      attribute.setATTR_INST_ID(instId);
    }

    @Override
    public boolean includeInValidation()
    {
      // Deploy status values are not checked during validation.
      return false;
    }
  }

  /**
   * IDLocator for deploy status values for Resource Attributes.
   */
  private class StatusID_IDLocator implements IDLocator
  {
    private String statusName;
    /**
     * Doubled single quotes are MessageFormat's escape for a literal quote, so formatting yields
     * STATUS_NAME='Active' for a status named Active.
     */
    private final String WHERE = "STATUS_NAME=''{0}''";

    public IdentifierCacheKey getCacheKey()
    {
      // The cache key combines 37, the type id handled as deploy status in getDependencies, with
      // the status name, so lookups of the same name share a cache entry.
      IdentifierCacheKey cacheKey = new GeneralIdentifierCacheKey(37, "Deploy Status Id", this.statusName);
      return cacheKey;
    }

    public String getTableName()
    {
      return ValDeployStatus.table_name;
    }

    public String getWhereClause()
    {
      // The name passes through TransportObject.fixSingleQuotes before it is placed between the
      // quotes of the where clause.
      String fixedStatusName = TransportObject.fixSingleQuotes(statusName);
      return MessageFormat.format(WHERE, new Object[] {fixedStatusName});
    }

    public String getIDColumn()
    {
      return "DEPLOY_STATUS_INST_ID";
    }

    /**
     * This returns the same name that getIDColumn gives as the column.
     */
    public String getIdField()
    {
      return "DEPLOY_STATUS_INST_ID";
    }

    public void initialize(XngObject dataObject) throws LocatorException
    {
      // The cast requires a ValDeployStatus; only its STATUS_NAME is kept.
      ValDeployStatus status = (ValDeployStatus) dataObject;
      this.statusName = status.getSTATUS_NAME();
    }

    public boolean hasNamedPk()
    {
      // There is no named primary key and no warning when the status already exists, and the
      // lookup runs against the REGIONAL locator source.
      return false;
    }

    public boolean warnOnExists()
    {
      return false;
    }

    public LocatorSource getLocatorSource()
    {
      return LocatorSource.REGIONAL;
    }
  }
}
