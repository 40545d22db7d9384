/*
 * Fixed strings kept in one place. FILE_ASSET is the standard Android URI prefix for files
 * packaged in the app's assets folder. FLAG_COLORING and FLAG_CREATIVE end in an underscore, ready
 * to have a suffix appended.
 */
package com.welrevel.howtodrawhair.easydrawing.free.utils;

public class Constants {

    public static final String DRAW_ANIME = "Draw Hair";
    public static final String FLAG_COLORING = "coloring_";
    public static final String FLAG_CREATIVE = "creative_";
    public static final String NUMBER_SAVE = "number_save";
    public static final String COLORING = "coloring";
    public static final String FILE_ASSET = "file:///android_asset/";
    public static final String PRE_DRAW_ANIME = "pre_draw";
    public static final String StepByStep = "StepByStep";
    public static final String RATE_APP = "hair_rate_app";

}
