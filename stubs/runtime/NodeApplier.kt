// Stand-in for the readable name runtime.NodeApplier: androidx.compose.runtime.Applier.
package runtime

typealias NodeApplier = androidx.compose.runtime.Applier<*>
