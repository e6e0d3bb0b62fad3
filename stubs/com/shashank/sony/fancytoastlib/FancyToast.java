package com.shashank.sony.fancytoastlib;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the FancyToast library, which no registry here serves: a plain Toast with the
 * given text and duration. The type and the icon flag choose only the library's styling.
 */
public class FancyToast {
    public static final int LENGTH_LONG = Toast.LENGTH_LONG;
    public static final int INFO = 1;
    public static final int ERROR = 2;
    public static final int WARNING = 3;

    public static Toast makeText(Context context, String message, int duration, int type, boolean androidIcon) {
        return Toast.makeText(context, message, duration);
    }
}
