/*
 * Holds one shared dispatcher instance, created once when the object first loads.
 */
package app.fileio

public object FileIoHolder {
    @JvmField
    public val dispatcher: ce.b = ce.b()
}
