/*
 * Plain view whose background is an oval filled with the theme's colorPrimary. It comes from
 * CustomSpot.createShape with a corner radius of zero.
 */
package ru.calvaro.lichnyi_kabinet_fl.utils.custom.spot;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * The round mark of an account row.
 */
public class CustomAccountSpot extends View {

    public CustomAccountSpot(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(CustomSpot.createShape(context, GradientDrawable.OVAL, 0));
    }
}
