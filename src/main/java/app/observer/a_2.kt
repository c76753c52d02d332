/*
 * Being a fun interface, it can be given as a lambda, as in a_2 { true }.
 */
package app.observer

/** Tells whether a record has changes waiting; set by the record's caller. */
fun interface a_2 {
    fun a(): Boolean
}
