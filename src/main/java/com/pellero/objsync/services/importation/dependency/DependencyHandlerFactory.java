/*
 * Singleton registry from data-object classes to dependency handler classes. getDependencyFinder
 * looks up the exact runtime class of an import object's data, builds a new handler by reflection
 * on every call, and falls back to BaseDependencyHandler for classes that are not registered. A
 * handler that cannot be instantiated is logged and turned into an unchecked RuntimeException.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.middle.rm.transport.RmAllocatedNumberItem;
import com.pellero.middle.transport.CableInstItem;
import com.pellero.middle.transport.CablePairTemplateItem;
import com.pellero.middle.transport.ChannelTemplateItem;
import com.pellero.middle.transport.CustTpltItem;
import com.pellero.middle.transport.CustomerItem;
import com.pellero.middle.transport.EquipmentItem;
import com.pellero.middle.transport.LegTemplateItem;
import com.pellero.middle.transport.PathTemplateItem;
import com.pellero.middle.transport.PortItem;
import com.pellero.middle.transport.ResourceTreeItem;
import com.pellero.middle.transport.SiteTemplateItem;
import com.pellero.middle.transport.SlotCardTpltMapItem;
import com.pellero.middle.transport.SlotTemplateItem;
import com.pellero.middle.transport.UdaGroupItem;
import com.pellero.middle.transport.UdaItem;
import com.pellero.middle.transport.generated.EqCardTypeMap;
import com.pellero.middle.worxng.transport.WorkOrderTemplateItem;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.AZPairWrapperSet;
import com.pellero.objsync.data.transport.AddressItemWrapper;
import com.pellero.objsync.data.transport.CableTemplateInstItemWrapper;
import com.pellero.objsync.data.transport.CardTemplateWrapper;
import com.pellero.objsync.data.transport.CardWrapper;
import com.pellero.objsync.data.transport.CircPathWrapper;
import com.pellero.objsync.data.transport.ContainerEqTemplateItem;
import com.pellero.objsync.data.transport.EquipmentTemplateWrapper;
import com.pellero.objsync.data.transport.IpexUdaItem;
import com.pellero.objsync.data.transport.MappedCardTemplateSet;
import com.pellero.objsync.data.transport.MatedPairTemplateItem;
import com.pellero.objsync.data.transport.MatedStrandSet;
import com.pellero.objsync.data.transport.NameGeneratorFormWrapper;
import com.pellero.objsync.data.transport.PairAssociationSet;
import com.pellero.objsync.data.transport.ParentChildCableTemplateItem;
import com.pellero.objsync.data.transport.ParentPathElementSet;
import com.pellero.objsync.data.transport.ParentPortMapping;
import com.pellero.objsync.data.transport.ParentPortTemplateMapping;
import com.pellero.objsync.data.transport.PathElementWrapper;
import com.pellero.objsync.data.transport.PathLinkSet;
import com.pellero.objsync.data.transport.PathRelationshipSet;
import com.pellero.objsync.data.transport.PortSet;
import com.pellero.objsync.data.transport.PortTemplateMapWrapper;
import com.pellero.objsync.data.transport.PortTemplateSet;
import com.pellero.objsync.data.transport.PortTemplateWrapper;
import com.pellero.objsync.data.transport.ResourceAssociationSet;
import com.pellero.objsync.data.transport.ResourceAssociationWrapper;
import com.pellero.objsync.data.transport.ResourceDefinitionItemWrapper;
import com.pellero.objsync.data.transport.ResourceItemWrapper;
import com.pellero.objsync.data.transport.ResourceTemplateAssociationSet;
import com.pellero.objsync.data.transport.ResourceTemplateAssociationWrapper;
import com.pellero.objsync.data.transport.ResourceTemplateItemWrapper;
import com.pellero.objsync.data.transport.RmNumberAssignmentSet;
import com.pellero.objsync.data.transport.RmNumberRangeItemWrapper;
import com.pellero.objsync.data.transport.ShelfWrapper;
import com.pellero.objsync.data.transport.SiteEqTemplateItem;
import com.pellero.objsync.data.transport.SubRangeItemWrapper;
import com.pellero.objsync.data.transport.UDCInstanceTemplateWrapper;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.udc.services.AssociationDefinitionTransferObject;
import com.pellero.udc.services.AssociationInstanceTransferObject;
import com.pellero.udc.services.UDCDefinitionTransferObject;
import com.pellero.udc.services.UDCInstanceTransferObject;
import com.pellero.util.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Reached through getInstance. The map is filled once in the private constructor.
 */
