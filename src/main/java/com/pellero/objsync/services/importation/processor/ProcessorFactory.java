/*
 * Builds one registry, when the class is first initialized, that maps each importable data class
 * to the import processor that handles it, and hands those processors to the import code. The
 * private constructor fills processorMap in three ways. Special processors are put in exactly as
 * constructed. Metadata-driven processors get their insert, update, delete and read EJB methods
 * from the EJBData annotation on the data class. Validation-table processors find their insert and
 * delete methods by scanning the marked methods of a given remote interface.
 * getProcessor(XngObject) looks up by the object's exact runtime class and wraps the hit in a
 * timing proxy, while getProcessor(Class) returns the bare processor.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.annotations.EJBData;
import com.pellero.annotations.MethodMarker;
import com.pellero.ipexng.transport.AddressTaskMapItem;
import com.pellero.ipexng.transport.RangeTaskMapItem;
import com.pellero.ipexng.transport.RegRangeItem;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.rm.transport.RmAllocatedNumberTaskTemplateItem;
import com.pellero.middle.rm.transport.RmAllocatedNumberTemplateItem;
import com.pellero.middle.rm.transport.RmNumberRangeTaskTemplateItem;
import com.pellero.middle.rm.transport.RmNumberRangeTemplateItem;
import com.pellero.middle.rm.transport.generated.RmNumberCategory;
import com.pellero.middle.rm.transport.generated.RmNumberRelationship;
import com.pellero.middle.rm.transport.generated.RmNumberStatus;
import com.pellero.middle.rm.transport.generated.RmRangeCategory;
import com.pellero.middle.rm.transport.generated.RmRangeStatus;
import com.pellero.middle.session.Administration;
import com.pellero.middle.session.AdministrationHome;
import com.pellero.middle.session.EquipAdmin;
import com.pellero.middle.session.EquipAdminHome;
import com.pellero.middle.transport.CableInstItem;
import com.pellero.middle.transport.CablePairTemplateItem;
import com.pellero.middle.transport.ChannelTemplateItem;
import com.pellero.middle.transport.CircBwItem;
import com.pellero.middle.transport.CustTpltItem;
import com.pellero.middle.transport.CustomerItem;
import com.pellero.middle.transport.DomainInstItem;
import com.pellero.middle.transport.EquipmentItem;
import com.pellero.middle.transport.LegTemplateItem;
import com.pellero.middle.transport.PathTemplateItem;
import com.pellero.middle.transport.ResourceTreeItem;
import com.pellero.middle.transport.SegmentItem;
import com.pellero.middle.transport.SiteItem;
import com.pellero.middle.transport.SiteTemplateItem;
import com.pellero.middle.transport.SlotCardTpltMapItem;
import com.pellero.middle.transport.SlotTemplateItem;
import com.pellero.middle.transport.UdaGroupItem;
import com.pellero.middle.transport.UdaItem;
import com.pellero.middle.transport.UserDataTypeItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.CableTypes;
import com.pellero.middle.transport.generated.CableVendors;
import com.pellero.middle.transport.generated.CircTypes;
import com.pellero.middle.transport.generated.CircVendors;
import com.pellero.middle.transport.generated.EqCardTypeMap;
import com.pellero.middle.transport.generated.EquipTypes;
import com.pellero.middle.transport.generated.EquipVendors;
import com.pellero.middle.transport.generated.LocalSettings;
import com.pellero.middle.transport.generated.SiteTypes;
import com.pellero.middle.transport.generated.SvcPriority;
import com.pellero.middle.transport.generated.ValAdminCompany;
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
import com.pellero.middle.worxng.session.Admin;
import com.pellero.middle.worxng.session.AdminHome;
import com.pellero.middle.worxng.transport.AmoTaskTemplateItem;
import com.pellero.middle.worxng.transport.CircTaskTemplateItem;
import com.pellero.middle.worxng.transport.EquipTaskTemplateItem;
import com.pellero.middle.worxng.transport.TaskDescriptionItem;
import com.pellero.middle.worxng.transport.WorkOrderTemplateItem;
import com.pellero.middle.worxng.transport.generated.OperationTypes;
import com.pellero.middle.worxng.transport.generated.ValJeopardyStatus;
import com.pellero.objsync.data.transport.AZPairWrapperSet;
import com.pellero.objsync.data.transport.AddressItemWrapper;
import com.pellero.objsync.data.transport.AttachmentWrapper;
import com.pellero.objsync.data.transport.CableTemplateInstItemWrapper;
import com.pellero.objsync.data.transport.CardTemplateWrapper;
import com.pellero.objsync.data.transport.CardWrapper;
import com.pellero.objsync.data.transport.CircPathWrapper;
import com.pellero.objsync.data.transport.ContainerEqTemplateItem;
import com.pellero.objsync.data.transport.EquipmentTemplateWrapper;
import com.pellero.objsync.data.transport.IpexUdaGroupItem;
import com.pellero.objsync.data.transport.IpexUdaItem;
import com.pellero.objsync.data.transport.IpexUserDataTypeItem;
import com.pellero.objsync.data.transport.IpexXingFormFieldsWrapper;
import com.pellero.objsync.data.transport.IpexXingProfileFormFieldsWrapper;
import com.pellero.objsync.data.transport.MappedCardTemplateSet;
import com.pellero.objsync.data.transport.MatedPairTemplateItem;
import com.pellero.objsync.data.transport.MatedStrandSet;
import com.pellero.objsync.data.transport.NameGeneratorFormWrapper;
import com.pellero.objsync.data.transport.PairAssociationSet;
import com.pellero.objsync.data.transport.ParentChildCableTemplateItem;
import com.pellero.objsync.data.transport.ParentPathElementSet;
import com.pellero.objsync.data.transport.ParentPortMapping;
import com.pellero.objsync.data.transport.ParentPortTemplateMapping;
import com.pellero.objsync.data.transport.PathLinkSet;
import com.pellero.objsync.data.transport.PathRelationshipSet;
import com.pellero.objsync.data.transport.PortSet;
import com.pellero.objsync.data.transport.PortTemplateMapWrapper;
import com.pellero.objsync.data.transport.PortTemplateSet;
import com.pellero.objsync.data.transport.PortTemplateWrapper;
import com.pellero.objsync.data.transport.PortWrapper;
import com.pellero.objsync.data.transport.ResourceAssociationSet;
import com.pellero.objsync.data.transport.ResourceDefinitionItemWrapper;
import com.pellero.objsync.data.transport.ResourceItemWrapper;
import com.pellero.objsync.data.transport.ResourceTemplateAssociationSet;
import com.pellero.objsync.data.transport.ResourceTemplateItemWrapper;
import com.pellero.objsync.data.transport.RmNumberAssignmentSet;
import com.pellero.objsync.data.transport.RmNumberRangeItemWrapper;
import com.pellero.objsync.data.transport.ShelfWrapper;
import com.pellero.objsync.data.transport.SiteCustomerMapping;
import com.pellero.objsync.data.transport.SiteEqTemplateItem;
import com.pellero.objsync.data.transport.SlotWrapper;
import com.pellero.objsync.data.transport.SubRangeItemWrapper;
import com.pellero.objsync.data.transport.UDCInstanceTemplateWrapper;
import com.pellero.objsync.data.transport.XingFormFieldsWrapper;
import com.pellero.objsync.data.transport.XingProfileFormFieldsWrapper;
import com.pellero.objsync.services.AbstractTimingInvocationHandler;
import com.pellero.objsync.services.AnnotationCache;
import com.pellero.objsync.services.importation.key.AssociationDefImportKey;
import com.pellero.objsync.services.importation.key.IdValidationImportKey;
import com.pellero.objsync.services.importation.key.InstanceImportKey;
import com.pellero.objsync.services.importation.key.NamedValidationImportKey;
import com.pellero.objsync.services.importation.key.NullImportKey;
import com.pellero.objsync.services.importation.key.ResourceDefinitionImportKey;
import com.pellero.objsync.services.importation.key.ResourceTreeItemImportKey;
import com.pellero.objsync.services.importation.key.UDCDefImportKey;
import com.pellero.objsync.services.importation.key.UdaGroupImportKey;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.objsync.services.importation.processor.rule.AssociationDefinitionRule;
import com.pellero.objsync.services.importation.processor.rule.AssociationInstanceInsertRule;
import com.pellero.objsync.services.importation.processor.rule.CableTemplateItemInsertRule;
import com.pellero.objsync.services.importation.processor.rule.ChannelTemplateRule;
import com.pellero.objsync.services.importation.processor.rule.CircBwInsertRule;
import com.pellero.objsync.services.importation.processor.rule.DeployStatusInsertRule;
import com.pellero.objsync.services.importation.processor.rule.EquipTaskTemplateItemInsertRule;
import com.pellero.objsync.services.importation.processor.rule.EquipmentItemInsertRule;
import com.pellero.objsync.services.importation.processor.rule.EquipmentTemplateItemInsertRule;
import com.pellero.objsync.services.importation.processor.rule.GeneralInsertRule;
import com.pellero.objsync.services.importation.processor.rule.InsertRule;
import com.pellero.objsync.services.importation.processor.rule.NumberRangeTemplateInsertRule;
import com.pellero.objsync.services.importation.processor.rule.PathInsertRule;
import com.pellero.objsync.services.importation.processor.rule.PathTemplateRule;
import com.pellero.objsync.services.importation.processor.rule.PortInsertRule;
import com.pellero.objsync.services.importation.processor.rule.ResourceDefinitionRule;
import com.pellero.objsync.services.importation.processor.rule.ResourceItemImportRule;
import com.pellero.objsync.services.importation.processor.rule.ResourceTemplateInsertRule;
import com.pellero.objsync.services.importation.processor.rule.ResourceTreeItemRule;
import com.pellero.objsync.services.importation.processor.rule.SiteEqTemplateMappingRule;
import com.pellero.objsync.services.importation.processor.rule.SiteTemplateInsertRule;
import com.pellero.objsync.services.importation.processor.rule.SlotItemInsertRule;
import com.pellero.objsync.services.importation.processor.rule.TaskDescriptionInsertRule;
import com.pellero.objsync.services.importation.processor.rule.UDCDefinitionRule;
import com.pellero.objsync.services.importation.processor.rule.UDCInstanceRule;
import com.pellero.objsync.services.importation.processor.rule.UpdateRule;
import com.pellero.objsync.services.importation.processor.rule.ValAdminCompanyInsertRule;
import com.pellero.objsync.services.importation.processor.rule.ValidationTableInsertRule;
import com.pellero.objsync.services.importation.processor.rule.WorkOrderTemplateInsertRule;
import com.pellero.objsync.util.ObjSyncStringConverterLocator;
import com.pellero.udc.services.AssociationDefinitionTransferObject;
import com.pellero.udc.services.AssociationInstanceTransferObject;
import com.pellero.udc.services.UDCDefinitionTransferObject;
import com.pellero.udc.services.UDCInstanceTransferObject;
import com.pellero.util.LoggerFactory;
import com.pellero.util.ProxyTools;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;

/**
 * Singleton factory whose map is fully populated inside the constructor, which runs during static
 * initialization, so no caller can observe a partly filled registry through getInstance.
 */
