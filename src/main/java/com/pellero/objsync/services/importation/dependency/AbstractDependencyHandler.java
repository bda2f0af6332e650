package com.pellero.objsync.services.importation.dependency;

import com.pellero.annotations.DataReplicationBehavior;
import com.pellero.annotations.FieldDependency;
import com.pellero.annotations.IDLocatorSource;
import com.pellero.annotations.ValidationTableDependencyDeclaration;
import com.pellero.annotations.ValidationTables;
import com.pellero.middle.transport.AttachmentListItem;
import com.pellero.middle.transport.AttachmentProvider;
import com.pellero.middle.transport.DomainItem;
import com.pellero.middle.transport.DomainObjectI;
import com.pellero.middle.transport.ListItem;
import com.pellero.middle.transport.UdaListItem;
import com.pellero.middle.transport.UdaProvider;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.ValidationTableWrapper;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.AnnotationCache;
import com.pellero.objsync.services.ObjSyncToolBox;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.objsync.services.importation.locator.LocatorSource;
import com.pellero.udc.services.AbstractValueObject;
import com.pellero.util.LoggerFactory;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class handles dependencies.  Its public method, <code>getDependencies</code>,
 * takes one <code>ImportObject</code> to determine which elements the current
 * element is dependent upon.
 *
 */
public abstract class AbstractDependencyHandler implements DependencyHandler
{
	private static final LoggerFactory.Logger log = LoggerFactory.getLogger(AbstractDependencyHandler.class);

	/** The list of dependencies which apply to this object */
	protected final List<Dependency> dependencies;

	/** Maps <code>DependencyCommand</code> objects to local fields so that they can be
	 * properly referenced */
	protected final Map<String, DependencyCommand> commandMap;

	/** The shared AnnotationCache instance */
	private final AnnotationCache annotationCache = AnnotationCache.getInstance();

	/**
	 * Basic constructor
	 */
	protected AbstractDependencyHandler()
	{
		// One list per handler instance; every call that applies dependencies appends to it. 10 is
		// only the initial capacity.
		dependencies = new ArrayList<Dependency>(10);
		// With 5 requested buckets the table has 8, and a load factor of 5 lets it hold 40 entries
		// before resizing.
		commandMap = new HashMap<String, DependencyCommand>(5, 5f);
	}

	/**
	 * Clients must supply implementation.  DependencyHandlers must be able to return
	 * a unique name for their ImportObjects to be used as identifiers
	 * @param object The ImportObject being processed
	 * @return String
	 */
	protected abstract String getName(ImportObject object);

	/**
	 * Provides a mechanism to register <code>DependencyCommands</code> with local
	 * field names.  This is primarily intended for <code>PostDependencies</code> and
	 * should be overriden if it needs to be used in a subclass.
	 *
	 * @param fieldName The name of the field to which the command will be applied
	 * @param command The <code>DependencyCommand</code> to be executed.
	 */
	protected void registerDependencyCommand(String fieldName, DependencyCommand command)
	{
		// Registering a second command under the same field name replaces the first.
		commandMap.put(fieldName, command);
	}

	/**
	 * Applies the default dependencies and returns all collected dependencies.
	 */
	public AbstractDependency[] getDependencies(ImportObject dataObject) throws DependencyException
	{
		// Handlers with nothing beyond the defaults can rely on this; subclasses that add more
		// must call applyDefaultDependencies themselves.
		applyDefaultDependencies(dataObject);
		return dependencies.toArray(new AbstractDependency[0]);
	}

