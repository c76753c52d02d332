// Stand-in for Compose's composable lambda holder.
package k1

import la.e_2

class g_2(key: Int, val content: e_2, tracked: Boolean)
