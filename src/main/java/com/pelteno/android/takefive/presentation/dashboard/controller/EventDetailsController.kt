/*
 * Builds the scrolling list of an event's details screen as Epoxy models from the current event,
 * the reserved flag and one expanded flag per collapsible section. Every change to that state goes
 * through requestModelBuild, which makes Epoxy run buildModels again. buildModels rebuilds the
 * whole list from that state each time. That happens in setEventDetails and setIsReservedEvent,
 * and in the header click handlers that flip a section's expanded flag. The order of the build
 * calls in buildModels is the order of sections on screen. The six list sections share one
 * pattern: an expanded section's rows are built in a separate controller by buildModelList and
 * then wrapped in a SectionBackground_. Gallery and payment taps are not handled here but
 * forwarded to the Listener.
 */
package com.pelteno.android.takefive.presentation.dashboard.controller

import android.content.Context
import android.graphics.Color
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.pelteno.android.takefive.R
import com.pelteno.android.takefive.data.models.Events
import com.pelteno.android.takefive.presentation.dashboard.itemmodel.CollapsedSectionItem_
import com.pelteno.android.takefive.presentation.dashboard.itemmodel.DetailsItem_
import com.pelteno.android.takefive.presentation.dashboard.itemmodel.EventDetailsItem_
import com.pelteno.android.takefive.presentation.dashboard.itemmodel.PaymentOptionItem_
import com.pelteno.android.takefive.presentation.dashboard.itemmodel.SectionBackground_
import com.pelteno.android.takefive.presentation.dashboard.itemmodel.SectionItem_
import com.pelteno.android.takefive.presentation.dashboard.itemmodel.SpacingItem_
import com.pelteno.android.takefive.util.validator.DateUtil

