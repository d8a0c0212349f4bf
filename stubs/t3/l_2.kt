// Stand-in for the shrunk name of kotlin.reflect.KProperty.
package t3

typealias l_2<V> = kotlin.reflect.KProperty<V>
