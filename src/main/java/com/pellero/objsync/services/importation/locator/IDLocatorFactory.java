/*
 * Chooses and builds the IDLocator that finds the database key of an imported data object. The
 * private constructor fills one map from data-object classes to locator classes. getIDLocator
 * looks up the exact runtime class of the object, creates a new locator by reflection and, in the
 * ImportObject overload, initializes it with that object. A class missing from the map gets a
 * MetaDataIDLocator instead. One shared instance is reached through getInstance, and the map is
 * written only while that instance is being built.
 */
package com.pellero.objsync.services.importation.locator;

import com.pellero.middle.rm.transport.generated.RmNumberCategory;
import com.pellero.middle.rm.transport.generated.RmNumberRelationship;
import com.pellero.middle.rm.transport.generated.RmNumberStatus;
import com.pellero.middle.rm.transport.generated.RmRangeCategory;
import com.pellero.middle.rm.transport.generated.RmRangeStatus;
import com.pellero.middle.transport.EquipTypesItem;
import com.pellero.middle.transport.EquipmentItem;
import com.pellero.middle.transport.LegTemplateItem;
import com.pellero.middle.transport.PathLegItem;
import com.pellero.middle.transport.ResourceItem;
import com.pellero.middle.transport.SlotItem;
import com.pellero.middle.transport.SlotTemplateItem;
import com.pellero.middle.transport.UdaGroupItem;
import com.pellero.middle.transport.UdaItem;
import com.pellero.middle.transport.UdaListItem;
import com.pellero.middle.transport.ValCardTypesItem;
import com.pellero.middle.transport.XngPluginRegistryItem;
import com.pellero.middle.transport.generated.CableTypes;
import com.pellero.middle.transport.generated.CableVendors;
import com.pellero.middle.transport.generated.CircTypes;
import com.pellero.middle.transport.generated.CircVendors;
import com.pellero.middle.transport.generated.EqCardTypeMap;
import com.pellero.middle.transport.generated.EquipTypes;
import com.pellero.middle.transport.generated.EquipVendors;
import com.pellero.middle.transport.generated.LocalSettings;
import com.pellero.middle.transport.generated.NameGeneratorForm;
import com.pellero.middle.transport.generated.SiteTypes;
import com.pellero.middle.transport.generated.SvcPriority;
import com.pellero.middle.transport.generated.ValAdminCompany;
import com.pellero.middle.transport.generated.ValAttrListOption;
import com.pellero.middle.transport.generated.ValCardTypes;
import com.pellero.middle.transport.generated.ValChannelStatus;
import com.pellero.middle.transport.generated.ValColorCodes;
import com.pellero.middle.transport.generated.ValConnectors;
import com.pellero.middle.transport.generated.ValCustomerStatus;
import com.pellero.middle.transport.generated.ValCustomerType;
import com.pellero.middle.transport.generated.ValDeployStatus;
import com.pellero.middle.transport.generated.ValDirectionType;
import com.pellero.middle.transport.generated.ValFramsig;
import com.pellero.middle.transport.generated.ValLegStatus;
import com.pellero.middle.transport.generated.ValLegType;
import com.pellero.middle.transport.generated.ValPathRelType;
import com.pellero.middle.transport.generated.ValPortStatus;
import com.pellero.middle.transport.generated.ValRoleType;
import com.pellero.middle.transport.generated.ValSubrateStatus;
import com.pellero.middle.worxng.transport.generated.OperationTypes;
import com.pellero.middle.worxng.transport.generated.ValJeopardyStatus;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.AZPairWrapperSet;
import com.pellero.objsync.data.transport.ContainerEqTemplateItem;
import com.pellero.objsync.data.transport.IpexUdaGroupItem;
import com.pellero.objsync.data.transport.IpexUdaItem;
import com.pellero.objsync.data.transport.IpexXingFormFieldsWrapper;
import com.pellero.objsync.data.transport.MappedCardTemplateSet;
import com.pellero.objsync.data.transport.MatedStrandSet;
import com.pellero.objsync.data.transport.NameGeneratorFormWrapper;
import com.pellero.objsync.data.transport.PairAssociationSet;
import com.pellero.objsync.data.transport.ParentChildCableTemplateItem;
import com.pellero.objsync.data.transport.ParentPathElementSet;
import com.pellero.objsync.data.transport.ParentPathElementWrapper;
import com.pellero.objsync.data.transport.ParentPortTemplateMapping;
import com.pellero.objsync.data.transport.PathElementWrapper;
import com.pellero.objsync.data.transport.PathLinkSet;
import com.pellero.objsync.data.transport.PathLinkWrapper;
import com.pellero.objsync.data.transport.PortTemplateSet;
import com.pellero.objsync.data.transport.ResourceAssociationSet;
import com.pellero.objsync.data.transport.ResourceItemWrapper;
import com.pellero.objsync.data.transport.ResourceTemplateAssociationSet;
import com.pellero.objsync.data.transport.ResourceTemplateItemWrapper;
import com.pellero.objsync.data.transport.ShelfWrapper;
import com.pellero.objsync.data.transport.SiteCustomerMapping;
import com.pellero.objsync.data.transport.SlotWrapper;
import com.pellero.objsync.data.transport.ValidationTableWrapper;
import com.pellero.objsync.data.transport.XingFormFieldsWrapper;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.udc.services.AssociationInstanceTransferObject;
import com.pellero.udc.services.RoleDefinitionVO;
import com.pellero.util.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

