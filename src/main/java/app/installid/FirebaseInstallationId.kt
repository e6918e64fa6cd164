/*
 * Holds an installation id and an auth token, both nullable; equality, hash and text all use both
 * fields.
 */
package app.installid

class FirebaseInstallationId(
  val fid: String?,
  val authToken: String?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FirebaseInstallationId) return false

    if (fid != other.fid) return false
    if (authToken != other.authToken) return false
    return true
  }

  override fun hashCode(): Int {
    // A null field hashes as 0; for example, with both fields null the result is 0 * 31 + 0 = 0.
    var result = (fid?.hashCode() ?: 0) * 31
    result += authToken?.hashCode() ?: 0
    return result
  }

  override fun toString() =
    "FirebaseInstallationId(fid=$fid, authToken=$authToken)"
}
