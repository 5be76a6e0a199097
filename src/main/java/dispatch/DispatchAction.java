/*
 * Holds one int kind value, which is fixed at construction.
 */
package dispatch;

public final class DispatchAction {
    public final int kind;

    public DispatchAction(int kind) {
        this.kind = kind;
    }
}
