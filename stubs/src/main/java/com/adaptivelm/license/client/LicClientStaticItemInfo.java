/*
 * Stand-in for the licence client (LC) library, which no registry serves: an item that a caller
 * registers for control.
 */
package com.adaptivelm.license.client;

/**
 * An item to control: its id and the value it has while no licence grants it another.
 */
public class LicClientStaticItemInfo {
    private final String itemId;
    private final String defaultValue;

    /**
     * @param itemId the item's id
     * @param defaultValue its value before the licence manager answers
     */
    public LicClientStaticItemInfo(String itemId, String defaultValue) {
        this.itemId = itemId;
        this.defaultValue = defaultValue;
    }

    /**
     * @return the item's id
     */
    public String getItemId() {
        return itemId;
    }

    /**
     * @return its value before the licence manager answers
     */
    public String getDefaultValue() {
        return defaultValue;
    }
}
