/*
 * Reads an import zip file one stage at a time, in a fixed order, and returns each stage's data
 * objects grouped into workunits. When hasNext needs data it calls getNext. getNext asks
 * getNextStageObjects for the stage's objects, and that method uses getNextStageEntries to find
 * the zip entries for the stage's classes before unmarshalling them. Each object is wrapped in an
 * ImportObject that carries a resolved type id, and all of them go through a fresh aggregator
 * whose workunits form the list handed out. Stages with no entry in the file are skipped. Each
 * instance keeps its own cursor over the shared stage list and a one-list lookahead; the zip file
 * is released only through close.
 */
package com.pellero.objsync.services.importation;

import com.pellero.ipexng.transport.AddressTaskMapItem;
import com.pellero.ipexng.transport.RangeTaskMapItem;
import com.pellero.ipexng.transport.RegRangeItem;
import com.pellero.middle.key.TypedXngKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.rm.transport.RmAllocatedNumberItem;
import com.pellero.middle.rm.transport.RmAllocatedNumberTaskTemplateItem;
import com.pellero.middle.rm.transport.RmAllocatedNumberTemplateItem;
import com.pellero.middle.rm.transport.RmNumberRangeTaskTemplateItem;
import com.pellero.middle.rm.transport.RmNumberRangeTemplateItem;
import com.pellero.middle.rm.transport.generated.RmNumberCategory;
import com.pellero.middle.rm.transport.generated.RmNumberRelationship;
import com.pellero.middle.rm.transport.generated.RmNumberStatus;
import com.pellero.middle.rm.transport.generated.RmRangeCategory;
import com.pellero.middle.rm.transport.generated.RmRangeStatus;
import com.pellero.middle.transport.CableInstItem;
import com.pellero.middle.transport.CablePairTemplateItem;
import com.pellero.middle.transport.ChannelTemplateItem;
import com.pellero.middle.transport.CircBwItem;
import com.pellero.middle.transport.CustTpltItem;
import com.pellero.middle.transport.CustomerItem;
import com.pellero.middle.transport.DomainInstItem;
import com.pellero.middle.transport.EquipmentItem;
import com.pellero.middle.transport.LegTemplateItem;
import com.pellero.middle.transport.ObjectTypeProvider;
import com.pellero.middle.transport.PathTemplateItem;
import com.pellero.middle.transport.ResourceTreeItem;
import com.pellero.middle.transport.SegmentItem;
import com.pellero.middle.transport.SiteItem;
import com.pellero.middle.transport.SiteTemplateItem;
import com.pellero.middle.transport.SlotTemplateItem;
import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.UdaGroupItem;
import com.pellero.middle.transport.UdaItem;
import com.pellero.middle.transport.UserDataTypeItem;
import com.pellero.middle.transport.XngKeyProvider;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.CableTypes;
import com.pellero.middle.transport.generated.CableVendors;
import com.pellero.middle.transport.generated.CircTypes;
import com.pellero.middle.transport.generated.CircVendors;
import com.pellero.middle.transport.generated.EqCardTypeMap;
import com.pellero.middle.transport.generated.EquipTypes;
import com.pellero.middle.transport.generated.EquipVendors;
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
import com.pellero.middle.util.BusinessObjectMapper;
import com.pellero.middle.worxng.transport.AmoTaskTemplateItem;
import com.pellero.middle.worxng.transport.CircTaskTemplateItem;
import com.pellero.middle.worxng.transport.EquipTaskTemplateItem;
import com.pellero.middle.worxng.transport.TaskDescriptionItem;
import com.pellero.middle.worxng.transport.WorkOrderTemplateItem;
import com.pellero.middle.worxng.transport.generated.OperationTypes;
import com.pellero.middle.worxng.transport.generated.ValJeopardyStatus;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.marshaller.DataMarshallerFactory;
import com.pellero.objsync.data.marshaller.DataMarshallerFactoryLocator;
import com.pellero.objsync.data.marshaller.DataUnmarshaller;
import com.pellero.objsync.data.transport.AddressItemWrapper;
import com.pellero.objsync.data.transport.AttachmentWrapper;
import com.pellero.objsync.data.transport.CableTemplateInstItemWrapper;
import com.pellero.objsync.data.transport.CardTemplateWrapper;
import com.pellero.objsync.data.transport.CardWrapper;
import com.pellero.objsync.data.transport.CircPathWrapper;
import com.pellero.objsync.data.transport.EquipmentTemplateWrapper;
import com.pellero.objsync.data.transport.IpexUdaGroupItem;
import com.pellero.objsync.data.transport.IpexUdaItem;
import com.pellero.objsync.data.transport.IpexUserDataTypeItem;
import com.pellero.objsync.data.transport.IpexXingFormFieldsWrapper;
import com.pellero.objsync.data.transport.IpexXingProfileFormFieldsWrapper;
import com.pellero.objsync.data.transport.NameGeneratorFormWrapper;
import com.pellero.objsync.data.transport.ParentChildCableTemplateItem;
import com.pellero.objsync.data.transport.PortTemplateMapWrapper;
import com.pellero.objsync.data.transport.PortTemplateWrapper;
import com.pellero.objsync.data.transport.PortWrapper;
import com.pellero.objsync.data.transport.ResourceDefinitionItemWrapper;
import com.pellero.objsync.data.transport.ResourceItemWrapper;
import com.pellero.objsync.data.transport.ResourceTemplateItemWrapper;
import com.pellero.objsync.data.transport.RmNumberRangeItemWrapper;
import com.pellero.objsync.data.transport.ShelfWrapper;
import com.pellero.objsync.data.transport.SiteCustomerMapping;
import com.pellero.objsync.data.transport.SlotWrapper;
import com.pellero.objsync.data.transport.SubRangeItemWrapper;
import com.pellero.objsync.data.transport.UDCInstanceTemplateWrapper;
import com.pellero.objsync.data.transport.XingFormFieldsWrapper;
import com.pellero.objsync.data.transport.XingProfileFormFieldsWrapper;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.workunit.DefaultWorkunitAggregator;
import com.pellero.objsync.services.importation.workunit.Workunit;
import com.pellero.objsync.services.importation.workunit.WorkunitAggregator;
import com.pellero.udc.services.AssociationDefinitionTransferObject;
import com.pellero.udc.services.AssociationInstanceTransferObject;
import com.pellero.udc.services.UDCDefinitionTransferObject;
import com.pellero.udc.services.UDCInstanceTransferObject;
import com.pellero.util.Holder;
import com.pellero.util.LoggerFactory;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.commons.lang.Validate;