@SuppressWarnings("unchecked")
public class ProcessorFactory implements IProcessorFactory {
    /**
     * Static fields are initialized in textual order, so this logger exists before ourInstance's
     * constructor runs. The constructor can reach log.error through registerValidationProcessor,
     * and declaring this field below ourInstance would leave log null at that point.
     */
    private final static LoggerFactory.Logger log =
            LoggerFactory.getLogger(ProcessorFactory.class);
            
    /**
     * Created eagerly when the class initializes. A RuntimeException thrown by any registration,
     * such as a missing marked insert or delete method, therefore surfaces as an
     * ExceptionInInitializerError on first use of ProcessorFactory, and the class stays unusable
     * afterwards.
     */
    private static IProcessorFactory ourInstance = new ProcessorFactory();
    /**
     * Keyed by the exact data class. Lookups do not walk superclasses, so a subclass of a
     * registered type finds no processor. The map is written only in the constructor and only read
     * afterwards. With HashMap's default load factor of 0.75, a capacity of 100 holds 75 entries
     * before the table resizes.
     */
    private final Map<Class<? extends XngObject>,ImportProcessor> processorMap =
        new HashMap<>(100);

    /**
     * Returns the instance built during class initialization; nothing is created lazily, so no
     * locking is involved here.
     */
    public static IProcessorFactory getInstance() {
        return ourInstance;
    }

