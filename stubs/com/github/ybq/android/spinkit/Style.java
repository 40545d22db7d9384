/*
 * Stand-in for the spinner library's styles: eleven, since the caller takes values()[10], and
 * every one draws the spinning arc of Sprite.
 */
package com.github.ybq.android.spinkit;

public enum Style {
    ARC_1, ARC_2, ARC_3, ARC_4, ARC_5, ARC_6, ARC_7, ARC_8, ARC_9, ARC_10, ARC_11
}
