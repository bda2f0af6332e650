/*
 * Works out what a slot template needs during import. getDependencies applies the inherited
 * defaults and then, when the slot carries card mappings, adds one post dependency that inserts
 * the slot and all its mapped card templates as a single set. That set resolves IDs through one
 * locator for the parent slot followed by one per mapped card template. The other nested
 * dependencies locate a parent equipment template, a parent card template or one mapped card
 * template by name; the parent ones write the found ID onto the slot item.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.middle.transport.CardTemplateItem;
import com.pellero.middle.transport.EquipmentTemplateItem;
import com.pellero.middle.transport.SlotCardTpltMapItem;
import com.pellero.middle.transport.SlotTemplateItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.CardTemplateWrapper;
import com.pellero.objsync.data.transport.MappedCardTemplateSet;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.objsync.services.importation.workunit.Workunit;
import com.pellero.objsync.services.importation.workunit.WorkunitOperation;
import com.pellero.util.LoggerFactory;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.Validate;

public class SlotTemplateDependencyHandler extends AbstractDependencyHandler
{
	private static final LoggerFactory.Logger log = LoggerFactory.getLogger( SlotTemplateDependencyHandler.class );    
	private static final String NAME_TEMPLATE = "{0}|{1}";
	
	/**
	 * Builds "owner|slot": the owner is the equipment template name when EQ_TPLT_INST_ID is
	 * positive, but a positive PARENT_CARD_TPLT_INST_ID wins because it is assigned second. If
	 * neither is positive, MessageFormat prints the null owner as "null", so slot "3" on template
	 * "RackA" gives "RackA|3" and an unowned one gives "null|3".
	 */
	@Override
	protected String getName( ImportObject object )
	{
		SlotTemplateItem item = (SlotTemplateItem)object.getDataObject();
		
		Object[] substitutions = new Object[ 2 ];

		if( item.getEQ_TPLT_INST_ID() > 0 )
			substitutions[ 0 ] = item.getEQ_TEMPLATE_NAME();

		if( item.getPARENT_CARD_TPLT_INST_ID() > 0 )
			substitutions[ 0 ] = item.getPARENT_CARD_TEMPLATE_NAME();

		substitutions[ 1 ] = item.getSLOT();

		String name = MessageFormat.format( NAME_TEMPLATE, substitutions );
		return name;
	}
	
    public AbstractDependency[] getDependencies( ImportObject dataObject ) throws DependencyException
    {
    	if( log.isDebugEnabled() )
    		log.debug( "Adding dependencies for Slot Template : " + getName( dataObject ) );

    	super.applyDefaultDependencies( dataObject );

		SlotTemplateItem item = (SlotTemplateItem)dataObject.getDataObject();
		
		SlotCardTpltMapItem[] cardMap = item.getCardMap();
		// A null or empty card map adds nothing; otherwise every mapping goes into one set, so the
		// cards are inserted through a single work unit.
		if( cardMap != null && cardMap.length > 0 )
		{
			MappedCardTemplateSet cardTemplateSet = new MappedCardTemplateSet( item, cardMap );
			MappedCardTemplateSetDependency setDependency = new MappedCardTemplateSetDependency(
				cardTemplateSet, dataObject.getLocale() );
			dependencies.add( setDependency );
		}
		
		return (AbstractDependency[])dependencies.toArray( new AbstractDependency[] {} );  
    }
    
	/**
	 * Looks up the equipment template through a bare EquipmentTemplateItem carrying only
	 * TEMPLATE_NAME; the found ID becomes EQ_TPLT_INST_ID.
	 */
	private class ParentEqTpltDependency extends AbstractPreDependency
    {
    	private IDLocator idLocator = null;
    	
		public ParentEqTpltDependency( ImportObject item ) throws LocatorException
		{
			super( DependencyType.ID );

			String eqTemplateName = ((SlotTemplateItem)item.getDataObject()).getEQ_TEMPLATE_NAME();
	    	
	    	EquipmentTemplateItem eqTemplateItem = new EquipmentTemplateItem();
	    	eqTemplateItem.setTEMPLATE_NAME( eqTemplateName );

	    	ImportObject equipObject = new ImportObject( eqTemplateItem, item.getLocale() );
	    	
			idLocator = IDLocatorFactory.getInstance().getIDLocator( equipObject );
		}
		
		public IDLocator[] getIDLocators()
		{
			return new IDLocator[] { idLocator };
		}
		
		public void setValueOnDataObject( ImportObject dataObject, int instId ) throws DependencyException
		{
			SlotTemplateItem item = (SlotTemplateItem)dataObject.getDataObject();
			item.setEQ_TPLT_INST_ID( instId );
		}    	
    }

	/**
	 * Locates one card template by the map item's CARD_TEMPLATE_NAME and supplies an INSERT work
	 * unit holding the original map item.
	 */
	private class MappedCardTemplateDependency extends AbstractPostDependency
    {
    	private IDLocator idLocator = null;
    	private ImportObject mappedItem;
    	
		public MappedCardTemplateDependency( ImportObject item ) throws LocatorException
		{
			CardTemplateItem cardItem = new CardTemplateItem();
			SlotCardTpltMapItem mapInputItem = (SlotCardTpltMapItem)item.getDataObject();
			cardItem.setTEMPLATE_NAME( mapInputItem.getCARD_TEMPLATE_NAME() );

			ImportObject cardObject = new ImportObject( cardItem, item.getLocale() );
	    	
			idLocator = IDLocatorFactory.getInstance().getIDLocator( cardObject );
			mappedItem = item;
		}
		
		public IDLocator[] getIDLocators()
		{
			return new IDLocator[] { idLocator };
		}
		
		public Workunit getWorkunit()
		{
			Workunit workunit = new Workunit( WorkunitOperation.INSERT );
			workunit.addData( mappedItem );
			
			return workunit;
		}
    }
	
	private class MappedCardTemplateSetDependency extends AbstractPostDependency
	{
		private Workunit workUnit;
		private IDLocator[] idLocators;

		private MappedCardTemplateSetDependency( MappedCardTemplateSet theSet, String locale )
		{
			workUnit = new Workunit( WorkunitOperation.INSERT );
			workUnit.addData( new ImportObject( theSet, locale ) );

			idLocators = getIDLocatorForTemplateSet( theSet );
		}
		
		public IDLocator[] getIDLocators()
		{
			return idLocators;
		}

		/**
		 * Index 0 is always the parent slot template, then one locator per mapping in array order,
		 * so three mappings give four locators; a null set makes Validate.notNull throw
		 * IllegalArgumentException.
		 */
		private IDLocator[] getIDLocatorForTemplateSet( MappedCardTemplateSet theSet )
		{
			Validate.notNull( theSet, "MappedCardTemplateSet cannot be null!" );

			// # of locators for card templates + 1 for parent slot template
			final int initialListCapacity = theSet.getMappedCardTemplates().length + 1;
			List<IDLocator> locatorList = new ArrayList<IDLocator>( initialListCapacity );

			SlotTemplateItem parentSlotTemplate = theSet.getSlot();
			locatorList.add( getIDLocator( parentSlotTemplate ) );

			SlotCardTpltMapItem[] mappings = theSet.getMappedCardTemplates();
			for( SlotCardTpltMapItem mapping : mappings )
			{
				CardTemplateWrapper cardTemplate = getCardTemplateFromMapping( mapping );
				locatorList.add(getIDLocator( cardTemplate ) );
			}

			return locatorList.toArray( new IDLocator[ locatorList.size() ] );
		}

		/**
		 * The lookup object carries only the card template name and parent card template name
		 * copied from the mapping.
		 */
		private CardTemplateWrapper getCardTemplateFromMapping( SlotCardTpltMapItem mapItem )
		{
			CardTemplateWrapper cardTemplate = new CardTemplateWrapper( new CardTemplateItem() );
			cardTemplate.setTEMPLATE_NAME( mapItem.getCARD_TEMPLATE_NAME() );
			cardTemplate.setPARENT_TEMPLATE_NAME( mapItem.getPARENT_CARD_TEMPLATE_NAME() );
			
			return cardTemplate;
		}
		
		/**
		 * Finds the locator by the object's runtime class, then initializes it with the object; a
		 * LocatorException is rethrown unchecked, so it leaves getDependencies as a
		 * RuntimeException, not a DependencyException.
		 */
		private IDLocator getIDLocator( XngObject xngObject )
		{
			try
			{
				IDLocator idLocator = IDLocatorFactory.getInstance().getIDLocator( xngObject.getClass() );
				idLocator.initialize( xngObject );
				return idLocator;
			}
			catch( LocatorException e )
			{
				throw new RuntimeException( e );
			}
		}

		public Workunit getWorkunit()
		{
			return workUnit;
		}

		public boolean includeInValidation()
		{
			return true;
		}
	}
	
    /**
     * Writes the located parent card template ID to PARENT_CARD_TPLT_INST_ID; a positive value
     * there also switches getName to the parent card name.
     */
    private static class ParentCardTemplateDependency extends AbstractCardTemplateDependency
    {
		public ParentCardTemplateDependency( ImportObject parentCard ) throws LocatorException
		{
			super( parentCard );
		}
		
		public void setValueOnDataObject( ImportObject dataObject, int instId ) throws DependencyException
		{
			SlotTemplateItem slotItem = (SlotTemplateItem)dataObject.getDataObject();	
			slotItem.setPARENT_CARD_TPLT_INST_ID( instId );
		}
    }
}