/**
 * Iterator which returns the workunits of each import stage as a list.
 */
@SuppressWarnings("unchecked")
public class WorkunitListIterator implements Iterator<List<Workunit>> {

    private static final LoggerFactory.Logger log = LoggerFactory.getLogger(WorkunitListIterator.class);
    /**
     * Filled once by the static initializer and never changed afterwards. Every iterator instance
     * walks it with its own Iterator, so instances share the stage order but not their progress.
     */
    private static final List<ImportStage> importOrder = new ArrayList<ImportStage>();

    /*
     * Import stages in the order they are processed: basic data types first,
     * then definitions and templates, then instance data, and finally
     * workflow and numbering objects.
     */
    static {
        //==================================================
        // Basic Data Types
        //==================================================

        addImportStage(SiteTypes.class);

        addImportStage(EquipTypes.class);
        addImportStage(EquipVendors.class);

        addImportStage(ValCustomerStatus.class);
        addImportStage(ValCustomerType.class);

        addImportStage(ValDeployStatus.class);
        addImportStage(ValFramsig.class);
        addImportStage(ValAdminCompany.class);

        addImportStage(ValCardTypes.class);
        addImportStage(EqCardTypeMap.class);

        addImportStage(ValChannelStatus.class);
        addImportStage(ValSubrateStatus.class);
        addImportStage(ValPortStatus.class);
        addImportStage(ValConnectors.class);
        addImportStage(ValColorCodes.class);

        addImportStage(CircTypes.class);
        addImportStage(CircVendors.class);
        addImportStage(CircBwItem.class);

        addImportStage(ValDirectionType.class);
        addImportStage(ValRoleType.class);

        addImportStage(CableTypes.class);
        addImportStage(CableVendors.class);

        addImportStage(ValLegType.class);
        addImportStage(ValLegStatus.class);
        addImportStage(SvcPriority.class);
        addImportStage(OperationTypes.class);
        addImportStage(ValJeopardyStatus.class);

        addImportStage(NameGeneratorFormWrapper.class);

        addImportStage(XingFormFieldsWrapper.class);
        addImportStage(IpexXingFormFieldsWrapper.class);
        addImportStage(AttachmentWrapper.class);
        addImportStage(DomainInstItem.class);

        addImportStage(RmNumberStatus.class);
        addImportStage(RmNumberCategory.class);
        addImportStage(RmRangeStatus.class);
        addImportStage(RmRangeCategory.class);
        addImportStage(RmNumberRelationship.class);

        addImportStage(ValPathRelType.class);

        addImportStage(UserDataTypeItem.class);
        addImportStage(IpexUserDataTypeItem.class);

        addImportStage(UdaGroupItem.class);
        addImportStage(UdaItem.class);
        addImportStage(IpexUdaGroupItem.class);
        addImportStage(IpexUdaItem.class);

		addImportStage(ResourceTreeItem.class);

		addImportStage(UDCDefinitionTransferObject.class);
		addImportStage(ResourceDefinitionItemWrapper.class);
		addImportStage(AssociationDefinitionTransferObject.class);

        addImportStage(SiteTemplateItem.class);

		addImportStage(EquipmentTemplateWrapper.class);
		addImportStage(CardTemplateWrapper.class);

        addImportStage(SlotTemplateItem.class);
        addImportStage(ChannelTemplateItem.class);
		addImportStage(PortTemplateWrapper.class);

		addImportStage(PortTemplateMapWrapper.class);

		addImportStage(CableTemplateInstItemWrapper.class);
        addImportStage(CablePairTemplateItem.class);
		addImportStage(ParentChildCableTemplateItem.class);

        addImportStage(CustTpltItem.class);

        addImportStage(UDCInstanceTemplateWrapper.class);

        addImportStage(PathTemplateItem.class);
        addImportStage(LegTemplateItem.class);

        //==================================================
        // Instance Data
        //==================================================

        addImportStage(CustomerItem.class);
        addImportStage(SiteItem.class);
        addImportStage(EquipmentItem.class);
        addImportStage(ShelfWrapper.class);
        // The only stage listing two classes. Slot and card entries are unmarshalled into one
        // object list, so a single aggregator sees both kinds together. isSingleObjectStage is
        // false only for this stage.
        addImportStage(SlotWrapper.class, CardWrapper.class);
		addImportStage(PortWrapper.class);

		addImportStage(SegmentItem.class);
		addImportStage(CableInstItem.class);

        addImportStage(UDCInstanceTransferObject.class);

		addImportStage(ResourceItemWrapper.class);

		addImportStage(CircPathWrapper.class);
        addImportStage(ResourceTemplateItemWrapper.class);
        addImportStage(SiteCustomerMapping.class);


        //==================================================
        // Workflow and Numbering
        //==================================================

        addImportStage(WorkOrderTemplateItem.class);
        addImportStage(TaskDescriptionItem.class);
        addImportStage(CircTaskTemplateItem.class);
        addImportStage(EquipTaskTemplateItem.class);
        addImportStage(AmoTaskTemplateItem.class);

        addImportStage(RegRangeItem.class);
        addImportStage(SubRangeItemWrapper.class);
        addImportStage(AddressItemWrapper.class);
        addImportStage(RangeTaskMapItem.class);
        addImportStage(AddressTaskMapItem.class);

        addImportStage(RmNumberRangeItemWrapper.class);
        addImportStage(RmAllocatedNumberItem.class);
        addImportStage(RmNumberRangeTaskTemplateItem.class);
        addImportStage(RmAllocatedNumberTaskTemplateItem.class);
        addImportStage(RmNumberRangeTemplateItem.class);
        addImportStage(RmAllocatedNumberTemplateItem.class);
        addImportStage(XingProfileFormFieldsWrapper.class);
        addImportStage(IpexXingProfileFormFieldsWrapper.class);

        addImportStage(AssociationInstanceTransferObject.class);
    }