    /**
     * Registration order matters only if a class is registered twice, because HashMap.put replaces
     * the earlier processor and the later registration wins. Any exception thrown while
     * registering aborts the whole constructor, and with it class initialization.
     */
    private ProcessorFactory() {
        // Special Processors
        processorMap.put(UdaItem.class, new UdaItemProcessor());
        // Processors in this block are stored as constructed. Unlike the registrations further
        // down, this factory never calls setMetaData on them, so whatever they need beyond their
        // data class must come from their own code.
        processorMap.put(IpexUdaItem.class, new IpexUdaItemProcessor());
        processorMap.put(PortTemplateSet.class, new PortTemplateSetProcessor());
        processorMap.put(ContainerEqTemplateItem.class,
                new ContainerEqTemplateImportProcessor());               
        processorMap.put(SlotCardTpltMapItem.class, 
                new SlotCardTemplateMapProcessor());
        processorMap.put(ParentChildCableTemplateItem.class, 
                new ParentChildCableTemplateProcessor());
        processorMap.put(MatedPairTemplateItem.class, 
                new MatedPairTemplateProcessor());
        processorMap.put(ParentPortTemplateMapping.class, 
                new ParentPortTemplateMappingProcessor());        
        processorMap.put(DomainInstItem.class,
                new DomainInstProcessor());         
        processorMap.put(AttachmentWrapper.class,
                new AttachmentImportProcessor());                  
        processorMap.put(MappedCardTemplateSet.class, 
                new MappedCardTemplateSetImportProcessor());
        processorMap.put(LegTemplateItem.class,
                new LegTemplateProcessor());        
        processorMap.put(SiteCustomerMapping.class,
                new SiteCustomerMappingProcessor());    
        processorMap.put(PortSet.class,
                new PortSetImportProcessor());                  
        processorMap.put(ParentPortMapping.class,
                new ParentPortMappingProcessor());        
        processorMap.put(AZPairWrapperSet.class,
                new AZPairWrapperSetProcessor());              
        processorMap.put(CableInstItem.class,
                new CableProcessor());          
        processorMap.put(PairAssociationSet.class,
                new PairAssociationProcessor());                  
        processorMap.put(MatedStrandSet.class,
                new MatedStrandSetProcessor());                   
        processorMap.put(PathLinkSet.class,
                new PathLinkSetProcessor());                       
        processorMap.put(ParentPathElementSet.class,
                new ParentPathElementSetProcessor());               
        processorMap.put(ResourceAssociationSet.class,
                new ResourceAssociationSetProcessor());                 
        processorMap.put(ResourceTemplateAssociationSet.class,
                new ResourceTemplateAssociationSetProcessor());                
        processorMap.put(NameGeneratorFormWrapper.class,
                new NameGenProcessor());                   
        processorMap.put(XingFormFieldsWrapper.class,
                new XingFormFieldProcessor());    
        processorMap.put(IpexXingFormFieldsWrapper.class,
                new IpexXingFormFieldProcessor());                   
        processorMap.put(RmNumberRangeItemWrapper.class,
                new NumberRangeProcessor());  
        processorMap.put(RmNumberAssignmentSet.class, 
                new NumberAssignmentSetProcessor());
        processorMap.put(XingProfileFormFieldsWrapper.class, 
                new XingProfileFormFieldsProcessor());                   
        processorMap.put(IpexXingProfileFormFieldsWrapper.class, 
                new IpexXingProfileFormFieldsProcessor());       
        processorMap.put(PathRelationshipSet.class,
                new PathRelationshipSetProcessor());          
                        
        processorMap.put(PortTemplateMapWrapper.class,
                new PortTemplateMapProcessor());                
        processorMap.put(SlotTemplateItem.class, 
                new SlotTemplateProcessor());                
        
        // Standard meta data driven objects, whose insert, update, delete and read
        // methods are looked up through their marked EJB methods.
        registerProcessor(new UdaGroupItemProcessor(), UdaGroupItem.class, false, GeneralInsertRule.getInstance(),
                null, UdaGroupImportKey.class, true);            
        // Uses the seven-argument registerProcessor with an explicit processor, like the
        // UdaGroupItem registration above. Both are not updateable and both skip existing objects.
        // Their update rule is null rather than the UpdateRule.NullUpdateRule that the insert-only
        // helpers pass. The two share UdaGroupImportKey.
        registerProcessor(new IpexUdaGroupItemProcessor(), IpexUdaGroupItem.class, false, GeneralInsertRule.getInstance(),
                null, UdaGroupImportKey.class, true);
                                
        
        // This class-only insert-only overload builds a fresh MetaDataImportProcessor with
        // UpdateRule.NullUpdateRule. skipIfExists ends up false, because the call reaches the
        // six-argument registerMetaDataProcessor, which supplies that default.
        registerInsertOnlyProcessor(CablePairTemplateItem.class, GeneralInsertRule.getInstance(), InstanceImportKey.class);
        // The trailing true selects the overload that passes skipIfExists straight through.
        // Everything else matches the plain class-only registration above.
        registerInsertOnlyProcessor(SiteTemplateItem.class, SiteTemplateInsertRule.getInstance(), InstanceImportKey.class, true);
        registerInsertOnlyProcessor(ResourceTreeItem.class, ResourceTreeItemRule.getInstance(),
                ResourceTreeItemImportKey.class, true);
        registerInsertOnlyProcessor(EquipmentTemplateWrapper.class, EquipmentTemplateItemInsertRule.getInstance(),
                InstanceImportKey.class, true);
        // Unlike its neighbours, this mapping type is keyed with NullImportKey instead of
        // InstanceImportKey, and it uses its own insert rule.
        registerInsertOnlyProcessor(SiteEqTemplateItem.class, 
                SiteEqTemplateMappingRule.getInstance(), NullImportKey.class);
        registerInsertOnlyProcessor(CardTemplateWrapper.class,
                GeneralInsertRule.getInstance(), InstanceImportKey.class, true);
        registerInsertOnlyProcessor(PortTemplateWrapper.class,
                GeneralInsertRule.getInstance(), InstanceImportKey.class, true);
        registerInsertOnlyProcessor(CableTemplateInstItemWrapper.class,
                CableTemplateItemInsertRule.getInstance(), InstanceImportKey.class, true);
        registerInsertOnlyProcessor(CustTpltItem.class,
                GeneralInsertRule.getInstance(), InstanceImportKey.class);
        // Overloads that take a processor instance set metadata on that given
        // MetaDataImportProcessor subclass instead of on a new plain one. They are still
        // insert-only and do not skip existing objects.
        registerInsertOnlyProcessor(new UDCInstanceProcessor(),
                UDCInstanceTemplateWrapper.class, UDCInstanceRule.getInstance(),
                InstanceImportKey.class);
        registerInsertOnlyProcessor(PathTemplateItem.class,
                PathTemplateRule.getInstance(), InstanceImportKey.class);
        registerInsertOnlyProcessor(ChannelTemplateItem.class,
                ChannelTemplateRule.getInstance(), InstanceImportKey.class);
        registerInsertOnlyProcessor(new CustomerProcessor(),
                CustomerItem.class, GeneralInsertRule.getInstance(), InstanceImportKey.class);        
        registerInsertOnlyProcessor(new AssociationInstanceProcessor(), 
                AssociationInstanceTransferObject.class, AssociationInstanceInsertRule.getInstance(), InstanceImportKey.class);
        registerInsertOnlyProcessor(new SiteProcessor(), SiteItem.class, GeneralInsertRule.getInstance(), 
                InstanceImportKey.class);
        // EquipmentItem and ShelfWrapper each get their own EquipmentProcessor. Each registration
        // calls setMetaData with metadata built from that class's own EJBData annotation, so every
        // instance carries the metadata of exactly one data class.
        registerInsertOnlyProcessor(new EquipmentProcessor(),
                EquipmentItem.class, EquipmentItemInsertRule.getInstance(), InstanceImportKey.class);
        // Same processor type and insert rule as EquipmentItem above, but a separate instance, so
        // ShelfWrapper's annotation-derived methods stay attached to ShelfWrapper lookups.
        registerInsertOnlyProcessor(new EquipmentProcessor(),
                ShelfWrapper.class, EquipmentItemInsertRule.getInstance(), InstanceImportKey.class);
        registerInsertOnlyProcessor(new SlotItemProcessor(),
                SlotWrapper.class, SlotItemInsertRule.getInstance(), InstanceImportKey.class );
        registerInsertOnlyProcessor(new PortItemProcessor(),
                PortWrapper.class, PortInsertRule.getInstance(), InstanceImportKey.class);
        registerInsertOnlyProcessor(new CardItemProcessor(),
                CardWrapper.class, GeneralInsertRule.getInstance(), InstanceImportKey.class);
        registerInsertOnlyProcessor(new SegmentProcessor(), SegmentItem.class, GeneralInsertRule.getInstance(), InstanceImportKey.class);
        // A second UDCInstanceProcessor instance, separate from the one registered for
        // UDCInstanceTemplateWrapper, for the same one-metadata-per-instance reason as the
        // equipment processors.
        registerInsertOnlyProcessor(new UDCInstanceProcessor(),
                UDCInstanceTransferObject.class, UDCInstanceRule.getInstance(), InstanceImportKey.class);
        registerInsertOnlyProcessor(new PathProcessor(), 
                CircPathWrapper.class, PathInsertRule.getInstance(), InstanceImportKey.class);
        registerInsertOnlyProcessor(new ResourceItemImportProcessor(),
                ResourceItemWrapper.class, ResourceItemImportRule.getInstance(), InstanceImportKey.class);
        registerInsertOnlyProcessor(new UserDataTypeItemProcessor(), 
                UserDataTypeItem.class, GeneralInsertRule.getInstance(), InstanceImportKey.class);
        registerInsertOnlyProcessor(new IpexUserDataTypeItemProcessor(), 
                IpexUserDataTypeItem.class, GeneralInsertRule.getInstance(), InstanceImportKey.class);
                
        registerInsertOnlyProcessor(WorkOrderTemplateItem.class, 
                WorkOrderTemplateInsertRule.getInstance(), InstanceImportKey.class);
        registerInsertOnlyProcessor(CircTaskTemplateItem.class,
                GeneralInsertRule.getInstance(), InstanceImportKey.class);
        registerInsertOnlyProcessor(new TaskDescriptionProcessor(),
                TaskDescriptionItem.class, TaskDescriptionInsertRule.getInstance(), InstanceImportKey.class);
        registerInsertOnlyProcessor(EquipTaskTemplateItem.class, 
                EquipTaskTemplateItemInsertRule.getInstance(), InstanceImportKey.class);
        registerInsertOnlyProcessor(AmoTaskTemplateItem.class,
                GeneralInsertRule.getInstance(), InstanceImportKey.class);

        // The ranges and addresses follow the same pattern: a custom processor, the general insert
        // rule and instance keys, with no skipping of existing objects.
        registerInsertOnlyProcessor(new RegionalRangeProcessor(), RegRangeItem.class, GeneralInsertRule.getInstance(),
                InstanceImportKey.class);
        registerInsertOnlyProcessor(new SubRangeProcessor(), SubRangeItemWrapper.class, GeneralInsertRule.getInstance(),
                InstanceImportKey.class);
        registerInsertOnlyProcessor(new AddressProcessor(), AddressItemWrapper.class, GeneralInsertRule.getInstance(),
                InstanceImportKey.class);
        // These task-map and number template registrations differ only in their insert rule.
        // RmNumberRangeTemplateItem uses NumberRangeTemplateInsertRule, while its siblings use
        // GeneralInsertRule.
        registerInsertOnlyProcessor(RangeTaskMapItem.class, GeneralInsertRule.getInstance(), InstanceImportKey.class);
        registerInsertOnlyProcessor(AddressTaskMapItem.class, GeneralInsertRule.getInstance(), InstanceImportKey.class);
        registerInsertOnlyProcessor(RmNumberRangeTaskTemplateItem.class, GeneralInsertRule.getInstance(), InstanceImportKey.class);
        registerInsertOnlyProcessor(RmAllocatedNumberTaskTemplateItem.class, GeneralInsertRule.getInstance(), InstanceImportKey.class);
        registerInsertOnlyProcessor(RmNumberRangeTemplateItem.class, NumberRangeTemplateInsertRule.getInstance(), InstanceImportKey.class);
        registerInsertOnlyProcessor(RmAllocatedNumberTemplateItem.class, GeneralInsertRule.getInstance(), InstanceImportKey.class);

        registerInsertOnlyProcessor(new ResourceTemplateItemImportProcessor(),
                ResourceTemplateItemWrapper.class, ResourceTemplateInsertRule.getInstance(), InstanceImportKey.class);


        // These definitions are updateable, so the update method is looked up from the
        // annotation's update marker. The same rule singleton is passed as both InsertRule and
        // UpdateRule, which compiles only because the rule class is assignable to both types.
        // skipIfExists is false.
        registerMetaDataProcessor(new UDCDefinitionProcessor(), UDCDefinitionTransferObject.class,
                true, UDCDefinitionRule.getInstance(), UDCDefinitionRule.getInstance(), UDCDefImportKey.class);
        registerMetaDataProcessor(new AssociationDefinitionProcessor(), AssociationDefinitionTransferObject.class,
                true, AssociationDefinitionRule.getInstance(), AssociationDefinitionRule.getInstance(), 
                AssociationDefImportKey.class);
        registerMetaDataProcessor(new ResourceDefinitionImportProcessor(), 
                ResourceDefinitionItemWrapper.class, true, ResourceDefinitionRule.getInstance(), 
                ResourceDefinitionRule.getInstance(), ResourceDefinitionImportKey.class);   
                
        // Validation tables do not use EJBData. Instead, the given remote interface is scanned for
        // marked insert and delete methods whose marker id contains the table class's simple name,
        // and the given home interface is stored in the metadata.
        registerValidationProcessor(ValCustomerStatus.class, AdministrationHome.class,
                Administration.class, ValidationTableInsertRule.getInstance(), NamedValidationImportKey.class);
        registerValidationProcessor(ValCustomerType.class, AdministrationHome.class,
                Administration.class, ValidationTableInsertRule.getInstance(), NamedValidationImportKey.class);
        registerValidationProcessor(SiteTypes.class, AdministrationHome.class, 
                Administration.class, ValidationTableInsertRule.getInstance(), NamedValidationImportKey.class);
        // ValDeployStatus is the only EquipAdmin validation table here with its own insert rule
        // instead of ValidationTableInsertRule.
        registerValidationProcessor(ValDeployStatus.class, EquipAdminHome.class, 
                EquipAdmin.class, DeployStatusInsertRule.getInstance(), NamedValidationImportKey.class);
        registerValidationProcessor(EquipTypes.class, EquipAdminHome.class, 
                EquipAdmin.class, ValidationTableInsertRule.getInstance(), NamedValidationImportKey.class);
        registerValidationProcessor(EquipVendors.class, EquipAdminHome.class, 
                EquipAdmin.class, ValidationTableInsertRule.getInstance(), NamedValidationImportKey.class);
        // Supplies its own MetaDataImportProcessor subclass; the marker scan and metadata setup
        // are the same as for the plain validation tables.
        registerValidationProcessor(new ValFramsigImportProcessor(), 
                ValFramsig.class, EquipAdminHome.class, 
                EquipAdmin.class, ValidationTableInsertRule.getInstance(), NamedValidationImportKey.class);        
        // ValAdminCompany, like CircBwItem below, is keyed with IdValidationImportKey rather than
        // NamedValidationImportKey, and it has a dedicated insert rule.
        registerValidationProcessor(new ValAdminCompanyProcessor(), ValAdminCompany.class,
                AdministrationHome.class, Administration.class, ValAdminCompanyInsertRule.getInstance(), IdValidationImportKey.class);
        registerValidationProcessor(CircTypes.class, EquipAdminHome.class,
                EquipAdmin.class, ValidationTableInsertRule.getInstance(), NamedValidationImportKey.class);
        registerValidationProcessor(CircBwItem.class, EquipAdminHome.class,
                EquipAdmin.class, CircBwInsertRule.getInstance(), IdValidationImportKey.class);
        registerValidationProcessor(ValCardTypes.class, EquipAdminHome.class,
                EquipAdmin.class, ValidationTableInsertRule.getInstance(), NamedValidationImportKey.class);
        registerValidationProcessor(EqCardTypeMap.class, AdministrationHome.class, 
                Administration.class, ValidationTableInsertRule.getInstance(), NamedValidationImportKey.class);
        registerValidationProcessor(ValPortStatus.class, EquipAdminHome.class,
                EquipAdmin.class, ValidationTableInsertRule.getInstance(), NamedValidationImportKey.class);
        registerValidationProcessor(ValChannelStatus.class, AdministrationHome.class,
                Administration.class, ValidationTableInsertRule.getInstance(), NamedValidationImportKey.class);
        registerValidationProcessor(ValSubrateStatus.class, AdministrationHome.class,
                Administration.class, ValidationTableInsertRule.getInstance(), NamedValidationImportKey.class);
        registerValidationProcessor(ValConnectors.class, AdministrationHome.class,
                Administration.class, ValidationTableInsertRule.getInstance(), NamedValidationImportKey.class);
        registerValidationProcessor(ValDirectionType.class, AdministrationHome.class,
                Administration.class, ValidationTableInsertRule.getInstance(), NamedValidationImportKey.class);
        registerValidationProcessor(ValRoleType.class, AdministrationHome.class,
                Administration.class, ValidationTableInsertRule.getInstance(), NamedValidationImportKey.class);
        registerValidationProcessor(ValPathRelType.class, AdministrationHome.class,
                Administration.class, ValidationTableInsertRule.getInstance(), NamedValidationImportKey.class);
        registerValidationProcessor(CableTypes.class, AdministrationHome.class,
                Administration.class, ValidationTableInsertRule.getInstance(), NamedValidationImportKey.class);
        registerValidationProcessor(CableVendors.class, AdministrationHome.class,
                Administration.class, ValidationTableInsertRule.getInstance(), NamedValidationImportKey.class);
        registerValidationProcessor(ValColorCodes.class, EquipAdminHome.class,
                EquipAdmin.class, ValidationTableInsertRule.getInstance(), NamedValidationImportKey.class);
        registerValidationProcessor(ValLegStatus.class, AdministrationHome.class,
                Administration.class, ValidationTableInsertRule.getInstance(), NamedValidationImportKey.class);
        registerValidationProcessor(ValLegType.class, AdministrationHome.class,
                Administration.class, ValidationTableInsertRule.getInstance(), NamedValidationImportKey.class);
        registerValidationProcessor(SvcPriority.class, AdministrationHome.class,
                Administration.class, ValidationTableInsertRule.getInstance(), NamedValidationImportKey.class);
        registerValidationProcessor(LocalSettings.class, AdministrationHome.class,
                Administration.class, ValidationTableInsertRule.getInstance(), NamedValidationImportKey.class);
        registerValidationProcessor(CircVendors.class, EquipAdminHome.class,
                EquipAdmin.class, ValidationTableInsertRule.getInstance(), NamedValidationImportKey.class);
        // These two tables are looked up on the worxng Admin session, the types imported by simple
        // name.
        registerValidationProcessor(OperationTypes.class, AdminHome.class,
                Admin.class, ValidationTableInsertRule.getInstance(), NamedValidationImportKey.class);
        registerValidationProcessor(ValJeopardyStatus.class, AdminHome.class,
                Admin.class, ValidationTableInsertRule.getInstance(), NamedValidationImportKey.class);
        //RM validation tables
        registerValidationProcessor(RmNumberCategory.class, com.pellero.middle.rm.session.AdminHome.class,
                com.pellero.middle.rm.session.Admin.class, ValidationTableInsertRule.getInstance(),
                NamedValidationImportKey.class);
        // The RM session interfaces are written fully qualified because the simple names Admin and
        // AdminHome already refer to the imported worxng session types; the first RM table above
        // is registered the same way.
        registerValidationProcessor(RmNumberStatus.class, com.pellero.middle.rm.session.AdminHome.class,
                com.pellero.middle.rm.session.Admin.class, ValidationTableInsertRule.getInstance(),
                NamedValidationImportKey.class);
        registerValidationProcessor(RmRangeCategory.class, com.pellero.middle.rm.session.AdminHome.class,
                com.pellero.middle.rm.session.Admin.class, ValidationTableInsertRule.getInstance(),
                NamedValidationImportKey.class);
        registerValidationProcessor(RmRangeStatus.class, com.pellero.middle.rm.session.AdminHome.class,
                com.pellero.middle.rm.session.Admin.class, ValidationTableInsertRule.getInstance(),
                NamedValidationImportKey.class);
        registerValidationProcessor(RmNumberRelationship.class, com.pellero.middle.rm.session.AdminHome.class,
                com.pellero.middle.rm.session.Admin.class, ValidationTableInsertRule.getInstance(),
                NamedValidationImportKey.class);
    }

