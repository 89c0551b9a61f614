/*
 * Fills one card view from a Binding model: setCard stores the model, sets flag 0x1 and asks for a
 * rebind, and executeBindings later copies its number, expiry, bank and brand logo into the views.
 * The constructor's invalidateAll makes the first pass run with flag 0x2 even before a card is
 * set, which shows empty text and hides the bank mark.
 */
package ru.calvaro.lichnyi_kabinet_fl.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.calvaro.lichnyi_kabinet_fl.BR;
import ru.calvaro.lichnyi_kabinet_fl.R;
import ru.calvaro.lichnyi_kabinet_fl.data.model.Binding;

/**
 * One card page: number, expiry, brand logo and the bank mark (shown only when the bank is known).
 */
public class CardItemBindingImpl extends CardItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Only the card view is found by id, at slot 5; slots 1 to 4 are filled from binding tags on
    // the views the layout binds values to.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cv_card, 5);
  }

  // views
  private final FrameLayout mboundView0;
  // dirty flag
  private  long mDirtyFlags = -1L;

  public CardItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots, 0 to 5, covering the root, the four bound views and the card view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private CardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (CardView) bindings[5]
      , (ImageView) bindings[1]
      , (ImageView) bindings[2]
      , (TextView) bindings[4]
      , (TextView) bindings[3]
      );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tags on the bound views are cleared once they have been picked up.
    this.ivBankLogo.setTag(null);
    this.ivBrandLogo.setTag(null);
    this.tvDate.setTag(null);
    this.tvNumber.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (BR.card == variableId) {
        setCard((Binding) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setCard(@Nullable Binding Card) {
    this.mCard = Card;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.card);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and zeroed under the lock, so a setCard arriving mid-pass sets a fresh flag
    // and gets its own later pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Binding card = mCard;
    String cardPan = null;
    String cardExpiry = null;
    String cardBank = null;
    int cardBrandLogo = 0;
    int cardBankEmptyViewGONEViewVISIBLE = 0;

    // 0x3 covers both the card flag and the all-bindings flag, so either one triggers the reads.
    if ((dirtyFlags & 0x3L) != 0) {

        // With no card every value keeps its default: null texts and logo id 0.
        if (card != null) {
          // read card.pan
          cardPan = card.getPan();
          // read card.expiry
          cardExpiry = card.getExpiry();
          // read card.bank
          cardBank = card.getBank();
          // read card.brandLogo
          cardBrandLogo = card.getBrandLogo();
        }

        // read TextUtils.isEmpty(card.bank) ? View.GONE : View.VISIBLE
        cardBankEmptyViewGONEViewVISIBLE = ((TextUtils.isEmpty(cardBank)) ? (View.GONE) : (View.VISIBLE));
    }

    if ((dirtyFlags & 0x3L) != 0) {
      // The bank name also becomes the image's content description; null clears it.
      this.ivBankLogo.setContentDescription(cardBank);
      this.ivBankLogo.setVisibility(cardBankEmptyViewGONEViewVISIBLE);
      // A resource id of 0 leaves the brand image empty.
      this.ivBrandLogo.setImageResource(cardBrandLogo);
      // TextViewBindingAdapter.setText skips the update when the text is unchanged.
      TextViewBindingAdapter.setText(this.tvDate, cardExpiry);
      TextViewBindingAdapter.setText(this.tvNumber, cardPan);
    }
  }
  /* flag mapping
      flag 0 (0x1L): card
      flag 1 (0x2L): null
    flag mapping end*/
}
