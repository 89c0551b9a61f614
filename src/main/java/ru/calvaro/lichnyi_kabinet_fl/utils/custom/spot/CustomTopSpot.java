/*
 * Builds the whole bar in code in its constructor, as a horizontal row on a colorPrimary
 * background. The left icon is child 0, the title takes all the width left over, and the right
 * group comes last and starts hidden. Callers then fill it through the setters. Most of them
 * replace what was set before, but setLeftIcon adds a new view on each call.
 */
package ru.calvaro.lichnyi_kabinet_fl.utils.custom.spot;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ImageViewCompat;

import ru.calvaro.lichnyi_kabinet_fl.R;

/**
 * The screens' app bar: a left icon (back by default), the title, and an optional right part made
 * of a hint text and an icon.
 */
public class CustomTopSpot extends LinearLayout {

    /**
     * Fired by a tap on the left icon, and also by a tap on the word added by setLeftIcon, which
     * forwards the tap to the icon.
     */
    public interface OnLeftIconClickListener {
        void onLeftIconClick();
    }

    public interface OnRightIconClickListener {
        void onRightIconClick();
    }

    /**
     * The left icon stays at child index 0, and setLeftIcon relies on that when it inserts its
     * word at index 1.
     */
    private final AppCompatImageView mLeftIcon;
    private final AppCompatTextView mTitle;
    private final LinearLayout mRightSpot;
    private final AppCompatTextView mRightHint;
    private final AppCompatImageView mRightIcon;

    public CustomTopSpot(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The bar is at least 56dp tall; dp rounds to whole pixels, so at density 1.5 this is
        // 84px.
        setMinimumHeight(dp(56));
        setBackground(CustomSpot.createShape(context, GradientDrawable.RECTANGLE, 0));

        mLeftIcon = createIcon(context);
        // Starts as the back arrow, tinted white by createIcon.
        mLeftIcon.setImageResource(R.drawable.abc_ic_ab_back_material);
        addView(mLeftIcon, new LayoutParams(dp(48), dp(48)));

        mTitle = new AppCompatTextView(context);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitle.setSingleLine(true);
        mTitle.setEllipsize(TextUtils.TruncateAt.END);
        // Width 0 with weight 1 lets the title take only the space the icon and the right group
        // leave, so a long title ends in an ellipsis instead of pushing the right group off the
        // bar.
        addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mRightSpot = new LinearLayout(context);
        mRightSpot.setGravity(Gravity.CENTER_VERTICAL);
        // Hidden until setRightSpot is called with visible true.
        mRightSpot.setVisibility(GONE);
        mRightHint = new AppCompatTextView(context);
        mRightHint.setTextColor(Color.WHITE);
        mRightHint.setPadding(dp(8), 0, dp(8), 0);
        mRightSpot.addView(mRightHint);
        mRightIcon = createIcon(context);
        mRightSpot.addView(mRightIcon, new LayoutParams(dp(48), dp(48)));
        // Added last with wrap_content, so it sits against the right edge after the weighted
        // title.
        addView(mRightSpot, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLeftIconClickListener(OnLeftIconClickListener listener) {
        // Passing null removes the click handler. Otherwise the lambda calls the listener given
        // here on each tap.
        mLeftIcon.setOnClickListener(listener == null ? null : v -> listener.onLeftIconClick());
    }

    /** Gives the left control an icon of its own and a word shown beside it; a tap on the word taps the icon. */
    public void setLeftIcon(int iconRes, String hint) {
        mLeftIcon.setImageResource(iconRes);
        // The hint also becomes the icon's content description, its spoken label.
        mLeftIcon.setContentDescription(hint);
        AppCompatTextView word = new AppCompatTextView(getContext());
        word.setText(hint);
        word.setTextColor(Color.WHITE);
        word.setOnClickListener(v -> mLeftIcon.performClick());
        // Index 1 places the word between the icon and the title. A second call inserts another
        // word there rather than replacing the first.
        addView(word, 1);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * Shows or hides the right part. iconRes -1 (or 0) leaves out the icon, a null or empty hint
     * leaves out the text; a tap anywhere on the part calls listener.
     */
    public void setRightSpot(int iconRes, String hint, boolean visible, OnRightIconClickListener listener) {
        mRightSpot.setVisibility(visible ? VISIBLE : GONE);
        mRightHint.setText(hint);
        // Hiding the empty hint drops its 8dp side padding too, so an icon-only group takes no
        // extra width.
        mRightHint.setVisibility(TextUtils.isEmpty(hint) ? GONE : VISIBLE);
        // Both -1 and 0 fail this test and hide the icon. The image set by an earlier call stays
        // on the hidden view.
        if (iconRes > 0) {
            mRightIcon.setImageResource(iconRes);
            mRightIcon.setVisibility(VISIBLE);
        } else {
            mRightIcon.setVisibility(GONE);
        }
        mRightSpot.setOnClickListener(listener == null ? null : v -> listener.onRightIconClick());
    }

    /**
     * CENTER keeps the image at its own size inside the 48dp box, and the white tint is applied
     * through ImageViewCompat.
     */
    private AppCompatImageView createIcon(Context context) {
        AppCompatImageView icon = new AppCompatImageView(context);
        icon.setScaleType(ImageView.ScaleType.CENTER);
        ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(Color.WHITE));
        return icon;
    }

    /**
     * Scales by display density and rounds. For example, 56 at density 1.33 gives 74.48, which
     * rounds to 74.
     */
    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