    /**
     * Returns a timing proxy around the processor registered for the data object's class.
     *
     * @param dataObject data object to find the processor for
     * @throws ProcessorNotFoundException if no processor is registered for the class
     */
    public ImportProcessor getProcessor(XngObject dataObject) throws ProcessorNotFoundException {
        // getClass gives the exact runtime class, so a null dataObject ends here with a
        // NullPointerException before any lookup.
        Class dataClass = dataObject.getClass();
        // The guard avoids building the message string when debug logging is off.
        if (log.isDebugEnabled()) {
            log.debug("Getting processor for " + dataClass.getName());
        }
        // Exact-class lookup only; a subclass of a registered type falls through to the exception
        // path.
        ImportProcessor importProcessor = processorMap.get(dataClass);
        if(importProcessor != null) {
            // A new proxy and handler are created on every call, but all of them wrap the single
            // processor instance held in the map. Callers therefore share that processor's state
            // while each getting a fresh timing wrapper.
            return (ImportProcessor) ProxyTools.createProxy(importProcessor,
                    new TimingImportProcessorHandler(importProcessor));
        }

        // The exception is built first so that the logged message is the same text the caller
        // receives.
        ProcessorNotFoundException exception =
            new ProcessorNotFoundException(dataClass);
        log.error(exception.getMessage());
        throw exception;
    }

