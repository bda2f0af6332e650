package com.pellero.objsync.services.importation.dependency;

import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.services.AnnotationCache;
import com.pellero.objsync.services.ObjSyncToolBox;

import java.lang.reflect.Field;

/**
 * Class implements the default dependency finder logic.
 */
public class BaseDependencyHandler extends AbstractDependencyHandler {

    /**
     * overrides base defined method to use the applicable annotation name field values
     * as part of the name to return.
     */
	@Override
    protected String getName(ImportObject object) {
		// Any failure from reflection or the annotation lookup is rethrown below as an unchecked
		// RuntimeException.
		try {
			XngObject dataObject = object.getDataObject();
			Class<? extends XngObject> dataClass = dataObject.getClass();
			IDLocatorAnnotation idLocatorAnnotation = 
				AnnotationCache.getInstance().getIDLocatorAnnotation(dataClass);
			String[] nameFields = 
				ObjSyncToolBox.getIdLocatorNameFields(idLocatorAnnotation);
			StringBuffer buffer = new StringBuffer(100);
			// Field values are joined with "|" in the annotation's order. For example, values "X"
			// and null give "X|null". An empty first value adds no separator, so "" and "B" give
			// "B".
			for (String fieldName : nameFields) {
				Field field = ObjSyncToolBox.getField(dataClass, fieldName);
				// Needed to read private fields of the data class.
				field.setAccessible(true);
				Object value = field.get(dataObject);
				if(buffer.length() >0)
					buffer.append("|");
				buffer.append(value);
			}
			return buffer.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
    }

}
