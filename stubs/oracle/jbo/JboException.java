package oracle.jbo;

/**
 * Stand-in for the ADF Business Components runtime (oracle.jbo): its unchecked exception.
 */
public class JboException extends RuntimeException {
    public JboException(Throwable cause) {
        super(cause);
    }
}
