/*
 * Resolves what a single resource association depends on before it is imported. Its end point
 * object must always be located, and for two generic end point types its type definition must be
 * located as well. getDependencies wraps each lookup in a pre-dependency that owns one IDLocator.
 * Once an id is resolved, setValueOnDataObject writes it back into the association: TARGET_INST_ID
 * for the end point and TARGET_TYPE_ID for the type. getName and the error message both read the
 * definition name, instance name and revision, so these must already be set on the association, as
 * ResourceAssociationSetHandler does before delegating here.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.middle.transport.ResourceDefinitionItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.util.BusinessObjectMapper;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.ResourceAssociationWrapper;
import com.pellero.objsync.data.transport.ResourceItemWrapper;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.IdentifierCacheKey;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.udc.services.UDCDefinitionTransferObject;
import com.pellero.udc.services.UDCInstanceTransferObject;
import com.pellero.util.LoggerFactory;

import java.text.MessageFormat;

/**
 * The ResourceAssociationHandler links a ResourceAssociation object with its
 * dependencies.
 */
public class ResourceAssociationHandler extends AbstractDependencyHandler
{
    private static final LoggerFactory.Logger log = LoggerFactory
            .getLogger(ResourceAssociationHandler.class);

    /**
     * MessageFormat pattern where {0} to {2} are the owning definition, instance and revision and
     * {3} and {4} are the end point's type name and name; for example Def, Inst, 1, Item, X yields
     * "Advanced Modeling Object : [Def|Inst|1] Assocation to [Item X]".
     */
    private static final String NAME = "Advanced Modeling Object : [{0}|{1}|{2}] Assocation to [{3} {4}]";

    @Override
    protected String getName(ImportObject object)
    {
        ResourceAssociationWrapper association = (ResourceAssociationWrapper) object
                .getDataObject();

        XngObject endPoint = association.getEndPoint();
        try
        {

            // A locator is built for the end point here only to read its cache key, which supplies
            // the type name and object name for the label.
            IDLocator idLocator = IDLocatorFactory.getInstance().getIDLocator(
                    new ImportObject(endPoint, object.getLocale()));

            IdentifierCacheKey cacheKey = idLocator.getCacheKey();
            String name = MessageFormat.format(NAME, association
                    .getDefinitionName(), association.getInstanceName(),
                    association.getInstanceRevision(), cacheKey
                            .getObjectTypeName(), cacheKey.getName());

            return name;
        }
        catch (LocatorException e)
        {
            // getName declares no checked exception, so a failed locator lookup is rethrown
            // unchecked, naming the end point's class.
            throw new RuntimeException("Error getting IDLocator for "
                    + endPoint.getClass().getName(), e);
        }
    }

    @Override
    public AbstractDependency[] getDependencies(ImportObject dataObject)
            throws DependencyException
    {
        // Runs before the association-specific entries below are appended to the inherited
        // dependencies list.
        applyDefaultDependencies(dataObject);

        String locale = dataObject.getLocale();

        ResourceAssociationWrapper association = (ResourceAssociationWrapper) dataObject
                .getDataObject();

        XngObject endPoint = association.getEndPoint();

        try
        {
            // The end point is added whatever its generic type; building it looks up a locator and
            // may throw LocatorException.
            EndPointDependency endPointDependency = new EndPointDependency(
                    endPoint, locale);

            dependencies.add(endPointDependency);

            // Only generic types 252 and 280 also need their definition's id; any other value
            // leaves the end point as the only dependency added here.
            int genericTypeId = association.getGenericTypeId();
            // 252: user defined class end point, 280: resource item end point
            if (genericTypeId == 252)
            {

                // For 252 the end point must be a UDCInstanceTransferObject or the cast fails; a
                // definition object carrying only its name is what the locator is given to find
                // the type.
                UDCInstanceTransferObject udcEndPoint = (UDCInstanceTransferObject) endPoint;
                UDCDefinitionTransferObject defEndpoint = new UDCDefinitionTransferObject();
                defEndpoint.setName(udcEndPoint.getDefinitionName());

                TypeIdDependency typeDependency = new TypeIdDependency(
                        defEndpoint, locale);

                dependencies.add(typeDependency);
            }
            else if (genericTypeId == 280)
            {
                // Same pattern for resource items: the definition is identified by the end point's
                // DEFINITION_NAME alone.
                ResourceItemWrapper resourceEndPoint = (ResourceItemWrapper) endPoint;
                ResourceDefinitionItem defEndPoint = new ResourceDefinitionItem();
                defEndPoint.setNAME(resourceEndPoint.getDEFINITION_NAME());

                TypeIdDependency typeDependency =
                    new TypeIdDependency(defEndPoint, locale);

                dependencies.add(typeDependency);
            }

            return dependencies.toArray(new AbstractDependency[0]);

        }
        catch (LocatorException e)
        {
            // Nothing in this method has changed TARGET_TYPE_ID, so the incoming value is mapped
            // to a readable type name for the message.
            String typeName = BusinessObjectMapper
                    .mapObjToXperType(association.getTARGET_TYPE_ID());

            String[] substitutions = { "Advanced Modeling Object Instance",
                    MessageFormat.format("[{0}|{1}|{2}]", association
                            .getDefinitionName(), association.getInstanceName(),
                            association.getInstanceRevision()),
                    "Association to a", typeName,
                    e.getMessage() };
 
            String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(
                    -281380485922761L, substitutions, locale);

            DependencyException exception = new DependencyException(
                    errorMessage, e);

            // The failure is both logged and rethrown, so callers receive the localized message
            // with the LocatorException as its cause.
            log.warn(exception.getMessage(), exception);

            throw exception;

        }

    }

    /**
     * Its single locator is created in the constructor, so a lookup failure surfaces while
     * getDependencies builds the list rather than later.
     */
    private class EndPointDependency extends AbstractPreDependency
    {

        private final IDLocator idLocator;

        private EndPointDependency(XngObject endPoint, String locale)
                throws LocatorException
        {

            super(DependencyType.ID);
            idLocator = IDLocatorFactory.getInstance().getIDLocator(
                    new ImportObject(endPoint, locale));

        }

        public IDLocator[] getIDLocators()
        {
            return new IDLocator[] { idLocator };
        }

        public void setValueOnDataObject(ImportObject dataObject, int instId)
                throws DependencyException
        {
            ResourceAssociationWrapper association = (ResourceAssociationWrapper) dataObject
                    .getDataObject();

            // The resolved id becomes the association's target instance.
            association.setTARGET_INST_ID(instId);

        }

    }

    /**
     * Built from a definition-only object; the id it resolves is stored as the association's
     * target type, even though the parameter is named instId.
     */
    private class TypeIdDependency extends AbstractPreDependency
    {
        private final IDLocator idLocator;

        public TypeIdDependency(XngObject typeEndPoint, String locale)
                throws LocatorException
        {
            super(DependencyType.ID);
            idLocator = IDLocatorFactory.getInstance().getIDLocator(
                    new ImportObject(typeEndPoint, locale));
        }

        public IDLocator[] getIDLocators()
        {
            return new IDLocator[] { idLocator };
        }

        public void setValueOnDataObject(ImportObject dataObject, int instId)
                throws DependencyException
        {
            ResourceAssociationWrapper association = (ResourceAssociationWrapper) dataObject
                    .getDataObject();

            association.setTARGET_TYPE_ID(instId);

        }

    }

}