public class IDLocatorFactory {
   private static final LoggerFactory.Logger log = LoggerFactory.getLogger(IDLocatorFactory.class);
   /**
    * The instance is created eagerly when the class initializes, and only this initializer calls
    * the private constructor, so getInstance returns the same object every time.
    */
   private static IDLocatorFactory ourInstance = new IDLocatorFactory();
   /**
    * Raw map whose keys are data-object classes and whose values are locator classes. Class keys
    * compare by identity, so a subclass of a listed type is not found and falls back to
    * MetaDataIDLocator.
    */
   private final Map locatorMap = new HashMap();

   public static IDLocatorFactory getInstance() {
      return ourInstance;
   }

   /**
    * Registers every supported data type. Several keys share one locator class; for example
    * UdaItem, UdaListItem and IpexUdaItem all resolve to UdaIDLocator, so that locator's
    * initialize receives each of those types. Putting the same key twice would keep only the later
    * locator without any warning.
    */
   private IDLocatorFactory() {
      // Uda groups, in both the plain and the Ipex form, resolve to UdaGroupItemIDLocator.
      this.locatorMap.put(UdaGroupItem.class, UdaGroupItemIDLocator.class);
      this.locatorMap.put(IpexUdaGroupItem.class, UdaGroupItemIDLocator.class);
      this.locatorMap.put(UdaListItem.class, UdaIDLocator.class);
      this.locatorMap.put(UdaItem.class, UdaIDLocator.class);
      this.locatorMap.put(IpexUdaItem.class, UdaIDLocator.class);
      this.locatorMap.put(ValAttrListOption.class, ValAttrListOptionIDLocator.class);
      // Validation tables that are identified by name share NamedValidationTableLocator.
      // ValFramsig and EqCardTypeMap, which are mixed into this run, get their own locators
      // instead.
      this.locatorMap.put(ValidationTableWrapper.class, NamedValidationTableLocator.class);
      this.locatorMap.put(ValCustomerType.class, NamedValidationTableLocator.class);
      this.locatorMap.put(ValCustomerStatus.class, NamedValidationTableLocator.class);
      this.locatorMap.put(SiteTypes.class, NamedValidationTableLocator.class);
      this.locatorMap.put(ValDeployStatus.class, NamedValidationTableLocator.class);
      this.locatorMap.put(EquipTypesItem.class, NamedValidationTableLocator.class);
      this.locatorMap.put(EquipTypes.class, NamedValidationTableLocator.class);
      this.locatorMap.put(EquipVendors.class, NamedValidationTableLocator.class);
      this.locatorMap.put(ValFramsig.class, ValFramSigIDLocator.class);
      this.locatorMap.put(ValCardTypes.class, NamedValidationTableLocator.class);
      this.locatorMap.put(ValCardTypesItem.class, NamedValidationTableLocator.class);
      this.locatorMap.put(EqCardTypeMap.class, EqCardTypeMapIDLocator.class);
      this.locatorMap.put(ValPortStatus.class, NamedValidationTableLocator.class);
      this.locatorMap.put(ValChannelStatus.class, NamedValidationTableLocator.class);
      this.locatorMap.put(ValSubrateStatus.class, NamedValidationTableLocator.class);
      this.locatorMap.put(ValConnectors.class, NamedValidationTableLocator.class);
      this.locatorMap.put(CircTypes.class, NamedValidationTableLocator.class);
      this.locatorMap.put(ValDirectionType.class, NamedValidationTableLocator.class);
      this.locatorMap.put(ValRoleType.class, NamedValidationTableLocator.class);
      this.locatorMap.put(CableTypes.class, NamedValidationTableLocator.class);
      this.locatorMap.put(CableVendors.class, NamedValidationTableLocator.class);
      this.locatorMap.put(ValColorCodes.class, NamedValidationTableLocator.class);
      this.locatorMap.put(ValLegStatus.class, NamedValidationTableLocator.class);
      this.locatorMap.put(ValLegType.class, NamedValidationTableLocator.class);
      this.locatorMap.put(SvcPriority.class, NamedValidationTableLocator.class);
      this.locatorMap.put(NameGeneratorForm.class, NamedValidationTableLocator.class);
      this.locatorMap.put(CircVendors.class, NamedValidationTableLocator.class);
      this.locatorMap.put(OperationTypes.class, NamedValidationTableLocator.class);
      this.locatorMap.put(ValJeopardyStatus.class, NamedValidationTableLocator.class);
      this.locatorMap.put(RmNumberCategory.class, NamedValidationTableLocator.class);
      this.locatorMap.put(RmNumberStatus.class, NamedValidationTableLocator.class);
      this.locatorMap.put(RmRangeCategory.class, NamedValidationTableLocator.class);
      this.locatorMap.put(RmRangeStatus.class, NamedValidationTableLocator.class);
      this.locatorMap.put(RmNumberRelationship.class, NamedValidationTableLocator.class);
      this.locatorMap.put(ValPathRelType.class, NamedValidationTableLocator.class);
      // From here on most template, mapping and wrapper types have a dedicated locator.
      this.locatorMap.put(ParentChildCableTemplateItem.class, ParentChildCableTemplateIDLocator.class);
      this.locatorMap.put(ValAdminCompany.class, ValAdminCompanyIDLocator.class);
      this.locatorMap.put(XngPluginRegistryItem.class, PluginIDLocator.class);
      this.locatorMap.put(ContainerEqTemplateItem.class, ContainerEqTemplateIDLocator.class);
      this.locatorMap.put(SlotTemplateItem.class, SlotTemplateIDLocator.class);
      this.locatorMap.put(ParentPortTemplateMapping.class, ParentPortTemplateMappingIDLocator.class);
      this.locatorMap.put(AssociationInstanceTransferObject.class, AssociationInstanceIDLocator.class);
      this.locatorMap.put(RoleDefinitionVO.class, RoleDefinitionIDLocator.class);
      this.locatorMap.put(LegTemplateItem.class, LegTemplateIDLocator.class);
      this.locatorMap.put(SiteCustomerMapping.class, SiteCustomerMappingIDLocator.class);
      // A wrapper and the plain form of the same item point at one shared locator. Examples are
      // SlotWrapper and SlotItem, ResourceItem and ResourceItemWrapper, EquipmentItem and
      // ShelfWrapper, and the plain and Ipex form-field wrappers.
      this.locatorMap.put(SlotWrapper.class, SlotItemIDLocator.class);
      this.locatorMap.put(SlotItem.class, SlotItemIDLocator.class);
      this.locatorMap.put(AZPairWrapperSet.class, AZPairWrapperSetIDLocator.class);
      this.locatorMap.put(PortTemplateSet.class, PortTemplateSetIDLocator.class);
      this.locatorMap.put(PairAssociationSet.class, PairAssociationSetIDLocator.class);
      this.locatorMap.put(MatedStrandSet.class, MatedStrandSetIDLocator.class);
      this.locatorMap.put(PathLegItem.class, PathLegIDLocator.class);
      this.locatorMap.put(PathElementWrapper.class, PathElementIDLocator.class);
      this.locatorMap.put(PathLinkWrapper.class, PathLinkIDLocator.class);
      this.locatorMap.put(PathLinkSet.class, PathLinkSetIDLocator.class);
      this.locatorMap.put(ParentPathElementWrapper.class, ParentPathElementIDLocator.class);
      this.locatorMap.put(ParentPathElementSet.class, ParentPathElementSetIDLocator.class);
      this.locatorMap.put(ResourceItem.class, ResourceItemIDLocator.class);
      this.locatorMap.put(ResourceItemWrapper.class, ResourceItemIDLocator.class);
      this.locatorMap.put(ResourceAssociationSet.class, ResourceAssociationSetIDLocator.class);
      this.locatorMap.put(NameGeneratorFormWrapper.class, NameGeneratorIDLocator.class);
      this.locatorMap.put(LocalSettings.class, LocalSettingsIDLocator.class);
      this.locatorMap.put(EquipmentItem.class, EquipmentIDLocator.class);
      this.locatorMap.put(ShelfWrapper.class, EquipmentIDLocator.class);
      this.locatorMap.put(XingFormFieldsWrapper.class, XingFormFieldsWrapperIDLocator.class);
      this.locatorMap.put(IpexXingFormFieldsWrapper.class, XingFormFieldsWrapperIDLocator.class);
      this.locatorMap.put(ResourceTemplateItemWrapper.class, ResourceTemplateIDLocator.class);
      this.locatorMap.put(ResourceTemplateAssociationSet.class, ResourceTemplateAssociationSetIDLocator.class);
      this.locatorMap.put(MappedCardTemplateSet.class, MappedCardTemplateSetIDLocator.class);
   }

