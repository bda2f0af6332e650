/*
 * Caches reflective lookups of class-level annotations, method markers and subordinate fields, so
 * each class is scanned once per kind of lookup. Class-level annotations go through
 * getAnnotationFromCache. It first tries a companion metadata class named after the data class,
 * falls back to the class itself, and walks up the superclasses until the annotation is found. If
 * an annotation is absent from the whole hierarchy, the lookup either throws a RuntimeException
 * or, when the annotation type's Required value is false, caches a sentinel that the public
 * getters turn into null or an empty array. Marked methods are resolved by marker type and id
 * through a separate map for each type.
 */
package com.pellero.objsync.services;

import com.pellero.annotations.DataReplicationBehavior;
import com.pellero.annotations.Dependencies;
import com.pellero.annotations.EJBData;
import com.pellero.annotations.FieldDependency;
import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.annotations.IncludeWithParentOnExport;
import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.NotRequiredInCache;
import com.pellero.annotations.Required;
import com.pellero.annotations.SubordinateField;
import com.pellero.annotations.ValidationTableDependencyDeclaration;
import com.pellero.util.LoggerFactory;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The annotation on this class is read back as NOT_REQUIRED_IN_CACHE, so it has to stay here for
 * that sentinel to exist.
 */
@NotRequiredInCache
public class AnnotationCache
{
  private static final LoggerFactory.Logger log = LoggerFactory.getLogger(AnnotationCache.class);
  /**
   * Created eagerly when the class loads; every caller shares this one instance and its maps.
   */
  private static AnnotationCache ourInstance = new AnnotationCache();

  /**
   * Holds one class-to-annotation map per MapType, each created on first use; the key is the class
   * holding the annotation, which may be a metadata class rather than the class that was asked
   * about.
   */
  private Map<MapType,Map<Class,Annotation>> typedMap = new HashMap<MapType, Map<Class, Annotation>>(10);
  /**
   * Holds one marker-to-method map per marker type; getMarkedMethod checks each cached entry
   * against the bean class before reusing it.
   */
  private Map<MethodMarker.MethodMakerType,Map<MethodMarker,Method>> markedMethodMap =
      new HashMap<MethodMarker.MethodMakerType, Map<MethodMarker, Method>>(3);
  private Map<Class,Field[]> subordinateFieldMap = new HashMap<Class, Field[]>(20);
  private Map<Class,MethodMarker[]> markedMethods = new HashMap<Class, MethodMarker[]>(5);

  /**
   * Sentinel cached for optional annotations missing from the whole hierarchy; the getters tell it
   * apart from a real annotation with instanceof checks.
   */
  private static final Annotation NOT_REQUIRED_IN_CACHE =
      AnnotationCache.class.getAnnotation(NotRequiredInCache.class);

  private static final String DOT = ".";
  private static final String METADATA_CLASS_TEMPLATE = "com.pellero.objsync.data.metadata.{0}Metadata";

  public static AnnotationCache getInstance()
  {
    return ourInstance;
  }

  private AnnotationCache() {
  }

  /**
   * Creates the map for a type on first request, so this never returns null.
   */
  private Map<Class,Annotation> getTypedMap(MapType type)
  {
    if(!typedMap.containsKey(type))
    {
      HashMap<Class, Annotation> newMap = new HashMap<Class, Annotation>(20);
      typedMap.put(type, newMap);
    }
    Map<Class,Annotation> map = typedMap.get(type);
    return map;
  }

  private Map<MethodMarker,Method> getMarkedMap(MethodMarker.MethodMakerType type)
  {
    if(!markedMethodMap.containsKey(type))
    {
      HashMap<MethodMarker, Method> newMap = new HashMap<MethodMarker, Method>(5);
      markedMethodMap.put(type,newMap);
    }
    return markedMethodMap.get(type);
  }

  /**
   * Uses getMethods, so inherited public methods count too; the array is cached per class and is
   * empty, not null, when no method is marked.
   */
  public MethodMarker[] getMarkedMethods(Class referenceClass)
  {
    if(!markedMethods.containsKey(referenceClass))
    {
      List<MethodMarker> list = new ArrayList<MethodMarker>(10);
      Method[] methods = referenceClass.getMethods();
      for (Method method : methods)
      {
        if(method.isAnnotationPresent(MethodMarker.class))
        {
          list.add(method.getAnnotation(MethodMarker.class));
        }
      }
      markedMethods.put(referenceClass,list.toArray(new MethodMarker[0]));
    }
    return markedMethods.get(referenceClass);
  }

