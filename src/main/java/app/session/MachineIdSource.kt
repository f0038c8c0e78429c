/*
 * Gives the machine identifier as a String.
 */
package app.session

interface MachineIdSource {
    fun getMachineId(): String
}
