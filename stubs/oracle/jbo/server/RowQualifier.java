package oracle.jbo.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.jbo.Row;

/**
 * Stand-in for the ADF Business Components runtime (oracle.jbo.server): a where clause checked in
 * memory against rows. Conditions "a = b" are joined by AND; a side is an attribute name,
 * upper(...), a quoted literal ('' is one quote), a number or null. A null never equals.
 */
public class RowQualifier {
    private static final Pattern TOKEN = Pattern.compile("'(?:[^']|'')*'|[\\w.$-]+|\\S");
    private final List<String> tokens = new ArrayList<>();

    public RowQualifier(ViewObjectImpl vo) {
    }

    public void setWhereClause(String whereClause) {
        tokens.clear();
        Matcher m = TOKEN.matcher(whereClause);
        while (m.find())
            tokens.add(m.group());
    }

    boolean matches(Row row) {
        Iterator<String> it = tokens.iterator();
        boolean match = true;
        while (it.hasNext()) {
            Object left = value(it, row);
            // Any operator here is skipped and read as equality, while ADF's RowQualifier also
            // evaluates other operators and OR.
            it.next(); // =
            Object right = value(it, row);
            match &= left != null && right != null && (left instanceof Number && right instanceof Number ? new BigDecimal(left.toString()).compareTo(new BigDecimal(right.toString())) == 0 : left.toString().equals(right.toString()));
            if (it.hasNext())
                it.next(); // AND
        }
        return match;
    }

    private static Object value(Iterator<String> it, Row row) {
        String token = it.next();
        if (token.equalsIgnoreCase("upper")) {
            it.next(); // (
            Object value = value(it, row);
            it.next(); // )
            return value == null ? null : value.toString().toUpperCase();
        }
        if (token.startsWith("'"))
            return token.substring(1, token.length() - 1).replace("''", "'");
        if (token.equalsIgnoreCase("null"))
            return null;
        if (Character.isDigit(token.charAt(0)) || token.startsWith("-"))
            return new BigDecimal(token);
        return row.getAttribute(token);
    }
}
