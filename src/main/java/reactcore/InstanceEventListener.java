package reactcore;

public interface InstanceEventListener {
}
