package com.huantansheng.easyphotos.models.album.entity;

/** Stand-in for EasyPhotos' chosen photo (not served). */
public class Photo {
    public String name;
    public String path;

    public Photo(String name, String path) {
        this.name = name;
        this.path = path;
    }
}
