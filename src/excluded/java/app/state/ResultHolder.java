/*
 * Holds one ProductCache reference, fixed at construction.
 */
package app.state;

public final class ResultHolder {
    public final ProductCache state;

    public ResultHolder(ProductCache state) {
        this.state = state;
    }
}
