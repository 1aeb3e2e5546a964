/*
 * Gson request body holding only a Pax list, serialized under pax_list.
 */
package com.pelteno.android.takefive.data.remote.request

import com.pelteno.android.takefive.data.models.Pax
import com.google.gson.annotations.SerializedName

data class PaxListRequest(
    @SerializedName("pax_list")
    var paxList: List<Pax>
)
