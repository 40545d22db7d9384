/*
 * Groups a header with its ordered step images. Each ItemTitle supplies a header image and name,
 * and the ImageModel list holds the pictures. The getter returns the held list itself, so changes
 * made by a caller reach this object.
 */
package com.welrevel.howtodrawhair.easydrawing.free.models;

import java.util.ArrayList;

public class ItemListStepByStep {
    private ItemTitle nameHeader;
    private ArrayList<ImageModel> arrListImages;

    public ItemListStepByStep(ItemTitle nameHeader, ArrayList<ImageModel> arrListImages) {
        this.nameHeader = nameHeader;
        this.arrListImages = arrListImages;
    }

    public ItemTitle getNameHeader() {
        return nameHeader;
    }

    public void setNameHeader(ItemTitle nameHeader) {
        this.nameHeader = nameHeader;
    }

    public ArrayList<ImageModel> getArrListImages() {
        return arrListImages;
    }

    public void setArrListImages(ArrayList<ImageModel> arrListImages) {
        this.arrListImages = arrListImages;
    }
}
