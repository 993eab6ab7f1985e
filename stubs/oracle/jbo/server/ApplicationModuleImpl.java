/*
 * Unlike ADF, the module is built by reflection from its XML with one JDBC connection that has
 * auto-commit off. A view link usage only makes the detail follow the master's current row, and
 * findViewLink gives an empty ViewLinkImpl with none of ADF's view link methods.
 */
package oracle.jbo.server;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.jbo.ApplicationModule;
import oracle.jbo.JboException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Stand-in for the ADF Business Components runtime (oracle.jbo.server): an application module
 * made from its XML (a.b.C is read from a/b/C.xml), with its view usages, view link usages and
 * one database transaction.
 */
public class ApplicationModuleImpl implements ApplicationModule {
    private final Map<String, ViewObjectImpl> viewObjects = new HashMap<>();
    private final Map<String, ViewLinkImpl> viewLinks = new HashMap<>();
    private DBTransaction transaction;

    public static ApplicationModuleImpl create(String amDefName, String jdbcUrl) {
        try {
            Element def = load(amDefName);
            ApplicationModuleImpl am = (ApplicationModuleImpl) Class.forName(def.getAttribute("ComponentClass")).newInstance();
            Connection connection = DriverManager.getConnection(jdbcUrl);
            connection.setAutoCommit(false);
            am.transaction = new DBTransaction(connection);
            for (Element usage : children(def, "ViewUsage"))
                am.viewObjects.put(usage.getAttribute("Name"), new ViewObjectImpl(am, usage.getAttribute("ViewObjectName")));
            for (Element usage : children(def, "ViewLinkUsage")) {
                ViewObjectImpl master = am.viewObjects.get(usage.getAttribute("SrcViewUsageName"));
                ViewObjectImpl detail = am.viewObjects.get(usage.getAttribute("DstViewUsageName"));
                detail.link(load(usage.getAttribute("ViewLinkObjectName")), master::getCurrentRow);
                master.details.add(detail);
                am.viewLinks.put(usage.getAttribute("Name"), new ViewLinkImpl());
            }
            return am;
        } catch (Exception e) {
            throw new JboException(e);
        }
    }

    public ViewObjectImpl findViewObject(String name) {
        return viewObjects.get(name);
    }

    public ViewLinkImpl findViewLink(String name) {
        return viewLinks.get(name);
    }

    public DBTransaction getDBTransaction() {
        return transaction;
    }

    static Element load(String name) {
        try (InputStream in = ApplicationModuleImpl.class.getClassLoader().getResourceAsStream(name.replace('.', '/') + ".xml")) {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
        } catch (Exception e) {
            throw new JboException(e);
        }
    }

    static List<Element> children(Element parent, String... tags) {
        List<Element> list = new ArrayList<>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element && Arrays.asList(tags).contains(((Element) n).getTagName()))
                list.add((Element) n);
        return list;
    }
}
