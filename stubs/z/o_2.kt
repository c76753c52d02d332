// Stand-in for the value type held in the state that SaveEnabledPreference index 7 clears.
package z

class o_2
