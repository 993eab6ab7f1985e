package oracle.jbo.domain;

/**
 * Stand-in for the ADF Business Components runtime (oracle.jbo.domain): a date and time value.
 */
public class Timestamp extends java.sql.Timestamp {
    public Timestamp(java.sql.Timestamp value) {
        super(value.getTime());
    }
}
