// Stand-in for the shrunk name of kotlin.properties.ReadOnlyProperty: `a` is its getValue, so an implementation
// is a real property delegate.
package p3

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

interface a_2<in T, out V> : ReadOnlyProperty<T, V>
{
    fun a(thisRef: T, property: KProperty<*>): V

    override fun getValue(thisRef: T, property: KProperty<*>): V = a(thisRef, property)
}