	/**
	 * Adds the default dependencies that should apply to all <code>ImportObjects</code>.  These
	 * include:
	 * 
	 * <ul>
	 * 	<li>Uda Dependencies</li>
	 * 	<li>Attachment Dependencies</li>
	 * 	<li>Validation Table Dependencies</li>
	 * 	<li>Field Dependencies</li>
	 * 	<li>Domain Dependencies</li>
	 * </ul>
	 * 
	 * @param dataObject The ImportObject on which to act.
	 * @throws DependencyException if any of the delegated methods throw an exception.
	 */
	protected final void applyDefaultDependencies(ImportObject dataObject) throws DependencyException
	{

		// Additions follow this order: UDAs, attachments, validation tables, field metadata, then
		// domain items. The returned array keeps that order.
		XngObject xngObject = dataObject.getDataObject();

		if (xngObject instanceof UdaProvider)
		{
			addUdaDependencies(dataObject);
		}

		if (xngObject instanceof AttachmentProvider)
		{
			addAttachmentDependencies(dataObject);
		}

		addValidationTableDependencies(dataObject);
		addFieldDependencies(dataObject);
		addDomainDependencies(dataObject);

	}

	/**
	 * Adds depedendencies for any applicable <code>DomainItems</code>.  This applies to all transport
	 * objects that implement <code>DomainObjectI</code>.
	 *
	 * @param dataObject The <code>ImportObject</code> from which the <code>DomainItems</code> are retrieved.
	 * @throws DependencyException 
	 */
	private void addDomainDependencies(ImportObject dataObject) throws DependencyException
	{

		XngObject xngObject = dataObject.getDataObject();
		if (xngObject instanceof DomainObjectI)
		{
			DomainObjectI domainProvider = (DomainObjectI) xngObject;
			DomainItem[] domainItems = domainProvider.getDomainItems();
			applyDomainDependencies(domainItems, dataObject.getLocale());
		}
	}

	/**
	 * Attempts to add <code>DomainItemDependency</code> objects for all provided <code>DomainItem</code>s,
	 * each wrapped in a <code>WrapperDependency</code> for its individual <code>DomainItem</code>.
	 *
	 * @param domainItems An array of <code>DomainItem</code>s to process
	 * @param locale The locale of the source data
	 * @throws DependencyException If the the <code>DomainItemDependency</code> cannot be created using the <code>DomainItem</code>
	 */
	protected void applyDomainDependencies(DomainItem[] domainItems, String locale) throws DependencyException
	{
		// A null array adds nothing. If a LocatorException occurs partway through, items already
		// added stay in the list.
		if (domainItems != null)
		{
			try
			{
				for (DomainItem domainItem : domainItems)
				{
					DomainItemDependency domainDependency = new DomainItemDependency(domainItem, locale);
					// Each domain dependency is wrapped with its own DomainItem as the real
					// object.
					dependencies.add(new WrapperDependency(domainDependency, domainItem));
				}
			}
			catch (LocatorException e)
			{
				String message = "Error creating the domain item dependency";
				log.error("Error creating the domain item dependency", e);
				throw new DependencyException(message, e);
			}
		}
	}

	/**
	 * Includes <code>MetaDataDrivenPreDependency</code> references to ensure that depedencies
	 * declared through field metadata are checked.
	 *
	 * @param dataObject The <code>ImportObject</code> to processed
	 * @throws DependencyException if any reflection error occurs while getting the dependency or there
	 * is some sort of internal configuration issue.
	 */
	protected void addFieldDependencies(ImportObject dataObject) throws DependencyException
	{
		XngObject xngObject = dataObject.getDataObject();

		FieldDependency[] fieldDependencies = annotationCache.getFieldDependencies(xngObject.getClass());

		for (int i = 0; i < fieldDependencies.length; i++)
		{
			FieldDependency fieldDependency = fieldDependencies[i];
			// Built for every declared annotation but kept only when ready; unready ones are
			// dropped without logging.
			MetaDataDrivenPreDependency dependency = new MetaDataDrivenPreDependency(dataObject, fieldDependency);

			// Only dependencies that have all the information necessary are added
			// to the list of dependencies.
			if (dependency.isDependencyReady())
			{
				if (log.isDebugEnabled())
				{
					log.debug(
							"Adding MetaData-driven dependency handler for the dependency named " + fieldDependency.name() + " on class "
									+ dataObject.getDataObject().getClass().getName());
				}

				dependencies.add(dependency);
			}
		}
	}

