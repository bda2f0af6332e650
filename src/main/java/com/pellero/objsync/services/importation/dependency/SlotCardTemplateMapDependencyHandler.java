/*
 * Gives a slot to card template mapping a display label made of the slot and the card template
 * name joined by a hyphen; for example, slot 3 and template LineCard give 3-LineCard. Dependency
 * discovery is inherited unchanged.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.middle.transport.SlotCardTpltMapItem;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.util.LoggerFactory;

import java.text.MessageFormat;

public class SlotCardTemplateMapDependencyHandler extends AbstractDependencyHandler {
  private static final LoggerFactory.Logger  log       = LoggerFactory.getLogger(SlotCardTemplateMapDependencyHandler.class);
  private static final String NAME_TEMPLATE = "{0}-{1}";

  public SlotCardTemplateMapDependencyHandler() {
  }

  @Override
  protected String getName( ImportObject object ) {
    SlotCardTpltMapItem item = (SlotCardTpltMapItem)object.getDataObject();

    String name = MessageFormat.format(NAME_TEMPLATE, new Object[] { item.getSLOT(), item.getCARD_TEMPLATE_NAME() });
    return name;
  }
}
