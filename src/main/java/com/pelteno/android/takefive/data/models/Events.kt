/*
 * Describes one event as Gson reads it from JSON, with each @SerializedName tying a snake_case key
 * to a property. Its Location entries carry their own events lists, so a payload may nest events
 * under locations under events. Price, dates and reward points stay unparsed strings.
 */
package com.pelteno.android.takefive.data.models

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection rather than through this constructor, so defaults such as = null
 * apply only when Kotlin code builds an Events. availableSlots comes straight from the payload and
 * is not computed from slots and paxList.
 */
data class Events(

    @SerializedName("id")
    val id: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("short_name")
    val shortName: String,

    @SerializedName("image")
    val image: String,

    @SerializedName("images")
    val gallery: ArrayList<String>? = null,

    @SerializedName("description")
    val description: String,

    @SerializedName("slots")
    val slots: Int,

    @SerializedName("available_slots")
    val availableSlots: Int,

    @SerializedName("price")
    val price: String,

    @SerializedName("start_date")
    val startDate: String,

    @SerializedName("end_date")
    val endDate: String,

    @SerializedName("locations")
    val locations: ArrayList<Location>? = null,

    @SerializedName("payment_options")
    val paymentOptions: ArrayList<PaymentOptions>? = null,

    @SerializedName("created_at")
    val createdAt: String,

    @SerializedName("updated_at")
    val updatedAt: String,

    @SerializedName("pax")
    val paxList: List<Pax>,

    @SerializedName("status")
    val status: String?= null,

    @SerializedName("total")
    val total: Total? = null,

    @SerializedName("inclusion")
    val inclusion: ArrayList<String>? = null,

    @SerializedName("exclusion")
    val exclusion: ArrayList<String>? = null,

    @SerializedName("what_to_bring")
    val whatToBring: ArrayList<String>? = null,

    @SerializedName("good_to_know")
    val goodToKnow: ArrayList<String>? = null,

    @SerializedName("activities")
    val activities: ArrayList<String>? = null,

    @SerializedName("attractions")
    val attractions: ArrayList<String>? = null,

    @SerializedName("difficulty")
    val difficulty: String,

    @SerializedName("duration")
    val duration: String,

    @SerializedName("reward_points")
    val rewardPoints: String
)