    /**
     * Unlike the overload above, this returns the registered processor without a timing proxy. It
     * returns null instead of throwing when nothing is registered, and it logs nothing.
     */
    public ImportProcessor getProcessor(Class clazz) {
        return processorMap.get(clazz);
    }

    /**
     * Supplies the three hooks AbstractTimingInvocationHandler calls on the wrapped processor:
     * whether to log a call, the header label, and a display name built from the call's arguments.
     */
    private class TimingImportProcessorHandler extends AbstractTimingInvocationHandler {
        public TimingImportProcessorHandler(Object realObject){
            super(realObject);
        }

        @Override
        public boolean applyLogging(Method method) {
            // Filtering is by name only, so every overload named getBean or supportsUpdate is
            // excluded and every other method is logged. For example, a call to supportsUpdate
            // sets isSupportsUpdate true, so applyLogging returns false.
            boolean isBeanMethod = method.getName().equals("getBean");
            boolean isSupportsUpdate = method.getName().equals("supportsUpdate");
            boolean applyLogging = !(isBeanMethod || isSupportsUpdate);
            return applyLogging;
        }

        @Override
        public String getLoggingHeader() {
            // Fixed label for every wrapped processor, whatever its data class.
            return "Import Processor";
        }

        @Override
        public String getName(Object[] args) throws LocatorException {
            // The argument array can be null when the invoked method takes no parameters, as
            // java.lang.reflect proxies pass it.
            if(args == null) {
                return "NONAME";
            }

            //If there is an XngObject or a XngKey, return its String representation
            for (Object arg : args) {
                // The first non-null argument that is an XngObject or XngKey wins, and later ones
                // are ignored. For example, with arguments (a String, a key, an object), only the
                // key is converted. A LocatorException from the locator propagates to the caller.
                if (arg != null && (arg instanceof XngObject || arg instanceof XngKey)) {
                    return ObjSyncStringConverterLocator.locate().convert(arg);
                }
            }
            //Could not find an XngObject or XngKey
            return "NONAME";
        }
    }

