package erp;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Stand-in for the ERP's stored function FN_HCM_GET_PRF_ID, called by H2 through CREATE ALIAS
 * (erp.sql): the next number of a cloud, service location, head-office org and document type,
 * kept in the ERP's table ERP$PRF$ID, returned as text.
 */
public class HcmFunctions {
    public static String fnHcmGetPrfId(Connection conn, int slocId, String cldId, String hoOrgId, String orgId, int docTypeId, int docSubTypeId, String docTable) throws SQLException {
        int next = 1;
        try (PreparedStatement st = conn.prepareStatement("SELECT LAST_NO FROM ERP$PRF$ID WHERE CLD_ID = ? AND SLOC_ID = ? AND HO_ORG_ID = ? AND DOC_TYPE_ID = ?")) {
            ResultSet rs = bind(st, cldId, slocId, hoOrgId, docTypeId).executeQuery();
            if (rs.next())
                next = rs.getInt(1) + 1;
        }
        try (PreparedStatement st = conn.prepareStatement("MERGE INTO ERP$PRF$ID KEY (CLD_ID, SLOC_ID, HO_ORG_ID, DOC_TYPE_ID) VALUES (?, ?, ?, ?, ?)")) {
            bind(st, cldId, slocId, hoOrgId, docTypeId, next).executeUpdate();
        }
        return String.valueOf(next);
    }

    private static PreparedStatement bind(PreparedStatement st, Object... values) throws SQLException {
        for (int i = 0; i < values.length; i++)
            st.setObject(i + 1, values[i]);
        return st;
    }
}
