/*
 * Adapts a list of asset links to square tiles: getView builds a SquareWidthView around one
 * full-size ImageView on first use, reuses that child for recycled tiles, and has Glide load the
 * asset into it. The list is the caller's own; after changing it, dataChanges redraws the grid.
 */
package com.welrevel.howtodrawhair.easydrawing.free.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welrevel.howtodrawhair.easydrawing.free.models.ImageModel;
import com.welrevel.howtodrawhair.easydrawing.free.utils.Constants;
import com.welrevel.howtodrawhair.easydrawing.free.view.SquareWidthView;

import java.util.ArrayList;

/**
 * Grid of square tiles, each showing one picture of the assets.
 */
public class ColoringAdapters extends BaseAdapter {

    private final ArrayList<ImageModel> arrImages;
    private final Context context;

    public ColoringAdapters(ArrayList<ImageModel> arrImages, Context context) {
        this.arrImages = arrImages;
        this.context = context;
    }

    public void dataChanges() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return arrImages.size();
    }

    @Override
    public Object getItem(int position) {
        return arrImages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is a tile built below, so the cast holds and child 0 is its ImageView.
        SquareWidthView tile = (SquareWidthView) convertView;
        if (tile == null) {
            tile = new SquareWidthView(context);
            tile.addView(new ImageView(context), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Links are relative to the assets, so FILE_ASSET is put in front before Glide loads them.
        Glide.with(context).load(Constants.FILE_ASSET + arrImages.get(position).getLinkImages())
                .into((ImageView) tile.getChildAt(0));
        return tile;
    }
}
