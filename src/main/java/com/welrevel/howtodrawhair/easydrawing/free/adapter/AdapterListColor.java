/*
 * Draws each colour of the list as a 40 dp swatch, framing the one at index thickly, and treats
 * the last entry as the picker slot, shown white with "Pick" whatever colour it holds. A click on
 * a colour swatch moves the selection through setIndex, which redraws the grid; every click, the
 * picker's included, then reaches the listener with its position.
 */
package com.welrevel.howtodrawhair.easydrawing.free.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The palette: one swatch per colour, the selected one framed thick, and the last slot shown as
 * the colour picker.
 */
public class AdapterListColor extends BaseAdapter {

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    private final Context context;
    private ArrayList<Integer> listColors;
    /**
     * Starts at 0, so the first colour is selected until a swatch click or setIndex changes it.
     */
    private int index;
    /**
     * Must be set before any swatch is clicked, as the click calls it without a null check.
     */
    private OnItemClickListener onItemClickListener;

    public AdapterListColor(Context context, ArrayList<Integer> listColors) {
        this.context = context;
        this.listColors = listColors;
    }

    /**
     * The adapter reads the list it is given, not a copy, and redraws every swatch.
     */
    public void setListColors(ArrayList<Integer> listColors) {
        this.listColors = listColors;
        notifyDataSetChanged();
    }

    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }

    public int getIndex() {
        return index;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return listColors.size();
    }

    @Override
    public Object getItem(int position) {
        return listColors.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView swatch = convertView != null ? (TextView) convertView : new TextView(context);
        swatch.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (40 * context.getResources().getDisplayMetrics().density)));
        final boolean picker = position == listColors.size() - 1;
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(picker ? Color.WHITE : listColors.get(position));
        // 6 px frames the selected swatch, 1 px the others.
        shape.setStroke(position == index ? 6 : 1, Color.DKGRAY);
        swatch.setBackground(shape);
        swatch.setGravity(Gravity.CENTER);
        swatch.setTextColor(Color.BLACK);
        swatch.setText(picker ? "Pick" : "");
        swatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker slot never becomes the selection; what it picks is left to the
                // listener.
                if (!picker) {
                    setIndex(position);
                }
                onItemClickListener.OnItemClick(position);
            }
        });
        return swatch;
    }
}
