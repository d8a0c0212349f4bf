// Stand-in for the shrunk name of androidx.compose.ui.node.DelegatingNode: B = its first delegate.
package y0

abstract class m_2 : Z.n_2()
{
    @JvmField
    var B: Z.n_2? = null
}
