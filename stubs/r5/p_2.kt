// Stand-in for the media player's media source factory.
package r5

class p_2(val dataSource: t0.l_2, val extractors: z5.l_2)
