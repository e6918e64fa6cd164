/*
 * Holds one answer record that Gson fills by reflection from the JSON keys name, type, TTL and
 * data, with value equality over all four fields.
 */
package app.dns

import com.google.gson.annotations.SerializedName

class DnsAnswer {
    @SerializedName(value = "name")
    private val name: String? = null

    @SerializedName(value = "type")
    val type: Int? = null

    @SerializedName(value = "TTL")
    private val ttl: Int? = null

    @SerializedName(value = "data")
    val data: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so a subclass instance never equals a DnsAnswer.
        if (other === null || this::class != other::class) return false
        val answer = other as DnsAnswer
        if (this.name != answer.name) return false
        if (this.type != answer.type) return false
        if (this.ttl != answer.ttl) return false
        if (this.data != answer.data) return false
        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0, so type 1 with the other fields null gives
        // ((0*31+1)*31+0)*31+0 = 961.
        return ((this.name.hashCode() * 31 +
                this.type.hashCode()) * 31 +
                this.ttl.hashCode()) * 31 +
                this.data.hashCode()
    }

    override fun toString(): String {
        val sb = StringBuilder()
        // Prints, for example, Answer(name=null, type=1, ttl=null, data=null).
        sb.append("Answer(name=")
            .append(this.name)
            .append(", type=")
            .append(this.type)
            .append(", ttl=")
            .append(this.ttl)
            .append(", data=")
            .append(this.data)
            .append(')')
        return sb.toString()
    }
}
