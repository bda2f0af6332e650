package com.pellero.objsync.services.importation.dependency;

import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.PortWiringWrapper;
import com.pellero.objsync.data.transport.PortWrapper;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.workunit.Workunit;
import com.pellero.objsync.services.importation.workunit.WorkunitOperation;

/**
 * Adds dependencies on Wired Port pairs
 */

public class PortDependencyHandler extends AbstractDependencyHandler {

    /**
     * @see com.pellero.objsync.services.importation.dependency.AbstractDependencyHandler#getName
     */
    @Override
    protected String getName(ImportObject object) {
        // The name is site|equipment|[parent card|]card|port, for example "S1|E1|C1|P1", or
        // "S1|E1|PC|C1|P1" when a parent card is set. StringBuffer appends other null parts as
        // "null".
        PortWrapper portItem = (PortWrapper) object.getDataObject();
        String siteName = portItem.getSITE_HUM_ID();
        String equipName = portItem.getDESCRIPTION();
        String cardName = portItem.getCARD_NAME();
        String parentCardName = portItem.getPARENT_CARD_NAME();
        String portName = portItem.getPORT_HUM_ID();
        StringBuffer buffer = new StringBuffer(100);
        buffer.append(siteName).append("|");
        buffer.append(equipName).append("|");
        if (parentCardName != null) {
            buffer.append(parentCardName).append("|");
        }
        buffer.append(cardName).append("|");
        buffer.append(portName);
        return buffer.toString();
    }

    /**
     * Adds dependencies on Wired Port pairs
     * @see com.pellero.objsync.services.importation.dependency.DependencyHandler#getDependencies
     */
    @Override
    public AbstractDependency[] getDependencies(ImportObject dataObject) throws DependencyException {

        /*
         * Do general dependencies...
         */
        super.applyDefaultDependencies(dataObject);

        PortWrapper item = (PortWrapper) dataObject.getDataObject();
        String locale = dataObject.getLocale();

        /*
         * We need to add dependencies for wiring both sides of the pair, if
         * necessary. But first, we do A-side wiring...
         */
        if (item.getA_WIRED_PORT_INST_ID() > 0) {

            // A positive A-side wired ID means this port is wired on its A side. The far port is
            // described only by its names, using the same fields as getName.
            PortWrapper aWiredPort = new PortWrapper();
            aWiredPort.setSITE_HUM_ID(item.getAWiredSiteName());
            aWiredPort.setDESCRIPTION(item.getAWiredEquipName());
            aWiredPort.setPARENT_CARD_NAME(item.getAWiredParentCardName());
            aWiredPort.setCARD_NAME(item.getAWiredCardName());
            aWiredPort.setPORT_HUM_ID(item.getAWiredPortName());

            /*
             * We add a post dependency on the wiring, but we have to build it as a joint inner class...
             */
            AbstractDependency aWiredDependency = new PortWiringDependency(aWiredPort, item, locale);
            // The wired port is passed as the A side and this port as the Z side. Argument order
            // sets the wiring's direction.
            dependencies.add(aWiredDependency);
        }

        /*
         * We next do Z-side wiring...
         */
        if (item.getZ_WIRED_PORT_INST_ID() > 0) {

            PortWrapper zWiredPort = new PortWrapper();
            zWiredPort.setSITE_HUM_ID(item.getZWiredSiteName());
            zWiredPort.setDESCRIPTION(item.getZWiredEquipName());
            zWiredPort.setPARENT_CARD_NAME(item.getZWiredParentCardName());
            zWiredPort.setCARD_NAME(item.getZWiredCardName());
            zWiredPort.setPORT_HUM_ID(item.getZWiredPortName());

            /*
             * We add a post dependency on the wiring, but we have to build it as a joint inner class...
             */
            AbstractDependency zWiredDependency = new PortWiringDependency(item, zWiredPort, locale);
            // Here this port is the A side and the wired port is the Z side.
            dependencies.add(zWiredDependency);
        }

        /*
         * A description of the parent port is built here, but no dependency
         * is added for it.
         */
        if (item.getPARENT_PORT_INST_ID() > 0) {
            PortWrapper parentPort = new PortWrapper();
            parentPort.setSITE_HUM_ID(item.getSITE_HUM_ID());
            parentPort.setDESCRIPTION(item.getDESCRIPTION());
            parentPort.setPARENT_CARD_NAME(item.getPARENT_CARD_NAME());
            parentPort.setCARD_NAME(item.getCARD_NAME());
            parentPort.setPORT_HUM_ID(item.getParentPortName());
        }

        return (AbstractDependency[]) dependencies.toArray(new AbstractDependency[0]);
    }

    /**
     * An inner class that is used to add a post dependency wiring a pair
     * of ports.  It should not be accessed or used outside the handler
     * class, which is why it is in here.
     */
    private class PortWiringDependency extends AbstractPostDependency {

        private final PortWiringWrapper wiringWrapper;
        private final String locale;

        /**
         * Create a port wiring dependency
         * @param aSidePort the A-side port
         * @param zSidePort the Z-side port
         */
        public PortWiringDependency(PortWrapper aSidePort, PortWrapper zSidePort, String locale) {
            // As a post dependency, this wiring is inserted only after this port's own workunit
            // has run.
            wiringWrapper = new PortWiringWrapper(aSidePort, zSidePort);
            this.locale = locale;
        }

        /**
         * @see com.pellero.objsync.services.importation.dependency.Dependency#getIDLocators
         */
        public IDLocator[] getIDLocators() {
            // There is nothing to locate, because both ports are identified by name inside the
            // wiring wrapper.
            return new IDLocator[0];
        }

        /**
         * @see com.pellero.objsync.services.importation.dependency.PostDependency#getWorkunit
         */
        public Workunit getWorkunit() {
            // Each wiring pair becomes its own insert workunit with data type 323, carrying the
            // locale for messages.
            Workunit workunit = new Workunit(WorkunitOperation.INSERT);
            workunit.setDataTypeId(323);
            workunit.addData(new ImportObject(wiringWrapper, locale));
            return workunit;
        }
    }
}
