/*
 * Finds what a single path element depends on by reading the general object type of its end point
 * and branching on it. Resource and UDC end points each yield a definition dependency plus an
 * instance dependency. Parent-path channels yield a ParentPathElementDependency. Linked paths
 * without a LINK_DB_NAME yield a PathLinkDependency and return at once. Other types map through
 * fieldMap to an EndPointDependency that writes the resolved ID into the named field of the
 * element, an unmapped non-zero type aborts with a DependencyException, and a missing end point
 * adds nothing.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.transport.CircPathItem;
import com.pellero.middle.transport.PathChannels;
import com.pellero.middle.transport.PathElementItem;
import com.pellero.middle.transport.ResourceDefinitionItem;
import com.pellero.middle.transport.XngKeyProvider;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.ParentPathElementWrapper;
import com.pellero.objsync.data.transport.PathElementWrapper;
import com.pellero.objsync.data.transport.PathLinkWrapper;
import com.pellero.objsync.data.transport.ResourceItemWrapper;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.ObjSyncToolBox;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.udc.services.UDCDefinitionKey;
import com.pellero.udc.services.UDCDefinitionTransferObject;
import com.pellero.udc.services.UDCInstanceKey;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class PathElementDependencyHandler extends AbstractDependencyHandler {
	
	// end point object type id -> instance id field of the path element
	private static Map<Integer, String> fieldMap = new HashMap<Integer, String>( 10 );
	
	static {
		fieldMap.put( 14, "SEGMENT_INST_ID" );
		fieldMap.put( 2, "CABLE_INST_ID" );
		fieldMap.put( 18, "CABLE_PAIR_INST_ID" );
		// Types 18 and 60 both write CABLE_PAIR_INST_ID.
		fieldMap.put( 60, "CABLE_PAIR_INST_ID" );
		fieldMap.put( 12, "PORT_INST_ID" );
	}
	
	@Override
	protected String getName(ImportObject object) {
		// Names the object by the cache key of the locator the factory builds for it; a
		// LocatorException is rethrown unchecked because the overridden signature declares none.
		try {
			IDLocator idLocator = IDLocatorFactory.getInstance().getIDLocator( object );
			String name = idLocator.getCacheKey().getName();
			return name;
		} catch (LocatorException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public AbstractDependency[] getDependencies(ImportObject dataObject) throws DependencyException {
		// Get the dependency object
		PathElementWrapper wrapper = (PathElementWrapper) dataObject.getDataObject();
		String locale = dataObject.getLocale();

		// Get the end point data object and the type
		XngObject endPoint = wrapper.getEndPoint();
		// 0 marks a missing end point; it passes through every branch below without adding an end
		// point dependency.
		int typeId = 0;
		if ( endPoint != null ) {
			// The end point must implement XngKeyProvider and return an XngInstanceKey, or these
			// casts throw ClassCastException.
			XngInstanceKey xngKey = (XngInstanceKey) ( ( XngKeyProvider ) endPoint).getXngKey();
			typeId = xngKey.getGeneralObjectTypeId();
		}
		
		
		try {
			
			Dependency endPointDependency = null;
			
			if ( typeId == 280 ) {
				
				// Create a resource definition dependency
				ResourceItemWrapper realEndPoint = (ResourceItemWrapper) endPoint;
				// The definition is located only by name through a new ResourceDefinitionItem and
				// written to DEFINITION_ID, and it is added before the resource instance
				// dependency, which writes RESOURCE_INST_ID.
				ResourceDefinitionItem resourceDef = new ResourceDefinitionItem();
				resourceDef.setNAME( realEndPoint.getDEFINITION_NAME() );
				EndPointDependency defEndPointDependency = new EndPointDependency( resourceDef, locale, "DEFINITION_ID" );
				dependencies.add( defEndPointDependency );
				
				// Create a resource item dependency
				endPointDependency = new EndPointDependency( endPoint, locale, "RESOURCE_INST_ID" );
				dependencies.add( endPointDependency );
				
			}
			else if ( typeId == 252 ) {
	            
	            // The UDC definition is located by the wrapper's CATEGORY used as its name and
	            // written to DEFINITION_ID; the instance goes through UDCInstanceDependency, which
	            // builds its key from that DEFINITION_ID.
	            UDCDefinitionTransferObject defVO = new UDCDefinitionTransferObject();
	            defVO.setName(        wrapper.getCATEGORY()   );
	            EndPointDependency defEndPointDependency = new EndPointDependency( defVO, locale, "DEFINITION_ID" );
                dependencies.add( defEndPointDependency );
	            UDCInstanceDependency instDependency = new UDCInstanceDependency( endPoint, locale);
	            dependencies.add( instDependency ); 
			}
			else if ( typeId == 202 || typeId == 229 ){

				// The end point is a channel of a parent path
				PathChannels channel = (PathChannels) endPoint;
				// The parent path's name, revision and class come from the channel, and the
				// connect type from the element; PathDependencyHandler later moves this dependency
				// into its parent-path-element set.
				ParentPathElementWrapper element = new ParentPathElementWrapper( channel, wrapper.getLegName() );
				element.setParentPathName( channel.getPARENT_PATH_NAME() );
				element.setParentPathRevNumber( channel.getPARENT_PATH_REV_NBR() );
				element.setParentPathClass( channel.getPathClass() );
				element.setConnectType( wrapper.getCONNECT_TYPE() );
				ParentPathElementDependency parentPathElementDependency = new ParentPathElementDependency( element, locale );
				dependencies.add( parentPathElementDependency );			
			}
			else
			{
				if ( typeId == 10 || typeId == 227 ) {

					// The end point is a linked path
					if( wrapper.getLINK_DB_NAME() == null ) {
						
						// When LINK_DB_NAME is set, this block is skipped and the null check below
						// adds nothing, so such an end point gets no dependency.
						CircPathItem linkPath = (CircPathItem) endPoint;
						PathLinkWrapper link = new PathLinkWrapper( wrapper );
						link.setLinkPathName( linkPath.getCIRC_PATH_HUM_ID() );
						link.setLinkPathRevNumber( linkPath.getCIRC_PATH_REV_NBR() );
						link.setLinkPathClass( linkPath.getPATH_CLASS() );
						PathLinkDependency linkDependency = new PathLinkDependency( link, locale );
						dependencies.add( linkDependency );
						
						return dependencies.toArray(new AbstractDependency[] {});
					}
			}
				else {
					
					// Every other non-zero type must be in fieldMap; type 12, for example, yields
					// an EndPointDependency writing PORT_INST_ID, while an unmapped type stops the
					// whole call with a localized DependencyException.
					if ( typeId != 0 ) { 
						if  (fieldMap.containsKey( typeId ) ) {
							endPointDependency = new EndPointDependency( endPoint, locale, fieldMap.get( typeId ) );
						} else {
							long errorId = -281380485922740L;
							String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(
								errorId, new String[] {
									"Path Element of type " + typeId + " not handled yet"
								},
								dataObject.getLocale() );
			                
			                DependencyException exception = new DependencyException(errorMessage, errorId);
			                throw exception;
						}
					}
				}
				
				if ( endPointDependency != null ) { 
					dependencies.add( endPointDependency );
				}
			}
			
			return dependencies.toArray(new AbstractDependency[] {});
		} catch (LocatorException e) {
			// Locator failures from the EndPointDependency and UDCInstanceDependency constructors
			// surface here as a DependencyException.
			throw new DependencyException(e.getMessage(), e);
		}
	}
	
	/**
	 * Pre-dependency that builds its locator in the constructor and, once the end point is
	 * resolved, writes the found instance ID into the named field of the path element.
	 */
	private class EndPointDependency extends AbstractPreDependency {
		
		private final IDLocator idLocator;
		private final String fieldName;
		
		public EndPointDependency ( XngObject endPoint, String locale, String fieldName) throws LocatorException {
			super(DependencyType.ID);
			ImportObject importObject = new ImportObject( endPoint, locale );
			this.idLocator = IDLocatorFactory.getInstance().getIDLocator( importObject );
			this.fieldName = fieldName;
		}
		
	    public IDLocator[] getIDLocators() {
			return new IDLocator[] {idLocator};
		}

	    public void setValueOnDataObject(ImportObject dataObject, int instId) throws DependencyException {
	    	// A zero ID is rejected before anything is written.
	    	if ( instId == 0 ) {
	    		throw new DependencyException("Cannot set EndPoint to zero", instId);
	    	}
	    	
	    	try {
				// Both fields are looked up by name on PathElementItem, so for PORT_INST_ID the
				// flag set is dirtyPORT_INST_ID; the data object must be a PathElementItem
				// instance for setInt to accept it.
				Field field = ObjSyncToolBox.getField(PathElementItem.class, fieldName);
				Field dirtyField = ObjSyncToolBox.getField(PathElementItem.class, "dirty" + fieldName);
				field.setAccessible(true);
				field.setInt(dataObject.getDataObject(), instId);
				dirtyField.setBoolean(dataObject.getDataObject(), Boolean.TRUE);
			} catch (NoSuchFieldException e) {
				throw new DependencyException(e.getMessage(), e);
			} catch (IllegalAccessException e) {
				throw new DependencyException(e.getMessage(), e);
			}
	    }

    @Override
    public boolean includeInValidation() {
       return true;
    }
	}
	
	
	/**
	 * Pre-dependency that locates a UDC instance and, on resolution, sets UDC_INST_ID and a
	 * UDCInstanceKey on the element.
	 */
	private class UDCInstanceDependency extends AbstractPreDependency {
		
        private IDLocator idLocator;
        
        public UDCInstanceDependency(XngObject endPointVO, String locale) throws LocatorException {
            super(DependencyType.ID);
            this.idLocator = IDLocatorFactory.getInstance().getIDLocator( new ImportObject( endPointVO, locale) );
        
        }
        
        public IDLocator[] getIDLocators() 
        {
            return new IDLocator[] { idLocator };
        }
        
        public void setValueOnDataObject( ImportObject dataObject, int instId ) throws DependencyException 
        {
            PathElementItem element = (PathElementItem) dataObject.getDataObject();
            element.setUDC_INST_ID(instId);
            // Reads DEFINITION_ID as it stands on the element at this call; that is the field the
            // definition dependency of the 252 branch writes.
            int defId = element.getDEFINITION_ID();
            UDCInstanceKey key = new UDCInstanceKey(new UDCDefinitionKey(defId), instId);
            element.setUdcInstKey(key);
        }
	}
}
