// Stand-in for the media player's track selector: r_2 holds the parameters (k), j_2 builds them
// (E tunneling, v the second flag the player screen sets).
package u5

import android.content.Context

class k(val E: Boolean = false, val v: Boolean = false) {
    constructor(builder: j_2) : this(builder.E, builder.v)
}

class j_2(parameters: k) {
    var E = parameters.E
    var v = parameters.v
}

class r_2(val context: Context) {
    private var parameters = k()

    fun f() = parameters

    fun j(parameters: k) {
        this.parameters = parameters
    }
}