	/**
	 * For each validation table declaration on the class, reads the named field reflectively and
	 * adds a dependency on the value it holds.
	 */
	private void addValidationTableDependencies(ImportObject dataObject) throws DependencyException
	{

		XngObject xngObject = dataObject.getDataObject();
		Class<? extends XngObject> dataObjectClass = xngObject.getClass();

		ValidationTableDependencyDeclaration[] annotatedDepencies = annotationCache.getValidationTableDependencyAnnotations(dataObjectClass);

		for (int i = 0; i < annotatedDepencies.length; i++)
		{
			ValidationTableDependencyDeclaration annotatedDependency = annotatedDepencies[i];

			String fieldName = annotatedDependency.fieldName();
			ValidationTables validationTable = annotatedDependency.validationTable();

			ValidationTableWrapper wrapper = ValidationTableWrapper.getWrapper(validationTable);

			if (wrapper == null)
			{
				// A table with no wrapper mapping is a configuration error. It is thrown
				// unchecked, not as a DependencyException.
				throw new RuntimeException("No mapping found for the ValidationTables enumerated value " + validationTable);
			}

			String[] ignoreValuesArray = annotatedDependency.ignoreValues();
			List<String> ignoredValues = new ArrayList<String>();
			// Empty strings are dropped from the ignore list before it is used.
			for (String ignoredValue : ignoreValuesArray)
			{
				if (ignoredValue.length() > 0)
				{
					ignoredValues.add(ignoredValue);
				}
			}

			try
			{

				Class<? extends XngObject> objectClass = dataObjectClass;
				Field field = ObjSyncToolBox.getField(objectClass, fieldName);
				// Lets private transport fields be read.
				field.setAccessible(true);
				Object value = field.get(xngObject);

				// The ignore check uses equals against strings, so only a String value can match.
				// Example: ignoreValues {"NONE"} and a value "NONE" add no dependency.
				if ((value != null && !ignoredValues.contains(value)))
				{
					String name = null;

					// For FRAME_SIG the name gets a prefix chosen by the field name, matched
					// case-insensitively on "fram". Example: field frameType holding "X" gives
					// "F|X"; field sigType holding "X" gives "S|X".
					if (ValidationTableWrapper.FRAME_SIG.equals(wrapper))
					{
						if (field.getName().toLowerCase().indexOf("fram") >= 0)
						{
							name = "F|" + value;
						}
						else
						{
							name = "S|" + value;
						}
					}
					else
					{
						name = value.toString();
					}

					boolean canBeNull = annotatedDependency.canBeNull();
					boolean isNull = (value == null);

					String discriminatorFieldName = annotatedDependency.discriminatorField();
					String discriminatorValue = annotatedDependency.discriminatorValue();

					boolean hasFieldName = (discriminatorFieldName.length() > 0);
					boolean hasValue = (discriminatorValue.length() > 0);

					// Discriminator metadata must be both set or both empty; only one set is a
					// metadata error. With both set, the dependency is added only when the
					// discriminator field's value equals the declared string. Example: field
					// "type" with value "CARD".
					boolean isCorrectType = true;
					if (hasFieldName && hasValue)
					{
						Field discriminatorField = ObjSyncToolBox.getField(dataObjectClass, discriminatorFieldName);
						discriminatorField.setAccessible(true);
						Object fieldValue = discriminatorField.get(xngObject);
						if (!(discriminatorValue.equals(fieldValue)))
						{
							isCorrectType = false;
						}
					}
					else
					{
						// Neither has a field name nor a value
						boolean isValidCase = (!hasFieldName && !hasValue);
						if (!isValidCase)
						{
							String message = "ValidationTable entry : " + fieldName + " has bad metadata. discriminatorFields and discriminatorValues are mismatched";
							log.error(message);
							throw new DependencyException(message, 0L);
						}
					}

					if (!(isNull) && isCorrectType)
					{
						addValidationDependency(wrapper, name, dependencies, dataObject.getLocale());
					}
				}
				else if (value == null && annotatedDependency.canBeNull() == false)
				{
					log.warn("A possible data validation problem may occur. " + dataObjectClass.getName() + "." + fieldName
							+ " was null and we were told that it shouldn't be");
				}

			}
			catch (NoSuchFieldException e)
			{
				// Both reflection failures become a DependencyException naming the class and the
				// field.
				String message = "Error getting the field value " + dataObjectClass.getName() + "." + fieldName;
				log.error(message, e);
				throw new DependencyException(message, e);
			}
			catch (IllegalAccessException e)
			{
				String message = "Error getting the field value " + dataObjectClass.getName() + "." + fieldName;
				log.error(message, e);
				throw new DependencyException(message, e);
			}
		}
	}

