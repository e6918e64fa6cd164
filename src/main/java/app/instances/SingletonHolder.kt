/*
 * Declares SingletonHolder, an empty object that InstanceProvider extends with an sdkInstance
 * property.
 */
package app.instances

object SingletonHolder
