/*
 * Stand-in for the licence client (LC) library, which no registry serves: one changed item.
 */
package com.adaptivelm.license.common;

/**
 * An item whose value changed, with its old and its new value.
 */
public class LicItemChangeInfo {
    private final String itemId;
    private final String oldValue;
    private final String newValue;

    /**
     * @param itemId the item's id
     * @param oldValue its value before the change
     * @param newValue its value after the change
     */
    public LicItemChangeInfo(String itemId, String oldValue, String newValue) {
        this.itemId = itemId;
        this.oldValue = oldValue;
        this.newValue = newValue;
    }

    /**
     * @return the item's id
     */
    public String getItemId() {
        return itemId;
    }

    /**
     * @return its value before the change
     */
    public String getOldValue() {
        return oldValue;
    }

    /**
     * @return its value after the change
     */
    public String getNewValue() {
        return newValue;
    }
}
