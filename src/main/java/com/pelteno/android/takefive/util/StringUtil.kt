/*
 * Converts objects to JSON text and back with Gson, creating a fresh Gson instance on each call.
 */
package com.pelteno.android.takefive.util

import com.google.gson.Gson
import java.lang.reflect.Type

class StringUtil {
    companion object {
        fun convertObjectToJSONString(obj: Any): String {
            return Gson().toJson(obj)
        }

        fun <T>fromJson(type: Type, json: String): T {
            return Gson().fromJson(json, type)
        }
    }
}
