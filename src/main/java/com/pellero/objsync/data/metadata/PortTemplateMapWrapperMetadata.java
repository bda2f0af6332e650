package com.pellero.objsync.data.metadata;

import com.pellero.annotations.DataReplicationBehavior;
import com.pellero.annotations.Dependencies;
import com.pellero.annotations.EJBData;
import com.pellero.annotations.FieldDependency;
import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.MethodMarker.MethodMakerType;
import com.pellero.middle.session.PortTemplate;
import com.pellero.middle.session.PortTemplateHome;
import com.pellero.middle.transport.CardTemplateItem;
import com.pellero.middle.transport.PortTemplateItem;
import com.pellero.middle.transport.SlotTemplateItem;

/**
 * This class defines the "engineering rules" for the port template map.  It was specifically
 * designed for use with ObjectSync.  Note that this class does nothing more than defining annotations.
 * The presence of these rules is used by the ObjectSync framework to automate updating PortTemplateItems.
 */
@Dependencies(fieldDependencies = {
    @FieldDependency(dependentField = "PORT_TPLT_INST_ID", dependencyClass = PortTemplateItem.class, testDependentField = true, name = "Port Template", nameFields = {"cardTemplateName", "portTemplateName"}),

    @FieldDependency(dependentField = "CARD_TPLT_INST_ID", dependencyClass = CardTemplateItem.class, testDependentField = true, name = "Card Template", nameFields = {"", "cardTemplateName"}),

    @FieldDependency(dependentField = "SLOT_TPLT_INST_ID", dependencyClass = SlotTemplateItem.class, testDependentField = true, name = "Slot Template", nameFields = {"slotTemplateName", "shelfTemplateName", ""}), 

    @FieldDependency(dependentField = "OTHER_PORT_TPLT_INST_ID", dependencyClass = PortTemplateItem.class, testDependentField = true, name = "Other Port Template", nameFields = {"otherCardTemplateName", "otherPortTemplateName"}),

    @FieldDependency(dependentField = "OTHER_CARD_TPLT_INST_ID", dependencyClass = CardTemplateItem.class, testDependentField = true, name = "Other Card Template", nameFields = {"", "otherCardTemplateName"}),

    @FieldDependency(dependentField = "OTHER_SLOT_TPLT_INST_ID", dependencyClass = SlotTemplateItem.class, testDependentField = true, name = "Other Slot Template", nameFields = {"otherSlotTemplateName", "otherShelfTemplateName",""}),

    @FieldDependency(dependentField = "PARENT_CARD_TPLT_INST_ID", dependencyClass = CardTemplateItem.class, testDependentField = true, name = "Parent Card Template", nameFields = {"", "parentCardTemplateName"}),

    @FieldDependency(dependentField = "PARENT_SLOT_TPLT_INST_ID", dependencyClass = SlotTemplateItem.class, testDependentField = true, name = "Parent Slot Template", nameFields = {"parentSlotTemplateName", "parentShelfTemplateName",""}),

    @FieldDependency(dependentField = "OTHER_PARENT_CARD_INST_ID", dependencyClass = CardTemplateItem.class, testDependentField = true, name = "Other Parent Card Template", nameFields = {"", "otherParentCardTemplateName"}),

    @FieldDependency(dependentField = "OTHER_PARENT_SLOT_INST_ID", dependencyClass = SlotTemplateItem.class, testDependentField = true, name = "Other Parent Slot Template", nameFields = {"otherParentSlotTemplateName", "otherParentShelfTemplateName",""})

    }
)
@DataReplicationBehavior (
        setIdToZeroDuringInsert = false,
        lockOnDelete = false )
// Defines UDAS rules for this class.  In this case, a table is used
// to lookup the object.
@IDLocatorAnnotation(tableName = "PORT_TEMPLATES",
        idColumn = "PORT_TPLT_INST_ID", idField = "PORT_TPLT_INST_ID",
        objectTypeId = 315, objectTypeName = "Port Template Map",
        nameColumns = {"CARD_NAME", "PORT_HUM_ID" },
        nameFields = {"cardTemplateName", "portTemplateName" } )
@EJBData(homeInterface = PortTemplateHome.class, remoteInterface = PortTemplate.class, 
        insertMethodMarker = @MethodMarker(type = MethodMakerType.INSERT, markerId = "addPortTemplateMap"), 
        updateMethodMarker = @MethodMarker(type = MethodMakerType.NOT_USED), 
        getItemMethodMarker = @MethodMarker(type = MethodMakerType.NOT_USED))
public class PortTemplateMapWrapperMetadata {
    
}