   /**
    * Instantiates a locator class through Class.newInstance, which uses the class's no-argument
    * constructor. Each call returns a new object, so the field values one import object's
    * initialize stores never reach another object's lookup.
    */
   private IDLocator createLocatorInstance(Class locatorClass) throws LocatorException {
      try {
         IDLocator idLocator = (IDLocator)locatorClass.newInstance();
         return idLocator;
      } catch (Exception e) {
         String message = "There was an error creating the IDLocator of type : " + locatorClass.getName();
         log.error(message, e);
         throw new LocatorException(e);
      }
   }

   /**
    * Returns a locator that is ready for one import object. The lookup key is
    * data.getDataObject().getClass(), so a null data object raises a NullPointerException here.
    */
   public IDLocator getIDLocator(ImportObject data) throws LocatorException {
      IDLocator locatorInstance;
      // containsKey is tested separately from get so that a key mapped to null can be told apart
      // from an unknown class. Only unknown classes fall back to MetaDataIDLocator.
      if(this.locatorMap.containsKey(data.getDataObject().getClass())) {
         Class locatorClass = (Class)this.locatorMap.get(data.getDataObject().getClass());
         // A registered type whose locator entry is null is treated as an error. A localized
         // message is built for the fixed error id, with the import object's class name as its
         // argument, then logged and thrown as a LocatorException that carries that id.
         if(locatorClass == null) {
            long errorId = -281380485922733L;
            String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[]{data.getClass().getName()}, data.getLocale());
            LocatorException exception = new LocatorException(errorMessage, errorId);
            log.error(errorMessage);
            throw exception;
         }

         // Reflection failures leave createLocatorInstance as a LocatorException, before
         // initialize is reached.
         locatorInstance = this.createLocatorInstance(locatorClass);
      } else {
         // A type without a dedicated locator is handled generically by MetaDataIDLocator, which
         // is constructed directly rather than by reflection.
         locatorInstance = new MetaDataIDLocator();
      }

      // Both branches end here, so every locator returned by this overload has already captured
      // its field values from the data object. getCacheKey and getWhereClause on locators such as
      // LegTemplateIDLocator rely on those values.
      locatorInstance.initialize(data.getDataObject());
      return locatorInstance;
   }

   /**
    * Class-based lookup for when no data object is at hand. It follows the same map but does not
    * call initialize, so the caller has to initialize the returned locator before asking it for a
    * key or a where clause.
    */
   public IDLocator getIDLocator(Class clazz) throws LocatorException {
      IDLocator locatorInstance = null;
      if(this.locatorMap.containsKey(clazz)) {
         Class locatorClass = (Class)this.locatorMap.get(clazz);
         // Unlike the ImportObject overload, a key mapped to null produces no exception here; the
         // method simply returns null.
         if(locatorClass != null) {
            locatorInstance = this.createLocatorInstance(locatorClass);
         }
      } else {
         locatorInstance = new MetaDataIDLocator();
      }

      // Callers must check for null. An unknown class never yields null, because it receives a
      // MetaDataIDLocator.
      return locatorInstance;
   }
}
