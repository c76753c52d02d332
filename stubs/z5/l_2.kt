// Stand-in for the media player's extractors factory.
package z5

class l_2
