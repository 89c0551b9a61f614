package ru.calvaro.lichnyi_kabinet_fl.utils.custom.spot;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A container drawn as a square-cornered block in the theme's primary colour.
 */
public class CustomSpotSquare extends FrameLayout {

    public CustomSpotSquare(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(CustomSpot.createShape(context, GradientDrawable.RECTANGLE, 0));
    }
}
