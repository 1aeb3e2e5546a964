/*
 * Converts between date strings and Date values with SimpleDateFormat, chaining parse then format
 * for string-to-string conversion, and checks whether a parsed date plus some days is still ahead.
 */
package com.pelteno.android.takefive.util.validator

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateUtil {
    companion object {
        fun format(date: Date, pattern: String): String {
            return SimpleDateFormat(pattern, Locale.ENGLISH).format(date)
        }

        fun format(dateString: String, inputFormat: String, outputFormat: String): String {
            val date: Date? = date(dateString, inputFormat)
            // A string that does not parse yields an empty string, never an exception.
            return if (date != null) {
                format(date, outputFormat)
            } else {
                ""
            }
        }

        fun date(date: String, pattern: String): Date? {
            val dateFormat = SimpleDateFormat(pattern, Locale.ENGLISH)
            return try {
                // A ParseException becomes null here, which the three-argument format depends on.
                dateFormat.parse(date)
            } catch (e: ParseException) {
                null
            }
        }

        // True while the current time is still before the parsed date plus the given days.
        @Throws(ParseException::class)
        fun validateDate(dateString: String, days: Int): Boolean {
            // This pattern uses the device's default locale, and parse errors reach the caller as
            // declared.
            val sdf = SimpleDateFormat("MMMM d, yyyy")
            val c = Date()
            val d = sdf.parse(dateString)
            return c < addDays(d, days)
        }

        fun addDays(date: Date, days: Int): Date {
            val cal = Calendar.getInstance()
            cal.time = date
            // Calendar rolls over months and years, so January 30 plus 5 days gives February 4.
            cal.add(Calendar.DATE, days)
            return cal.time
        }
    }
}
