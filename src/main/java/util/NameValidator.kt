/*
 * Event and property names may hold letters, digits and underscores only.
 */
package util

object NameValidator {
    val invalidCharacters = Regex("[^a-zA-Z0-9_]")
}
