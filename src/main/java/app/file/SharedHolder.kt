/*
 * Holds one SharedResource, created when SharedHolder is first accessed and then returned to every
 * reader of instance.
 */
package app.file

import app.shared.SharedResource

public object SharedHolder {

    public val instance: SharedResource = SharedResource()
}
