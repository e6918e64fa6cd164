/*
 * GalleryManager serves gallery requests by picking a storage backend for each call and forwarding
 * the request, with the context, to it. selectBackend chooses the legacy or scoped-storage backend
 * from legacyMode and the SDK level. Results either return directly or go to a ResultHandler.
 * Thumbnail requests build Glide futures in pendingFutures and hand them to a shared five-thread
 * pool.
 */
package app.gallery

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import app.media.TextJoiner
import backend.AssetBackend
import backend.AssetConverter
import backend.LegacyBackend
import backend.ScopedStorageBackend
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.RequestOptions
import filter.FilterOption
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import media.asset.AssetEntity
import media.asset.ThumbLoadOption
import util.ErrorLogger
import util.ResultHandler

class GalleryManager(val context: Context) {
    /**
     * Futures are added here and cleared once each requestThumbnails call has dispatched them,
     * so no call dispatches the futures left by earlier calls.
     */
    val pendingFutures: ArrayList<FutureTarget<Bitmap>> = ArrayList()

    /**
     * When true, the legacy backend is used even on SDK 29 and above.
     */
    var legacyMode: Boolean = false

    companion object  {
        /**
         * Shared by all instances, so at most five thumbnail tasks run at once across managers.
         */
        @JvmField
        val fixedThreadPool: ExecutorService = Executors.newFixedThreadPool(5)
    }

    @Throws(IOException::class)
    fun getThumbnail(resultHandler: ResultHandler, option: FilterOption?, type: Int, galleryId: String) {
        val backend = this.selectBackend()
        val handle = context
        val thumbnail = backend.getPathEntity(type, option, handle, galleryId)
        resultHandler.reply(thumbnail)
    }

    @Throws(IOException::class)
    fun getAssetList(id: String, type: Int, page: Int, size: Int, option: FilterOption?): List<AssetEntity> {
        val gType: String
        // The id "isAll" reaches the backend as an empty string; any other id passes unchanged.
        if (id == "isAll") {
            gType = ""
        } else {
            gType = id
        }
        return selectBackend().getAssetListPaged(context, gType, page, size, type, option)
    }

    @Throws(IOException::class)
    fun getGalleryAssets(galleryId: String, type: Int, start: Int, end: Int, option: FilterOption?): List<AssetEntity> {
        val gId: String
        if (galleryId == "isAll") {
            gId = ""
        } else {
            gId = galleryId
        }
        // The same "isAll" mapping applies; start and end are forwarded unchecked.
        return selectBackend().getAssetListRange(
            context,
            gId,
            start,
            end,
            type,
            option
        )
    }

    fun selectBackend(): AssetBackend {
        var backend: AssetBackend = LegacyBackend
        // For example, SDK 30 with legacyMode false gives ScopedStorageBackend, while SDK 28 or
        // legacyMode true gives LegacyBackend.
        if (!legacyMode && Build.VERSION.SDK_INT >= 29) {
            backend = ScopedStorageBackend
        }
        return backend
    }

    fun getLatLng(id: String): Map<String, Double?> {
        val value = selectBackend().getLatLong(context, id)
        // No coordinates yields both keys mapped to null; otherwise index 0 is latitude and index
        // 1 is longitude.
        return if (value == null) {
            mapOf(
                Pair("lat", null),
                Pair("lng", null)
            )
        } else {
            mapOf(
                Pair("lat", value[0]),
                Pair("lng", value[1])
            )
        }
    }

    @Throws(IOException::class)
    fun getGalleryPath(galleryId: String): String? {
        return selectBackend().getGalleryPath(context, galleryId)
    }

    fun getAssetUri(id: String): Uri {
        val entity = selectBackend().getAssetEntity(context, id)
        // A missing asset throws instead of returning null.
        if (entity == null) {
            throw RuntimeException(TextJoiner.join("Failed to find asset ", id))
        }
        return entity.getUri()
    }

    fun moveAssetToAlbum(assetId: String, albumId: String, resultHandler: ResultHandler) {
        // Failures are logged and reported through resultHandler, never thrown to the caller.
        try {
            resultHandler.reply(AssetConverter.convert(selectBackend().moveToGallery(context, assetId, albumId)))
        } catch (e: Exception) {
            ErrorLogger.log(e)
            resultHandler.replyError(
                "moveAsset",
                "Failed to move asset " + assetId + " to album " + albumId,
                e
            )
        }
    }

    @Throws(IOException::class)
    fun getAssetCount(resultHandler: ResultHandler) {
        resultHandler.reply(selectBackend().getAssetCount(context))
    }

    @Throws(IOException::class)
    fun requestThumbnails(ids: List<String>, option: ThumbLoadOption, resultHandler: ResultHandler) {
        for (path in selectBackend().getAssetPaths(context, ids)) {
            // Each path gets one low-priority Glide bitmap request that uses the option's video
            // frame and size.
            pendingFutures.add(Glide.with(context)
                .asBitmap()
                .apply(RequestOptions()
                    .set(VideoDecoder.TARGET_FRAME, option.frame)
                    .priority(Priority.LOW))
                .load(path)
                .submit(option.width, option.height))
        }
        // The handler is answered with 1 once the requests are built, before any thumbnail
        // finishes loading.
        resultHandler.reply(1)
        // Iterating a snapshot keeps the loop independent of changes to pendingFutures.
        for (future in pendingFutures.toList()) {
            fixedThreadPool.execute(GalleryTask(future, 0))
        }
        pendingFutures.clear()
    }

    @Throws(IOException::class)
    fun saveAsset(filePath: String, title: String, description: String, relativePath: String, orientation: Int?, latitude: Double?, longitude: Double?, creationTime: Long?): AssetEntity {
        // Nullable metadata is forwarded as given.
        return selectBackend().saveAsset(
            context,
            filePath,
            title,
            description,
            relativePath,
            orientation,
            latitude,
            longitude,
            creationTime
        )
    }
}
