// Stand-in for the media player's default data source factory.
package t0

import android.content.Context

class l_2(val context: Context, val http: f5.m_2)
