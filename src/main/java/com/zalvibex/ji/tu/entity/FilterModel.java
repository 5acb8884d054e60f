/*
 * Holds one filter's display name and icon resource id for the filter list, both fixed at
 * construction.
 */
package com.zalvibex.ji.tu.entity;

public class FilterModel {
    private final String name;
    private final int iconId;

    public FilterModel(String name, int iconId) {
        this.name = name;
        this.iconId = iconId;
    }

    public String getName() {
        return name;
    }

    public int getIconId() {
        return iconId;
    }
}