    /**
     * Each call appends one stage at the end of importOrder, so the call order in the static block
     * is the processing order. The varargs array becomes the stage's class list.
     */
    private static void addImportStage(Class<? extends XngObject>... dataClassList) {
        ImportStage importStage = new ImportStage(dataClassList);
        importOrder.add(importStage);
    }

    /**
     * Looked up once per instance. It maps each class to its zip entry name and supplies the
     * unmarshaller for that class.
     */
    private final DataMarshallerFactory dataMarshallerFactory_ = DataMarshallerFactoryLocator.locate();

    private ZipFile importZipFile;
    /**
     * Advanced by getNextStageEntries, including past skipped stages. A stage taken from it is
     * never revisited, even if reading it fails.
     */
    private Iterator<ImportStage> importIterator;
    /**
     * Holds the list fetched by hasNext but not yet returned by next. Null means nothing is
     * buffered.
     */
    private List<Workunit> nextObject_ = null;
    /**
     * Set once getNext returns null. After that, hasNext answers false without touching the zip
     * file again.
     */
    private boolean exhausted_ = false;
    /**
     * Replaced by a new aggregator for every stage, so workunits never mix objects from different
     * stages.
     */
    private WorkunitAggregator workunitAggregator;
    private final String locale;
    /**
     * Set for each stage read: true when that stage lists fewer than two classes.
     */
    private boolean isSingleObjectStage = false;

