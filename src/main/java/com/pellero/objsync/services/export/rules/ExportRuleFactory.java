/*
 * Works out which further objects must be exported along with a given object by running a chain of
 * export rules over it and collecting the keys they return. A static map links each exact runtime
 * class to its own ordered array of rules. getRules builds the chain from that array, or from a
 * do-nothing rule for classes not in the map, and then appends nine rules that every class gets.
 * runRules walks the chain, asks each rule whether it applies, and joins the keys from the rules
 * that run. The map is shared static state, and it is filled when the singleton is built during
 * class initialisation.
 */
package com.pellero.objsync.services.export.rules;

import com.pellero.ipexng.transport.RegRangeItem;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.CableInstItem;
import com.pellero.middle.transport.CustomerItem;
import com.pellero.middle.transport.EquipmentItem;
import com.pellero.middle.transport.PathTemplateItem;
import com.pellero.middle.transport.ResourceDefinitionItem;
import com.pellero.middle.transport.ResourceTreeItem;
import com.pellero.middle.transport.SegmentItem;
import com.pellero.middle.transport.SiteItem;
import com.pellero.middle.transport.SiteTemplateItem;
import com.pellero.middle.transport.SlotTemplateItem;
import com.pellero.middle.transport.UdaItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.EqCardTypeMap;
import com.pellero.middle.transport.generated.EquipTypes;
import com.pellero.middle.transport.generated.ValCardTypes;
import com.pellero.middle.worxng.transport.EquipTaskTemplateItem;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.data.transport.AddressItemWrapper;
import com.pellero.objsync.data.transport.CableTemplateInstItemWrapper;
import com.pellero.objsync.data.transport.CardTemplateWrapper;
import com.pellero.objsync.data.transport.CardWrapper;
import com.pellero.objsync.data.transport.CircPathWrapper;
import com.pellero.objsync.data.transport.EquipmentTemplateWrapper;
import com.pellero.objsync.data.transport.IpexUdaItem;
import com.pellero.objsync.data.transport.PortSet;
import com.pellero.objsync.data.transport.PortTemplateWrapper;
import com.pellero.objsync.data.transport.PortWrapper;
import com.pellero.objsync.data.transport.ResourceDefinitionItemWrapper;
import com.pellero.objsync.data.transport.ResourceItemWrapper;
import com.pellero.objsync.data.transport.ResourceTemplateItemWrapper;
import com.pellero.objsync.data.transport.RmNumberRangeItemWrapper;
import com.pellero.objsync.data.transport.ShelfWrapper;
import com.pellero.objsync.data.transport.SlotWrapper;
import com.pellero.objsync.data.transport.SubRangeItemWrapper;
import com.pellero.objsync.data.transport.UDCInstanceTemplateWrapper;
import com.pellero.objsync.services.export.ExportRule;
import com.pellero.objsync.services.export.RuleException;
import com.pellero.udc.services.AssociationDefinitionTransferObject;
import com.pellero.udc.services.AssociationInstanceTransferObject;
import com.pellero.udc.services.UDCDefinitionTransferObject;
import com.pellero.udc.services.UDCInstanceTransferObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExportRuleFactory
{
    /**
     * Keys are exact runtime classes, and each array lists that class's own rules in the order
     * they run. The field is declared before ourInstance, and static initialisers run in text
     * order, so the map already exists when the constructor fills it; if the two were swapped, the
     * constructor would hit a null map.
     */
    private static final Map<Class<? extends XngObject>,ExportRule[]> ruleMap = new HashMap<Class<? extends XngObject>, ExportRule[]>();

    /**
     * Built eagerly, and building it is what fills ruleMap, so the static runRules sees a full map
     * as soon as the class has loaded.
     */
    private static ExportRuleFactory ourInstance = new ExportRuleFactory();

    public static ExportRuleFactory getInstance()
    {
        return ourInstance;
    }

    private ExportRuleFactory()
    {
        // One rule instance can serve several classes. CustomerSiteRelationshipExportRule is
        // listed here and again under SiteItem, and ValAdminCompanyExportRule appears under
        // equipment, shelves and equipment templates.
        ruleMap.put(CustomerItem.class,new ExportRule[]{CustomerSiteRelationshipExportRule.getInstance()});
        ruleMap.put(PortTemplateWrapper.class,new ExportRule[]{new PortTemplateExportRule(),ParentPortTemplateExportRule.getInstance()});
        ruleMap.put(AssociationInstanceTransferObject.class,new ExportRule[]{AssociationInstanceExportRule.getInstance()});
        ruleMap.put(SiteItem.class,new ExportRule[]{SiteHierarchyExportRule.getInstance(),CustomerSiteRelationshipExportRule.getInstance()});
        ruleMap.put(EquipmentItem.class,new ExportRule[]{ValAdminCompanyExportRule.getInstance(),EquipmentHierachyExportRule.getInstance()});
        // ShelfWrapper repeats the two EquipmentItem rules because lookup does not follow
        // inheritance; a class gets only what its own entry lists.
        ruleMap.put(ShelfWrapper.class,new ExportRule[]{ValAdminCompanyExportRule.getInstance(),EquipmentHierachyExportRule.getInstance(),ShelfWithSlotsExportRule.getInstance()});
        ruleMap.put(EquipTypes.class,new ExportRule[]{EquipTypeExportRule.getInstance()});
        ruleMap.put(ValCardTypes.class,new ExportRule[]{CardTypeExportRule.getInstance()});
        ruleMap.put(EqCardTypeMap.class,new ExportRule[]{EqCardTypeMapExportRule.getInstance()});
        ruleMap.put(PortSet.class, new ExportRule[]{PortSetExportRule.getInstance()});
        ruleMap.put(SlotWrapper.class, new ExportRule[]{SlotWrapperExportRule.getInstance()});
        ruleMap.put(SegmentItem.class, new ExportRule[]{ChildSegmentExportRule.getInstance(),SegmentExportRule.getInstance()});
        ruleMap.put(CableInstItem.class,new ExportRule[]{ChildCableExportRule.getInstance()});
        ruleMap.put(CableTemplateInstItemWrapper.class,new ExportRule[]{ChildCableTemplateExportRule.getInstance(),CablePairTemplateExportRule.getInstance()});
        ruleMap.put(UDCInstanceTransferObject.class, new ExportRule[]{UDCInstanceExportRule.getInstance()});
        ruleMap.put(UDCInstanceTemplateWrapper.class, new ExportRule[]{UDCTemplateExportRule.getInstance()});
        ruleMap.put(ResourceItemWrapper.class, new ExportRule[]{ResourceItemExportRule.getInstance()});
        ruleMap.put(UdaItem.class, new ExportRule[]{UdaItemExportRule.getInstance()});
        ruleMap.put(UDCDefinitionTransferObject.class, new ExportRule[]{UDCDefinitionExportRule.getInstance(),UdcDefinitionUserDataTypeRule.getInstance()});
        ruleMap.put(AssociationDefinitionTransferObject.class, new ExportRule[]{UdcDefinitionUserDataTypeRule.getInstance()});
        ruleMap.put(ResourceDefinitionItem.class, new ExportRule[]{ResourceDefinitionExportRule.getInstance()});
        // The item and its wrapper each need an entry pointing at the same rule, since the map is
        // matched on the exact class.
        ruleMap.put(ResourceDefinitionItemWrapper.class, new ExportRule[]{ResourceDefinitionExportRule.getInstance()});
        ruleMap.put(RegRangeItem.class, new ExportRule[]{RegRangeSubRangeExportRule.getInstance(),SubordinateAddressExportRule.getInstance()});
        ruleMap.put(SubRangeItemWrapper.class,
                new ExportRule[]{SubRangeChildRangeExportRule.getInstance(),
                                 SubordinateAddressExportRule.getInstance(),
                                 IpexWrapperExportRule.getInstance()});
        ruleMap.put(AddressItemWrapper.class, new ExportRule[]{IpexWrapperExportRule.getInstance()});
        ruleMap.put(RmNumberRangeItemWrapper.class, new ExportRule[]{ChildNumberRangeExportRule.getInstance(),AllocatedNumbersExportRule.getInstance()});
        ruleMap.put(EquipmentTemplateWrapper.class, new ExportRule[]{ValAdminCompanyExportRule.getInstance(),
                                                                     EquipmentTemplateHierachyExportRule.getInstance(),
                                                                     ShelfTemplateExportRule.getInstance()});
        ruleMap.put(SlotTemplateItem.class,new ExportRule[]{SlotTemplateExportRule.getInstance()});
        ruleMap.put(CardTemplateWrapper.class, new ExportRule[]{CardTemplatePortTemplateRule.getInstance(),CardTemplateSlotTemplateRule.getInstance()});
        ruleMap.put(ResourceTemplateItemWrapper.class, new ExportRule[]{ResourceTemplateItemExportRule.getInstance()});
        ruleMap.put(IpexUdaItem.class, new ExportRule[]{UdaItemExportRule.getInstance()});
        ruleMap.put(PathTemplateItem.class, new ExportRule[]{PathTemplateExportRule.getInstance()});
        ruleMap.put(CardWrapper.class, new ExportRule[]{CardWithSlotsExportRule.getInstance(),ChildPortOnCardExportRule.getInstance(),CardWithSubSlotsExportRule.getInstance()});
        ruleMap.put(PortWrapper.class, new ExportRule[]{ParentPortExportRule.getInstance(),ChildPortsExportRule.getInstance(),ParentCardForPortExportRule.getInstance()});
        ruleMap.put(SiteTemplateItem.class, new ExportRule[]{SiteTemplateExportRule.getInstance()});
        ruleMap.put(CircPathWrapper.class, new ExportRule[]{PathRelationshipExportRule.getInstance()});
        ruleMap.put(ResourceTreeItem.class, new ExportRule[]{ResourceTreeItemExportRule.getInstance()});
        ruleMap.put(EquipTaskTemplateItem.class, new ExportRule[]{EquipTaskTemplateExportRule.getInstance()});
    }

    /**
     * Builds a fresh list on every call, with the class-specific rules first and the common rules
     * after them in a fixed order. For example, SiteItem yields SiteHierarchy and
     * CustomerSiteRelationship followed by the nine common rules, 11 in all; an unmapped class
     * yields NullExportRule plus the nine, 10 in all.
     */
    private static List<ExportRule> getRules(Class xngObjectClass)
    {
        // The capacity of 5 is only a starting size; the list grows as the common rules are added.
        List<ExportRule> exportRules = new ArrayList<ExportRule>(5);

        if(ruleMap.containsKey(xngObjectClass))
        {
            ExportRule[] rules = ruleMap.get(xngObjectClass);
            exportRules.addAll(Arrays.asList(rules));
        }
        else
        {
            // A class with no entry gets this placeholder instead of specific rules. Its applyRule
            // always returns false, so it adds no keys, and a new instance is made on each call.
            exportRules.add(new NullExportRule());
        }

        // The common rules are appended for every class, whether or not it was found in the map.
        exportRules.add(DomainObjectExportRule.getInstance());
        exportRules.add(ValidationTableEntryExportRule.getInstance());
        exportRules.add(FieldDependencyExportRule.getInstance());
        exportRules.add(AttachmentProviderExportRule.getInstance());
        exportRules.add(AssociationProviderExportRule.getInstance());
        exportRules.add(AbstractProviderAssociationExportRule.getInstance());
        exportRules.add(CompositeObjectExportRule.getInstance());
        exportRules.add(SubordinateDependencyExportRule.getInstance());
        exportRules.add(UdaProviderExportRule.getInstance());

        return exportRules;
    }

    /**
     * Returns the joined keys of every rule whose applyRule accepted dataObject. Keys keep rule
     * order and are not de-duplicated. A RuleException from any rule leaves this method and drops
     * the keys gathered so far.
     */
    public static List<XngKey> runRules(XngObject dataObject, ConnectionJDBC connection, ExportOptions options, int depth) throws RuleException
    {
        List<XngKey> ruleGeneratedKeys = new ArrayList<XngKey>(100);

        List<ExportRule> rules = getRules(dataObject.getClass());

        for(ExportRule rule : rules)
        {
            // runRule is called only after applyRule returns true for the same arguments, and the
            // rules rely on this. For example, ParentPortTemplateExportRule reads a parent id only
            // once its applyRule has seen that the id is positive.
            if(rule.applyRule(dataObject,connection,options,depth))
            {
                XngKey[] xngKeys = rule.runRule(dataObject,connection,options,depth);
                ruleGeneratedKeys.addAll(Arrays.asList(xngKeys));
            }
        }

        return ruleGeneratedKeys;
    }
}
