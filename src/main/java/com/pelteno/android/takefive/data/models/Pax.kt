/*
 * Gson-mapped record holding a name and a mobile_no string, both reassignable.
 */
package com.pelteno.android.takefive.data.models

import com.google.gson.annotations.SerializedName

data class Pax(
    @SerializedName("name")
    var name: String,
    @SerializedName("mobile_no")
    var mobileNo: String
)
