/* Stand-in for the inventory server's API: bandwidth validation entry with its framing and signalling entries. */
package com.pellero.middle.transport;

import com.pellero.middle.transport.generated.CircBw;
import com.pellero.middle.transport.generated.ValFramsigbw;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class CircBwItem extends CircBw {

    private static final long serialVersionUID = 1L;

    public String BW_NAME;
    public String CHANNEL_BW;
    public String PARENT_SUBRATE_BW;
    public String TYPE;
    public int TYPE_ID;

    public boolean dirtyCIRC_BW_INST_ID;

    /** Row id of the entry in its table. */
    public String rowId;

    private ValFramsigbw[] framming;
    private ValFramsigbw[] signalling;

    public CircBwItem() {
    }

    /** Copies every field the source has in common with this class (all of them when it is a CircBwItem). */
    public CircBwItem(CircBw source) {
        for (Class<?> c = CircBwItem.class; c != null && c != Object.class; c = c.getSuperclass()) {
            if (!c.isInstance(source)) {
                continue;
            }
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    field.set(this, field.get(source));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Cannot copy field " + field.getName(), e);
                }
            }
        }
    }

    public String getBW_NAME() {
        return BW_NAME;
    }

    public void setCIRC_BW_INST_ID(int value) {
        this.CIRC_BW_INST_ID = value;
        this.dirtyCIRC_BW_INST_ID = true;
    }

    public String getTYPE() {
        return TYPE;
    }

    public int getTYPE_ID() {
        return TYPE_ID;
    }

    public void setTYPE_ID(int value) {
        this.TYPE_ID = value;
    }

    public ValFramsigbw[] getFramming() {
        return framming;
    }

    public void setFramming(ValFramsigbw[] framming) {
        this.framming = framming;
    }

    public ValFramsigbw[] getSignalling() {
        return signalling;
    }

    public void setSignalling(ValFramsigbw[] signalling) {
        this.signalling = signalling;
    }

    /** Object type id of the bandwidth validation table. */
    public int getObjectType() {
        return 36;
    }
}
