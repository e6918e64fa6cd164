/*
 * Describes one album of assets, with an id, name, asset count, type code and an all-assets flag,
 * plus a modifiedDate that can be set after construction. equals and hashCode cover every field,
 * including that mutable date, so setting it on an object already stored in a HashSet or used as a
 * HashMap key leaves the object in the wrong bucket.
 */
package media.asset

/**
 * Asset Gallery
 */
class AssetPathEntity(
    val id: String,
    val assetCount: Int,
    val name: String,
    val typeInt: Int,
    val isAll: Boolean = false,
) {
    /**
     * 获取修改日期
     */
    var modifiedDate: Long? = null

    /**
     * Two entities are equal only when all six values match; a null modifiedDate equals only
     * another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AssetPathEntity) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (assetCount != other.assetCount) return false
        if (typeInt != other.typeInt) return false
        if (isAll != other.isAll) return false
        if (modifiedDate != other.modifiedDate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + assetCount
        result = 31 * result + typeInt
        result = 31 * result + isAll.hashCode()
        // A null modifiedDate contributes 0 to the hash.
        result = 31 * result + (modifiedDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AssetPathEntity(" +
            "id=" + id +
            ", name=" + name +
            ", assetCount=" + assetCount +
            ", typeInt=" + typeInt +
            ", isAll=" + isAll +
            ", modifiedDate=" + modifiedDate +
            ")"
    }
}