    /**
     * Nothing is read here. The first zip access happens on the first hasNext call, which also
     * means lookup errors surface there rather than at construction.
     */
    public WorkunitListIterator(ZipFile dataFile, String locale) {
        importZipFile = dataFile;
        importIterator = importOrder.iterator();
        this.locale = locale;
    }

    /**
     * Calling remove leaves the iterator's state unchanged.
     */
    @Override
    public void remove() {
    }

    /**
     * Reads a stage at most once per returned list. For example, calling hasNext twice in a row
     * reads one stage on the first call, and the second call just sees the buffered nextObject_. A
     * stage whose entries unmarshal to nothing still buffers an empty list, which counts as an
     * element and not as the end.
     */
    @Override
    public boolean hasNext() {
        if (exhausted_) {
            return false;
        }
        if (nextObject_ == null) {
            nextObject_ = getNext();
            exhausted_ = nextObject_ == null;
        }
        return nextObject_ != null;
    }

    /**
     * Failures are only logged as warnings, so close never throws. It is not called by hasNext or
     * next, even after the last stage.
     */
    public void close() {
        try {
            importZipFile.close();
        } catch (Exception e) {
            log.warn("Could not close data set file " +
                     importZipFile.getName() + ".  " +
                     "Ignoring the following exception: ", e);
        }
    }

