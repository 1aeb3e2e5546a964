/*
 * Kotlin DSL helpers for building Epoxy rows inside a ModelCollector, such as a controller's
 * model-building block. Each function creates the model class generated from an @EpoxyModelClass
 * declaration, runs the caller's lambda on it through its generated builder interface to set
 * attributes, and only then adds it to the collector. Being inline, the lambda is expanded at the
 * call site and no function object is allocated.
 */
package com.pelteno.android.takefive.presentation.rewards.itemmodel

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.merchantItem(modelInitializer: MerchantItemBuilder.() -> Unit) {
    // apply returns the model itself, so also receives the configured instance; adding last means
    // the collector never gets a model before the lambda has run.
    MerchantItem_()
        .apply { modelInitializer() }
        .also { add(it) }
}

inline fun ModelCollector.myRewardsItem(modelInitializer: MyRewardsItemBuilder.() -> Unit) {
    MyRewardsItem_()
        .apply { modelInitializer() }
        .also { add(it) }
}

inline fun ModelCollector.pointsHistoryItem(modelInitializer: PointsHistoryItemBuilder.() -> Unit) {
    PointsHistoryItem_()
        .apply { modelInitializer() }
        .also { add(it) }
}

inline fun ModelCollector.myPointsItem(modelInitializer: MyPointsItemBuilder.() -> Unit) {
    MyPointsItem_()
        .apply { modelInitializer() }
        .also { add(it) }
}

inline fun ModelCollector.merchantRewardItem(modelInitializer: MerchantRewardItemBuilder.() -> Unit) {
    MerchantRewardItem_()
        .apply { modelInitializer() }
        .also { add(it) }
}

inline fun ModelCollector.rewardTransactionItem(modelInitializer: RewardTransactionItemBuilder.() -> Unit) {
    RewardTransactionItem_()
        .apply { modelInitializer() }
        .also { add(it) }
}

inline fun ModelCollector.rewardCategoryListItem(modelInitializer: RewardCategoryListItemBuilder.() -> Unit) {
    RewardCategoryListItem_()
        .apply { modelInitializer() }
        .also { add(it) }
}

inline fun ModelCollector.howToEarnPointsItem(modelInitializer: HowToEarnPointsItemBuilder.() -> Unit) {
    HowToEarnPointsItem_()
        .apply { modelInitializer() }
        .also { add(it) }
}
