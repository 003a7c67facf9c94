/*
 * Groups ImageFile entries under one folder path with a cover image; two folders are equal when
 * their paths match ignoring case, and a non-folder argument falls back to identity.
 */
package com.lorbedor.app.entity;

import java.util.List;

public class ImageFolder {

    public String path;
    public String name;
    public ImageFile cover;
    public List<ImageFile> images;

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        try {
            ImageFolder other = (ImageFolder) o;
            result = this.path.equalsIgnoreCase(other.path);
        } catch (ClassCastException e) {
            e.printStackTrace();
            result = super.equals(o);
        }
        return result;
    }
}
