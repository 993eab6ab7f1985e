package oracle.jbo.server;

/**
 * Stand-in for the ADF Business Components runtime (oracle.jbo.server): a view link usage of
 * an application module. The master-detail work is done by the detail ViewObjectImpl.
 */
public class ViewLinkImpl {
}
