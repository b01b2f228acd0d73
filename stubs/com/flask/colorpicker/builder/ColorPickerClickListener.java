// Stand-in for QuadFlask's ColorPickerClickListener (com.flask.colorpicker.builder; the library
// cannot be had here): the colour picker dialog's positive button, with the picked colour.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {

    void onClick(DialogInterface dialog, int lastSelectedColor, Integer[] allColors);
}
