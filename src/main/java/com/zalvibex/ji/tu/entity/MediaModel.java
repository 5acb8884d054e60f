/*
 * Pairs a picture's path with its display name, both fixed once made. Because equality ignores the
 * name, two models with the same path count as one in a set or map.
 */
package com.zalvibex.ji.tu.entity;

import java.util.Objects;

/**
 * A device picture. Two models are equal when their paths are.
 */
public class MediaModel {
    private final String path;
    private final String name;

    public MediaModel(String path, String name) {
        this.path = path;
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        // Objects.equals also treats two null paths as equal.
        return o instanceof MediaModel && Objects.equals(path, ((MediaModel) o).path);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(path);
    }
}
