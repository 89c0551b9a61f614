/*
 * Static helpers that bindings call to set up text fields and tariff lists. They add a clear icon,
 * a filter for amounts with up to two decimals, resource-based errors, and clearing of an error
 * when the user types. configureTariffListRecyclerView shows the first size tariffs through a
 * private adapter that binds each row with PaymentTariffItemBinding. Each setter replaces what it
 * sets on the view, except setTextChange, which adds a watcher on every call with clearError.
 */
package ru.calvaro.lichnyi_kabinet_fl.utils;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import ru.calvaro.lichnyi_kabinet_fl.data.model.Tariff;
import ru.calvaro.lichnyi_kabinet_fl.databinding.PaymentTariffItemBinding;

/**
 * Helpers the bindings call to set up their fields and lists.
 */
public class BindingUtils {

    /**
     * Puts the drawable at the right end of the field; a tap on it clears the text. A null
     * drawable removes both.
     */
    public static void setRightDrawableAndAddListener(TextInputEditText editText, Drawable drawable) {
        // With intrinsic bounds set, getBounds().width() in the touch check below is the
        // drawable's own width.
        editText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        if (drawable == null) {
            // Without a drawable the old listener would still clear the text on taps near the
            // right edge, so it is removed.
            editText.setOnTouchListener(null);
            return;
        }
        editText.setOnTouchListener((v, event) -> {
            // The hit zone runs from the drawable's left edge to the view's right edge: width 300,
            // right padding 20 and icon 24 give x of 256 or more.
            if (event.getAction() == MotionEvent.ACTION_UP
                    && event.getX() >= editText.getWidth() - editText.getPaddingRight() - drawable.getBounds().width()) {
                editText.setText("");
                // Consuming the touch-up keeps the tap from also moving the cursor; every other
                // event returns false and is handled as usual.
                return true;
            }
            return false;
        });
    }

    /**
     * Lets the field hold only digits with at most two of them after a dot, e.g. "1234.50".
     */
    public static void setTwoDigits(TextInputEditText editText, boolean twoDigits) {
        if (!twoDigits) {
            // setFilters replaces the whole array, so this also drops any other filter set on the
            // field earlier.
            editText.setFilters(new InputFilter[0]);
            return;
        }
        editText.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            // Builds the text as it would be after the edit. With "12.3" and a "4" typed at the
            // end it is "12.34", which passes; a further "5" gives "12.345", which fails and is
            // dropped. A comma is never accepted.
            String result = dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            // Returning "" drops the typed text; null keeps it.
            return result.matches("\\d*(\\.\\d{0,2})?") ? null : "";
        }});
    }

    /**
     * Shows the string resource as the field's error, or no error for null.
     */
    public static void setErrorMessage(TextInputLayout layout, Integer messageRes) {
        // messageRes is a string resource id.
        layout.setError(messageRes == null ? null : layout.getContext().getString(messageRes));
    }

    /**
     * With clearError, typing in the field removes its error.
     */
    public static void setTextChange(TextInputLayout layout, boolean clearError) {
        EditText editText = layout.getEditText();
        // With false or no inner field, nothing is attached. Each call with true adds one more
        // watcher, and no call removes one.
        if (!clearError || editText == null)
            return;
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, including text set by code, so any text change removes the
                // error.
                layout.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Shows the first size tariffs of the list as li_payment rows.
     */
    public static void configureTariffListRecyclerView(RecyclerView recyclerView, List<Tariff> tariffs, int size) {
        // An existing layout manager is kept; one is added only when none is set yet.
        if (recyclerView.getLayoutManager() == null)
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // A new adapter is set on every call, so the rows always show the latest list and size.
        recyclerView.setAdapter(new TariffAdapter(tariffs, size));
    }

    private static class TariffAdapter extends RecyclerView.Adapter<TariffAdapter.TariffHolder> {

        /**
         * The adapter holds the given list itself, so changes made to it later appear only on a
         * rebind.
         */
        private final List<Tariff> mTariffs;
        private final int mSize;

        TariffAdapter(List<Tariff> tariffs, int size) {
            mTariffs = tariffs;
            mSize = size;
        }

        @NonNull
        @Override
        public TariffHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TariffHolder(PaymentTariffItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull TariffHolder holder, int position) {
            // position is below mSize, so the list must hold at least size items or get throws.
            holder.mBinding.setTariff(mTariffs.get(position));
            // Binds at once rather than on the next frame, so the row is measured with its data.
            holder.mBinding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            // The row count is the given size, not the list length: five tariffs with size 3 show
            // three rows.
            return mSize;
        }

        static class TariffHolder extends RecyclerView.ViewHolder {

            final PaymentTariffItemBinding mBinding;

            TariffHolder(PaymentTariffItemBinding binding) {
                super(binding.getRoot());
                mBinding = binding;
            }
        }
    }
}
