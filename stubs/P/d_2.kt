// Stand-in for the shrunk name of androidx.compose.runtime.collection.MutableVector (its constructor is
// internal), here of the Modifier.Node stand-ins that an unreached library lambda merged into
// app.autostart.SettingsActions walks: b = add; y0.f_2.f pops from it.
package P

class d_2(@JvmField var content: Array<Z.n_2?>)
{
    @JvmField
    var size: Int = 0

    fun b(element: Z.n_2?)
    {
        if (size == content.size) content = content.copyOf(size * 2)
        content[size++] = element
    }
}
