package oracle.jbo.server;

import java.util.HashMap;
import java.util.Map;

import oracle.jbo.Row;

import org.w3c.dom.Element;

/**
 * Stand-in for the ADF Business Components runtime (oracle.jbo.server): a view row. Entity
 * attributes live in its entity; a view accessor gives a row set kept per row, its PIMap
 * variables bound from this row; a view link accessor gives the destination rows of this row.
 */
public class ViewRowImpl implements Row {
    ViewObjectImpl vo;
    Object[] values;
    EntityImpl entity;
    private final Map<Integer, ViewObjectImpl> accessors = new HashMap<>();

    public Object getAttribute(String name) {
        return getAttributeInternal(vo.index(name));
    }

    public void setAttribute(String name, Object value) {
        setAttributeInternal(vo.index(name), value);
    }

    protected Object getAttributeInternal(int index) {
        Element attr = vo.attrs.get(index);
        if (attr.getTagName().equals("ViewLinkAccessor")) {
            Element viewLink = ApplicationModuleImpl.load(attr.getAttribute("ViewLink"));
            for (Element end : ApplicationModuleImpl.children(viewLink, "ViewLinkDefEnd"))
                if (!"true".equals(end.getAttribute("Source"))) {
                    ViewObjectImpl rows = new ViewObjectImpl(vo.am, end.getAttribute("Owner"));
                    rows.link(viewLink, () -> this);
                    rows.executeQuery();
                    return rows;
                }
        }
        if (attr.getTagName().equals("ViewAccessor"))
            return accessors.computeIfAbsent(index, i -> {
                ViewObjectImpl rows = new ViewObjectImpl(vo.am, attr.getAttribute("ViewObjectName"));
                for (Element map : ApplicationModuleImpl.children(attr, "ParameterMap"))
                    for (Element pi : ApplicationModuleImpl.children(map, "PIMap"))
                        rows.setNamedWhereClauseParam(pi.getAttribute("Variable"), getAttribute(pi.getTextContent().trim()));
                rows.executeQuery();
                return rows;
            });
        return attr.hasAttribute("EntityAttrName") ? entity.values.get(attr.getAttribute("EntityAttrName")) : values[index];
    }

    protected void setAttributeInternal(int index, Object value) {
        Element attr = vo.attrs.get(index);
        if (attr.hasAttribute("EntityAttrName"))
            entity.values.put(attr.getAttribute("EntityAttrName"), value);
        else
            values[index] = value;
    }

    /**
     * The index argument is ignored in this stub, which always returns its single entity, unlike
     * ADF, where getEntity returns the entity of the entity usage at that index.
     */
    public EntityImpl getEntity(int index) {
        return entity;
    }
}
