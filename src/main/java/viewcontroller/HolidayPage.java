/*
 * Runs the holiday page's steps in order against one application module: it lists the context's
 * holidays, adds a holiday unless its name is taken, searches and resets, then links the holiday
 * to an organisation and location and prints the resulting tree. Each step works on Holiday1's
 * current row, so the code makes the right row current before calling the module. It commits after
 * each accepted change so that the later queries read that change from the database.
 */
package viewcontroller;

import java.util.HashMap;
import java.util.Map;

import oracle.jbo.Row;
import oracle.jbo.RowIterator;
import oracle.jbo.client.Configuration;
import oracle.jbo.domain.Timestamp;
import oracle.jbo.server.ViewObjectImpl;

import pageflow.PageFlowFacesContext;

import selrotra.model.module.SelroTraAMImpl;
import selrotra.model.views.HolidayVORowImpl;
import selrotra.model.views.OrgLocWiseHolidayVORowImpl;

/**
 * The holiday calendar page's part, run from the command line: what its buttons call on the
 * application module, printing what the page shows.
 * Arguments: holiday name, date (yyyy-mm-dd), organisation id, location id.
 */
public class HolidayPage {
    /** A new in-memory database with the holiday tables and the ERP's stand-in tables. */
    public static final String DB_URL = "jdbc:h2:mem:;MODE=Oracle;INIT=RUNSCRIPT FROM 'classpath:selrotra/model/schema.sql'\\;RUNSCRIPT FROM 'stubs/erp.sql'";

    /** Sets pageFlowScope to the sample user's context and creates the application module. */
    public static SelroTraAMImpl open() {
        Map<String, Object> pageFlowScope = new HashMap<>();
        pageFlowScope.put("GLBL_APP_CLD_ID", "0000");
        pageFlowScope.put("GLBL_APP_SERV_LOC", 1);
        pageFlowScope.put("GLBL_HO_ORG_ID", "01");
        pageFlowScope.put("GLBL_APP_USR_ORG", "01");
        // The object is not kept: it is built for its side effect, so that expressions evaluated
        // through the current FacesContext can read the context values above, such as the #{...}
        // defaults applied when Holiday1 creates a row.
        new PageFlowFacesContext(pageFlowScope);
        return (SelroTraAMImpl) Configuration.createRootApplicationModule("selrotra.model.module.SelroTraAM", DB_URL);
    }

    public static void main(String[] args) {
        String name = args.length > 0 ? args[0] : "Holi";
        String date = args.length > 1 ? args[1] : "2026-03-04";
        String org = args.length > 2 ? args[2] : "02";
        String loc = args.length > 3 ? args[3] : "L3";
        SelroTraAMImpl am = open();
        ViewObjectImpl holiday1 = am.getHoliday1();
        am.SetHoliDayBindVar();
        print("Holiday calendar", holiday1);

        Row row = holiday1.createRow();
        // insertRow makes the new row current, and genHolidayId and the printing of its id below
        // rely on that.
        holiday1.insertRow(row);
        row.setAttribute("HolDesc", name);
        row.setAttribute("HolType", 1);
        // The date gets a midnight time, e.g. 2026-03-04 becomes 2026-03-04 00:00:00; a date not
        // in yyyy-mm-dd form makes Timestamp.valueOf throw.
        row.setAttribute("RandomHolDt", new Timestamp(java.sql.Timestamp.valueOf(date + " 00:00:00")));
        row.setAttribute("HolYear", Integer.valueOf(date.substring(0, 4)));
        // Per the tests, the check ignores case and only counts holidays of the current row's
        // type, so it runs after HolType is set.
        if ("Y".equals(am.duplicateHolidayNameValid(name))) {
            System.out.println("The holiday name " + name + " is taken already.");
            am.getDBTransaction().rollback();
            am.SetHoliDayBindVar();
        } else {
            am.genHolidayId();
            am.getDBTransaction().commit();
            System.out.println("Added " + name + " with id " + holiday1.getCurrentRow().getAttribute("HolId"));
            // The reference list keeps its earlier rows until refreshed, so the holiday just
            // committed would not show without this.
            am.refrechRefHoliday();
            print("Reference holidays", ((HolidayVORowImpl) holiday1.getCurrentRow()).getLovRefHolidayNmVO1());
        }

        am.getSearch1().getCurrentRow().setAttribute("HolidayDesc", name.toLowerCase());
        am.searchHoliday();
        print("Search for " + name.toLowerCase(), holiday1);
        am.srchReset();
        print("After reset", holiday1);

        // Matching here is exact, so a refused name that differs only in case from a stored one
        // finds no row and ends the run.
        Row[] holiday = holiday1.getFilteredRows("HolDesc", name);
        if (holiday.length == 0)
            return;
        holiday1.setCurrentRow(holiday[0]);
        Row link = am.getDumyyForLink1().getCurrentRow();
        link.setAttribute("OrgId", org);
        link.setAttribute("LocId", loc);
        if ("Y".equals(am.orgLocValidator())) {
            System.out.println("Organisation " + org + ", location " + loc + " is linked to " + name + " already.");
        } else {
            am.linkToOrgloc();
            am.getDBTransaction().commit();
        }
        am.refreshTreeTbl();
        // refreshTreeTbl leaves the first holiday current (as the tests note), so the named
        // holiday is selected again before its organisations are printed.
        holiday1.setCurrentRow(holiday1.getFilteredRows("HolDesc", name)[0]);
        System.out.println(name);
        for (Row o : am.getOrg1().getAllRowsInRange()) {
            am.getOrg1().setCurrentRow(o);
            System.out.println("  " + o.getAttribute("OrgDesc"));
            for (Row l : am.getOrgLocWiseHoliday1().getAllRowsInRange())
                System.out.println("    " + ((OrgLocWiseHolidayVORowImpl) l).getTransLocNm());
        }
    }

    private static void print(String title, RowIterator rows) {
        System.out.println(title + ":");
        for (Row r : rows.getAllRowsInRange())
            System.out.println("  " + r.getAttribute("HolId") + "  " + r.getAttribute("HolDesc"));
    }
}
