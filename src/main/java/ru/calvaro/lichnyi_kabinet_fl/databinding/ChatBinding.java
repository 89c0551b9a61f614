/*
 * Holds the views of the ac_chat layout, a top bar, the root ConstraintLayout, a message input, a
 * send icon and the RecyclerView that lists messages, together with a ChatViewModel. Instances
 * come from an inflate overload, which creates ac_chat, or from bind, which wraps an ac_chat view
 * that already exists; ViewDataBinding does the work in both cases. The view model is set with
 * setVm, which concrete subclasses implement.
 */
package ru.calvaro.lichnyi_kabinet_fl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.calvaro.lichnyi_kabinet_fl.R;
import ru.calvaro.lichnyi_kabinet_fl.ui.help.chat.ChatViewModel;
import ru.calvaro.lichnyi_kabinet_fl.utils.custom.spot.CustomTopSpot;

public abstract class ChatBinding extends ViewDataBinding {
  @NonNull
  public final CustomTopSpot appBarSpot;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatEditText etMessage;

  @NonNull
  public final AppCompatImageView ivSend;

  @NonNull
  public final RecyclerView rvChat;

  @Bindable
  protected ChatViewModel mVm;

  /**
   * Stores each of the five views in a final field, so the references stay fixed; the component,
   * the root and the observable field count go to the base constructor.
   */
  protected ChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTopSpot appBarSpot, ConstraintLayout clRoot, AppCompatEditText etMessage,
      AppCompatImageView ivSend, RecyclerView rvChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarSpot = appBarSpot;
    this.clRoot = clRoot;
    this.etMessage = etMessage;
    this.ivSend = ivSend;
    this.rvChat = rvChat;
  }

  public abstract void setVm(@Nullable ChatViewModel vm);

  /**
   * Returns the current mVm, which is null until a view model has been set.
   */
  @Nullable
  public ChatViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default component; when attachToRoot is true the inflated ac_chat is added to root,
   * and when it is false root only gives layout parameters.
   */
  @NonNull
  public static ChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller supply the binding component instead of the default one.
   */
  @NonNull
  @Deprecated
  public static ChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatBinding>inflateInternal(inflater, R.layout.ac_chat, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, leaving the view detached and without parent layout parameters.
   */
  @NonNull
  public static ChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ChatBinding>inflateInternal(inflater, R.layout.ac_chat, null, false, component);
  }

  /**
   * Binds to views already inflated from ac_chat, so no new hierarchy is created.
   */
  public static ChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding from the base bind to this class.
    return (ChatBinding)bind(component, view, R.layout.ac_chat);
  }
}
