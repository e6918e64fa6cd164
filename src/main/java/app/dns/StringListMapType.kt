/*
 * Captures Map<String, List<String>> as a Gson type, despite generic erasure.
 */
package app.dns

import com.google.gson.reflect.TypeToken

class StringListMapType :
    TypeToken<Map<String, List<String>>>()