    /**
     * Insert-only means not updateable and UpdateRule.NullUpdateRule. It routes through the
     * five-argument registerProcessor, so a new MetaDataImportProcessor is used and skipIfExists
     * stays false.
     */
    private void registerInsertOnlyProcessor(Class<? extends XngObject> dataObjectClass,
                                             InsertRule insertRule,
                                             Class importKeyClass) {
        registerProcessor(dataObjectClass, false, insertRule, UpdateRule.NullUpdateRule,
                importKeyClass);
    }

    /**
     * Same as the class-only form, but metadata is set on the caller's processor instance.
     * skipIfExists defaults to false through the six-argument registerMetaDataProcessor.
     */
    private void registerInsertOnlyProcessor(MetaDataImportProcessor processor,
                                             Class<? extends XngObject> dataObjectClass,
                                             InsertRule insertRule,
                                             Class importKeyClass) {
        registerMetaDataProcessor(processor, dataObjectClass, false, insertRule,
                UpdateRule.NullUpdateRule, importKeyClass);
    }
    
    /**
     * Only this insert-only overload lets the caller choose skipIfExists. It still creates a plain
     * MetaDataImportProcessor.
     */
    private void registerInsertOnlyProcessor(Class<? extends XngObject> dataObjectClass,
                                             InsertRule insertRule,
                                             Class importKeyClass,
                                             boolean skipIfExists) {
        registerProcessor(dataObjectClass, false, insertRule, UpdateRule.NullUpdateRule,
                importKeyClass, skipIfExists);
    }        

