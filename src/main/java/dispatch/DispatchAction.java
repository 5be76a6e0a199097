package dispatch;

public final class DispatchAction {
    public DispatchAction(int kind) {
    }
}
