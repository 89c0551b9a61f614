package ru.calvaro.lichnyi_kabinet_fl.data.model

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.json.JSONObject

/**
 * One region's entry of the PrivetMir file: {"dateStart": "yyyy-MM-dd", "dateEnd": "yyyy-MM-dd"}.
 */
class PrivetMirData(val dateStart: Date?, val dateEnd: Date?) {

    companion object {
        /**
         * A missing date stays null; a malformed one gives null for the whole entry.
         */
        fun from(obj: JSONObject): PrivetMirData? {
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
            return try {
                PrivetMirData(
                    obj.optString("dateStart").takeIf { it.isNotEmpty() }?.let { format.parse(it) },
                    obj.optString("dateEnd").takeIf { it.isNotEmpty() }?.let { format.parse(it) }
                )
            } catch (e: ParseException) {
                null
            }
        }
    }
}
