/*
 * Extends a number range item with an array of allocated numbers, which JAXB writes as NUMBER
 * elements inside a NUMBERS wrapper element.
 */
package com.pellero.objsync.data.transport;

import com.pellero.middle.rm.transport.RmAllocatedNumberItem;
import com.pellero.middle.rm.transport.RmNumberRangeItem;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

public class RmNumberRangeItemWrapper extends RmNumberRangeItem {

    private static final long serialVersionUID = 20090401L;

    private RmNumberRangeItemWrapper() {
    }

    public RmNumberRangeItemWrapper(RmNumberRangeItem source) {
        super(source);
        // After the superclass copy, the domain items are set from the source through its getter.
        setDomainItems(source.getDomainItems());
    }

    /**
     * Starts as an empty array, so getNumbers returns empty rather than null until setNumbers
     * replaces it.
     */
    @XmlElementWrapper(name = "NUMBERS")
    @XmlElement(name = "NUMBER")
    private RmAllocatedNumberItem[] numbers = new RmAllocatedNumberItem[0];

    public RmAllocatedNumberItem[] getNumbers() {
        return this.numbers;
    }

    public void setNumbers(RmAllocatedNumberItem[] numbers) {
        this.numbers = numbers;
    }

}
