/*
 * Holds one media-store row as an immutable value and derives from it a parent directory and a
 * content URI. parentPath is computed once, when the object is built, from the
 * RequestInfo.useFallbackPath flag, so changing that flag later does not affect instances that
 * already exist. getUri maps the numeric type to the images, video or audio collection and appends
 * the id. hashCode and toString are written by hand and keep two slots for location values that
 * are always null.
 */
package media.asset

import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import media.store.RequestInfo
import java.io.File

/**
 * 媒体实体类
 * @param id 媒体id
 * @param path 媒体文件路径
 * @param duration 媒体文件时长
 * @param createDt 创建时间
 * @param width 宽度
 * @param height 高度
 * @param type 类型
 * @param displayName 显示名称
 * @param modifiedDate 修改时间
 * @param orientation 方向
 * @param isFavorite 是否收藏
 * @param isTrashed 是否在回收站里
 * @param relativePath Android Q路径
 * @param mimeType 类型
 */
data class AssetEntity(
    val id: Long,
    val path: String,
    val duration: Long,
    val createDt: Long,
    val width: Int,
    val height: Int,
    val type: Int,
    val displayName: String,
    val modifiedDate: Long,
    val orientation: Int,
    val isFavorite: Boolean,
    val isTrashed: Boolean,
    val relativePath: String?,
    val mimeType: String?,
) {
    /**
     * 获取父路径
     */
    val parentPath: String? = if (RequestInfo.useFallbackPath) {
        // With the fallback flag set, the parent is the stored relative path, so parentPath is
        // null whenever relativePath is null.
        relativePath
    } else {
        // Otherwise the parent is the directory part of path: "/sdcard/DCIM/a.jpg" gives
        // "/sdcard/DCIM", while a bare name such as "a.jpg" has no separator and gives null.
        File(path).parent
    }

    /**
     * 获取uri
     */
    fun getUri(): Uri {
        // 1: 图片, 2: 视频, 3: 音频
        val baseUri = when (type) {
            // Example: type 2 with id 42 yields the video collection URI with "/42" appended.
            1 -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            2 -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            3 -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            else -> RequestInfo.fallbackUri()
        }
        // withAppendedId adds the id as the last path segment; any type other than 1 to 3 uses
        // whatever RequestInfo.fallbackUri returns as the base.
        return ContentUris.withAppendedId(baseUri, id)
    }

    /**
     * Uses the usual 31-multiplier scheme over every constructor property, so objects equal under
     * the generated data-class equals also hash alike; parentPath sits outside the constructor and
     * is left out of both.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + createDt.hashCode()
        // Int fields are added directly because an Int's hash is its own value.
        result = 31 * result + width
        result = 31 * result + height
        result = 31 * result + type
        result = 31 * result + displayName.hashCode()
        result = 31 * result + modifiedDate.hashCode()
        result = 31 * result + orientation
        result = 31 * result + isFavorite.hashCode()
        result = 31 * result + isTrashed.hashCode()
        // lat、lng 恒为 null，只参与乘法
        result = 31 * result
        result = 31 * result
        result = 31 * result + (relativePath?.hashCode() ?: 0)
        result = 31 * result + (mimeType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // relativePath is printed under the label androidQRelativePath, and fixed lat=null and
        // lng=null entries are always included.
        return "AssetEntity(" +
            "id=" + id +
            ", path=" + path +
            ", duration=" + duration +
            ", createDt=" + createDt +
            ", width=" + width +
            ", height=" + height +
            ", type=" + type +
            ", displayName=" + displayName +
            ", modifiedDate=" + modifiedDate +
            ", orientation=" + orientation +
            ", isFavorite=" + isFavorite +
            ", isTrashed=" + isTrashed +
            ", lat=null" +
            ", lng=null" +
            ", androidQRelativePath=" + relativePath +
            ", mimeType=" + mimeType +
            ")"
    }
}