    /**
     * Creates a plain MetaDataImportProcessor for tables that need no custom processing, then runs
     * the shared marker scan.
     */
    private void registerValidationProcessor(Class<? extends XngObject> dataObjectClass,
                                             Class<? extends EJBHome> ejbHomeClass,
                                             Class<? extends EJBObject> ejbRemoteClass,
                                             InsertRule insertRule,
                                             Class importKeyClass) {
        MetaDataImportProcessor processor = new MetaDataImportProcessor();
        registerValidationProcessor(processor, dataObjectClass, ejbHomeClass, ejbRemoteClass,
                insertRule, importKeyClass);

    }
    
    private void registerValidationProcessor(MetaDataImportProcessor processor,
                                             Class<? extends XngObject> dataObjectClass,
                                             Class<? extends EJBHome> ejbHomeClass,
                                             Class<? extends EJBObject> ejbRemoteClass,
                                             InsertRule insertRule,
                                             Class importKeyClass) {
        // Reads the marked methods from the remote interface, not from the data class. The EJBData
        // annotation is not consulted for validation tables.
        AnnotationCache cache = AnnotationCache.getInstance();
        MethodMarker[] methodMarkers = cache.getMarkedMethods(ejbRemoteClass);
        String className = dataObjectClass.getSimpleName();
        Method insertMethod = null;
        Method deleteMethod = null;

        for(MethodMarker methodMarker : methodMarkers) {
            // Matching is by substring: a marker whose id contains the simple name, for example
            // "ValLegType", counts for that class. If several markers of one type match, the last
            // one in the array overwrites the earlier result.
            boolean markerForCurClass = (methodMarker.markerId().contains(className));
            if(markerForCurClass) {
                // Insert markers resolve through getMarkedInsertMethod and delete markers through
                // the general getMarkedMethod. Markers of any other type are ignored here.
                if(MethodMarker.MethodMakerType.INSERT.equals(methodMarker.type())) {
                    insertMethod = cache.getMarkedInsertMethod(ejbRemoteClass, methodMarker);
                } else if (MethodMarker.MethodMakerType.DELETE.equals(methodMarker.type())) {
                    deleteMethod = cache.getMarkedMethod(ejbRemoteClass, methodMarker);
                }
            }
        }

        // Both methods are required. Because this runs inside the constructor, the
        // RuntimeException fails class initialization rather than a single import.
        if (insertMethod == null || deleteMethod == null) {
            String message = "No insert or delete MarkedMethod for " + className + " on " +
                    ejbRemoteClass.getName();
            log.error(message);
            throw new RuntimeException(message);
        }

        // Validation metadata has no update method, is not updateable, has a null update rule and
        // always skips existing rows. No read method is set, unlike the annotation-driven
        // registrations.
        ProcessorMetaData metaData = new ProcessorMetaData(ejbHomeClass,
                insertMethod, null, false, insertRule, null, importKeyClass, true);
        metaData.setDeleteMethod(deleteMethod);
        processor.setMetaData(metaData);
        // Replaces any processor already registered for this class.
        processorMap.put(dataObjectClass, processor);

    }