  /**
   * Scans only fields declared on objectClass itself, of any visibility; fields inherited from
   * superclasses are not included, and the cached array is empty when none is marked.
   */
  public Field[] getSubordinateFields(Class objectClass)
  {
    if(!subordinateFieldMap.containsKey(objectClass))
    {
      Field[] declaredFields = objectClass.getDeclaredFields();
      List<Field> subordinateFields = new ArrayList<Field>(10);
      for (int i = 0; i < declaredFields.length; i++)
      {
        Field declaredField = declaredFields[i];
        if(declaredField.isAnnotationPresent(SubordinateField.class))
        {
          subordinateFields.add(declaredField);
        }
      }
      subordinateFieldMap.put(objectClass,subordinateFields.toArray(new Field[0]));
    }
    Field[] fields = subordinateFieldMap.get(objectClass);
    return fields;
  }

  public ValidationTableDependencyDeclaration[]
      getValidationTableDependencyAnnotations(Class objectClass)
  {
    Dependencies dependenciesAnnotation = getDependencies(objectClass);

    ValidationTableDependencyDeclaration[] dependencies;
    // A missing or optional Dependencies annotation yields an empty array, so callers can loop
    // without a null check.
    if(dependenciesAnnotation != null)
    {
      dependencies = dependenciesAnnotation.validationTableDependencies();
    }
    else
    {
      dependencies = new ValidationTableDependencyDeclaration[0];
    }
    return dependencies;
  }

  public DataReplicationBehavior getBehaviorAnnotation(final Class objectClass)
  {
    Annotation annotation = getAnnotationFromCache(objectClass, getTypedMap(MapType.BEHAVIOR),
       DataReplicationBehavior.class);
    DataReplicationBehavior behavior;
    // The sentinel fails this instanceof test, so a class without the annotation anywhere in its
    // hierarchy gives null.
    if(annotation instanceof DataReplicationBehavior)
    {
      behavior = (DataReplicationBehavior) annotation;
    }
    else
    {
      behavior = null;
    }
    return behavior;
  }

  public EJBData getEJBDataAnnotation(Class objectClass)
  {
    EJBData ejbData = (EJBData) getAnnotationFromCache(objectClass, getTypedMap(MapType.EJB),
       EJBData.class);
    return ejbData;
  }

  /**
   * Returns the annotation itself, or null when the hierarchy lacks it.
   */
  public IncludeWithParentOnExport hasIncludeWithParentAnnotation(Class objectClass)
  {
    if(log.isDebugEnabled()) log.debug("Checking " + objectClass.getName() +
        " for the IncludeWithParentOnExport annotation");
    Annotation annotation = getAnnotationFromCache(objectClass, getTypedMap(MapType.INCLUDE_WITH_PARENT),
       IncludeWithParentOnExport.class);
    IncludeWithParentOnExport includeAnnotation;
    if(annotation instanceof IncludeWithParentOnExport)
    {
      includeAnnotation = (IncludeWithParentOnExport)annotation;
    }
    else
    {
      includeAnnotation = null;
    }
    return includeAnnotation;
  }

  public FieldDependency[] getFieldDependencies(Class objectClass)
  {
    Dependencies dependencies = getDependencies(objectClass);

    FieldDependency[] fieldDependencies;
    if(dependencies != null)
    {
      fieldDependencies = dependencies.fieldDependencies();
    }
    else
    {
      fieldDependencies = new FieldDependency[0];
    }
    return fieldDependencies;
  }

  public Dependencies getDependencies(Class objectClass)
  {
    final Map<Class,Annotation> typedMap = getTypedMap(MapType.DEPENDENCY);
    // A sentinel cached under objectClass is removed, so the absence of Dependencies is not
    // remembered and the hierarchy is searched again on each call; entries cached under a metadata
    // class key are not checked here.
    if(typedMap.containsKey(objectClass))
    {
      Annotation annotation = typedMap.get(objectClass);
      if (annotation instanceof NotRequiredInCache)
      {
        typedMap.remove(objectClass);
      }
    }
    Annotation annotationFromCache = getAnnotationFromCache(objectClass,
        typedMap, Dependencies.class);
    Dependencies annotation;
    if(annotationFromCache instanceof Dependencies)
    {
      annotation = (Dependencies) annotationFromCache;
    }
    else
    {
      annotation = null;
    }
    return annotation;
  }

