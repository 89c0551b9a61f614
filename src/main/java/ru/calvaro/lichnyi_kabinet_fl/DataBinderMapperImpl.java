/*
 * Turns a layout resource id plus an inflated root view into the generated binding object for that
 * layout, and answers the reverse and auxiliary lookups the data binding runtime asks a mapper
 * for. A layout id first goes through INTERNAL_LAYOUT_ID_LOOKUP to a small local number, the
 * switch in getDataBinder picks the binding class by that number, and the root view's tag is
 * checked before construction. getLayoutId runs the other way, from a tag string to the layout id,
 * through InnerLayoutIdLookup. All tables are static and filled once when their class is
 * initialized, so adding a layout means a new constant, a lookup entry, a switch case and a tag
 * entry that agree with each other.
 */
package ru.calvaro.lichnyi_kabinet_fl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.calvaro.lichnyi_kabinet_fl.databinding.*;

/**
 * Maps each data-bound layout to its binding class. A layout's root view must carry the tag
 * layout/<name>_0; any other tag is rejected, as the generated mappers do.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers for the seventeen layouts, used only as switch labels; they start at 1 because
   * SparseIntArray.get returns 0 for an absent key, so 0 must mean not mapped.
   */
  private static final int LAYOUT_ACACCOUNT = 1;
  private static final int LAYOUT_ACCHANGEPASSWORD = 2;
  private static final int LAYOUT_ACGROUPITEM = 3;
  private static final int LAYOUT_ACLOGIN = 4;
  private static final int LAYOUT_ACSETTINGS = 5;
  private static final int LAYOUT_FRCARD = 6;
  private static final int LAYOUT_FRCHOOSEPAYMENT = 7;
  private static final int LAYOUT_FRREGION = 8;
  private static final int LAYOUT_FRTOTALPAYMENT = 9;
  private static final int LAYOUT_FRUSERDATA = 10;
  private static final int LAYOUT_LIACCOUNT = 11;
  private static final int LAYOUT_LICARD = 12;
  private static final int LAYOUT_LIPAYMENT = 13;
  private static final int LAYOUT_VBSCHECKPINCODE = 14;
  private static final int LAYOUT_VBSPHONECALL = 15;
  private static final int LAYOUT_VEMPTY = 16;
  private static final int LAYOUT_VLOADINGMESSAGE = 17;

  /**
   * Maps each R.layout id to its local number; the initial capacity 17 matches the entries put
   * below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_account, LAYOUT_ACACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_change_password, LAYOUT_ACCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_group_item, LAYOUT_ACGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_login, LAYOUT_ACLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_settings, LAYOUT_ACSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fr_card, LAYOUT_FRCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fr_choose_payment, LAYOUT_FRCHOOSEPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fr_region, LAYOUT_FRREGION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fr_total_payment, LAYOUT_FRTOTALPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fr_user_data, LAYOUT_FRUSERDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.li_account, LAYOUT_LIACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.li_card, LAYOUT_LICARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.li_payment, LAYOUT_LIPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_bs_check_pin_code, LAYOUT_VBSCHECKPINCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_bs_phone_call, LAYOUT_VBSPHONECALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_empty, LAYOUT_VEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_loading_message, LAYOUT_VLOADINGMESSAGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not in the table comes back as 0 and skips straight to the null return; for
    // R.layout.fr_card the value is 6, LAYOUT_FRCARD.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A mapped layout whose root has no tag fails here with a RuntimeException, before any tag
      // comparison.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with the one string its layout allows; equals is called on the
      // literal, so a tag that is not a String never matches and the case throws
      // IllegalArgumentException with the tag in the message.
      switch(localizedLayoutId) {
        case  LAYOUT_ACACCOUNT: {
          if ("layout/ac_account_0".equals(tag)) {
            return new AccountsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCHANGEPASSWORD: {
          if ("layout/ac_change_password_0".equals(tag)) {
            return new ChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACGROUPITEM: {
          if ("layout/ac_group_item_0".equals(tag)) {
            return new GroupItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_group_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACLOGIN: {
          if ("layout/ac_login_0".equals(tag)) {
            return new LoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACSETTINGS: {
          if ("layout/ac_settings_0".equals(tag)) {
            return new SettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRCARD: {
          // Worked case: layout fr_card with tag "layout/fr_card_0" yields CardBindingImpl, while
          // "layout/fr_card_1" reaches the throw below.
          if ("layout/fr_card_0".equals(tag)) {
            return new CardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRCHOOSEPAYMENT: {
          if ("layout/fr_choose_payment_0".equals(tag)) {
            return new ChoosePaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_choose_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRREGION: {
          if ("layout/fr_region_0".equals(tag)) {
            return new RegionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_region is invalid. Received: " + tag);
        }
        case  LAYOUT_FRTOTALPAYMENT: {
          if ("layout/fr_total_payment_0".equals(tag)) {
            return new TotalPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_total_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRUSERDATA: {
          if ("layout/fr_user_data_0".equals(tag)) {
            return new UserDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_user_data is invalid. Received: " + tag);
        }
        case  LAYOUT_LIACCOUNT: {
          if ("layout/li_account_0".equals(tag)) {
            return new AccountItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for li_account is invalid. Received: " + tag);
        }
        case  LAYOUT_LICARD: {
          if ("layout/li_card_0".equals(tag)) {
            return new CardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for li_card is invalid. Received: " + tag);
        }
        case  LAYOUT_LIPAYMENT: {
          if ("layout/li_payment_0".equals(tag)) {
            // li_payment builds PaymentTariffItemBindingImpl; binding class names here do not
            // follow the layout names, so check this switch rather than deriving a class from a
            // file name.
            return new PaymentTariffItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for li_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_VBSCHECKPINCODE: {
          if ("layout/v_bs_check_pin_code_0".equals(tag)) {
            return new CheckPinCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v_bs_check_pin_code is invalid. Received: " + tag);
        }
        case  LAYOUT_VBSPHONECALL: {
          if ("layout/v_bs_phone_call_0".equals(tag)) {
            return new PhoneHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v_bs_phone_call is invalid. Received: " + tag);
        }
        case  LAYOUT_VEMPTY: {
          if ("layout/v_empty_0".equals(tag)) {
            return new VEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_VLOADINGMESSAGE: {
          if ("layout/v_loading_message_0".equals(tag)) {
            return new LoadingMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v_loading_message is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since every mapped number has a
    // case that returns or throws; null means this mapper has no binding for the layout.
    return null;
  }

  /**
   * Returns null for every input; neither the views nor layoutId are read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No mapped layout has a merge root, so there is nothing to bind from several views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 at once, the same answer as an unknown tag, so callers cannot tell the
    // two apart.
    if (tag == null) {
      return 0;
    }
    // Looks up the full tag, e.g. "layout/li_card_0" gives R.layout.li_card; the holder class is
    // initialized on this first use, and a miss gives null, turned into 0 below.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns the name of a binding variable id, e.g. 20 gives "vm" and 0 gives "_all"; ids
    // outside 0..20 give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds exactly one mapper, a new baseAdapters instance on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Variable names by id, kept in a static nested holder so the JVM fills this table only when
   * convertBrIdToString first touches it; ids 1..20 follow alphabetical order of the names after
   * _all at 0.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(21);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "account");
      sKeys.put(2, "card");
      sKeys.put(3, "csc");
      sKeys.put(4, "device");
      sKeys.put(5, "drawerMenuItem");
      sKeys.put(6, "groupList");
      sKeys.put(7, "historyCounterValue");
      sKeys.put(8, "historyPayment");
      sKeys.put(9, "historyValue");
      sKeys.put(10, "listResponse");
      sKeys.put(11, "message");
      sKeys.put(12, "result");
      sKeys.put(13, "scale");
      sKeys.put(14, "selected");
      sKeys.put(15, "session");
      sKeys.put(16, "support");
      sKeys.put(17, "tariff");
      sKeys.put(18, "textEmpty");
      sKeys.put(19, "useNumberCounter");
      sKeys.put(20, "vm");
    }
  }

  /**
   * Tag to layout id, the inverse of the switch in getDataBinder; every key must equal the literal
   * its case compares, or getLayoutId and getDataBinder will disagree about a layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      sKeys.put("layout/ac_account_0", R.layout.ac_account);
      sKeys.put("layout/ac_change_password_0", R.layout.ac_change_password);
      sKeys.put("layout/ac_group_item_0", R.layout.ac_group_item);
      sKeys.put("layout/ac_login_0", R.layout.ac_login);
      sKeys.put("layout/ac_settings_0", R.layout.ac_settings);
      sKeys.put("layout/fr_card_0", R.layout.fr_card);
      sKeys.put("layout/fr_choose_payment_0", R.layout.fr_choose_payment);
      sKeys.put("layout/fr_region_0", R.layout.fr_region);
      sKeys.put("layout/fr_total_payment_0", R.layout.fr_total_payment);
      sKeys.put("layout/fr_user_data_0", R.layout.fr_user_data);
      sKeys.put("layout/li_account_0", R.layout.li_account);
      sKeys.put("layout/li_card_0", R.layout.li_card);
      sKeys.put("layout/li_payment_0", R.layout.li_payment);
      sKeys.put("layout/v_bs_check_pin_code_0", R.layout.v_bs_check_pin_code);
      sKeys.put("layout/v_bs_phone_call_0", R.layout.v_bs_phone_call);
      sKeys.put("layout/v_empty_0", R.layout.v_empty);
      sKeys.put("layout/v_loading_message_0", R.layout.v_loading_message);
    }
  }
}
