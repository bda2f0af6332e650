/*
 * Builds the import dependencies for a card by first applying the inherited defaults and then
 * walking the card's port set. Child ports that name a parent port are grouped so that each parent
 * name gets exactly one ParentPortMappingDependency. Each port wired on its A or Z side adds a
 * PortWiringDependency. Everything accumulates in the inherited dependencies list, which is
 * returned as an array. A parent name missing from the port set, or a locator failure while the
 * dependencies are built, ends the call with a DependencyException.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.middle.transport.PortItem;
import com.pellero.middle.transport.SlotItem;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.CardWrapper;
import com.pellero.objsync.data.transport.ParentPortMapping;
import com.pellero.objsync.data.transport.PortSet;
import com.pellero.objsync.data.transport.PortWrapper;
import com.pellero.objsync.data.transport.WiredPortWrapper;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.objsync.services.importation.workunit.Workunit;
import com.pellero.objsync.services.importation.workunit.WorkunitOperation;
import com.pellero.util.LoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Dependency handler for CardWrapper data objects, selected for that class by
 * DependencyHandlerFactory.
 */
public class CardWrapperDependencyHandler extends AbstractDependencyHandler {
    private static LoggerFactory.Logger log = LoggerFactory.getLogger(CardWrapperDependencyHandler.class);

    @Override
    protected String getName(ImportObject object) {
        CardWrapper wrapper = (CardWrapper) object.getDataObject();
        StringBuffer buffer = new StringBuffer(100);
        buffer.append(wrapper.getEQUIP_NAME()).append("|");
        if (wrapper.getPARENT_CARD_INST_ID() > 0) {
            buffer.append(wrapper.getPARENT_CARD_NAME()).append("|");
        }
        buffer.append(wrapper.getSLOT());

        return buffer.toString();
    }

    @Override
    public AbstractDependency[] getDependencies(ImportObject dataObject) throws DependencyException {
        // The locale is captured once and passed to every PortWiringDependency built below.
        String locale = dataObject.getLocale();

        // Defaults are applied before any port work, so whatever they record comes ahead of the
        // port-derived entries in the returned array.
        applyDefaultDependencies(dataObject);

        CardWrapper cardWrapper = (CardWrapper) dataObject.getDataObject();

        //Handle Parent Port Mappings
        PortSet portSet = cardWrapper.getPorts();

        // A card whose port array is empty contributes only the default dependencies.
        if (portSet.getPorts().length > 0) {
            try {
                PortWrapper[] childPorts = portSet.getPorts();

                // Ports are indexed by PORT_HUM_ID so that parent names resolve only against ports
                // in this same import set. If two ports share an id, the later one wins.
                Map<String, PortWrapper> ports = new HashMap<>(portSet.getPorts().length);
                // Keyed by parent name, so children that share a parent all land in one mapping
                // dependency instead of one dependency each.
                Map<String, ParentPortMappingDependency> parentMappings = new HashMap<>(10);

                // The full index is built before the second pass, so a parent that is listed after
                // its child still resolves.
                for (PortWrapper port : childPorts) {
                    ports.put(port.getPORT_HUM_ID(), port);
                }

                for (PortWrapper port : childPorts) {

                    String parentName = port.getParentPortName();

                    // Ports without a parent name skip the mapping step but are still checked for
                    // wiring below.
                    if (parentName != null) {
                        ParentPortMappingDependency dependency;

                        if (!parentMappings.containsKey(parentName)) {
                            PortWrapper parentItem;

                            // An unknown parent name is fatal. The DependencyException thrown here
                            // is not a LocatorException, so it bypasses the catch below and
                            // propagates unwrapped.
                            if (ports.containsKey(parentName)) {
                                parentItem = ports.get(parentName);
                            } else {
                                //Import Contained invalid parentName
                                long errorId = -281380485922742L;
                                String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId,
                                        new String[]{"Parent Port", "Parent Port " + parentName + " not included in the import set"},
                                        dataObject.getLocale());
                                DependencyException exception = new DependencyException(errorMessage, errorId);
                                log.error(errorMessage);
                                throw exception;
                            }

                            // Created only for the first child of each parent. It is registered in
                            // both the returned list and parentMappings so that later siblings
                            // reuse it.
                            dependency = new ParentPortMappingDependency(dataObject.getLocale());

                            dependency.setParentPort(parentItem);
                            this.dependencies.add(dependency);
                            parentMappings.put(parentName, dependency);
                        } else {
                            dependency = parentMappings.get(parentName);
                        }

                        // Every child is added, including the one that caused the dependency to be
                        // created.
                        dependency.addChild(port);
                    }

                    // For an A-wired port, this port becomes the Z side and the A side is
                    // described by name only (site, equipment, parent card, card, port), since it
                    // may live outside this import.
                    if (port.getA_WIRED_PORT_INST_ID() > 0) {
                        WiredPortWrapper zSide = new WiredPortWrapper(port);

                        zSide.setAWired(false);

                        WiredPortWrapper aSide = new WiredPortWrapper(port.getAWiredSiteName(),
                                port.getAWiredEquipName(),
                                port.getAWiredParentCardName(),
                                port.getAWiredCardName(),
                                port.getAWiredPortName());

                        aSide.setAWired(true);

                        // The wiring dependency is scoped by this port's equipment instance id,
                        // shelf and site, not by the remote side's.
                        PortWiringDependency wiringDependency = new PortWiringDependency(port.getEQUIP_INST_ID(),
                                port.getSHELF_HUM_ID(),
                                port.getSITE_HUM_ID(),
                                locale);

                        wiringDependency.addPortWirings(aSide, zSide);
                        this.dependencies.add(wiringDependency);
                    }

                    // Mirror of the A-wired case: this port is the A side and the remote end is
                    // the Z side. A port with both ids positive yields two separate wiring
                    // dependencies.
                    if (port.getZ_WIRED_PORT_INST_ID() > 0) {
                        WiredPortWrapper aSide = new WiredPortWrapper(port);

                        aSide.setAWired(true);

                        WiredPortWrapper zSide = new WiredPortWrapper(port.getZWiredSiteName(),
                                port.getZWiredEquipName(),
                                port.getZWiredParentCardName(),
                                port.getZWiredCardName(),
                                port.getZWiredPortName());

                        zSide.setAWired(false);
                        PortWiringDependency wiringDependency = new PortWiringDependency(port.getEQUIP_INST_ID(),
                                port.getSHELF_HUM_ID(),
                                port.getSITE_HUM_ID(),
                                locale);

                        wiringDependency.addPortWirings(aSide, zSide);
                        this.dependencies.add(wiringDependency);
                    }
                }
            } catch (LocatorException e) {

                String[] substitutions = new String[]{"Card Item", getName(dataObject), "Parent Ports for Child Ports", "", e.getMessage()};
                String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(-281380485922761L, substitutions, dataObject.getLocale());
                DependencyException exception = new DependencyException(errorMessage, e);

                log.warn(exception.getMessage(), exception);

                throw exception;
            }
        }

