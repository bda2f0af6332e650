/*
 * Collects the dependencies of a card template import: the default ones, a plugin dependency when
 * a dynamic port name generator is set, and one post dependency per parent port. Each of those
 * post dependencies inserts a mapping from that parent to its child ports. Children are matched to
 * parents by name within the template's own port set. A parent missing from that set, or a locator
 * failure, ends the call with a DependencyException.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.middle.transport.CardTemplateItem;
import com.pellero.middle.transport.PortTemplateItem;
import com.pellero.middle.transport.XngPluginRegistryItem;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.CardTemplateWrapper;
import com.pellero.objsync.data.transport.ParentPortTemplateMapping;
import com.pellero.objsync.data.transport.PortTemplateSet;
import com.pellero.objsync.data.transport.PortTemplateWrapper;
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
 * Card Dependency Handler class. This class is responsible for finding the dependencies
 * of a Card Template
 */
public class CardTemplateDependencyHandler extends AbstractDependencyHandler {
	private static final LoggerFactory.Logger log = 
		LoggerFactory.getLogger(CardTemplateDependencyHandler.class);
	
	@Override
	protected String getName(ImportObject object) {
		CardTemplateItem item = (CardTemplateItem) object.getDataObject();
		return item.getTEMPLATE_NAME();
	}
	
	/**
	 * Adds the dynamic port name generator plugin dependency and the parent
	 * port mapping dependencies of the card template's child ports.
	 * 
	 * @param dataObject
	 * @return the dependencies of the card template
	 * @throws DependencyException
	 */
	@Override
	public AbstractDependency[] getDependencies(
			ImportObject dataObject) throws DependencyException {
		// Fills the inherited dependencies list with the defaults first; everything below is
		// appended after them.
		super.applyDefaultDependencies(dataObject);
		CardTemplateWrapper item = 
			(CardTemplateWrapper) dataObject.getDataObject();
		try {
			IDLocator itemIdLocator = IDLocatorFactory.getInstance()
					.getIDLocator(dataObject);
			itemIdLocator.getCacheKey();
			String locale = dataObject.getLocale();

			// A positive generator ID adds the plugin dependency; the plugin is looked up by type
			// and generator label, and the located ID then replaces this field's value.
			int portNameGenId = item.getDYN_PORT_NAME_GEN_ID();
			if (portNameGenId > 0) {
				XngPluginRegistryItem pluginData = new XngPluginRegistryItem();
				pluginData.setPLUGIN_TYPE("Dynamic_Port_Name_Generator");
				pluginData.setLABEL(item.getDYN_PORT_NAME_GENERATOR());
				ImportObject pluginObject = new ImportObject(pluginData, locale);
				PluginDependency pluginDependency = new PluginDependency(
						pluginObject) {
					@Override
					public void setValueOnDataObject(ImportObject dataObject,
							int instId) {
						CardTemplateItem templateItem = 
							(CardTemplateItem) dataObject.getDataObject();
						templateItem
								.setDYN_PORT_NAME_GEN_ID(instId);
					}
				};
				dependencies.add(pluginDependency);
			}
			
			PortTemplateSet childPortSet = item.getChildPorts();
			PortTemplateWrapper[] childPorts = childPortSet
					.getPortTemplates();
			// Index of the child ports by PORT_HUM_ID, filled completely before the second loop so
			// a parent may appear after its children; a repeated ID keeps the last port.
			Map<String, PortTemplateItem> ports =
				new HashMap<String, PortTemplateItem>(childPorts.length);
			Map<String, ParentPortTemplateMappingDependency> parentMappings =
				new HashMap<String, ParentPortTemplateMappingDependency>(10);
			for (PortTemplateWrapper port : childPorts)
				ports.put(port.getPORT_HUM_ID(), port);
			
			// Groups children by PARENT_PORT_NAME; ports with parent ID zero or less are skipped.
			// The first child of a parent creates and registers its mapping, and later children
			// reuse it. For example, C1 and C2 under P1 give one dependency with locators P1, C1,
			// C2.
			for (PortTemplateWrapper port : childPorts) {
				if (port.getPARENT_PORT_INST_ID() > 0) {
					String parentName = port.getPARENT_PORT_NAME();
					ParentPortTemplateMappingDependency dependency;
					if (!parentMappings.containsKey(parentName)) {
						// Does parent port item exist in our list?
						if (!ports.containsKey(parentName)) {
							// A parent name not found among the indexed hum IDs cannot be mapped,
							// so the whole call fails.
							long errorId = -281380485922761L;
							String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(
								errorId, 
								new String[] { "Parent Port",
									"Parent Port " + parentName + " not included in the import set" }, 
								dataObject.getLocale());
							DependencyException exception = new DependencyException(errorMessage, 
								errorId);
							log.error(errorMessage);
							throw exception;
						}
						PortTemplateItem parentItem = ports.get(parentName);
						dependency = new ParentPortTemplateMappingDependency(
								dataObject.getLocale());
						dependency.setParentPort(parentItem);
						dependencies.add(dependency);
						parentMappings.put(parentName, dependency);
					} else
						dependency = parentMappings.get(parentName);
					dependency.addChild(port);
				}
			}
			return (AbstractDependency[]) dependencies
					.toArray(new AbstractDependency[0]);
		} catch (LocatorException e) {
			String[] substitutions = new String[] { 
					"Card Template", 
					getName(dataObject), 
					"Dynamic Port Generator Plugin",
					item.getDYN_PORT_NAME_GENERATOR(),
					e.getMessage() };
			String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(
				-281380485922761L,
				substitutions, dataObject.getLocale());
			DependencyException exception = new DependencyException(
				errorMessage, e);
			log.warn(exception.getMessage(), exception);
			throw exception;
		}
	}