class EventDetailsController(
    val context: Context,
    val listener: Listener,
) : EpoxyController() {

    /**
     * Callbacks for the taps this controller does not handle itself. Only the gallery button on
     * the header card and the three payment option items call them.
     */
    interface Listener {
        fun onClickOpenGallery(gallery: ArrayList<String>, title: String)
        fun onClickOnlinePayment()
        fun onClickPayLater()
        fun onClickBankDepositAndCash()
    }

    /**
     * Null until setEventDetails is first called, and it cannot be set back to null afterwards.
     * While it is null, a build adds only three spacing items, plus the payment options if
     * isReservedEvent is already true. That is because every section either reads this through ?.
     * or returns early when its list is null.
     */
    private var eventDetails: Events? = null
    private var isReservedEvent: Boolean = false
    /**
     * None of the six expanded flags is reset by setEventDetails. A section the user opened stays
     * open when a new event is set, as long as that event's list for the section is not empty.
     */
    private var isIncludedSectionExpanded: Boolean = false
    private var isExclusionSectionExpanded: Boolean = false
    private var isWhatToBringSectionExpanded: Boolean = false
    private var isAttractionsSectionExpanded: Boolean = false
    private var isActivitiesSectionExpanded: Boolean = false
    private var isGoodToKnowSectionExpanded: Boolean = false

    /**
     * Each call builds the full model list from scratch. Epoxy then compares it by id with the
     * previous list, so the ids below must stay the same between builds for rows to keep their
     * views.
     */
    override fun buildModels() {
        // A leading spacing item that is added on every build, even when no event has been set.
        SpacingItem_()
            .id("SPACING")
            .heightRes(R.dimen.grid_0)
            .addTo(this)

        buildEventDetailsSection()
        buildEventDescriptionSection()
        buildIncludedSection()
        buildExclusionSection()
        buildActivitiesSection()
        buildAttractionsSection()
        buildWhatToBringSection()
        buildGoodToKnowSection()
        buildPaymentOptionSection()
    }

    private fun buildEventDetailsSection() {
        SpacingItem_()
            .id("SPACING_EVENT_DETAILS_SECTION_0")
            .heightRes(R.dimen.grid_2)
            .addTo(this)

        // Reads the event once into events, so every value on the card and the gallery click
        // handler use the same snapshot of this build.
        eventDetails?.also { events ->
            val startFormattedDate = DateUtil.format(
                dateString = events.startDate,
                inputFormat = "yyyy-MM-dd",
                outputFormat = "MMMM d, yyyy",
            )
            val endFormattedDate = DateUtil.format(
                dateString = events.endDate,
                inputFormat = "yyyy-MM-dd",
                outputFormat = "MMMM d, yyyy",
            )

            // Holds the text of one or two dates. When the start and end format to the same text,
            // as for a one-day event, only one date is shown and no dash appears. Otherwise the
            // card shows the two dates joined as "start - end".
            val formattedDates = mutableListOf<String>()
            formattedDates.add(startFormattedDate)
            if (startFormattedDate != endFormattedDate) {
                formattedDates.add(endFormattedDate)
            }

            // Null when the event has no locations list. Otherwise the location names are joined
            // with " | ", so locations named A and B give "A | B". A location whose name is null
            // adds an empty piece, so A and a null name give "A | ".
            val locationText = events.locations?.joinToString(
                separator = " | ",
            ) { location ->
                return@joinToString location.name.orEmpty()
            }

            // The duration line puts the event's duration text, a line break and the date text
            // into one string. The remaining slots are passed as the text of the number.
            EventDetailsItem_()
                .id("EVENT_DETAILS")
                .eventName(events.name)
                .location(locationText)
                .duration("${events.duration}\n${formattedDates.joinToString(" - ")}")
                .difficulty(events.difficulty)
                .remainingSlots(events.availableSlots.toString())
                .price(events.price)
                .rewardPoints(events.rewardPoints)
                .imageUrl(events.image)
                .showOpenGalleryButton(!events.gallery.isNullOrEmpty())
                .clickListener { _, _, _, _ ->
                    events.gallery?.also { gallery ->
                        listener.onClickOpenGallery(
                            gallery = gallery,
                            title = events.name,
                        )
                    }
                }
                .addTo(this)
        }
    }

    private fun buildEventDescriptionSection() {
        SpacingItem_()
            .id("SPACING_EVENT_DESCRIPTION_SECTION_0")
            .heightRes(R.dimen.grid_2)
            .addTo(this)

        // The description section is never collapsible. With no event only its spacing item is
        // built.
        eventDetails?.also { events ->
            SectionItem_()
                .id("EVENT_DESCRIPTION_TITLE")
                .title("Event Description")
                .details(events.description)
                .addTo(this)
        }
    }

    /**
     * Adds nothing when there is no event or its inclusion list is null or empty. Otherwise it
     * adds a spacing gap and a header whose click flips isIncludedSectionExpanded and asks for a
     * new build. When expanded, it also adds a black background wrapping the rows. For three
     * inclusions the wrapped list holds 1 top spacer, then a spacer and a row per item, then 1
     * bottom spacer: 8 models.
     */
    private fun buildIncludedSection() {
        if (eventDetails?.inclusion.isNullOrEmpty()) {
            return
        }

        SpacingItem_()
            .id("SPACING_INCLUDED_SECTION_0")
            .heightRes(R.dimen.grid_2)
            .addTo(this)

        CollapsedSectionItem_()
            .id("COLLAPSED_INCLUDED")
            .title("Inclusions")
            .imageDrawable(R.drawable.ic_included)
            .isExpanded(isIncludedSectionExpanded)
            .clickListener { _, _, _, _ ->
                isIncludedSectionExpanded = !isIncludedSectionExpanded
                // Without this request the flag would change but the list would not, until some
                // other call rebuilt it.
                requestModelBuild()
            }
            .addTo(this)

        // A collapsed section is only its spacing item and header. Neither the rows nor the
        // background model are added.
        if (isIncludedSectionExpanded.not()) {
            return
        }

        // Inside this block this is the throwaway controller made by buildModelList, not this
        // controller. So every addTo(this) here adds to the nested list and nothing reaches the
        // outer list directly.
        val backgroundModels = buildModelList {
            SpacingItem_()
                .id("SPACING_INCLUDED_SECTION_1")
                .heightRes(R.dimen.grid_3)
                .addTo(this)

            // The index suffix keeps each row's id and its spacer's id distinct. Epoxy needs ids
            // to be unique among the models added in one build.
            eventDetails?.inclusion?.onEachIndexed { index, inclusionItem ->
                SpacingItem_()
                    .id("SPACING_INCLUDED_SECTION_2_${index}")
                    .heightRes(R.dimen.grid_1_half)
                    .addTo(this)

                DetailsItem_()
                    .id("COLLAPSED_INCLUDED_${index}")
                    .detail(inclusionItem)
                    .imageDrawable(R.drawable.ic_list_check)
                    .addTo(this)
            }

            SpacingItem_()
                .id("SPACING_INCLUDED_SECTION_3")
                .heightRes(R.dimen.grid_3)
                .addTo(this)
        }

        // The wrapped rows reach the outer list only through this background model. Its id must
        // differ from the other sections' background ids.
        SectionBackground_(backgroundModels)
            .id("INCLUDED_SECTION_BACKGROUND")
            .backgroundColor(Color.BLACK)
            .addTo(this)
    }

    /**
     * Same steps as the inclusions section, for the exclusion list. Its rows use the cross icon
     * and the EXCLUSION ids.
     */
    private fun buildExclusionSection() {
        if (eventDetails?.exclusion.isNullOrEmpty()) {
            return
        }

        SpacingItem_()
            .id("SPACING_EXCLUSION_SECTION_0")
            .heightRes(R.dimen.grid_2)
            .addTo(this)

        CollapsedSectionItem_()
            .id("COLLAPSED_EXCLUSION")
            .title("Exclusions")
            .imageDrawable(R.drawable.ic_excluded)
            .isExpanded(isExclusionSectionExpanded)
            .clickListener { _, _, _, _ ->
                isExclusionSectionExpanded = !isExclusionSectionExpanded
                requestModelBuild()
            }
            .addTo(this)

        // When collapsed, the section stops after its header, as the other list sections do.
        if (isExclusionSectionExpanded.not()) {
            return
        }

        val backgroundModels = buildModelList {
            SpacingItem_()
                .id("SPACING_EXCLUSION_SECTION_1")
                .heightRes(R.dimen.grid_3)
                .addTo(this)

            eventDetails?.exclusion?.onEachIndexed { index, exclusionItem ->
                SpacingItem_()
                    .id("SPACING_EXCLUSION_SECTION_2_${index}")
                    .heightRes(R.dimen.grid_1_half)
                    .addTo(this)

                DetailsItem_()
                    .id("COLLAPSED_EXCLUSION_${index}")
                    .detail(exclusionItem)
                    .imageDrawable(R.drawable.ic_list_x)
                    .addTo(this)
            }

            SpacingItem_()
                .id("SPACING_EXCLUSION_SECTION_3")
                .heightRes(R.dimen.grid_3)
                .addTo(this)
        }

        SectionBackground_(backgroundModels)
            .id("EXCLUSION_SECTION_BACKGROUND")
            .backgroundColor(Color.BLACK)
            .addTo(this)
    }

    /**
     * Same steps as the inclusions section, for the activities list. Its rows use the circle icon.
     */
    private fun buildActivitiesSection() {
        if (eventDetails?.activities.isNullOrEmpty()) {
            return
        }

        SpacingItem_()
            .id("SPACING_ACTIVITIES_SECTION_0")
            .heightRes(R.dimen.grid_2)
            .addTo(this)

        CollapsedSectionItem_()
            .id("COLLAPSED_ACTIVITIES")
            .title("Activities")
            .imageDrawable(R.drawable.ic_activities)
            .isExpanded(isActivitiesSectionExpanded)
            .clickListener { _, _, _, _ ->
                isActivitiesSectionExpanded = !isActivitiesSectionExpanded
                requestModelBuild()
            }
            .addTo(this)

        // When collapsed, the section stops after its header.
        if (isActivitiesSectionExpanded.not()) {
            return
        }

        val backgroundModels = buildModelList {
            SpacingItem_()
                .id("SPACING_ACTIVITIES_SECTION_1")
                .heightRes(R.dimen.grid_3)
                .addTo(this)

            eventDetails?.activities?.onEachIndexed { index, activityItem ->
                SpacingItem_()
                    .id("SPACING_ACTIVITIES_SECTION_2_${index}")
                    .heightRes(R.dimen.grid_1_half)
                    .addTo(this)

                DetailsItem_()
                    .id("COLLAPSED_ACTIVITIES_${index}")
                    .detail(activityItem)
                    .imageDrawable(R.drawable.ic_circle)
                    .addTo(this)
            }

            SpacingItem_()
                .id("SPACING_ACTIVITIES_SECTION_3")
                .heightRes(R.dimen.grid_3)
                .addTo(this)
        }

        SectionBackground_(backgroundModels)
            .id("ACTIVITIES_SECTION_BACKGROUND")
            .backgroundColor(Color.BLACK)
            .addTo(this)
    }

    /**
     * Same steps as the inclusions section, for the attractions list. Its row ids use the
     * EXPANDED_ATTRACTION prefix rather than COLLAPSED_.
     */
    private fun buildAttractionsSection() {
        if (eventDetails?.attractions.isNullOrEmpty()) {
            return
        }

        SpacingItem_()
            .id("SPACING_ATTRACTIONS_SECTION_0")
            .heightRes(R.dimen.grid_2)
            .addTo(this)

        CollapsedSectionItem_()
            .id("COLLAPSED_ATTRACTIONS")
            .title("Attractions")
            .imageDrawable(R.drawable.ic_attractions)
            .isExpanded(isAttractionsSectionExpanded)
            .clickListener { _, _, _, _ ->
                isAttractionsSectionExpanded = !isAttractionsSectionExpanded
                requestModelBuild()
            }
            .addTo(this)

        // When collapsed, the section stops after its header.
        if (isAttractionsSectionExpanded.not()) {
            return
        }

        val backgroundModels = buildModelList {
            SpacingItem_()
                .id("SPACING_ATTRACTIONS_SECTION_1")
                .heightRes(R.dimen.grid_3)
                .addTo(this)

            eventDetails?.attractions?.onEachIndexed { index, attractionItem ->
                SpacingItem_()
                    .id("SPACING_ATTRACTIONS_SECTION_2_${index}")
                    .heightRes(R.dimen.grid_1_half)
                    .addTo(this)

                DetailsItem_()
                    .id("EXPANDED_ATTRACTION_${index}")
                    .detail(attractionItem)
                    .imageDrawable(R.drawable.ic_circle)
                    .addTo(this)
            }

            SpacingItem_()
                .id("SPACING_ATTRACTIONS_SECTION_3")
                .heightRes(R.dimen.grid_3)
                .addTo(this)
        }

        SectionBackground_(backgroundModels)
            .id("ATTRACTION_SECTION_BACKGROUND")
            .backgroundColor(Color.BLACK)
            .addTo(this)
    }

    /**
     * Same steps as the inclusions section, for the what-to-bring list. Its rows use the circle
     * icon.
     */
    private fun buildWhatToBringSection() {
        if (eventDetails?.whatToBring.isNullOrEmpty()) {
            return
        }

        SpacingItem_()
            .id("SPACING_WHAT_TO_BRING_SECTION_0")
            .heightRes(R.dimen.grid_2)
            .addTo(this)

        CollapsedSectionItem_()
            .id("COLLAPSED_WHAT_TO_BRING")
            .title("What to bring")
            .imageDrawable(R.drawable.ic_what_to_bring)
            .isExpanded(isWhatToBringSectionExpanded)
            .clickListener { _, _, _, _ ->
                isWhatToBringSectionExpanded = !isWhatToBringSectionExpanded
                requestModelBuild()
            }
            .addTo(this)

        // When collapsed, the section stops after its header.
        if (isWhatToBringSectionExpanded.not()) {
            return
        }

        val backgroundModels = buildModelList {
            SpacingItem_()
                .id("SPACING_WHAT_TO_BRING_SECTION_1")
                .heightRes(R.dimen.grid_3)
                .addTo(this)

            eventDetails?.whatToBring?.onEachIndexed { index, whatToBringItem ->
                SpacingItem_()
                    .id("SPACING_WHAT_TO_BRING_SECTION_2_${index}")
                    .heightRes(R.dimen.grid_1_half)
                    .addTo(this)

                DetailsItem_()
                    .id("EXPANDED_WHAT_TO_BRING_${index}")
                    .detail(whatToBringItem)
                    .imageDrawable(R.drawable.ic_circle)
                    .addTo(this)
            }

            SpacingItem_()
                .id("SPACING_WHAT_TO_BRING_SECTION_3")
                .heightRes(R.dimen.grid_3)
                .addTo(this)
        }

        SectionBackground_(backgroundModels)
            .id("WHAT_TO_BRING_SECTION_BACKGROUND")
            .backgroundColor(Color.BLACK)
            .addTo(this)
    }

    /**
     * Same steps as the inclusions section, for the good-to-know list. Its rows use the same check
     * icon as the inclusions section.
     */
    private fun buildGoodToKnowSection() {
        if (eventDetails?.goodToKnow.isNullOrEmpty()) {
            return
        }

        SpacingItem_()
            .id("SPACING_GOOD_TO_KNOW_SECTION_0")
            .heightRes(R.dimen.grid_2)
            .addTo(this)

        CollapsedSectionItem_()
            .id("COLLAPSED_GOOD_TO_KNOW")
            .title("Good to know")
            .imageDrawable(R.drawable.ic_good_to_know)
            .isExpanded(isGoodToKnowSectionExpanded)
            .clickListener { _, _, _, _ ->
                isGoodToKnowSectionExpanded = !isGoodToKnowSectionExpanded
                requestModelBuild()
            }
            .addTo(this)

        // When collapsed, the section stops after its header.
        if (isGoodToKnowSectionExpanded.not()) {
            return
        }

        val backgroundModels = buildModelList {
            SpacingItem_()
                .id("SPACING_GOOD_TO_KNOW_SECTION_1")
                .heightRes(R.dimen.grid_3)
                .addTo(this)

            eventDetails?.goodToKnow?.onEachIndexed { index, goodToKnowItem ->
                SpacingItem_()
                    .id("SPACING_GOOD_TO_KNOW_SECTION_2_${index}")
                    .heightRes(R.dimen.grid_1_half)
                    .addTo(this)

                DetailsItem_()
                    .id("EXPANDED_GOOD_TO_KNOW_${index}")
                    .detail(goodToKnowItem)
                    .imageDrawable(R.drawable.ic_list_check)
                    .addTo(this)
            }

            SpacingItem_()
                .id("SPACING_GOOD_TO_KNOW_SECTION_3")
                .heightRes(R.dimen.grid_3)
                .addTo(this)
        }

        SectionBackground_(backgroundModels)
            .id("GOOD_TO_KNOW_SECTION_BACKGROUND")
            .backgroundColor(Color.BLACK)
            .addTo(this)
    }

    /**
     * Only depends on isReservedEvent, not on eventDetails. A reserved flag set before any event
     * still shows the three options, below the three bare spacing items.
     */
    private fun buildPaymentOptionSection() {
        if (isReservedEvent.not()) {
            return
        }

        // Three options follow in a fixed order, each separated by a spacing item. Each option
        // reads its header and message text from string resources through context, and its click
        // handler calls the matching listener method.
        SpacingItem_()
            .id("SPACING_PAYMENT_OPTION_SECTION_1")
            .heightRes(R.dimen.grid_3)
            .addTo(this)

        PaymentOptionItem_()
            .id("ONLINE_PAYMENT")
            .iconImageDrawable(R.drawable.ic_online_payment)
            .illustrationImageDrawable(R.drawable.ic_img_illustration_online_payment)
            .header(context.getString(R.string.text_header_online_payment))
            .message(context.getString(R.string.text_message_online_payment))
            .clickListener { _, _, _, _ ->
                listener.onClickOnlinePayment()
            }
            .addTo(this)

        SpacingItem_()
            .id("SPACING_PAYMENT_OPTION_SECTION_2")
            .heightRes(R.dimen.grid_2)
            .addTo(this)

        PaymentOptionItem_()
            .id("PAY_LATER")
            .iconImageDrawable(R.drawable.ic_pay_later)
            .illustrationImageDrawable(R.drawable.ic_img_illustration_pay_later)
            .illustrationImageDrawable(R.drawable.ic_img_illustration_pay_later)
            .header(context.getString(R.string.text_header_pay_later))
            .message(context.getString(R.string.text_message_pay_later))
            .clickListener { _, _, _, _ ->
                listener.onClickPayLater()
            }
            .addTo(this)

        SpacingItem_()
            .id("SPACING_PAYMENT_OPTION_SECTION_3")
            .heightRes(R.dimen.grid_2)
            .addTo(this)

        // Only this third option sets the item's powered-by flag to false. The other two leave it
        // at whatever the item model defaults to.
        PaymentOptionItem_()
            .id("BANK_DEPOSIT_AND_CASH")
            .iconImageDrawable(R.drawable.ic_bank_deposit)
            .illustrationImageDrawable(R.drawable.ic_img_illustration_bank_deposit)
            .header(context.getString(R.string.text_header_bank_deposit_and_cash))
            .message(context.getString(R.string.text_message_bank_deposit_and_cash))
            .isPoweredByXendit(false)
            .clickListener { _, _, _, _ ->
                listener.onClickBankDepositAndCash()
            }
            .addTo(this)
    }

    // Builds the models of the block in a throwaway controller so they can be nested in a section background.
    private fun buildModelList(
        buildModelsBlock: EpoxyController.() -> Unit,
    ): List<EpoxyModel<*>> {
        // A separate controller whose build just runs the given block with itself as receiver.
        // That is why the block's addTo(this) calls collect into it.
        val controller = object : EpoxyController() {
            override fun buildModels() {
                buildModelsBlock()
            }
        }

        // The models are read back from this controller's adapter after the build request. The
        // caller only uses that returned list and never keeps the controller.
        controller.requestModelBuild()
        return controller.adapter.copyOfModels
    }

    /**
     * Replaces the whole event and rebuilds. Sections whose lists are now empty drop out, and the
     * expanded flags carry over.
     */
    fun setEventDetails(eventDetails: Events) {
        this.eventDetails = eventDetails
        requestModelBuild()
    }

    /**
     * Toggles whether the payment options are shown at the end of the list, then rebuilds.
     */
    fun setIsReservedEvent(isReservedEvent: Boolean) {
        this.isReservedEvent = isReservedEvent
        requestModelBuild()
    }
}