    /**
     * Clearing the buffer after taking it is what lets the following hasNext call read the next
     * stage; without it the same list would be returned forever.
     */
    @Override
    public List<Workunit> next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }

        List<Workunit> result = nextObject_;
        nextObject_ = null;

        return result;
    }

    /**
     * Returns null only when no stage with entries remains. Otherwise it concatenates the objects
     * of all the stage's entries, in the stage's class order. The holder carries a class list
     * parallel to the returned entries, and entryIndex keeps the two aligned.
     */
    private List<XngObject> getNextStageObjects() throws Exception {

        Holder<List<Class<? extends XngObject>>> dataClassHolder = new Holder<List<Class<? extends XngObject>>>();

        ZipEntry[] entries = getNextStageEntries(dataClassHolder);
        if (entries == null) {
            return null;
        }

        List<XngObject> objectList = new ArrayList<XngObject>();

        int entryIndex = 0;
        // For example, if the slot/card stage finds only the card entry, entries is [card entry]
        // and the holder holds [CardWrapper], so index 0 picks the card unmarshaller.
        for (ZipEntry entry : entries) {
            // One unmarshaller is looked up per entry, from the class recorded for that entry.
            @SuppressWarnings("unchecked")
            DataUnmarshaller<XngObject> unmarshaller =
                    (DataUnmarshaller<XngObject>) dataMarshallerFactory_.getUnmarshaller(dataClassHolder.getObject().get(entryIndex++));

            // The stream is closed in finally even if unmarshalling throws. The exception still
            // propagates to getNext, which wraps it.
            InputStream inputStream = importZipFile.getInputStream(entry);
            try {
                objectList.addAll(unmarshaller.unmarshal(inputStream));
            } finally {
                inputStream.close();
            }
        }
        return objectList;
    }

    /**
     * A null return marks the end of iteration. Any exception becomes a RuntimeException thrown
     * out of hasNext or next, and exhausted_ stays false. Because the failed stage was already
     * taken from importIterator, a later hasNext call moves on to the following stage.
     */
    private List<Workunit> getNext() {
        List<Workunit> returnList = new ArrayList<Workunit>(10);

        try {
            List<XngObject> objectList = getNextStageObjects();
            if (objectList == null) {
                return null;
            }

            // Every object of the stage is added before any workunit is drained. How objects are
            // grouped into workunits is decided by the aggregator; this method only feeds it and
            // collects what it yields.
            workunitAggregator = new DefaultWorkunitAggregator();

            for (XngObject dataObject : objectList) {
                ImportObject importObject = createImportObjectType(dataObject);
                workunitAggregator.add(importObject);
            }

            while (workunitAggregator.hasNext()) {
                Workunit workunit = workunitAggregator.next();
                returnList.add(workunit);
            }
            return returnList;
        } catch (Exception e) {
            // The fixed error id is passed to the localized message lookup, with the cause's
            // message as its only parameter. The same text is logged and used as the thrown
            // exception's message.
            long errorId = -281380485922792L;
            String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[] { e.getMessage() }, locale);

            RuntimeException runtimeException = new RuntimeException(errorMessage, e);
            log.error(errorMessage, e);
            throw runtimeException;
        }
    }

    /**
     * Resolves the type id in priority order. First comes the general object type id from a typed
     * key, used only if it is positive. Next is the business object mapper for transport objects,
     * then the object's own reported type. Otherwise the method fails. For example, a key provider
     * whose key is not typed keeps 0 and falls through to the later checks.
     */
    private ImportObject createImportObjectType(XngObject dataObject) {
        ImportObject importObject = new ImportObject(dataObject, locale);

        int typeId = 0;
        if (dataObject instanceof XngKeyProvider) {
            XngKey xngKey = ((XngKeyProvider) dataObject).getXngKey();
            if (xngKey instanceof TypedXngKey) {
                typeId = ((TypedXngKey) xngKey).getGeneralObjectTypeId();
            }
        }
        // The test also catches typed keys that report zero or a negative id, sending them to the
        // fallbacks. An object that is both a TransportObject and an ObjectTypeProvider always
        // gets the mapper's value.
        if (typeId <= 0) {
            if (dataObject instanceof TransportObject) {
                typeId = BusinessObjectMapper.mapObjToTypeDistinguishSubTypes((TransportObject) dataObject);
            } else if (dataObject instanceof ObjectTypeProvider) {
                typeId = ((ObjectTypeProvider) dataObject).getObjectType();
            } else {
                // Thrown inside getNext's try block, so it reaches callers wrapped in the
                // localized RuntimeException.
                throw new RuntimeException("Can not determine type id for data class: " + dataObject.getClass().getName());
            }
        }

        importObject.setDataTypeId(typeId);

        return importObject;
    }

    /**
     * Returns null when the stage list is exhausted. A stage with no matching entry is skipped by
     * calling this method again, so one call may consume several stages. Only classes whose entry
     * exists are recorded, which keeps the holder's list the same length and order as the returned
     * array.
     */
    private ZipEntry[] getNextStageEntries(Holder<List<Class<? extends XngObject>>> dataClassHolder) {
        if (importIterator.hasNext()) {
            List<ZipEntry> entryList = new ArrayList<ZipEntry>();
            List<Class<? extends XngObject>> entryClasses = new ArrayList<Class<? extends XngObject>>();
            ImportStage importStage = importIterator.next();
            isSingleObjectStage = importStage.isSingleObjectStage();
            Iterator<Class<? extends XngObject>> stageIterator = importStage.getIterator();
            while (stageIterator.hasNext()) {
                Class<? extends XngObject> dataClass = stageIterator.next();
                // The entry name comes from the marshaller factory for each class. getEntry yields
                // null when the zip file has no entry of that name, and such a class is simply
                // left out.
                String entryName = dataMarshallerFactory_.getFileName(dataClass);
                ZipEntry entry = importZipFile.getEntry(entryName);
                if (entry != null) {
                    if (log.isDebugEnabled()) {
                        log.debug(entry + " found in the import file");
                    }
                    entryClasses.add(dataClass);
                    entryList.add(entry);
                }
            }
            // Stages without any entry in the import file are skipped
            if (entryList.size() == 0) {
                return getNextStageEntries(dataClassHolder);
            }
            // The holder is filled only on this path, right before entries are returned, so the
            // caller reads it only when the array is not null.
            dataClassHolder.setObject(entryClasses);
            return entryList.toArray(new ZipEntry[entryList.size()]);
        } else {
            return null;
        }
    }

    /**
     * Wraps the classes imported together in one step. The list comes from Arrays.asList over the
     * varargs array, so its size is fixed.
     */
    private static class ImportStage {

        private List<Class<? extends XngObject>> stageObjects;

        private ImportStage(final Class<? extends XngObject>[] classes) {

            // Validate.notNull throws IllegalArgumentException with this message when the array is
            // null.
            Validate.notNull(classes, "Array of stage objects cannot be null!");
            stageObjects = Arrays.asList(classes);
        }

        /**
         * Counts fewer than two classes, so a one-class stage is single and the slot/card stage is
         * not.
         */
        private boolean isSingleObjectStage() {
            return stageObjects.size() < 2;
        }

        /**
         * Hands out a fresh iterator on every call, so the same stage can be walked by several
         * WorkunitListIterator instances.
         */
        private Iterator<Class<? extends XngObject>> getIterator() {
            return stageObjects.iterator();
        }
    }
}