	/**
	 * Post dependency holding one parent port and its children, creating a locator for each port
	 * as it is added.
	 */
	public class ParentPortTemplateMappingDependency extends AbstractPostDependency {
		
		private final String locale;
		private final IDLocatorFactory idLocatorFactory;
		private ParentPortTemplateMapping mapping;

		/**
		 * Constructor
		 * 
		 * @param locale
		 */
		public ParentPortTemplateMappingDependency(
				String locale) {
			this.locale = locale;
			this.idLocatorFactory = IDLocatorFactory.getInstance();
			this.mapping = new ParentPortTemplateMapping();
		}
		
		/**
		 * Locators in the order ports were added; getDependencies sets the parent before any
		 * child.
		 */
		private List<IDLocator> idLocators = new ArrayList<IDLocator>(10);

		/**
		 * Sets the parent port of the mapping.
		 * 
		 * @param parentPort
		 * @throws LocatorException
		 */
		public void setParentPort(PortTemplateItem parentPort)
				throws LocatorException {
			// The locator is obtained first, so if it throws, the mapping and the list stay
			// unchanged.
			IDLocator parentIdLocator = idLocatorFactory
					.getIDLocator(new ImportObject(parentPort, locale));
			mapping.setParentPortItem(parentPort);
			idLocators.add(parentIdLocator);
		}

		/**
		 * Adds a child port to the mapping.
		 * 
		 * @param childPort
		 * @throws LocatorException
		 */
		public void addChild(PortTemplateItem childPort)
				throws LocatorException {
			IDLocator childIdLocator = idLocatorFactory
					.getIDLocator(new ImportObject(childPort, locale));
			mapping.addChildPort(childPort);
			idLocators.add(childIdLocator);
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see com.pellero.objsync.services.importation.dependency.AbstractDependency#getIDLocators()
		 */
		@Override
		public IDLocator[] getIDLocators() {
			return idLocators.toArray(new IDLocator[0]);
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see com.pellero.objsync.services.importation.dependency.AbstractDependency#getWorkunit()
		 */
		@Override
		public Workunit getWorkunit() {
			// The parent and all its children go into one insert work unit.
			Workunit workunit = new Workunit(WorkunitOperation.INSERT);
			workunit.setDataTypeId(315);
			workunit.addData(new ImportObject(mapping, locale));
			return workunit;
		}
	}

}