	/**
	 * Adds all udas to the dependency list
	 * 
	 * @param udaProvider The ImportObject containing the UdaProvider
	 * @throws DependencyException if any error occurs while creating the dependencies
	 */
	protected void addUdaDependencies(ImportObject udaProvider) throws DependencyException
	{

		XngObject xngObject = udaProvider.getDataObject();

		boolean isUdaProvider = (xngObject instanceof UdaProvider);
		boolean isUdc = (xngObject instanceof AbstractValueObject);

		// Value objects extending AbstractValueObject are skipped even when they provide UDAs.
		boolean doContinue = (isUdaProvider && !(isUdc));

		if (doContinue)
		{
			String name = getName(udaProvider);

			UdaListItem lastItem = null;
			DataReplicationBehavior behaviorAnnotation = AnnotationCache.getInstance().getBehaviorAnnotation(xngObject.getClass());
			LocatorSource udaLocatorSource = null;

			// Without a DataReplicationBehavior annotation, UDA locators use the REGIONAL source.
			if (behaviorAnnotation == null)
			{
				udaLocatorSource = LocatorSource.REGIONAL;
			}
			else
			{
				IDLocatorSource idLocatorSource = behaviorAnnotation.udasIDLocatorSource();
				udaLocatorSource = LocatorSource.getSource(idLocatorSource);
			}

			try
			{
				ListItem[] udas = ((UdaProvider) xngObject).getUdas();
				if (udas != null)
				{
					for (int i = 0; i < udas.length; i++)
					{
						// Every entry from getUdas is cast to UdaListItem; any other type throws
						// ClassCastException.
						UdaListItem udaListItem = (UdaListItem) udas[i];
						// Tracks the current item so the error message can name the UDA whose
						// locator failed.
						lastItem = udaListItem;

						ImportObject udaObject = new ImportObject(udaListItem, udaProvider.getLocale());
						UdaDependency dependency = new UdaDependency(udaObject, udaLocatorSource);
						dependencies.add(dependency);
					}
				}
			}
			catch (LocatorException e)
			{
				String objectClassName = ExceptionToolBox.getClassName(xngObject);
				String[] substitutions = new String[] { objectClassName, name, "User Defined Attribute", lastItem.getGroupName() + '.' + lastItem.getUdaName(),
						e.getMessage() };
				// The same message is used for attachments. Substitutions are the class, the
				// object name, the item kind, the item name and the cause's message.
				String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(-281380485922761L, substitutions, udaProvider.getLocale());
				DependencyException exception = new DependencyException(errorMessage, e);
				log.warn(errorMessage, e);

				throw exception;
			}
		}
	}

