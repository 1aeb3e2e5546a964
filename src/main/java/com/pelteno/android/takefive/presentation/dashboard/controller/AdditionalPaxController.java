/*
 * Builds one Epoxy row per passenger in the list handed to setPax, showing the name and mobile
 * number. Edit and delete taps go to the Listener supplied at construction, together with the
 * tapped view and the Pax for that row. setPax swaps in the new list and asks Epoxy to rebuild,
 * which calls buildModels again.
 */
package com.pelteno.android.takefive.presentation.dashboard.controller;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.pelteno.android.takefive.data.models.Pax;
import com.pelteno.android.takefive.presentation.dashboard.itemmodel.AdditionalPaxItemView_;

import java.util.ArrayList;
import java.util.List;

public class AdditionalPaxController extends EpoxyController {

    public interface Listener {
        public void updatePax(View clickedView, Pax pax);

        public void deletePax(View clickedView, Pax pax);
    }

    private List<Pax> paxList = new ArrayList<>();

    private Listener listener;

    public AdditionalPaxController(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void buildModels() {
        // If setPax was given null, the screen shows no rows and nothing throws.
        if (paxList == null) return;
        for (int ctr = 0; paxList.size() > ctr; ctr++) {
            // The row id is the list index. The click lambdas read paxList at click time using the
            // adapter position, which equals the list index because these rows are added in list
            // order and are the only models.
            new AdditionalPaxItemView_()
                    .id(ctr)
                    .name(paxList.get(ctr).getName())
                    .phone(paxList.get(ctr).getMobileNo())
                    .editClickListener((model, parentView, clickedView, position) ->
                            listener.updatePax(clickedView, paxList.get(position)))
                    .deleteClickListener((model, parentView, clickedView, position) ->
                            listener.deletePax(clickedView, paxList.get(position)))
                    .addTo(this);
        }
    }

    public void setPax(List<Pax> paxList) {
        this.paxList = paxList;
        requestModelBuild();
    }
}
