package oracle.jbo;

/**
 * Stand-in for the ADF Business Components runtime (oracle.jbo): a row of a row set.
 */
public interface Row {
    Object getAttribute(String name);

    void setAttribute(String name, Object value);
}
