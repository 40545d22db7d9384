package com.welrevel.howtodrawhair.easydrawing.free.helper;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Arrays;

public class Helper {

    /**
     * A new palette: eight colours to fill with, then the slot that opens the colour picker.
     */
    public static ArrayList<Integer> getLastColor() {
        return new ArrayList<>(Arrays.asList(Color.RED, 0xFFFF9800, Color.YELLOW, Color.GREEN,
                Color.CYAN, Color.BLUE, 0xFF9C27B0, 0xFF795548, Color.WHITE));
    }
}
