package app.delegates;

/** Configuration a DelegateHolder may be built from. */
public interface DelegateConfig {
}
