// Stand-in for the shrunk name of androidx.navigation.NavDeepLinkRequest.
package A1

typealias e_2 = androidx.navigation.NavDeepLinkRequest
