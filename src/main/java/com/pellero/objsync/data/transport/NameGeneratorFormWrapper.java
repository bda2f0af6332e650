/*
 * JAXB-mapped bundle of a name generator form and optional local settings. Field access is NONE,
 * so only the two annotated fields are written, as LOCAL_SETTINGS and NAME_GENERATOR_FORM. The key
 * comes from the form and the object type is fixed. The form must be set before getXngKey or
 * toString is called.
 */
package com.pellero.objsync.data.transport;

import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.ObjectTypeProvider;
import com.pellero.middle.transport.XngKeyProvider;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.LocalSettings;
import com.pellero.middle.transport.generated.NameGeneratorForm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.NONE)
public class NameGeneratorFormWrapper implements XngObject, XngKeyProvider, ObjectTypeProvider {

   private static final long serialVersionUID = 20090401L;

   @XmlElement(name = "LOCAL_SETTINGS")
   private LocalSettings localSetting;
   @XmlElement(name = "NAME_GENERATOR_FORM")
   private NameGeneratorForm nameGenForm;

   public LocalSettings getLocalSetting() {
      return localSetting;
   }

   public void setLocalSetting(LocalSettings localSetting) {
      this.localSetting = localSetting;
   }

   public NameGeneratorForm getNameGenForm() {
      return nameGenForm;
   }

   public void setNameGenForm(NameGeneratorForm nameGenForm) {
      this.nameGenForm = nameGenForm;
   }

   /**
    * The same fixed type code is returned for every instance, whatever its contents.
    */
   public int getObjectType() {
      return 326;
   }

   public XngKey getXngKey() {
      // Throws NullPointerException if no form has been set.
      XngKey key = nameGenForm.getXngKey( );
      return key;
   }

   public String toString() {
      String local = "";
      // Local settings are optional; when absent the suffix is left off, giving e.g.
      // NameGeneratorFormWrapper( FORM_NAME=X).
      if ( localSetting != null ) local = ", LOCAL_SETTING=" + localSetting.getSETTING_NAME();
      return "NameGeneratorFormWrapper( FORM_NAME=" + getNameGenForm( ).getFORM_NAME( ) + local + ")";
   }
}
