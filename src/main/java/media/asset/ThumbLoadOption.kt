/*
 * Carries thumbnail size, output format, quality and a frame position. Factory.fromMap builds an
 * instance from a loosely typed map.
 */
package media.asset

import android.graphics.Bitmap

/**
 * 缩略图加载选项
 */
data class ThumbLoadOption(
    val width: Int,
    val height: Int,
    val format: Bitmap.CompressFormat,
    val quality: Int,
    val frame: Long,
) {
    override fun toString(): String {
        return "ThumbLoadOption(" +
            "width=" + width +
            ", height=" + height +
            ", format=" + format +
            ", quality=" + quality +
            ", frame=" + frame +
            ")"
    }

    /**
     * 工厂类，从Map创建实例
     */
    object Factory {
        /**
         * 创建缩略图加载实体
         */
        fun fromMap(map: Map<String, Any>): ThumbLoadOption {
            // Every key must be present with a boxed Int; a missing key or a value of another type
            // makes its cast throw.
            return ThumbLoadOption(
                width = map["width"] as Int,
                height = map["height"] as Int,
                format = (map["format"] as Int).let {
                        // Only 0 selects JPEG; any other code, such as 1 or 5, selects PNG.
                        f -> if (f == 0) Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.PNG
                },
                quality = map["quality"] as Int,
                frame = (map["frame"] as Int).toLong(),
            )
        }
    }
}
