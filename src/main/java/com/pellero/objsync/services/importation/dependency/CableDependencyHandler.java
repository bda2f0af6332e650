package com.pellero.objsync.services.importation.dependency;

import com.pellero.middle.transport.CableInstItem;
import com.pellero.middle.transport.CablePairItem;
import com.pellero.middle.transport.PairAssociationItem;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.MatedStrandItem;
import com.pellero.objsync.data.transport.MatedStrandSet;
import com.pellero.objsync.data.transport.PairAssociationSet;
import com.pellero.objsync.data.transport.PairAssociationWrapper;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.workunit.Workunit;
import com.pellero.objsync.services.importation.workunit.WorkunitOperation;

/**
 * Dependency Handler to manage the dependencies of a cable record.
 */
public class CableDependencyHandler extends AbstractDependencyHandler {

	/**
	 * Overrides the base class defined method in order to return the cable
	 * name
	 */
    @Override
    protected String getName(ImportObject object) {
    	CableInstItem item = (CableInstItem) object.getDataObject();
    	return item.getCABLE_NAME();
    }

	/**
	 * Overrides the base class defined method to add the cable specific pair
	 * association and mated strand dependencies.
	 *  
	 * @throws DependencyException
	 */
	@Override
    public AbstractDependency[] getDependencies(
			ImportObject dataObject) throws DependencyException {
		// Default dependencies go into the shared list first. The pair, association and mating
		// dependencies are appended after them.
		applyDefaultDependencies(dataObject);
		CableInstItem cable = (CableInstItem) dataObject.getDataObject();
		String locale = dataObject.getLocale();
		
		CablePairItem[] pairs = cable.getPairs();
		// Both post dependencies are built before the pairs are read. They are added only if
		// something was collected into them.
		PairAssociationDependency pairAssociationDependency = new PairAssociationDependency(
				cable.getCABLE_NAME(), cable.getCABLE_CONTENTS(), locale);
		MatedStrandDependency matedStrandDependency = new MatedStrandDependency(
				locale);
		// A null or empty pair array skips this block, so only the default dependencies are
		// returned.
		if (pairs != null && pairs.length > 0) {
			for (CablePairItem pair : pairs) {
				DependencyHandler pairDepedencyHandler = DependencyHandlerFactory
						.getInstance().getDependencyFinder(
								new ImportObject(pairs[0], locale));
				
				AbstractDependency[] pairDependencies = pairDepedencyHandler
						.getDependencies(new ImportObject(pair, locale));
				applyWrapperDependencies(pairDependencies, pair);
				
				PairAssociationItem[] pairAssociations = pair
						.getPairAssociations();
				if (pairAssociations != null && pairAssociations.length > 0) {
					for (PairAssociationItem pairAssociationItem : pairAssociations) {
						// Each association is tagged with this cable's name and the owning pair's
						// member number.
						PairAssociationWrapper wrapper = new PairAssociationWrapper(
								pairAssociationItem);
						wrapper.setOurCableName(cable.getCABLE_NAME());
						wrapper.setOurCableMemNumber(pair.getCABLE_MEM_NBR());
						pairAssociationDependency.addWrapper(wrapper);
					}
				}
				// Only pairs with a positive mated pair inst id produce a mating. Both ends are on
				// this cable: the source is this pair's member number and the target is the mated
				// member number.
				if (pair.getMATED_PAIR_INST_ID() > 0) {
					MatedStrandItem mating = new MatedStrandItem();
					mating.setCableName(cable.getCABLE_NAME());
					mating.setSourceCableMemNumber(pair.getCABLE_MEM_NBR());
					mating.setTargetCableMemNumber(pair.getMATED_PAIR_MBR_NBR());
					matedStrandDependency.addMating(mating);
				}
			}
		}
		// Empty sets are left out, so a cable without associations or matings gets no insert
		// workunit for them.
		if (pairAssociationDependency.doInclude())
			dependencies.add(pairAssociationDependency);
		if (matedStrandDependency.doInclude())
			dependencies.add(matedStrandDependency);
		return (AbstractDependency[]) dependencies
				.toArray(new AbstractDependency[0]);
	}

	/**
	 * Post dependency that inserts the pair associations of a cable.
	 */
	public class PairAssociationDependency extends AbstractPostDependency {

		/**
		 * Holds every pair association of one cable.
		 */
		final PairAssociationSet associationSet;
		final String locale;

		/**
		 * Constructor
		 * 
		 * @param cableName
		 * @param pairType
		 * @param locale
		 */
		public PairAssociationDependency(String cableName, String pairType, String locale) {
			this.locale = locale;
			associationSet = new PairAssociationSet(cableName, pairType);
		}

		@Override
		public IDLocator[] getIDLocators() {
			// Has no locators because nothing is resolved. The whole set is inserted as one
			// object.
			return new IDLocator[] {};
		}

		@Override
		public Workunit getWorkunit() {
			// One insert workunit carries all associations of the cable.
			Workunit workunit = new Workunit(WorkunitOperation.INSERT);
			workunit.addData(new ImportObject(associationSet, locale));
			return workunit;
		}

		/**
		 * Adds a pair association to the set.
		 * 
		 * @param wrapper
		 */
		public void addWrapper(PairAssociationWrapper wrapper) {
			associationSet.addPairAssociation(wrapper);
		}
		
		/**
		 * @return true if there is at least one pair association
		 */
		public boolean doInclude() {
			return associationSet.size() > 0;
		}
	}
	
	/**
	 * Post dependency that inserts the mated strands of a cable.
	 */
	private class MatedStrandDependency extends AbstractPostDependency {

		/**
		 * Holds every strand mating of one cable.
		 */
		final MatedStrandSet strandSet;
		final String locale;

		/**
		 * Constructor
		 * 
		 * @param locale
		 */
		public MatedStrandDependency(String locale) {
			this.locale = locale;
			strandSet = new MatedStrandSet();
		}

		@Override
		public IDLocator[] getIDLocators() {
			return new IDLocator[] {};
		}

		/**
		 * Adds a strand mating to the set.
		 * 
		 * @param mating
		 */
		public void addMating(MatedStrandItem mating) {
			strandSet.addMating(mating);
		}

		@Override
		public Workunit getWorkunit() {
			// One insert workunit carries all matings of the cable.
			Workunit workunit = new Workunit(WorkunitOperation.INSERT);
			workunit.addData(new ImportObject(strandSet, locale));
			return workunit;
		}

		/**
		 * @return true if there is at least one mating
		 */
		public boolean doInclude() {
			return strandSet.size() > 0;
		}
	}
}
