/*
 * Turns a list of Rank into one RanksItemView_ row per entry, and rebuilds the rows each time
 * setRanks stores a new list.
 */
package com.pelteno.android.takefive.presentation.ranks.controller

import com.airbnb.epoxy.EpoxyController
import com.pelteno.android.takefive.data.models.Rank
import com.pelteno.android.takefive.presentation.ranks.itemmodel.RanksItemView_

class RanksController: EpoxyController() {

    private var ranks : List<Rank>? = arrayListOf()

    override fun buildModels() {
        // A null list builds no rows at all.
        val ranks = ranks ?: return
        for(index in ranks.indices) {
            // Each row's id is its position, so rows are matched by index and not by their
            // content.
            RanksItemView_()
                .id(index)
                .rankImage(ranks[index].rankImage)
                .rankNo(ranks[index].rankName)
                .rankDescription(ranks[index].rankDescription)
                .requiredExp(ranks[index].experience)
                .addTo(this)
        }
    }

    fun setRanks(ranks: List<Rank>?){
        this.ranks = ranks
        requestModelBuild()
    }
}