  /**
   * Unlike the delete and read variants, there is no NOT_USED shortcut here; such a marker is
   * looked up like any other and throws if no method carries it.
   */
  public Method getMarkedInsertMethod(Class remoteInterface, MethodMarker referenceMarker)
  {
    Method markedMethod = getMarkedMethod(getMarkedMap(referenceMarker.type()),
      remoteInterface, referenceMarker);
    return markedMethod;
  }

  public Method getMarkedUpdateMethod(Class remoteInterface, MethodMarker referenceMarker)
  {
    Method markedMethod = getMarkedMethod(getMarkedMap(referenceMarker.type()),
      remoteInterface, referenceMarker);
    return markedMethod;
  }

  public Method getMarkedDeleteMethod(Class remoteInterface, MethodMarker referenceMarker)
  {
    // NOT_USED means no method is expected, so null is returned without touching the cache or
    // throwing.
    if(referenceMarker.type() == MethodMarker.MethodMakerType.NOT_USED)
    {
      return null;
    }
    Method markedMethod = getMarkedMethod(getMarkedMap(referenceMarker.type()),
      remoteInterface, referenceMarker);
    return markedMethod;
  }

  public Method getMarkedReadMethod(Class remoteInterface, MethodMarker referenceMarker)
  {
    if(referenceMarker.type() == MethodMarker.MethodMakerType.NOT_USED)
    {
      return null;
    }
    Method markedMethod = getMarkedMethod(getMarkedMap(referenceMarker.type()),
      remoteInterface, referenceMarker);
    return markedMethod;
  }

  public Method getMarkedMethod(Class targetClass, MethodMarker referenceMarker)
  {
    Method markedMethod = getMarkedMethod(getMarkedMap(referenceMarker.type()),
      targetClass, referenceMarker);
    return markedMethod;
  }

  /**
   * The cache is keyed by the marker alone, not by beanClass. A cached method is reused only when
   * its declaring class is assignable from beanClass; otherwise beanClass is scanned again.
   * Annotations compare equal by member values.
   */
  private Method getMarkedMethod(Map<MethodMarker,Method> map,
                                 Class beanClass,
                                 MethodMarker referenceMarker)

  {
    MethodMarker.MethodMakerType markerType = referenceMarker.type();
    String referenceId = referenceMarker.markerId();

    // Suppose the cached method is declared by Base. If beanClass extends Base, the method is
    // reused; if beanClass is unrelated, the entry is dropped and beanClass is scanned again,
    // which replaces it.
    if(map.containsKey(referenceMarker)
        && !map.get(referenceMarker).getDeclaringClass().isAssignableFrom(beanClass))
    {
      map.remove(referenceMarker);
    }
    //if a method is not in map, add an entry for it in this section
    if(!map.containsKey(referenceMarker))
    {
      // Scans public methods, inherited ones included; the first match in getMethods order wins,
      // and the JDK does not specify that order.
      Method[] methods = beanClass.getMethods();
      Method method;
      for (int i = 0; i < methods.length; i++)
      {
        method = methods[i];
        if(!method.isAnnotationPresent(MethodMarker.class))
        {
          continue;
        }
        MethodMarker annotation = method.getAnnotation(MethodMarker.class);

        if(//look for a method marked with the same marker
            annotation.type().equals(markerType)
                //and the id in @MethodMarker markers matches
            && referenceId.equals(annotation.markerId()) )
        {
          //place the marker and method in the map
          map.put(referenceMarker, method);
          break;
        }
      }
    }
    //return the method for the marker, fail if there is none
    Method targetMethod = map.get(referenceMarker);
    // Throws instead of returning null, so callers of the public getters never receive null from
    // this path.
    if(targetMethod != null)
    {
      return targetMethod;
    }
    else
    {
      String message = "No method marked as " + referenceMarker.type() +
                       " was found in the class hierarchy for " + beanClass.getName();
      log.error(message);
      throw new RuntimeException(message);
    }
  }

  /**
   * Derives the metadata class name from the simple part of the name. For example, a.b.Foo becomes
   * com.pellero.objsync.data.metadata.FooMetadata. A nested class a.Outer$Inner becomes
   * ...Outer$InnerMetadata.
   */
  private Class getMetaDataClass(Class referenceClass) throws ClassNotFoundException
  {
    String refClassName = referenceClass.getName();
    // For a class in the default package, lastIndexOf returns -1 and substring(0) keeps the whole
    // name.
    int lastDotPos = refClassName.lastIndexOf(DOT);
    String plainClassName = refClassName.substring(lastDotPos + 1);
    String metaDataClassName =
      MessageFormat.format(METADATA_CLASS_TEMPLATE, plainClassName);
    // Throws ClassNotFoundException when no such class exists, which getAnnotationFromCache treats
    // as there being no metadata class.
    Class<?> metdataClass = Class.forName(metaDataClassName);
    return metdataClass;
  }

