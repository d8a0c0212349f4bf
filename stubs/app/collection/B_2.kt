// Stand-in for the shrunk name of androidx.collection.ScatterSet (its storage fields are internal), named only by
// an unreached library lambda merged into app.autostart.SettingsActions: a = metadata, b = elements.
package app.collection

abstract class B_2
{
    @JvmField
    var a: LongArray = LongArray(0)

    @JvmField
    var b: Array<Any?> = arrayOf()
}
