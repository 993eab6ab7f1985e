package oracle.jbo;

/**
 * Stand-in for the ADF Business Components runtime (oracle.jbo): rows read by a query.
 */
public interface RowSet extends RowIterator {
    void setNamedWhereClauseParam(String name, Object value);

    void executeQuery();
}
