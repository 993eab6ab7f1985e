/*
 * Each :name in the XML's SQL becomes a JDBC ? bound from setNamedWhereClauseParam and typed by
 * the Variable declarations; unlike ADF, a variable that is never set is passed as null, not as
 * its declared default.
 */
package oracle.jbo.server;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.faces.context.FacesContext;

import oracle.jbo.JboException;
import oracle.jbo.Row;
import oracle.jbo.RowSet;
import oracle.jbo.domain.Timestamp;

import org.w3c.dom.Element;

/**
 * Stand-in for the ADF Business Components runtime (oracle.jbo.server): a view object made from
 * its XML, querying through the application module's connection. Its new rows not yet posted
 * stay first; the detail of a view link keeps only the rows matching its master row.
 */
public class ViewObjectImpl implements RowSet {
    final ApplicationModuleImpl am;
    final Element def;
    final List<Element> attrs;
    final List<ViewObjectImpl> details = new ArrayList<>();
    private final Element entity;
    private final String sql;
    private final List<String> binds = new ArrayList<>();
    private final Map<String, Integer> variableTypes = new HashMap<>();
    private final Map<String, Object> params = new HashMap<>();
    private final List<ViewRowImpl> newRows = new ArrayList<>();
    private List<Row> rows;
    private Row currentRow;
    private Supplier<Row> master;
    private List<String> masterAttrs, detailAttrs;

    ViewObjectImpl(ApplicationModuleImpl am, String name) {
        this.am = am;
        def = ApplicationModuleImpl.load(name);
        attrs = ApplicationModuleImpl.children(def, "ViewAttribute", "ViewLinkAccessor", "ViewAccessor");
        List<Element> usages = ApplicationModuleImpl.children(def, "EntityUsage");
        entity = usages.isEmpty() ? null : ApplicationModuleImpl.load(usages.get(0).getAttribute("Entity"));
        Matcher m = Pattern.compile(":(\\w+)").matcher(ApplicationModuleImpl.children(def, "SQLQuery").get(0).getTextContent());
        StringBuffer query = new StringBuffer();
        while (m.find()) {
            binds.add(m.group(1));
            m.appendReplacement(query, "?");
        }
        m.appendTail(query);
        sql = query.toString();
        for (Element var : ApplicationModuleImpl.children(def, "Variable"))
            variableTypes.put(var.getAttribute("Name"), sqlType(var.getAttribute("Type")));
    }

    /** Makes this view object the detail of the given view link; master gives the master row. */
    void link(Element viewLink, Supplier<Row> master) {
        this.master = master;
        for (Element end : ApplicationModuleImpl.children(viewLink, "ViewLinkDefEnd")) {
            List<String> names = new ArrayList<>();
            for (Element item : ApplicationModuleImpl.children(ApplicationModuleImpl.children(end, "AttrArray").get(0), "Item"))
                names.add(item.getAttribute("Value").replaceAll(".*\\.", ""));
            if ("true".equals(end.getAttribute("Source")))
                masterAttrs = names;
            else
                detailAttrs = names;
        }
    }

    int index(String attrName) {
        for (int i = 0; i < attrs.size(); i++)
            if (attrs.get(i).getAttribute("Name").equals(attrName))
                return i;
        throw new IllegalArgumentException(attrName);
    }

    public void setNamedWhereClauseParam(String name, Object value) {
        params.put(name, value);
    }

    public void executeQuery() {
        List<Row> result = new ArrayList<>();
        newRows.removeIf(row -> !am.getDBTransaction().newEntities.contains(row.entity));
        result.addAll(newRows);
        Row masterRow = master == null ? null : master.get();
        try (PreparedStatement st = am.getDBTransaction().connection.prepareStatement(sql)) {
            for (int i = 0; i < binds.size(); i++)
                st.setObject(i + 1, params.get(binds.get(i)), variableTypes.get(binds.get(i)));
            ResultSet rs = st.executeQuery();
            while (rs.next()) {
                ViewRowImpl row = newRow();
                for (int i = 0; i < attrs.size(); i++)
                    if (attrs.get(i).hasAttribute("AliasName"))
                        row.setAttributeInternal(i, convert(rs.getObject(attrs.get(i).getAttribute("AliasName")), attrs.get(i).getAttribute("Type")));
                // Unlike ADF, which adds the view link's condition to the detail's SQL, the detail
                // fetches all rows and keeps those whose link attributes equal the master row's;
                // with no current master row it keeps none.
                if (master == null || matches(row, masterRow))
                    result.add(row);
            }
        } catch (SQLException e) {
            throw new JboException(e);
        }
        rows = result;
        setCurrentRow(rows.isEmpty() ? null : rows.get(0));
    }

