/*
 * A (String) -> Unit that discards every string it receives.
 */
package app.ui.picker

class IgnoreStringCallback : (String) -> Unit
{
   override fun invoke(it: String) {
      //  do nothing
   }
}
