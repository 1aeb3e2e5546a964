/*
 * Builds and logs Firebase Analytics ecommerce events for each stage of buying an event: viewing
 * it, starting checkout, adding payment info and completing the purchase. Each function puts one
 * item Bundle (id, name, unit price, and from checkout on, quantity) into a one-element ITEMS
 * array on an outer Bundle. That outer Bundle carries the currency and, where the event uses them,
 * coupon, value and transaction fields, and is logged under the matching standard event name.
 * Prices and counts arrive as strings and are parsed inside, so bad text throws before anything is
 * logged. The functions share no state, and callers pass the FirebaseAnalytics instance on every
 * call.
 */
package com.pelteno.android.takefive.presentation.common

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

fun viewEventAnalytics(
    eventId: String,
    eventName: String,
    eventPrice: String,
    firebaseAnalytics: FirebaseAnalytics
) {
    val price = eventPrice.toDouble()

    val productItem = Bundle()
    productItem.putString(FirebaseAnalytics.Param.ITEM_ID, eventId)
    productItem.putString(FirebaseAnalytics.Param.ITEM_NAME, eventName)
    productItem.putDouble(FirebaseAnalytics.Param.PRICE, price)

    val analyticsBundle = Bundle()
    analyticsBundle.putString(FirebaseAnalytics.Param.CURRENCY, "PHP")
    // ITEMS takes an array of item Bundles, and here it always holds just this one item.
    analyticsBundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, arrayOf(productItem))

    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, analyticsBundle)
}

fun checkoutAnalytics(
    eventId: String,
    eventName: String,
    eventPrice: String,
    paxCount: String,
    voucherCode: String,
    firebaseAnalytics: FirebaseAnalytics
) {
    val price = eventPrice.toDouble()

    val productItem = Bundle()
    productItem.putString(FirebaseAnalytics.Param.ITEM_ID, eventId)
    productItem.putString(FirebaseAnalytics.Param.ITEM_NAME, eventName)
    productItem.putDouble(FirebaseAnalytics.Param.PRICE, price)
    // toLong rejects decimals, so a paxCount of "2" works while "2.0" throws
    // NumberFormatException.
    productItem.putLong(FirebaseAnalytics.Param.QUANTITY, paxCount.toLong())

    val analyticsBundle = Bundle()
    analyticsBundle.putString(FirebaseAnalytics.Param.CURRENCY, "PHP")
    analyticsBundle.putString(FirebaseAnalytics.Param.COUPON, voucherCode)
    analyticsBundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, arrayOf(productItem))

    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, analyticsBundle)
}

fun paymentAnalytics(
    eventId: String,
    eventName: String,
    eventPrice: String,
    voucherCode: String,
    paxCount: String,
    totalPrice: String,
    firebaseAnalytics: FirebaseAnalytics
) {
    val price = eventPrice.toDouble()

    val productItem = Bundle()
    productItem.putString(FirebaseAnalytics.Param.ITEM_ID, eventId)
    productItem.putString(FirebaseAnalytics.Param.ITEM_NAME, eventName)
    productItem.putDouble(FirebaseAnalytics.Param.PRICE, price)
    productItem.putLong(FirebaseAnalytics.Param.QUANTITY, paxCount.toLong())

    val analyticsBundle = Bundle()
    analyticsBundle.putString(FirebaseAnalytics.Param.CURRENCY, "PHP")
    // VALUE is logged from totalPrice exactly as passed and is not derived here from price times
    // quantity, so a price of 500 with quantity 3 is logged with whatever total the caller
    // supplies.
    analyticsBundle.putDouble(FirebaseAnalytics.Param.VALUE, totalPrice.toDouble())
    analyticsBundle.putString(FirebaseAnalytics.Param.COUPON, voucherCode)
    // The payment type is a fixed label whatever the caller passes.
    analyticsBundle.putString(FirebaseAnalytics.Param.PAYMENT_TYPE, "Proof of Payment")
    analyticsBundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, arrayOf(productItem))

    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_PAYMENT_INFO, analyticsBundle)
}

fun purchaseAnalytics(
    transactionId: String,
    eventId: String,
    eventName: String,
    eventPrice: String,
    voucherCode: String,
    paxCount: String,
    totalPrice: String,
    firebaseAnalytics: FirebaseAnalytics
) {
    val price = eventPrice.toDouble()

    val productItem = Bundle()
    productItem.putString(FirebaseAnalytics.Param.ITEM_ID, eventId)
    productItem.putString(FirebaseAnalytics.Param.ITEM_NAME, eventName)
    productItem.putDouble(FirebaseAnalytics.Param.PRICE, price)
    productItem.putLong(FirebaseAnalytics.Param.QUANTITY, paxCount.toLong())

    val analyticsBundle = Bundle()
    analyticsBundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId)
    analyticsBundle.putString(FirebaseAnalytics.Param.CURRENCY, "PHP")
    // Tax and shipping are always logged as zero.
    analyticsBundle.putDouble(FirebaseAnalytics.Param.TAX, 0.00)
    analyticsBundle.putDouble(FirebaseAnalytics.Param.SHIPPING, 0.00)
    analyticsBundle.putDouble(FirebaseAnalytics.Param.VALUE, totalPrice.toDouble())
    analyticsBundle.putString(FirebaseAnalytics.Param.COUPON, voucherCode)
    analyticsBundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, arrayOf(productItem))

    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, analyticsBundle)
}
