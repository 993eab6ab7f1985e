package oracle.jbo;

/**
 * Stand-in for the ADF Business Components runtime (oracle.jbo): an application module.
 */
public interface ApplicationModule {
}
