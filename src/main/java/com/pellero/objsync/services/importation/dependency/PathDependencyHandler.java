/*
 * Works out what a circuit path needs before and after its import. After the default dependencies,
 * every leg and every element of each leg is passed to the handler the factory returns for it.
 * Element-level link and parent-path-element dependencies are taken out of the inherited
 * dependencies list and folded into one set dependency per kind for the whole path. Relationships
 * whose first path is this path go into a third set whose locators name both paths of each
 * relationship. Each set is added only when it holds at least one entry, and the combined list is
 * returned as an array.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.annotations.FieldDependency;
import com.pellero.middle.transport.CircPathItem;
import com.pellero.middle.transport.PathElementItem;
import com.pellero.middle.transport.PathLegItem;
import com.pellero.middle.transport.PathRelationshipItem;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.CircPathWrapper;
import com.pellero.objsync.data.transport.ParentPathElementSet;
import com.pellero.objsync.data.transport.ParentPathElementWrapper;
import com.pellero.objsync.data.transport.PathLinkSet;
import com.pellero.objsync.data.transport.PathLinkWrapper;
import com.pellero.objsync.data.transport.PathRelationshipItemWrapper;
import com.pellero.objsync.data.transport.PathRelationshipSet;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.objsync.services.importation.workunit.Workunit;
import com.pellero.objsync.services.importation.workunit.WorkunitOperation;

import java.util.ArrayList;
import java.util.List;

public class PathDependencyHandler extends BaseDependencyHandler  {

    @Override
    public AbstractDependency[] getDependencies( ImportObject dataObject ) throws DependencyException
    {
        // Seeds the inherited dependencies list first; every step below adds to or removes from
        // that same list.
        applyDefaultDependencies(dataObject);

        // The wrapped data object must be a CircPathItem; any other type makes this cast throw
        // ClassCastException.
        CircPathItem pathItem = (CircPathItem) dataObject.getDataObject();

        String              locale                                = dataObject.getLocale();
        PathLegItem[]       legs                                  = pathItem.getLegs();
        DependencyHandlerFactory     handlerFactory               = DependencyHandlerFactory.getInstance();
        DependencyHandler   legHandler                            = null;
        DependencyHandler   elementHandler                        = null;
        String              pathName                              = pathItem.getCIRC_PATH_HUM_ID();
        int                 pathRevNumber                         = pathItem.getCIRC_PATH_REV_NBR();
        String              pathClass                             = pathItem.getPATH_CLASS();

        // All three sets get the path's name, revision and class, so each set workunit is tied to
        // this one path revision.
        PathLinkSetDependency linkDependencySet = new PathLinkSetDependency(pathName, pathRevNumber, pathClass, locale);
        ParentPathElementSetDependency parentPathElementDependencySet = new ParentPathElementSetDependency(pathName, pathRevNumber, pathClass, locale);
        PathRelationshipSetDependency relationshipDependencySet = new PathRelationshipSetDependency(pathName, pathRevNumber, pathClass, locale);

        if ( legs != null ) {
            for ( PathLegItem leg : legs ) {
                ImportObject legImportObject = new ImportObject(leg, locale);

                // The leg handler is looked up from the first leg only and reused for every later
                // leg, so all legs must resolve to the same handler; the element handler below
                // follows the same pattern.
                if ( legHandler == null ) {
                    legHandler = handlerFactory.getDependencyFinder(legImportObject);
                }

                AbstractDependency[] legDependencies = legHandler.getDependencies(legImportObject);
                // Attaches the leg's dependencies to the leg object through the base class helper
                // before its elements are visited.
                applyWrapperDependencies(legDependencies, leg);

                PathElementItem[] elements = leg.getElements();
                if ( elements != null ) {
                	
                    for ( PathElementItem element : elements ) {
                        ImportObject elementImportObject = new ImportObject(element, locale);

                        if ( elementHandler == null ) {
                            elementHandler = handlerFactory.getDependencyFinder(elementImportObject);
                        }

                        AbstractDependency[] elementDependencies = elementHandler.getDependencies(elementImportObject);
                        applyWrapperDependencies(elementDependencies, element);

                        // These per-element lists record which of this element's dependencies were
                        // moved into a set, so that exactly those can be taken out of the
                        // inherited list afterwards.
                        List<AbstractDependency> pathLinkDependencies = new ArrayList<AbstractDependency>(3);
                        List<AbstractDependency> parentPathElementDependencies = new ArrayList<AbstractDependency>(3);
                        
                        for ( AbstractDependency elementDependency : elementDependencies ) {
                        	
                        	if(elementDependency instanceof PreDependency) {
                        		
	                            // Only the first locator of a pre-dependency is inspected, so a
	                            // pre-dependency with an empty locator array would throw
	                            // ArrayIndexOutOfBoundsException here.
	                            IDLocator[] idLocators = elementDependency.getIDLocators();
	
	                            // the element depends on another path (object type 10)
	                            if ( idLocators[0].getCacheKey().getObjectTypeId() == 10
	                            ) {
	                            	// Wrapping the locator in NoOptParentPathDependency adds an ID
	                            	// pre-dependency on the referenced path without writing any
	                            	// value back onto this path.
	                            	dependencies.add(new NoOptParentPathDependency(idLocators[0]));
	                            }
	                            
                        	}
                        	// These checks are independent ifs rather than else-if branches, so a
                        	// dependency matching more than one type is handled by each matching
                        	// check.
                        	if ( elementDependency instanceof ParentPathElementDependency  ) {
                            	parentPathElementDependencySet.addElement((ParentPathElementDependency)elementDependency);
                                parentPathElementDependencies.add(elementDependency);
                            }
                        	if ( elementDependency instanceof PathLinkDependency  ) {
                                linkDependencySet.addPathLink((PathLinkDependency)elementDependency);
                                pathLinkDependencies.add(elementDependency);
                            }
                        }
                        
                        // Removing the individual link dependencies leaves the links to be
                        // inserted only through the single set workunit; List.remove drops the
                        // first equal entry and does nothing when none is present.
                        if ( pathLinkDependencies.size() > 0 ) {
                            for ( AbstractDependency linkDependency : pathLinkDependencies ) {
                                dependencies.remove(linkDependency);
                            }
                        }

                        if ( parentPathElementDependencies.size() > 0 ) {
                            for ( AbstractDependency dep : parentPathElementDependencies ) {
                                dependencies.remove(dep);
                            }
                        }
                    }                    
                }
            }
            
            // Both sets are only considered when the path has legs; with a null legs array neither
            // is added, even though both were constructed above.
            if (linkDependencySet.doInclude()) {
                dependencies.add(linkDependencySet);
            }
            
            if (parentPathElementDependencySet.doInclude()) {
                dependencies.add(parentPathElementDependencySet);
            }
        }

        // The relationship step runs whether or not the path has legs.
        PathRelationshipItem[] relationships = pathItem.getRelationships();

        if ( relationships != null ) {
            for ( PathRelationshipItem relationship : relationships ) {
                // Only relationships naming this path as PATH1 are collected; for example, a
                // relationship from path A to path B is picked up while importing A and skipped
                // while importing B.
                if ( pathItem.getCIRC_PATH_HUM_ID().equals( relationship.getPATH1NAME() ) ) {
                    relationshipDependencySet.addPathRelationship(relationship);
                }
            }
        }

        // Added even when legs are null, as long as at least one relationship matched.
        if (relationshipDependencySet.doInclude()) {
            dependencies.add(relationshipDependencySet);
        }
        
        return dependencies.toArray(new AbstractDependency[] {});
    }	
    
    /**
     * Pre-dependency that carries the single locator of a parent path found through an element, so
     * this path is tied to that parent path's ID.
     */
    private class NoOptParentPathDependency extends AbstractPreDependency {
    	
    	private final IDLocator idLocator;
    	
		public NoOptParentPathDependency(IDLocator parentPathLocator) {
			super(DependencyType.ID);
			
			idLocator = parentPathLocator;
		}
		
		public IDLocator[] getIDLocators() {
			return new IDLocator[] {idLocator};
		}
		
		/**
		 * Left empty, so the resolved parent path ID is not stored anywhere on the path.
		 */
		public void setValueOnDataObject( ImportObject dataObject, int instId ) throws DependencyException
	    {
	    }
    	
    }
    
    /**
     * Post-dependency that gathers the links of all elements of the path into one PathLinkSet, so
     * they go out in one workunit instead of one per element.
     */
    private class PathLinkSetDependency extends AbstractPostDependency {
        
        private PathLinkSet linkSet;
        private String locale;

        public PathLinkSetDependency( String pathName, int pathRevNumber, String pathClass, String locale ) 
        {
            this.linkSet = new PathLinkSet(pathName, pathRevNumber, pathClass);
            this.locale = locale;
        }

        /**
         * Expects the link dependency's workunit to hold, as its first data item, an ImportObject
         * wrapping a PathLinkWrapper, which is how PathLinkDependency builds it.
         */
        public void addPathLink( PathLinkDependency linkDependency ) 
        {
            ImportObject importObject = (ImportObject) linkDependency.getWorkunit().getData()[0];
            PathLinkWrapper pathLinkWrapper = (PathLinkWrapper) importObject.getDataObject();
            linkSet.addPathLink(pathLinkWrapper);
        }
        
        public IDLocator[] getIDLocators() 
        {
            return new IDLocator[0];
        }

        /**
         * Each call builds a fresh INSERT workunit of data type 325 around the shared link set,
         * using the path's locale.
         */
        public Workunit getWorkunit() 
        {
            Workunit workunit = new Workunit(WorkunitOperation.INSERT);
            workunit.setDataTypeId( 325 );
            workunit.addData( new ImportObject( linkSet, locale ) );
            return workunit;
        }

		/**
		 * Decides whether getDependencies adds this set at all; an empty set produces no workunit.
		 */
		public boolean doInclude() {
			return linkSet.size() > 0;
		}

    }

    /**
     * Same pattern as the link set, for elements whose end point is a channel of a parent path;
     * the elements are gathered into one ParentPathElementSet inserted as data type 209.
     */
    private class ParentPathElementSetDependency extends AbstractPostDependency {

        private ParentPathElementSet elementSet;
        private String locale;

        public ParentPathElementSetDependency( String pathName, int pathRevNumber, String pathClass, String locale )
        {
            this.elementSet = new ParentPathElementSet(pathName, pathRevNumber, pathClass);
            this.locale = locale;
        }

        /**
         * Expects the first data item of the element dependency's workunit to be an ImportObject
         * wrapping a ParentPathElementWrapper; any other shape fails with ClassCastException.
         */
        public void addElement( ParentPathElementDependency elementDependency )
        {
            ImportObject importObject = (ImportObject) elementDependency.getWorkunit().getData()[0];
            ParentPathElementWrapper wrapper = (ParentPathElementWrapper) importObject.getDataObject();
            elementSet.addElement(wrapper);
        }

        public IDLocator[] getIDLocators()
        {
            return new IDLocator[0];
        }

        public Workunit getWorkunit()
        {
            Workunit workunit = new Workunit(WorkunitOperation.INSERT);
            workunit.setDataTypeId( 209 );
            workunit.addData( new ImportObject( elementSet, locale ) );
            return workunit;
        }

        public boolean doInclude() {
            return elementSet.size() > 0;
        }

    }

    /**
     * Post-dependency holding the relationships found for this path; unlike the other two sets, it
     * returns locators, one for each path named in each relationship.
     */
    private class PathRelationshipSetDependency extends AbstractPostDependency {
        
        private final PathRelationshipSet relationshipSet;
        private final String locale;

        public PathRelationshipSetDependency( String pathName, int pathRevNumber, String pathClass, String locale ) 
        {
            this.relationshipSet = new PathRelationshipSet(pathName, pathRevNumber, pathClass);
            this.locale = locale;
        }

        /**
         * Overrides the inherited fail type so that this set reports FAIL.
         */
        @Override
        public FieldDependency.FailType getFailType() 
        {
            return FieldDependency.FailType.FAIL;
        }

        /**
         * Builds one locator per path, two per relationship, so three relationships give six
         * locators; because of the PATH1 filter in getDependencies, the first locator of each pair
         * carries this path's own name.
         */
        public IDLocator[] getIDLocators() 
        {
            PathRelationshipItemWrapper[] pathRelationshipItems = relationshipSet.getPathRelationships();

            List<IDLocator> idLocators = new ArrayList<IDLocator>();

            List<CircPathWrapper> pathWrappers = getPathsInRelationship(pathRelationshipItems);

            for ( CircPathWrapper pathWrapper : pathWrappers ) {
                try {
                    IDLocatorFactory idFactory = IDLocatorFactory.getInstance();
                    IDLocator pathLocator = idFactory.getIDLocator( CircPathWrapper.class );
                    pathLocator.initialize(pathWrapper);
                    idLocators.add(pathLocator);
                } catch (LocatorException e) {
                    // getIDLocators declares no checked exception, so a LocatorException is
                    // rethrown unchecked.
                    throw new RuntimeException(e);
                }
            }

            return idLocators.toArray( new IDLocator[] {} );
        }

        private List<CircPathWrapper> getPathsInRelationship( PathRelationshipItemWrapper[] pathRelationshipItems ) 
        {
            List<CircPathWrapper> pathWrappers = new ArrayList<CircPathWrapper>();

            for ( PathRelationshipItemWrapper relationshipItem : pathRelationshipItems ) {
                CircPathWrapper[] pathsInRelationship = extractPathWrapper(relationshipItem);
                for ( CircPathWrapper pathWrapper : pathsInRelationship ) {
                    pathWrappers.add(pathWrapper);
                }
            }
            
            return pathWrappers;
        }

        /**
         * Both wrappers take the relationship's single path class; only the name and revision
         * differ between PATH1 and PATH2.
         */
        private CircPathWrapper[] extractPathWrapper( PathRelationshipItemWrapper item ) 
        {
            CircPathWrapper pathWrapper1 = new CircPathWrapper();
            pathWrapper1.setPATH_CLASS(        item.getPathClass()    );
            pathWrapper1.setCIRC_PATH_HUM_ID( item.getPATH1NAME()     );
            pathWrapper1.setCIRC_PATH_REV_NBR( item.getPATH1REVISION() );

            CircPathWrapper pathWrapper2 = new CircPathWrapper();
            pathWrapper2.setPATH_CLASS(        item.getPathClass()    );
            pathWrapper2.setCIRC_PATH_HUM_ID( item.getPATH2NAME()     );
            pathWrapper2.setCIRC_PATH_REV_NBR( item.getPATH2REVISION() );

            return new CircPathWrapper[] { pathWrapper1, pathWrapper2 };
        }

        /**
         * Each call builds a fresh INSERT workunit of data type 203 around the shared relationship
         * set.
         */
        public Workunit getWorkunit() 
        {
            Workunit workunit = new Workunit(WorkunitOperation.INSERT);
            workunit.setDataTypeId( 203 );
            workunit.addData( new ImportObject(relationshipSet, locale) );
            return workunit;
        }
        

        /**
         * Called only for relationships that passed the PATH1 name check in getDependencies.
         */
        public void addPathRelationship( PathRelationshipItem relationship ) 
        {
            relationshipSet.addPathRelationship(relationship);
        }

        public boolean doInclude() {
            return relationshipSet.size() > 0;
        }

    }	

}
