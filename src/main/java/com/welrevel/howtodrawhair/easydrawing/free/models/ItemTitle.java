/*
 * Header data: imgTitle holds an int (a drawable resource id, by Android convention) for the
 * header image, and nameTitle holds the visible header text.
 */
package com.welrevel.howtodrawhair.easydrawing.free.models;

public class ItemTitle {
    private int imgTitle;
    private String nameTitle;

    public ItemTitle(int imgTitle, String nameTitle) {
        this.imgTitle = imgTitle;
        this.nameTitle = nameTitle;
    }

    public int getImgTitle() {
        return imgTitle;
    }

    public void setImgTitle(int imgTitle) {
        this.imgTitle = imgTitle;
    }

    public String getNameTitle() {
        return nameTitle;
    }

    public void setNameTitle(String nameTitle) {
        this.nameTitle = nameTitle;
    }
}
