/*
 * Gives every ModelCollector a builder-style call for each list row type, so a model-building
 * block can write displayPaxItemView { ... } instead of creating and adding models by hand. Each
 * function follows the same path: it constructs the matching underscore model, runs the caller's
 * initializer on it through its builder interface, and then adds it to the collector. Because the
 * add comes last, the attributes set in the lambda are already in place when the collector
 * receives the model.
 */
package com.pelteno.android.takefive.presentation.dashboard.itemmodel

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelCollector

/**
 * The lambda's receiver is the builder interface, so only the setters that interface declares are
 * reachable inside it. A lambda that sets nothing still adds a model.
 */
fun ModelCollector.displayPaxItemView(modelInitializer: DisplayPaxItemViewBuilder.() -> Unit) {
    DisplayPaxItemView_()
        .apply(modelInitializer)
        .also { add(it) }
}

fun ModelCollector.categoryTitleItemView(modelInitializer: CategoryTitleItemViewBuilder.() -> Unit) {
    CategoryTitleItemView_()
        .apply(modelInitializer)
        .also { add(it) }
}

fun ModelCollector.additionalPaxItemView(modelInitializer: AdditionalPaxItemViewBuilder.() -> Unit) {
    AdditionalPaxItemView_()
        .apply(modelInitializer)
        .also { add(it) }
}

fun ModelCollector.categorizedEventsItemView(modelInitializer: CategorizedEventsItemViewBuilder.() -> Unit) {
    CategorizedEventsItemView_()
        .apply(modelInitializer)
        .also { add(it) }
}

fun ModelCollector.detailsItem(modelInitializer: DetailsItemBuilder.() -> Unit) {
    DetailsItem_()
        .apply(modelInitializer)
        .also { add(it) }
}

fun ModelCollector.sectionItem(modelInitializer: SectionItemBuilder.() -> Unit) {
    SectionItem_()
        .apply(modelInitializer)
        .also { add(it) }
}

fun ModelCollector.collapsedSectionItem(modelInitializer: CollapsedSectionItemBuilder.() -> Unit) {
    CollapsedSectionItem_()
        .apply(modelInitializer)
        .also { add(it) }
}

/**
 * Unlike the other functions, this model takes its list of models as a constructor argument, so
 * the caller must build that list before making the call.
 */
fun ModelCollector.sectionBackground(models: List<EpoxyModel<*>>, modelInitializer: SectionBackgroundBuilder.() -> Unit) {
    SectionBackground_(models)
        .apply(modelInitializer)
        .also { add(it) }
}

fun ModelCollector.spacingItem(modelInitializer: SpacingItemBuilder.() -> Unit) {
    SpacingItem_()
            .apply(modelInitializer)
            .also { add(it) }
}

fun ModelCollector.eventDetailsItem(modelInitializer: EventDetailsItemBuilder.() -> Unit) {
    EventDetailsItem_()
            .apply(modelInitializer)
            .also { add(it) }
}

fun ModelCollector.paymentOptionItem(modelInitializer: PaymentOptionItemBuilder.() -> Unit) {
    PaymentOptionItem_()
            .apply(modelInitializer)
            .also { add(it) }
}

fun ModelCollector.selectVoucherItem(modelInitializer: SelectVoucherItemBuilder.() -> Unit) {
    SelectVoucherItem_()
            .apply(modelInitializer)
            .also { add(it) }
}
