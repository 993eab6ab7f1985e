package oracle.jbo;

/**
 * Stand-in for the ADF Business Components runtime (oracle.jbo): rows that can be read.
 */
public interface RowIterator {
    Row[] getAllRowsInRange();

    Row[] getFilteredRows(String attrName, Object attrValue);
}
