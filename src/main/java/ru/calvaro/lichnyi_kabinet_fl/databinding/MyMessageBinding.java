/*
 * Wraps the li_my_message layout, exposing its message text view and holding the ChatMessage to
 * show. A caller inflates the layout through a static inflate method, or binds an existing view,
 * and then hands the message to setMessage, which a subclass implements. getMessage returns
 * whatever is stored in mMessage. Overloads without a component route to the deprecated ones with
 * the default component.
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

public abstract class MyMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView textMessageBody;

  /**
   * Has no initializer, so getMessage returns null until something assigns it.
   */
  @Bindable
  protected ChatMessage mMessage;

  protected MyMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textMessageBody) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textMessageBody = textMessageBody;
  }

  public abstract void setMessage(@Nullable ChatMessage message);

  @Nullable
  public ChatMessage getMessage() {
    return mMessage;
  }

  @NonNull
  public static MyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root with attachToRoot false gives a detached view whose layout params are not
    // resolved against any parent.
    return ViewDataBinding.<MyMessageBinding>inflateInternal(inflater, R.layout.li_my_message, root, attachToRoot, component);
  }

  @NonNull
  public static MyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MyMessageBinding>inflateInternal(inflater, R.layout.li_my_message, null, false, component);
  }

  public static MyMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding type to create for the view.
    return (MyMessageBinding)bind(component, view, R.layout.li_my_message);
  }
}
