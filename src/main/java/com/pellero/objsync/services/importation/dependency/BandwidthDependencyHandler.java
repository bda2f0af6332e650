/*
 * Resolves the bandwidth type that a bandwidth import item refers to. getDependencies adds the
 * base class's default dependencies, then adds a type pre-dependency when the item names a type.
 * That dependency builds a ValBandwidthType from the item's type ID and name and gets an ID
 * locator for it from the factory. setValueOnDataObject writes a given instance ID back into the
 * item's type ID. A locator failure becomes a localized DependencyException that is logged as a
 * warning and rethrown.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.middle.transport.CircBwItem;
import com.pellero.middle.transport.generated.ValBandwidthType;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.util.LoggerFactory;

public class BandwidthDependencyHandler extends AbstractDependencyHandler {
  private static final LoggerFactory.Logger log =
      LoggerFactory.getLogger(BandwidthDependencyHandler.class);

  @Override
  protected String getName(ImportObject object) {
      CircBwItem item = (CircBwItem)object.getDataObject();
      return item.getBW_NAME();
  }

  @Override
  public AbstractDependency[] getDependencies(ImportObject dataObject) throws
          DependencyException {
      // Defaults go into the inherited dependencies list first, so the returned array holds them
      // ahead of any type dependency.
      applyDefaultDependencies(dataObject);
      
      CircBwItem item = (CircBwItem)dataObject.getDataObject();

      String locale = dataObject.getLocale();

      // A null type name adds no type dependency, and the item's type ID is left as it is.
      if (item.getTYPE() != null) {
          try {
            TypeDependency dependency = 
                new TypeDependency(item.getTYPE_ID(),
                                   item.getTYPE(),
                                   locale);
              dependencies.add(dependency);
          }
          catch (LocatorException e) {
              // The template receives the object kind, its name, the referenced kind, the
              // unresolved type name and the locator's message, in that order.
              String[] substitutions = new String[] {
                      "Bandwidth",
                      getName(dataObject),
                      "Bandwidth Group",
                      item.getTYPE(),
                      e.getMessage()
              };
              String message = ExceptionToolBox.getLocalizedErrorMessage(-281380485922761L,
                                                                         substitutions,
                                                                         locale);
              DependencyException de = new DependencyException(message, e);
              log.warn(de.getMessage(), de);
              throw de;
          }
      }
      return dependencies.toArray(new AbstractDependency[0]);
  }

  private class TypeDependency extends AbstractPreDependency {

    private final IDLocator idLocator;
    
    public TypeDependency(int typeInstId, 
                          String typeName,
                          String locale) throws LocatorException {
      super(DependencyType.ID);
      ValBandwidthType type = new ValBandwidthType();
      type.setBANDWIDTH_TYPE_INST_ID(typeInstId);
      type.setTYPE_NAME(typeName);
      ImportObject typeObject = new ImportObject(type, locale);
      // The locator is built in the constructor, so a LocatorException surfaces inside
      // getDependencies, where it is wrapped.
      idLocator = IDLocatorFactory.getInstance().getIDLocator(typeObject);
    }
    
    public IDLocator[] getIDLocators() {
      return new IDLocator[]{idLocator};
    }

      @Override
    public void setValueOnDataObject(ImportObject dataObject,
                                     int instId) throws DependencyException {
        CircBwItem item = (CircBwItem)dataObject.getDataObject();
        // This replaces the type ID that the constructor read from the item.
        item.setTYPE_ID(instId);
    }

  }

}