	/**
	 * Adds a validation dependency (table value) for a field
	 * @param typeWrapper the validation dependency wrapper to add to the dependency list
	 * @param value the value from the validation table
	 * @param dependencies the list of dependencies to add to
	 * @param locale the locale
	 * @throws DependencyException if there's an error creating the <code>ValidationDependency</code>
	 */
	protected void addValidationDependency(ValidationTableWrapper typeWrapper, String value, List dependencies, String locale) throws DependencyException
	{
		// A null value adds nothing.
		if (value != null)
		{
			try
			{
				// This changes the name on the caller's wrapper, so the wrapper keeps the last
				// value passed in.
				typeWrapper.setName(value);
				ImportObject typeObject = new ImportObject(typeWrapper, locale);
				ValidationTableDependency typeDependency = new ValidationTableDependency(typeObject);
				dependencies.add(typeDependency);
			}
			catch (LocatorException e)
			{
				String message = "There was an error creating the dependency to " + typeWrapper.getName() + " for name " + value;
				log.error(message);
				throw new DependencyException(message, e);
			}
		}
	}

	/**
	 * Adds all attachments to the dependency list.
	 * 
	 * @param provider the ImportObject containing the AttachmentProvider
	 * @throws DependencyException if any error occurs while creating the dependencies
	 */
	protected void addAttachmentDependencies(ImportObject provider) throws DependencyException
	{
		// Computed before the null check, so getName runs even when there are no attachments. Here
		// it is used only in the error message.
		String name = getName(provider);

		AttachmentListItem[] attachments = ((AttachmentProvider) provider.getDataObject()).getAttachments();
		AttachmentListItem lastItem = null;

		if (attachments != null)
		{
			try
			{
				String locale = provider.getLocale();

				for (int i = 0; i < attachments.length; i++)
				{
					AttachmentListItem attachment = attachments[i];
					lastItem = attachment;
					ImportObject attachmentObject = new ImportObject(attachment, locale);
					AttachmentItemDependency dependency = new AttachmentItemDependency(attachmentObject);
					dependencies.add(dependency);
				}
			}
			catch (LocatorException e)
			{
				String objectClassName = ExceptionToolBox.getClassName(provider.getDataObject());
				String[] substitutions = new String[] { objectClassName, name, "Attachment", lastItem.getFilename(), e.getMessage() };
				String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(-281380485922761L, substitutions, provider.getLocale());
				DependencyException exception = new DependencyException(errorMessage, e);

				log.warn(errorMessage, e);

				throw exception;
			}
		}
	}

	/**
	 * This utility method applies a the list of <code>AbstractDepenedency</code>s to the <code>dependencies</code>
	 * list, using the <code>realObject</code> if necessary.  If a <code>PreDependency</code> of type ID is encountered,
	 * it will be wrapped using a <code>WrapperDependency</code> before being added to the list.  Otherwise, they are added
	 * unchanged.
	 *
	 * @param pairDependencies The list of <code>AbstractDependency</code> references that have been determined
	 * for the A or Z side of a pair
	 * @param realObject The <code>WiredPortWrapper</code> extension that indicates the real object type for this
	 * entry.
	 */
	protected void applyWrapperDependencies(AbstractDependency[] pairDependencies, XngObject realObject)
	{
		for (AbstractDependency dependency : pairDependencies)
		{
			applyWrapperDependency(dependency, realObject);
		}
	}

	/**
	 * Applies the results of a dependency check for the A or Z side of a pair to the dependency list.
	 * ID-typed <code>PreDependency</code> objects are wrapped in a {@link WrapperDependency} using the
	 * real object; all others are added unchanged.
	 *
	 * @param dependency The <code>AbstractDependency</code> to be added to the master list of dependencies
	 * for the pair object.
	 * @param realObject The actual object to use because the {@link WrapperDependency} will include
	 * class information for the <code>WiredPortWrapper</code>.
	 */
	protected void applyWrapperDependency(AbstractDependency dependency, XngObject realObject)
	{
		// Only ID-typed pre dependencies are wrapped with the real object. NAME pre dependencies
		// and post dependencies are added unchanged.
		if (dependency instanceof PreDependency && dependency.getType().equals(DependencyType.ID))
		{
			dependencies.add(new WrapperDependency((PreDependency) dependency, realObject));
		}
		else
		{
			dependencies.add(dependency);
		}
	}
}