        // Returns everything accumulated on this handler instance, defaults included.
        return this.dependencies.toArray(new AbstractDependency[0]);
    }

    /**
     * Pre-dependency of ID type that locates the slot holding the card. When resolved, it writes
     * the slot's instance id into the card.
     */
    private class ParentSlotDependency extends AbstractPreDependency {

        private IDLocator idLocator;

        public ParentSlotDependency(ImportObject cardObject) throws LocatorException {
            super(DependencyType.ID);

            CardWrapper wrapper = (CardWrapper) cardObject.getDataObject();

            // The slot is described by site, equipment, optional parent card and slot. This
            // mirrors the parent-card rule used in getName.
            SlotItem slotItem = new SlotItem();
            slotItem.setSITE_NAME(wrapper.getSITE_NAME());
            slotItem.setEQUIP_NAME(wrapper.getEQUIP_NAME());

            if (wrapper.getPARENT_CARD_INST_ID() > 0) {
                slotItem.setPARENT_CARD_NAME(wrapper.getPARENT_CARD_NAME());
            }
            slotItem.setSLOT(wrapper.getSLOT());

            // The locator is obtained eagerly, so a lookup problem surfaces as a LocatorException
            // from the constructor.
            this.idLocator = IDLocatorFactory.getInstance().getIDLocator(new ImportObject(slotItem, cardObject.getLocale()));
        }

        public IDLocator[] getIDLocators() {
            return new IDLocator[]{this.idLocator};
        }

        /**
         * Stores the resolved slot instance id as the card's SLOT_INST_ID.
         */
        public void setValueOnDataObject(ImportObject dataObject, int instId) throws DependencyException {
            ((CardWrapper) dataObject.getDataObject()).setSLOT_INST_ID(instId);
        }
    }

    /**
     * Post-dependency that collects one parent port and its children into a ParentPortMapping. It
     * resolves a locator for each of them and then produces a workunit that inserts the mapping.
     */
    public class ParentPortMappingDependency extends AbstractPostDependency {

        private final String locale;
        private final IDLocatorFactory idLocatorFactory;
        private ParentPortMapping mapping;

        public ParentPortMappingDependency(String locale) {
            this.locale = locale;
            this.idLocatorFactory = IDLocatorFactory.getInstance();
            mapping = new ParentPortMapping();
        }

        /**
         * Locators are kept in call order. Because getDependencies calls setParentPort before any
         * addChild, the parent's locator comes first.
         */
        private List<IDLocator> idLocators = new ArrayList<>(10);

        public void setParentPort(PortItem parentPort) throws LocatorException {
            IDLocator parentIdLocator;

            // The locator is fetched before the mapping is updated, so if the lookup throws, the
            // mapping is left unchanged. The same holds in addChild.
            parentIdLocator = idLocatorFactory.getIDLocator(new ImportObject(parentPort, locale));
            mapping.setParentPortItem(parentPort);

            idLocators.add(parentIdLocator);
        }

        public void addChild(PortItem childPort) throws LocatorException {
            IDLocator childIdLocator;

            childIdLocator = idLocatorFactory.getIDLocator(new ImportObject(childPort, locale));
            mapping.addChildPort(childPort);

            idLocators.add(childIdLocator);
        }

        public IDLocator[] getIDLocators() {
            return idLocators.toArray(new IDLocator[0]);
        }

        /**
         * Each call builds a new INSERT workunit of data type 315 that wraps the shared mapping
         * with the stored locale. Children added after this call are reflected in the same mapping
         * object.
         */
        public Workunit getWorkunit() {

            Workunit workunit = new Workunit(WorkunitOperation.INSERT);
            workunit.setDataTypeId(315);
            workunit.addData(new ImportObject(mapping, locale));

            return workunit;
        }
    }
}