    /**
     * Five-argument form: a fresh MetaDataImportProcessor, with skipIfExists defaulted to false by
     * the six-argument registerMetaDataProcessor.
     */
    private void registerProcessor(Class<? extends XngObject> dataObjectClass,
                                   boolean isUpdateable,
                                   InsertRule insertRule,
                                   UpdateRule updateRule,
                                   Class importKeyClass) {
        MetaDataImportProcessor processor = new MetaDataImportProcessor();
        registerMetaDataProcessor(processor, dataObjectClass, isUpdateable, insertRule,
                updateRule, importKeyClass);
    }

    /**
     * Fills in skipIfExists as false, so every path through this overload imports without skipping
     * existing objects.
     */
    private void registerMetaDataProcessor(MetaDataImportProcessor processor,
                                           Class<? extends XngObject> dataObjectClass,
                                           boolean isUpdateable,
                                           InsertRule insertRule,
                                           UpdateRule updateRule,
                                           Class importKeyClass) {
        boolean skipIfExists = false;

        registerMetaDataProcessor(processor, dataObjectClass, isUpdateable, insertRule,
                updateRule, importKeyClass, skipIfExists);
    }    

    /**
     * Six-argument form: passes the caller's skipIfExists through with a fresh
     * MetaDataImportProcessor.
     */
    private void registerProcessor(Class<? extends XngObject> dataObjectClass,
                                   boolean isUpdateable,
                                   InsertRule insertRule,
                                   UpdateRule updateRule,
                                   Class importKeyClass,
                                   boolean skipIfExists) {

        registerMetaDataProcessor(new MetaDataImportProcessor(), dataObjectClass, isUpdateable,
                                  insertRule, updateRule, importKeyClass, skipIfExists);
    }

    /**
     * Delegates unchanged to registerMetaDataProcessor; it only lets the registerProcessor name
     * accept an explicit processor with skipIfExists.
     */
    private void registerProcessor(MetaDataImportProcessor processor,
                                   Class<? extends XngObject> dataObjectClass,
                                   boolean isUpdateable,
                                   InsertRule insertRule,
                                   UpdateRule updateRule,
                                   Class importKeyClass,
                                   boolean skipIfExists) {

        registerMetaDataProcessor(processor, dataObjectClass, isUpdateable,
                insertRule, updateRule, importKeyClass, skipIfExists);
    }
    
    private void registerMetaDataProcessor(MetaDataImportProcessor processor,
                                           Class<? extends XngObject> dataObjectClass,
                                           boolean isUpdateable,
                                           InsertRule insertRule,
                                           UpdateRule updateRule,
                                           Class importKeyClass,
                                           boolean skipIfExists) {
        // The data class must carry an EJBData annotation. Its remote and home interfaces and its
        // method marker names drive every lookup below.
        AnnotationCache cache = AnnotationCache.getInstance();
        EJBData ejbDataAnnotation = cache.getEJBDataAnnotation(dataObjectClass);

        Class remoteInterface = ejbDataAnnotation.remoteInterface();
        Method insertMethod = cache.getMarkedInsertMethod(remoteInterface, ejbDataAnnotation.insertMethodMarker());
        // The update marker is consulted only for updateable types; otherwise the update method is
        // null, matching the false isUpdateable flag stored alongside it.
        Method updateMethod =  isUpdateable ? cache.getMarkedUpdateMethod(remoteInterface, ejbDataAnnotation.updateMethodMarker()) : null;
        Method deleteMethod = cache.getMarkedDeleteMethod(remoteInterface, ejbDataAnnotation.deleteMethodMarker());
        Method readMethod = cache.getMarkedReadMethod(remoteInterface, ejbDataAnnotation.getItemMethodMarker());
        // The home interface comes from the annotation, whereas validation tables take it from an
        // explicit argument.
        ProcessorMetaData metaData = new ProcessorMetaData(ejbDataAnnotation.homeInterface(), insertMethod, updateMethod,
                isUpdateable, insertRule, updateRule, importKeyClass, skipIfExists);
        // Delete and read methods are not constructor parameters, so they are attached after
        // construction and before the metadata is handed to the processor.
        metaData.setDeleteMethod(deleteMethod);
        metaData.setReadMethod(readMethod);
        processor.setMetaData(metaData);
        // Registering under the data class's exact type is what getProcessor later matches
        // against; a later put for the same class replaces this one.
        processorMap.put(dataObjectClass, processor);
    }
}
