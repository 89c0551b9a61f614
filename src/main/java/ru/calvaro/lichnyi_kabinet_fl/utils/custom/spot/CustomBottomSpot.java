package ru.calvaro.lichnyi_kabinet_fl.utils.custom.spot;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The block at the bottom of the main screen.
 */
public class CustomBottomSpot extends CustomSpot {

    public CustomBottomSpot(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