public class DependencyHandlerFactory {
    private static final LoggerFactory.Logger log = LoggerFactory.getLogger(DependencyHandlerFactory.class);

    /**
     * Created eagerly during class initialisation, so the map is complete before getInstance can
     * return it.
     */
    private static DependencyHandlerFactory ourInstance = new DependencyHandlerFactory();

    /**
     * Raw Class-to-Class map. Keys are matched by exact class, and it is only written in the
     * constructor.
     */
    private final Map<Class, Class> finderMap;

    public static DependencyHandlerFactory getInstance() {
        return ourInstance;
    }

    private DependencyHandlerFactory() {
        // 60 entries are registered below. A capacity of 100 rounds up to a table of 128, whose
        // 0.75 threshold is 96, so filling the map causes no resize.
        finderMap = new HashMap<>(100);

        finderMap.put(UDCDefinitionTransferObject.class, UDCDefinitionDependencyHandler.class);

        finderMap.put(SiteTemplateItem.class, SiteTemplateDependencyHandler.class);
        finderMap.put(SiteEqTemplateItem.class, SiteEqTEmplateDependencyHandler.class);

        finderMap.put(UdaItem.class, UdaItemDependencyHandler.class);
        finderMap.put(UdaGroupItem.class, UdaGroupItemDependencyHandler.class);
        finderMap.put(IpexUdaItem.class, IpexUdaItemDependencyHandler.class);

        finderMap.put(AssociationDefinitionTransferObject.class, AssociationDefinitionDependencyHandler.class);
        finderMap.put(ResourceTreeItem.class, ResourceTreeItemDependencyHandler.class);
        finderMap.put(ResourceDefinitionItemWrapper.class, ResourceDefinitionDependencyHandler.class);

        finderMap.put(EquipmentTemplateWrapper.class, EquipmentTemplateDependencyHandler.class);
        finderMap.put(ContainerEqTemplateItem.class, ContainerEqTemplateDependencyHandler.class);
        finderMap.put(SlotTemplateItem.class, SlotTemplateDependencyHandler.class);
        finderMap.put(CardTemplateWrapper.class, CardTemplateDependencyHandler.class);
        finderMap.put(PortTemplateSet.class, PortTemplateSetDependencyHandler.class);
        finderMap.put(SlotCardTpltMapItem.class, SlotCardTemplateMapDependencyHandler.class);
        finderMap.put(PortTemplateWrapper.class, PortTemplateDependencyHandler.class);
        finderMap.put(PortTemplateMapWrapper.class, PortTemplateMapDependencyHandler.class);
        finderMap.put(CableTemplateInstItemWrapper.class, CableTemplateDependencyHandler.class);
        finderMap.put(ParentChildCableTemplateItem.class, ParentChildCableTemplateDependencyHandler.class);
        finderMap.put(CablePairTemplateItem.class, CablePairTemplateDependencyHandler.class);
        finderMap.put(MatedPairTemplateItem.class, MatedPairTemplateDependencyHandler.class);

        finderMap.put(CustTpltItem.class, CustomerTemplateDependencyHandler.class);
        // This is the same handler class that UDCInstanceTransferObject maps to further down, so
        // both data types share it.
        finderMap.put(UDCInstanceTemplateWrapper.class, com.pellero.objsync.services.importation.dependency.UDCInstanceDependencyHandler.class);

        finderMap.put(PathTemplateItem.class, PathTemplateDependencyHandler.class);
        finderMap.put(LegTemplateItem.class, LegTemplateDependencyHandler.class);
        finderMap.put(ChannelTemplateItem.class, ChannelTemplateDependencyHandler.class);

        finderMap.put(ParentPortTemplateMapping.class, ParentPortTemplateMappingDependencyHandler.class);


        finderMap.put(CustomerItem.class, CustomerDependencyHandler.class);
        finderMap.put(AssociationInstanceTransferObject.class, AssociationInstanceDependencyHandler.class);


        // ShelfWrapper and EquipmentItem share one handler.
        finderMap.put(ShelfWrapper.class, EquipmentDependencyHandler.class);
        finderMap.put(EquipmentItem.class, EquipmentDependencyHandler.class);

        finderMap.put(EqCardTypeMap.class, EquipCardTypeMapDependencyHandler.class);
        finderMap.put(CardWrapper.class, CardWrapperDependencyHandler.class);
        finderMap.put(PortItem.class, PortDependencyHandler.class);
        finderMap.put(PortSet.class, PortSetDependencyHandler.class);
        finderMap.put(ParentPortMapping.class, ParentPortMappingDependencyHandler.class);
        finderMap.put(AZPairWrapperSet.class, AZPairWrapperSetDependencyHandler.class);
        finderMap.put(CableInstItem.class, CableDependencyHandler.class);
        finderMap.put(PairAssociationSet.class, PairAssociationSetDependencyHandler.class);
        finderMap.put(MatedStrandSet.class, MatedStrandSetDependencyHandler.class);
        finderMap.put(UDCInstanceTransferObject.class, UDCInstanceDependencyHandler.class);

        finderMap.put(CircPathWrapper.class, PathDependencyHandler.class);
        finderMap.put(PathElementWrapper.class, PathElementDependencyHandler.class);
        finderMap.put(PathLinkSet.class, PathLinkSetDependencyHandler.class);
        finderMap.put(ParentPathElementSet.class, ParentPathElementSetDependencyHandler.class);
        finderMap.put(ResourceItemWrapper.class, ResourceItemDependencyHandler.class);
        finderMap.put(ResourceAssociationSet.class, ResourceAssociationSetHandler.class);
        finderMap.put(ResourceAssociationWrapper.class, ResourceAssociationHandler.class);

        finderMap.put(NameGeneratorFormWrapper.class, NameGeneratorHandler.class);
        finderMap.put(WorkOrderTemplateItem.class, WorkOrderTemplateDependencyHandler.class);
        // SubRange and address wrappers share one handler.
        finderMap.put(SubRangeItemWrapper.class, IpexObjectDependencyHandler.class);
        finderMap.put(AddressItemWrapper.class, IpexObjectDependencyHandler.class);
        finderMap.put(RmNumberRangeItemWrapper.class, NumberRangeDependencyHandler.class);
        finderMap.put(RmAllocatedNumberItem.class, AllocatedNumberDependencyHandler.class);
        finderMap.put(RmNumberAssignmentSet.class, NumberAssignmentSetDependencyHandler.class);
        finderMap.put(PathRelationshipSet.class, PathRelationshipSetDependencyHandler.class);
        finderMap.put(ResourceTemplateItemWrapper.class, ResourceTemplateItemDependencyHandler.class);
        finderMap.put(ResourceTemplateAssociationSet.class, ResourceTemplateAssociationSetHandler.class);
        finderMap.put(ResourceTemplateAssociationWrapper.class, ResourceTemplateAssociationHandler.class);
        finderMap.put(MappedCardTemplateSet.class, MappedCardTemplateSetDependencyHandler.class);
    }

    public DependencyHandler getDependencyFinder(ImportObject importObject) {
        // Uses the runtime class rather than a declared type. A null data object throws
        // NullPointerException here.
        Class objectClass = ((Object) importObject.getDataObject()).getClass();

        DependencyHandler handler;

        // The lookup is exact, so a subclass of a registered class is not matched and falls
        // through to BaseDependencyHandler.
        if (finderMap.containsKey(objectClass)) {
            Class handlerClass = finderMap.get(objectClass);
            try {
                // The handler class needs an accessible no-argument constructor. A new instance
                // per call means state accumulated by one handler, such as the dependencies list
                // the card handler fills, never carries over to another import object.
                handler = (DependencyHandler) handlerClass.newInstance();
            } catch (Exception e) {
                String className = ExceptionToolBox.getClassName(importObject.getDataObject());
                String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(-281380485922756L, new String[]{className}, importObject.getLocale());

                log.error(errorMessage, e);
                throw new RuntimeException(errorMessage, e);
            }
        } else {
            // Unregistered data classes get a fresh BaseDependencyHandler rather than null.
            handler = new BaseDependencyHandler();
        }

        return handler;

    }
}
