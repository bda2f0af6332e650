package com.pellero.objsync.services.export.rules;

import com.pellero.annotations.DataReplicationBehavior;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.services.AnnotationCache;
import com.pellero.objsync.services.ObjSyncToolBox;
import com.pellero.objsync.services.export.ExportRule;
import com.pellero.objsync.services.export.RuleException;
import com.pellero.util.LoggerFactory;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Rule to export custom dependencies
 */
public class SubordinateDependencyExportRule implements ExportRule {

    private static final LoggerFactory.Logger log = LoggerFactory.getLogger(SubordinateDependencyExportRule.class);

    private static  SubordinateDependencyExportRule ourInstance = new SubordinateDependencyExportRule();
    private final AnnotationCache annotationCache = AnnotationCache.getInstance();

    public static SubordinateDependencyExportRule getInstance() {
        return ourInstance;
    }

    private SubordinateDependencyExportRule() {
    }

    /**
     * See if we have any to run
     */
    public boolean applyRule(XngObject sourceXngObject, ConnectionJDBC connectionJDBC, ExportOptions options, int depth) throws RuleException {
        // Applies only when the class carries a DataReplicationBehavior annotation naming at least
        // one field. A lone empty name, {""}, counts as none.
        boolean applyRule = false;
        //we need to determine if we need to get any subordinate dependencies
        DataReplicationBehavior annotation = annotationCache.getBehaviorAnnotation(sourceXngObject.getClass());
        if (annotation != null) {
            //if we have any we need to export the dependencies
            String[] fields = annotation.exportSubordinateDependenicesOn();
            // if the array has a length:
            if (fields.length > 0) {
                if( fields.length == 1){
                    // but we also need to know if there is any data, as both {""} and {"field"} are possible
                    applyRule = fields[0].length() > 0;
                } else{
                    // With two or more entries the rule applies without checking that any name is
                    // non-empty.
                    applyRule = true;
                }
            }
        }
        return applyRule;
    }

    public XngKey[] runRule(XngObject sourceDataObject, ConnectionJDBC connection, ExportOptions options, int depth) throws RuleException {
        // Expects applyRule to have returned true. Without the annotation, the call on the next
        // line throws NullPointerException.
        DataReplicationBehavior annotation = annotationCache.getBehaviorAnnotation(sourceDataObject.getClass());
        String[] fields = annotation.exportSubordinateDependenicesOn();
        List<XngKey> dependencyKeys = new ArrayList<XngKey>(10);
        Class<? extends XngObject> dataClass = (Class<? extends XngObject>) sourceDataObject.getClass();
        try{
            // Keys from every named field are gathered in field order, and duplicates are kept.
            for (String fieldName : fields) {
                // get the field
                Field field = ObjSyncToolBox.getField(dataClass, fieldName);
                // Needed so field.get can read private fields.
                field.setAccessible(true);
                try{
                    Object values = field.get(sourceDataObject);
                    if (values != null) {
                        // now we get the value of the field
                        if (values.getClass().isArray()) {
                            int arrayLength = Array.getLength(values);
                            for (int i = 0; i < arrayLength; i++){
                                Object value = Array.get(values, i);
                                //Casting the Object to an XngObject here shuold be safe, as the dependenice should be on a related XngObject
                                if( value instanceof XngObject){
                                    // Every applicable rule runs on each element at the same
                                    // depth, not depth + 1. Null and non-XngObject elements are
                                    // only logged.
                                    List<XngKey> keys = ExportRuleFactory.runRules((XngObject)value, connection, options, depth);
                                    dependencyKeys.addAll(keys);
                                } else{
                                    if (log.isDebugEnabled()) {
                                        log.debug((value == null ? "null" : value.getClass()) + " from field " + field.getName() + " is not of type XngObject. Skipping it during export");
                                    }
                                }
                            }
                        } else { // not an array. Must be a XngObject so cast should be safe here as well
                            // A non-array value that is not an XngObject throws
                            // ClassCastException, which is not caught here.
                            List<XngKey> keys = ExportRuleFactory.runRules((XngObject)values, connection, options, depth);
                            dependencyKeys.addAll(keys);
                        }

                    }
                } catch (IllegalAccessException e) {
                    // An access failure skips only this field, and the remaining fields are still
                    // read.
                    log.warn("AccessExcpection should not occur on Field : " + field + " from " + field.getDeclaringClass());
                }
            }
            return dependencyKeys.toArray(new XngKey[0]);
        } catch(NoSuchFieldException e){
            // An unknown field name aborts the whole rule and discards keys already gathered.
            throw new RuleException("Error finding the field ", e);
        }
    }
}
