/*
 * Abstract base with one nested subclass, Success, which adds no members.
 */
package app.util.result;

public abstract class ResultBase {
   public static final class Success extends ResultBase {
   }
}
