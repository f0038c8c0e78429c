/*
 * Adds value to hash and multiplies the sum; e.g. combine(3, 4, 31) gives 217.
 */
package app.anim;

public final class HashUtils {
   public static int combine(int value, int hash, int multiplier) {
      return (Integer.hashCode(value) + hash) * multiplier;
   }
}
