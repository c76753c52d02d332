// Stand-in for the media player's HTTP data source factory: n user agent, l cross-protocol redirects.
package f5

class m_2(index: Int) {
    var n: String? = null
    var l = false
}
