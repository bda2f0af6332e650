/*
 * Follows FieldDependency annotations that are marked to be followed on export, and turns each one
 * into the key of the object it refers to. For each such annotation, it reads the id held in a
 * field of the source object by reflection. It then builds an empty instance of the dependency
 * class, puts that id into the field named by that class's IDLocatorAnnotation, and asks the
 * instance for its key. applyRule only checks that at least one annotation is marked, and runRule
 * does the reflection.
 */
package com.pellero.objsync.services.export.rules;

import com.pellero.annotations.FieldDependency;
import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.XngKeyProvider;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.services.AnnotationCache;
import com.pellero.objsync.services.ObjSyncToolBox;
import com.pellero.objsync.services.export.ExportRule;
import com.pellero.objsync.services.export.RuleException;
import com.pellero.util.LoggerFactory;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class FieldDependencyExportRule implements ExportRule
{
    private final static LoggerFactory.Logger log = LoggerFactory.getLogger(FieldDependencyExportRule.class);

    private static FieldDependencyExportRule ourInstance = new FieldDependencyExportRule();

    public static FieldDependencyExportRule getInstance()
    {
        return ourInstance;
    }

    private FieldDependencyExportRule()
    {
    }

    @Override
    public boolean applyRule(XngObject sourceXngObject, ConnectionJDBC connectionJDBC, ExportOptions options, int depth) throws RuleException
    {
        // Stays false when the class has no annotations or none of them is marked, and the loop
        // stops at the first marked one.
        boolean applyRule = false;

        FieldDependency[] fieldDependencies = AnnotationCache.getInstance().getFieldDependencies(sourceXngObject.getClass());
        for(FieldDependency dependency : fieldDependencies)
        {
            if(dependency.followOnExport())
            {
                applyRule = true;
                break;
            }
        }

        return applyRule;
    }

    @Override
    public XngKey[] runRule(XngObject sourceDataObject, ConnectionJDBC connection, ExportOptions options, int depth) throws RuleException
    {
        List<XngKey> keys = new ArrayList<XngKey>();

        Class<? extends XngObject> dataObjectClass = sourceDataObject.getClass();
        AnnotationCache annotationCache = AnnotationCache.getInstance();

        // The same cached annotations are read again here, so applyRule and runRule agree on which
        // dependencies are followed.
        FieldDependency[] fieldDependencies = annotationCache.getFieldDependencies(dataObjectClass);

        try
        {
            for(FieldDependency dependency : fieldDependencies)
            {
                if(dependency.followOnExport())
                {
                    Class targetClass = dependency.dependencyClass();
                    if(log.isDebugEnabled())
                    {
                        log.debug("Exporting " + targetClass.getName() + " based on FieldDependencyExportRule");
                    }

                    String sourceFieldName = dependency.dependentField();

                    Field sourceField = ObjSyncToolBox.getField(dataObjectClass,sourceFieldName);
                    sourceField.setAccessible(true);
                    // Sets accessibility first so that private fields can be read as well.
                    Object idValue = sourceField.get(sourceDataObject);

                    IDLocatorAnnotation idLocatorAnnotation = annotationCache.getIDLocatorAnnotation(targetClass);
                    String targetFieldName = idLocatorAnnotation.idField();
                    Field targetField = ObjSyncToolBox.getField(targetClass,targetFieldName);
                    targetField.setAccessible(true);

                    // The dependency class must have an accessible no-argument constructor. Each
                    // annotation gets its own throwaway instance that holds only the copied id;
                    // for example, a source field holding 42 gives a target whose id field is 42,
                    // and its key comes from that.
                    Object target = targetClass.newInstance();
                    // A null id going into a primitive id field makes Field.set throw
                    // IllegalArgumentException, which ends up wrapped as a RuleException.
                    targetField.set(target,idValue);

                    // A target class that does not provide keys adds nothing, even though it was
                    // instantiated.
                    if(target instanceof XngKeyProvider)
                    {
                        keys.add(((XngKeyProvider)target).getXngKey());
                    }

                }
            }

            return keys.toArray(new XngKey[0]);
        }
        catch(Exception e)
        {
            log.error(e.getMessage());
            throw new RuleException(e);
        }
    }
}
