/*
 * Unlike ADF, posting writes only inserts of rows made by createRow, in the entity XML's attribute
 * order; edits to queried rows and removals are never written, and commit runs no entity
 * validation.
 */
package oracle.jbo.server;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.jbo.JboException;

import org.w3c.dom.Element;

/**
 * Stand-in for the ADF Business Components runtime (oracle.jbo.server): the application
 * module's transaction over one JDBC connection; it inserts the new entity rows when posting.
 */
public class DBTransaction {
    final Connection connection;
    final List<EntityImpl> newEntities = new ArrayList<>();

    DBTransaction(Connection connection) {
        this.connection = connection;
    }

    /** Oracle's anonymous block "begin ? := F(...);end;" is called as JDBC's "{? = call F(...)}". */
    public CallableStatement createCallableStatement(String sql, int noRowsPrefetch) {
        try {
            return connection.prepareCall(sql.replaceFirst("(?s)begin \\? := (.*);end;", "{? = call $1}"));
        } catch (SQLException e) {
            throw new JboException(e);
        }
    }

    public void postChanges() {
        try {
            for (EntityImpl entity : newEntities) {
                List<Element> attrs = ApplicationModuleImpl.children(entity.def, "Attribute");
                List<String> columns = new ArrayList<>();
                for (Element attr : attrs)
                    columns.add(attr.getAttribute("ColumnName"));
                try (PreparedStatement st = connection.prepareStatement("INSERT INTO " + entity.def.getAttribute("DBObjectName") + " (" + String.join(",", columns) + ") VALUES (" + String.join(",", Collections.nCopies(attrs.size(), "?")) + ")")) {
                    for (int i = 0; i < attrs.size(); i++)
                        st.setObject(i + 1, entity.values.get(attrs.get(i).getAttribute("Name")), ViewObjectImpl.sqlType(attrs.get(i).getAttribute("Type")));
                    st.executeUpdate();
                }
            }
            newEntities.clear();
        } catch (SQLException e) {
            throw new JboException(e);
        }
    }

    public void commit() {
        postChanges();
        try {
            connection.commit();
        } catch (SQLException e) {
            throw new JboException(e);
        }
    }

    public void rollback() {
        newEntities.clear();
        try {
            connection.rollback();
        } catch (SQLException e) {
            throw new JboException(e);
        }
    }
}
