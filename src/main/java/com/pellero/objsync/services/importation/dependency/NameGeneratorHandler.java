/*
 * Collects dependencies for name generator form wrappers. Only when the wrapper carries
 * LocalSettings does it add a post-dependency. That post-dependency holds an INSERT workunit
 * containing those settings, with the source object's locale. The form name from the wrapped form
 * serves as the object's name.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.middle.transport.generated.LocalSettings;
import com.pellero.middle.transport.generated.NameGeneratorForm;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.NameGeneratorFormWrapper;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.workunit.Workunit;
import com.pellero.objsync.services.importation.workunit.WorkunitOperation;

public class NameGeneratorHandler  extends AbstractDependencyHandler {

	@Override
	protected String getName(ImportObject object) {
		NameGeneratorFormWrapper wrapper = (NameGeneratorFormWrapper)object.getDataObject();
		NameGeneratorForm formData = wrapper.getNameGenForm();
		return formData.getFORM_NAME();
	}

	@Override
	public AbstractDependency[] getDependencies(ImportObject dataObject) throws DependencyException {
		NameGeneratorFormWrapper wrapper = (NameGeneratorFormWrapper)dataObject.getDataObject();
		LocalSettings localSetting = wrapper.getLocalSetting();
		if (localSetting != null) {
			LocalSettingDependency dependency = new LocalSettingDependency(localSetting, dataObject.getLocale());
			dependencies.add(dependency);
		}
		return dependencies.toArray(new AbstractDependency[0]);
	}

	/**
	 * Post-dependency that carries a ready-made INSERT workunit; it returns no ID locators, since
	 * it resolves no id.
	 */
	private class LocalSettingDependency extends AbstractPostDependency {
				
		private final Workunit workunit = new Workunit(WorkunitOperation.INSERT);
		
		private LocalSettingDependency(LocalSettings setting, String locale) {			
			// The workunit gets a fixed data type id and one import object wrapping the settings,
			// so the settings are inserted as their own unit.
			workunit.setDataTypeId(327);
		    workunit.addData(new ImportObject(setting, locale));
		}
		
		public IDLocator[] getIDLocators() {
			return new IDLocator[] {};
		}
		
		public Workunit getWorkunit() {
			return workunit;
		}
		
	}

}