  private Annotation getAnnotationFromCache(Class objectClass,
                                            Map<Class, Annotation> map,
                                            Class<?> annotationClass)
  {
    Annotation annotation;

    //Look for meta data class to support data classes
    //that cannot be modified. If found used it.
    Class metadataClass = null;
    // The metadata lookup runs on every call, cache hit or not, because the cache key depends on
    // which class holds the annotations.
    try
    {
      metadataClass = getMetaDataClass(objectClass);
    }
    catch (ClassNotFoundException e)
    {
      if(log.isDebugEnabled()) log.debug("No metadata class for " + objectClass.getName() +
          " was found. Using the data class instead.");
    }
    Class annotationHolder;
    if(metadataClass != null)
    {
      annotationHolder = metadataClass;
    }
    else
    {
      annotationHolder = objectClass;
    }

    //look in local cache for annotation
    //wrap annotation with cache to prevent need to look for it again
    if(log.isDebugEnabled()) log.debug("Checking cache for " + annotationClass.getName() +
        " annotation on class " + annotationHolder.getName());

    // Once a holder is cached, its value, the sentinel included, is returned without another
    // reflective scan.
    if(map.containsKey(annotationHolder))
    {
      if(log.isDebugEnabled()) log.debug("Found for " + annotationClass.getName() +
          " annotation on class " + annotationHolder.getName() + " in the cache");
      annotation = map.get(annotationHolder);
    }
    else
    {
      if(log.isDebugEnabled()) log.debug("Not found in the cache. Looking for " + annotationClass.getName() +
          " annotation on class " + annotationHolder.getName());
      try
      {
        annotation = getAnnotation(annotationHolder, annotationClass);
        // Both found annotations and the sentinel are stored; a missing required annotation stores
        // nothing and is reported below.
        map.put(annotationHolder,annotation);
      }
      catch(AnnotationNotFoundException e)
      {
        // The checked exception becomes an unchecked one, so a required annotation missing from
        // the hierarchy fails the calling getter.
        String message = annotationClass.getName() + " was not found in the class hierarchy" +
                         " for class " + annotationHolder.getName();
        log.error(message);
        throw new RuntimeException(message);
      }
    }
    return annotation;
  }

  public IDLocatorAnnotation getIDLocatorAnnotation(Class objectClass)
  {
    IDLocatorAnnotation annotation = (IDLocatorAnnotation) getAnnotationFromCache(objectClass,
       getTypedMap(MapType.IDLOCATOR), IDLocatorAnnotation.class);
    return annotation;
  }

  //check for annotation recursively to find inherited annotations
  //this has to be done because getAnnotation does not provide it
  private Annotation getAnnotation(Class objectClass , Class annotationClass)
    throws AnnotationNotFoundException
  {
    // Only the superclass chain is followed; interfaces the class implements are not searched.
    Annotation annotation;
    if(objectClass.isAnnotationPresent(annotationClass))
    {
      annotation =  objectClass.getAnnotation(annotationClass);
    }
    else
    {
      Class superclass = objectClass.getSuperclass();
      if(superclass != null)
      {
        annotation = getAnnotation(superclass, annotationClass);
      }
      else
      {
        // Reached when the chain ends, for example past Object. The annotation type must itself
        // carry Required, whose isRequired value decides between failing and returning the
        // sentinel.
        Required required = (Required) annotationClass.getAnnotation(Required.class);
        if(required.isRequired())
        {
          throw new AnnotationNotFoundException();
        }
        else
        {
          annotation = NOT_REQUIRED_IN_CACHE;
        }
      }
    }
    return annotation; 
  }

  /**
   * Checked signal from getAnnotation that never leaves this class, because getAnnotationFromCache
   * converts it into a RuntimeException.
   */
  private class AnnotationNotFoundException extends Exception
  {

  }

  /**
   * Each annotation kind gets its own cache because every cache is keyed only by class; with a
   * shared map, one class's Dependencies entry and EJBData entry would overwrite each other.
   */
  private enum MapType
  {
    DEPENDENCY,
    IDLOCATOR,
    EJB,
    BEHAVIOR,
    INCLUDE_WITH_PARENT

  }  

}
