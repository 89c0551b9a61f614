package ru.calvaro.lichnyi_kabinet_fl.utils.custom.spot;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

import ru.calvaro.lichnyi_kabinet_fl.R;

/**
 * A container drawn as a rounded block in the theme's primary colour.
 */
public class CustomSpot extends FrameLayout {

    public CustomSpot(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(createShape(context, GradientDrawable.RECTANGLE, 16));
    }

    /**
     * A solid shape in the theme's colorPrimary; cornerDp rounds a rectangle's corners.
     */
    static GradientDrawable createShape(Context context, int shape, int cornerDp) {
        TypedValue color = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorPrimary, color, true);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        drawable.setColor(color.data);
        drawable.setCornerRadius(cornerDp * context.getResources().getDisplayMetrics().density);
        return drawable;
    }
}
