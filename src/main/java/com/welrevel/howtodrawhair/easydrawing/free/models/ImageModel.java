/*
 * Plain holder for one step image: linkImages keeps the image location as text, and isLock records
 * whether that entry is locked, both changeable later through setters.
 */
package com.welrevel.howtodrawhair.easydrawing.free.models;

public class ImageModel {
    private String linkImages;
    private boolean isLock;

    public ImageModel(String linkImages, boolean isLock) {
        this.linkImages = linkImages;
        this.isLock = isLock;
    }

    public String getLinkImages() {
        return linkImages;
    }

    public void setLinkImages(String linkImages) {
        this.linkImages = linkImages;
    }

    public boolean isLock() {
        return isLock;
    }

    public void setLock(boolean lock) {
        isLock = lock;
    }
}
