package oracle.jbo.server;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Stand-in for the ADF Business Components runtime (oracle.jbo.server): an entity row, holding
 * the values of the attributes of its entity XML by name.
 */
public class EntityImpl {
    Element def;
    final Map<String, Object> values = new HashMap<>();
}
