/*
 * Shows a read-only Epoxy list of passengers with their name and mobile number. There are no click
 * handlers. setPax replaces the list and triggers a rebuild.
 */
package com.pelteno.android.takefive.presentation.dashboard.controller;

import com.airbnb.epoxy.EpoxyController;
import com.pelteno.android.takefive.data.models.Pax;
import com.pelteno.android.takefive.presentation.dashboard.itemmodel.DisplayPaxItemView_;

import java.util.ArrayList;
import java.util.List;

public class DisplayPaxController extends EpoxyController {

    private List<Pax> paxList = new ArrayList<>();

    @Override
    protected void buildModels() {
        // A null list from setPax results in no rows.
        if (paxList == null) return;
        for (int ctr = 0; paxList.size() > ctr; ctr++) {
            new DisplayPaxItemView_()
                    .id(ctr)
                    .name(paxList.get(ctr).getName())
                    .phone(paxList.get(ctr).getMobileNo())
                    .addTo(this);
        }
    }

    public void setPax(List<Pax> paxList) {
        this.paxList = paxList;
        requestModelBuild();
    }
}
