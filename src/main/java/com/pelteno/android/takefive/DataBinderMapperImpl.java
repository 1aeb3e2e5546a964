/*
 * Connects layout resource ids and root-view tag strings to the app's binding classes for the data
 * binding runtime. getDataBinder takes a layout id and an inflated root, checks the root's tag
 * against the string that layout expects, and builds the matching *BindingImpl; it throws when the
 * tag differs. getLayoutId goes the other way, from a tag string to a layout id, through the
 * static sKeys map, and both cover the same twenty-five layouts. The multi-view getDataBinder
 * always gives null, and convertBrIdToString names only BR._all.
 */
package com.pelteno.android.takefive;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelteno.android.takefive.databinding.FragmentHowToBookBindingImpl;
import com.pelteno.android.takefive.databinding.FragmentLandingBindingImpl;
import com.pelteno.android.takefive.databinding.FragmentLoginBindingImpl;
import com.pelteno.android.takefive.databinding.FragmentMerchantRewardsListBindingImpl;
import com.pelteno.android.takefive.databinding.FragmentMyEventsBindingImpl;
import com.pelteno.android.takefive.databinding.FragmentMyRewardsBindingImpl;
import com.pelteno.android.takefive.databinding.FragmentMyRewardsLandingBindingImpl;
import com.pelteno.android.takefive.databinding.FragmentRegisterBindingImpl;
import com.pelteno.android.takefive.databinding.FragmentSplashBindingImpl;
import com.pelteno.android.takefive.databinding.FragmentAddPaxBindingImpl;
import com.pelteno.android.takefive.databinding.FragmentAdditionalPaxBindingImpl;
import com.pelteno.android.takefive.databinding.FragmentDashboardBindingImpl;
import com.pelteno.android.takefive.databinding.FragmentEventDetailsBindingImpl;
import com.pelteno.android.takefive.databinding.FragmentRanksBindingImpl;
import com.pelteno.android.takefive.databinding.FragmentVouchersBindingImpl;
import com.pelteno.android.takefive.databinding.FragmentRewardsBindingImpl;
import com.pelteno.android.takefive.databinding.FragmentPointsHistoryBindingImpl;
import com.pelteno.android.takefive.databinding.FragmentMerchantListLandingBindingImpl;
import com.pelteno.android.takefive.databinding.FragmentMerchantListBindingImpl;
import com.pelteno.android.takefive.databinding.FragmentMerchantRewardDetailsBindingImpl;
import com.pelteno.android.takefive.databinding.FragmentOnlinePaymentBindingImpl;
import com.pelteno.android.takefive.databinding.FragmentPayLaterBindingImpl;
import com.pelteno.android.takefive.databinding.FragmentBankAndCashPaymentBindingImpl;
import com.pelteno.android.takefive.databinding.FragmentProfileDetailsBindingImpl;
import com.pelteno.android.takefive.databinding.FragmentUpdateProfileBindingImpl;

import java.util.HashMap;

