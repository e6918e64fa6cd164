/*
 * The priority an event is stored with. Lower values are uploaded first; 0 asks for an upload at
 * once.
 */
package app.events

class LogPriority(val value: Int)
