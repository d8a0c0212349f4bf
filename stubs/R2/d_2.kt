// Stand-in for the shrunk name of a merged facade; the member here is the library call O = listOf(element)
// (kotlin). Its other member (A) is the app's own code.
package R2

object d_2
{
    @JvmStatic
    fun <T> O(element: T): List<T> = listOf(element)
}
