/*
 * Exposes four typed lookups of launch arguments (string, bool, int and double) to Dart over
 * Flutter basic message channels. setUp opens one channel per lookup, each named after its method
 * plus an optional suffix, and passes every incoming key to the matching method of the given
 * implementation. A successful lookup is replied as a one-element list holding the value, which
 * may be null. Any throwable is replied as the list built by
 * CamcorderProfileAdapter.describeError. Calling setUp with a null implementation removes all four
 * handlers.
 */
package app.launcharguments

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec

interface ArgumentsService {
  fun getString(key: String): String?
  fun getBool(key: String): Boolean?
  fun getInt(key: String): Long?
  fun getDouble(key: String): Double?

  companion object {
    /** The codec used by ArgumentsService. */
    val codec: MessageCodec<Any?> by lazy {
      ArgumentsMessageCodec()
    }
    /** Sets up an instance of `ArgumentsService` to handle messages through the `binaryMessenger`. */
    @JvmOverloads
    fun setUp(binaryMessenger: BinaryMessenger, api: ArgumentsService?, messageChannelSuffix: String = "") {
      // An empty suffix leaves the channel names unchanged. A suffix of "b" gives names such as
      // ...getString.b, so several instances can register on the same messenger without sharing
      // channels.
      val separatedMessageChannelSuffix = if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""
      run {
        val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.flutter_launch_arguments.ArgumentsService.getString$separatedMessageChannelSuffix", codec)
        if (api != null) {
          channel.setMessageHandler { message, reply ->
            val wrapped: List<Any?> = try {
              // The message must be the key as a String. Any other payload throws
              // ClassCastException, which the catch below turns into an error reply.
              listOf(api.getString(message as String))
            } catch (exception: Throwable) {
              CamcorderProfileAdapter.describeError(exception)
            }
            reply.reply(wrapped)
          }
        } else {
          // Detaches any handler set earlier on this channel.
          channel.setMessageHandler(null)
        }
      }
      run {
        val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.flutter_launch_arguments.ArgumentsService.getBool$separatedMessageChannelSuffix", codec)
        if (api != null) {
          channel.setMessageHandler { message, reply ->
            val wrapped: List<Any?> = try {
              listOf(api.getBool(message as String))
            } catch (exception: Throwable) {
              CamcorderProfileAdapter.describeError(exception)
            }
            reply.reply(wrapped)
          }
        } else {
          channel.setMessageHandler(null)
        }
      }
      run {
        val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.flutter_launch_arguments.ArgumentsService.getInt$separatedMessageChannelSuffix", codec)
        if (api != null) {
          channel.setMessageHandler { message, reply ->
            val wrapped: List<Any?> = try {
              listOf(api.getInt(message as String))
            } catch (exception: Throwable) {
              CamcorderProfileAdapter.describeError(exception)
            }
            reply.reply(wrapped)
          }
        } else {
          channel.setMessageHandler(null)
        }
      }
      run {
        val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.flutter_launch_arguments.ArgumentsService.getDouble$separatedMessageChannelSuffix", codec)
        if (api != null) {
          channel.setMessageHandler { message, reply ->
            val wrapped: List<Any?> = try {
              listOf(api.getDouble(message as String))
            } catch (exception: Throwable) {
              CamcorderProfileAdapter.describeError(exception)
            }
            reply.reply(wrapped)
          }
        } else {
          channel.setMessageHandler(null)
        }
      }
    }
  }
}
