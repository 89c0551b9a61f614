/*
 * Wraps the li_operator_message layout. Like the own-message row it shows a ChatMessage, but it
 * exposes two text views, textMessageBody and textMessageName. The static inflate methods create
 * the view tree and its binding in one step, and bind wraps a view already inflated from this
 * layout. setMessage, left to a subclass, supplies the message, and getMessage reads it back from
 * mMessage.
 */
package ru.calvaro.lichnyi_kabinet_fl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.calvaro.lichnyi_kabinet_fl.R;
import ru.calvaro.lichnyi_kabinet_fl.data.model.ChatMessage;

public abstract class OperatorMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView textMessageBody;

  @NonNull
  public final TextView textMessageName;

  @Bindable
  protected ChatMessage mMessage;

  /**
   * The two views arrive body first, then name. Both parameters are TextView, so swapping the
   * arguments still compiles but wires each field to the other view.
   */
  protected OperatorMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textMessageBody, TextView textMessageName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textMessageBody = textMessageBody;
    this.textMessageName = textMessageName;
  }

  public abstract void setMessage(@Nullable ChatMessage message);

  @Nullable
  public ChatMessage getMessage() {
    return mMessage;
  }

  @NonNull
  public static OperatorMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OperatorMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the detached variant below; both are keyed on
    // R.layout.li_operator_message.
    return ViewDataBinding.<OperatorMessageBinding>inflateInternal(inflater, R.layout.li_operator_message, root, attachToRoot, component);
  }

  @NonNull
  public static OperatorMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OperatorMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<OperatorMessageBinding>inflateInternal(inflater, R.layout.li_operator_message, null, false, component);
  }

  public static OperatorMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OperatorMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the base class builds the matching binding for the given view.
    return (OperatorMessageBinding)bind(component, view, R.layout.li_operator_message);
  }
}