    private boolean matches(Row row, Row masterRow) {
        if (masterRow == null)
            return false;
        for (int i = 0; i < masterAttrs.size(); i++)
            if (!Objects.equals(row.getAttribute(detailAttrs.get(i)), masterRow.getAttribute(masterAttrs.get(i))))
                return false;
        return true;
    }

    private ViewRowImpl newRow() {
        ViewRowImpl row = (ViewRowImpl) instance(def.getAttribute("RowClass"), ViewRowImpl.class);
        row.vo = this;
        row.values = new Object[attrs.size()];
        if (entity != null) {
            row.entity = (EntityImpl) instance(entity.getAttribute("RowClass"), EntityImpl.class);
            row.entity.def = entity;
        }
        return row;
    }

    private static Object instance(String className, Class<?> plain) {
        try {
            return className.isEmpty() ? plain.newInstance() : Class.forName(className).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new JboException(e);
        }
    }

    static int sqlType(String type) {
        return type.endsWith("Integer") ? Types.INTEGER : type.endsWith("Timestamp") ? Types.TIMESTAMP : Types.VARCHAR;
    }

    static Object convert(Object value, String type) {
        if (value == null)
            return null;
        if (type.endsWith("Integer"))
            return value instanceof Number ? ((Number) value).intValue() : Integer.valueOf(value.toString());
        if (type.endsWith("Timestamp"))
            return new Timestamp((java.sql.Timestamp) value);
        return value.toString();
    }

    private void ensureQueried() {
        if (rows == null)
            executeQuery();
    }

    public Row getCurrentRow() {
        ensureQueried();
        return currentRow;
    }

    public void setCurrentRow(Row row) {
        currentRow = row;
        for (ViewObjectImpl detail : details)
            detail.executeQuery();
    }

    public Row[] getAllRowsInRange() {
        ensureQueried();
        return rows.toArray(new Row[0]);
    }

    public Row[] getFilteredRows(RowQualifier qualifier) {
        ensureQueried();
        return rows.stream().filter(qualifier::matches).toArray(Row[]::new);
    }

    public Row[] getFilteredRows(String attrName, Object attrValue) {
        ensureQueried();
        return rows.stream().filter(row -> Objects.equals(row.getAttribute(attrName), attrValue)).toArray(Row[]::new);
    }

    public long getEstimatedRowCount() {
        ensureQueried();
        return rows.size();
    }

    /** A new row; an entity attribute's DefaultValue #{...} is evaluated through the current FacesContext. */
    public Row createRow() {
        ViewRowImpl row = newRow();
        if (entity != null) {
            FacesContext context = FacesContext.getCurrentInstance();
            // Only #{...} defaults are applied; a literal DefaultValue in the entity XML is left
            // unset here, while ADF sets it on the new row.
            for (Element attr : ApplicationModuleImpl.children(entity, "Attribute"))
                if (attr.getAttribute("DefaultValue").startsWith("#{"))
                    row.entity.values.put(attr.getAttribute("Name"), convert(context.getApplication().getExpressionFactory().createValueExpression(context.getELContext(), attr.getAttribute("DefaultValue"), Object.class).getValue(context.getELContext()), attr.getAttribute("Type")));
            am.getDBTransaction().newEntities.add(row.entity);
        }
        return row;
    }

    public void insertRow(Row row) {
        ensureQueried();
        newRows.add(0, (ViewRowImpl) row);
        rows.add(0, row);
        setCurrentRow(row);
    }
}
