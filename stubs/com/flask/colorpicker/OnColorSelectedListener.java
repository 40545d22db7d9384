/* Stand-in for the colour picker library's listener: told each colour that a touch picks. */
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
