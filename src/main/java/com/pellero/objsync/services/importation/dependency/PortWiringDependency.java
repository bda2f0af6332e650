package com.pellero.objsync.services.importation.dependency;

import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.AZPairWrapper;
import com.pellero.objsync.data.transport.AZPairWrapperSet;
import com.pellero.objsync.data.transport.WiredPortWrapper;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.workunit.Workunit;
import com.pellero.objsync.services.importation.workunit.WorkunitOperation;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a set of port wirings for a single piece of equipment
 */
public class PortWiringDependency extends AbstractPostDependency {

    /**
     * Unique ID of the equipment associated with this port wiring dependency
     */
    private int equipInstId = 0;

    /**
     * Name of the equipment associated with this port wiring dependency
     */
    private String equipName;

    /**
     * Name of the site associated with this port wiring dependency
     */
    private String siteName;

    /** Locale for messages */
    private String locale;

    /**
     * List of port wirings
     */
    private List<AZPairWrapper> wrappers = new ArrayList<AZPairWrapper>(10);

    /**
     * Create a new port dependency which can be added to
     * with port pair wirings particpating in this equipment.
     *
     * @param equipInstId internal DB ID of the equipment in question
     * @param equipName name of the equipment
     * @param siteName name of the site
     * @param locale locale for messages
     */
    public PortWiringDependency(int equipInstId, String equipName,
            String siteName, String locale) {
        // This groups all wirings for one piece of equipment into a single insert. The equipment,
        // site and locale apply to every pair.
        this.equipInstId = equipInstId;
        this.equipName = equipName;
        this.siteName = siteName;
        this.locale = locale;
    }

    /**
     * Add a port wiring pair wrapper to this dependency
     * @param aSide an A-side wired port
     * @param zSide a Z-side wired port
     */
    public void addPortWirings(WiredPortWrapper aSide, WiredPortWrapper zSide) {
        AZPairWrapper wrapper = new AZPairWrapper(aSide, zSide);
        // Pairs are kept in the order added. Duplicates are not filtered.
        wrappers.add(wrapper);
    }

    /**
     * @return Returns the equipInstId.
     */
    public int getEquipInstId() {
        return equipInstId;
    }

    /** 
     * Does nothing 
     * 
     * @see com.pellero.objsync.services.importation.dependency.Dependency#getIDLocators
     */
    public IDLocator[] getIDLocators() {
        // There is nothing to locate, because the equipment ID is passed in directly.
        return new IDLocator[0];
    }

    /**
     * @return the port wirings
     */
    public List<AZPairWrapper> getPortWirings() {
        // This returns the live list, so changes made through it, or by merge, are shared.
        return wrappers;
    }

    /**
     * merge the values of another port wiring dependency with this one.  
     * It is assumed that all relevant values match.
     * 
     * @param dependency another port dependency
     */
    public void merge(PortWiringDependency dependency) {
        // Only the wirings are taken over. The other dependency's equipment, site and locale are
        // ignored, so only dependencies for the same equipment should be merged.
        wrappers.addAll(dependency.getPortWirings());
    }

    /** 
     * Constructs a Workunit that will insert the ports in this dependency 
     * 
     * @see com.pellero.objsync.services.importation.dependency.PostDependency#getWorkunit
     */
    public Workunit getWorkunit() {
        // All collected pairs go into one AZPairWrapperSet insert. No data type ID is set here.
        Workunit workunit = new Workunit(WorkunitOperation.INSERT);
        AZPairWrapperSet set = new AZPairWrapperSet(equipInstId, equipName, siteName, wrappers);
        workunit.addData(new ImportObject(set, locale));
        return workunit;
    }
}