/**
 * Data binding mapper of the app: picks the *BindingImpl for a layout whose root carries the tag
 * "layout/<name>_0". A new data binding layout adds one block in getDataBinder and one key in
 * InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Tests layoutId against each layout in turn. A matching block either returns a new binding or
   * throws, so control never reaches a later block once an id matches.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Read once and kept as an Object. A null or non-String tag fails every equals check below
    // without a NullPointerException, because the string literal is the receiver.
    final Object tag = view.getTag();
    // Example: R.layout.fragment_how_to_book with root tag "layout/fragment_how_to_book_0" yields
    // a FragmentHowToBookBindingImpl around that root.
    if (layoutId == R.layout.fragment_how_to_book) {
      if ("layout/fragment_how_to_book_0".equals(tag)) {
        return new FragmentHowToBookBindingImpl(component, view);
      }
      // A known layout id with the wrong tag throws instead of returning null, so it is not
      // confused with an unknown layout. A root with no tag is reported as "Received: null".
      throw new IllegalArgumentException("The tag for fragment_how_to_book is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_landing) {
      if ("layout/fragment_landing_0".equals(tag)) {
        return new FragmentLandingBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_landing is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_login) {
      if ("layout/fragment_login_0".equals(tag)) {
        return new FragmentLoginBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_merchant_rewards_list) {
      if ("layout/fragment_merchant_rewards_list_0".equals(tag)) {
        return new FragmentMerchantRewardsListBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_merchant_rewards_list is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_my_events) {
      if ("layout/fragment_my_events_0".equals(tag)) {
        return new FragmentMyEventsBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_my_events is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_my_rewards) {
      if ("layout/fragment_my_rewards_0".equals(tag)) {
        return new FragmentMyRewardsBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_my_rewards is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_my_rewards_landing) {
      if ("layout/fragment_my_rewards_landing_0".equals(tag)) {
        return new FragmentMyRewardsLandingBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_my_rewards_landing is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_register) {
      if ("layout/fragment_register_0".equals(tag)) {
        return new FragmentRegisterBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_splash) {
      if ("layout/fragment_splash_0".equals(tag)) {
        return new FragmentSplashBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
    }
    // FragmentAddPaxBindingImpl casts the root it binds (slot 0) to LinearLayout, so this succeeds
    // only for a LinearLayout root. Any other root type fails with ClassCastException inside that
    // constructor.
    if (layoutId == R.layout.fragment_add_pax) {
      if ("layout/fragment_add_pax_0".equals(tag)) {
        return new FragmentAddPaxBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_add_pax is invalid. Received: " + tag);
    }
    // FragmentAdditionalPaxBindingImpl has the same rule: its root slot is cast to LinearLayout.
    if (layoutId == R.layout.fragment_additional_pax) {
      if ("layout/fragment_additional_pax_0".equals(tag)) {
        return new FragmentAdditionalPaxBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_additional_pax is invalid. Received: " + tag);
    }
    // FragmentDashboardBindingImpl casts its root to FrameLayout.
    if (layoutId == R.layout.fragment_dashboard) {
      if ("layout/fragment_dashboard_0".equals(tag)) {
        return new FragmentDashboardBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_event_details) {
      if ("layout/fragment_event_details_0".equals(tag)) {
        return new FragmentEventDetailsBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_event_details is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_ranks) {
      if ("layout/fragment_ranks_0".equals(tag)) {
        return new FragmentRanksBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_ranks is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_vouchers) {
      if ("layout/fragment_vouchers_0".equals(tag)) {
        return new FragmentVouchersBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_vouchers is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_rewards) {
      if ("layout/fragment_rewards_0".equals(tag)) {
        return new FragmentRewardsBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_rewards is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_points_history) {
      if ("layout/fragment_points_history_0".equals(tag)) {
        return new FragmentPointsHistoryBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_points_history is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_merchant_list_landing) {
      if ("layout/fragment_merchant_list_landing_0".equals(tag)) {
        return new FragmentMerchantListLandingBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_merchant_list_landing is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_merchant_list) {
      if ("layout/fragment_merchant_list_0".equals(tag)) {
        return new FragmentMerchantListBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_merchant_list is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_merchant_reward_details) {
      if ("layout/fragment_merchant_reward_details_0".equals(tag)) {
        return new FragmentMerchantRewardDetailsBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_merchant_reward_details is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_online_payment) {
      if ("layout/fragment_online_payment_0".equals(tag)) {
        return new FragmentOnlinePaymentBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_online_payment is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_pay_later) {
      if ("layout/fragment_pay_later_0".equals(tag)) {
        return new FragmentPayLaterBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_pay_later is invalid. Received: " + tag);
    }
    // FragmentBankAndCashPaymentBindingImpl casts its root to ScrollView.
    if (layoutId == R.layout.fragment_bank_and_cash_payment) {
      if ("layout/fragment_bank_and_cash_payment_0".equals(tag)) {
        return new FragmentBankAndCashPaymentBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_bank_and_cash_payment is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_profile_details) {
      if ("layout/fragment_profile_details_0".equals(tag)) {
        return new FragmentProfileDetailsBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_profile_details is invalid. Received: " + tag);
    }
    // Blocks can sit in any order in this chain because each R.layout id is distinct.
    if (layoutId == R.layout.fragment_update_profile) {
      if ("layout/fragment_update_profile_0".equals(tag)) {
        return new FragmentUpdateProfileBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_update_profile is invalid. Received: " + tag);
    }
    // Any layout id not tested above returns null rather than throwing, unlike a tag mismatch.
    return null;
  }

  /**
   * Returns null for every layoutId and views array, including the twenty-five ids the single-view
   * overload handles. The views argument is never read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here has a merge root.
    return null;
  }

  /**
   * Reverse lookup from a root tag to its layout id. Example: "layout/fragment_login_0" gives
   * R.layout.fragment_login, while "layout/fragment_login_1" or any other unknown string gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before InnerLayoutIdLookup is touched, so this path does not trigger
    // the map's initialization.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys here runs InnerLayoutIdLookup's static block, which fills the map
    // once.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check is needed because unboxing the null of a missing key into int would throw
    // NullPointerException. Android resource ids are never 0, so 0 can stand for not found.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Example: localId 0 (BR._all) gives "_all"; any other id, such as 1, gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // BR has only _all.
    return localId == BR._all ? "_all" : null;
  }

  /**
   * Holder class: the JVM runs its static block only when sKeys is first read. That happens on the
   * first getLayoutId call with a non-null tag and never from getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Maps root tag strings to R.layout ids for the same twenty-five layouts that getDataBinder
     * tests. A key with no matching block there would let getLayoutId return an id for which
     * getDataBinder returns null.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>();

    static {
      // Insertion order does not affect lookups in a HashMap. Each key is put once, so no later
      // put overwrites an earlier one.
      sKeys.put("layout/fragment_add_pax_0", R.layout.fragment_add_pax);
      sKeys.put("layout/fragment_additional_pax_0", R.layout.fragment_additional_pax);
      sKeys.put("layout/fragment_dashboard_0", R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_event_details_0", R.layout.fragment_event_details);
      sKeys.put("layout/fragment_ranks_0", R.layout.fragment_ranks);
      sKeys.put("layout/fragment_vouchers_0", R.layout.fragment_vouchers);
      sKeys.put("layout/fragment_rewards_0", R.layout.fragment_rewards);
      sKeys.put("layout/fragment_points_history_0", R.layout.fragment_points_history);
      sKeys.put("layout/fragment_merchant_list_landing_0", R.layout.fragment_merchant_list_landing);
      sKeys.put("layout/fragment_merchant_list_0", R.layout.fragment_merchant_list);
      sKeys.put("layout/fragment_merchant_reward_details_0", R.layout.fragment_merchant_reward_details);
      sKeys.put("layout/fragment_how_to_book_0", R.layout.fragment_how_to_book);
      sKeys.put("layout/fragment_landing_0", R.layout.fragment_landing);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_merchant_rewards_list_0", R.layout.fragment_merchant_rewards_list);
      sKeys.put("layout/fragment_my_events_0", R.layout.fragment_my_events);
      sKeys.put("layout/fragment_my_rewards_0", R.layout.fragment_my_rewards);
      sKeys.put("layout/fragment_my_rewards_landing_0", R.layout.fragment_my_rewards_landing);
      sKeys.put("layout/fragment_register_0", R.layout.fragment_register);
      sKeys.put("layout/fragment_splash_0", R.layout.fragment_splash);
      sKeys.put("layout/fragment_online_payment_0", R.layout.fragment_online_payment);
      sKeys.put("layout/fragment_pay_later_0", R.layout.fragment_pay_later);
      sKeys.put("layout/fragment_bank_and_cash_payment_0", R.layout.fragment_bank_and_cash_payment);
      sKeys.put("layout/fragment_profile_details_0", R.layout.fragment_profile_details);
      sKeys.put("layout/fragment_update_profile_0", R.layout.fragment_update_profile);
    }
  }
}
