/*
 * Event counters kept in preferences: all events logged, deleted (expired) and uploaded.
 */
package model

data class NetworkCounts(val logged: Int, val deleted: Int, val uploaded: Int)
