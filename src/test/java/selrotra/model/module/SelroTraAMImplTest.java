/*
 * Checks the holiday module against the seed data. Before each test, HolidayPage.open makes a new
 * module over a new in-memory H2 database, and the holiday list is bound to the sample context, so
 * no test sees another test's commits. The helpers build unposted holiday rows, make a holiday
 * current by id and fill the link choice row. The tests then drive the module's calls and compare
 * the rows, ids and values that result.
 */
package selrotra.model.module;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.ResourceBundle;

import oracle.jbo.Row;
import oracle.jbo.RowIterator;
import oracle.jbo.server.ViewObjectImpl;

import org.junit.Before;
import org.junit.Test;

import selrotra.model.views.HolidayVORowImpl;
import selrotra.model.views.OrgLocWiseHolidayVORowImpl;

import viewcontroller.HolidayPage;

public class SelroTraAMImplTest {
    private SelroTraAMImpl am;
    private ViewObjectImpl holiday1;

    @Before
    public void open() {
        am = HolidayPage.open();
        holiday1 = am.getHoliday1();
        am.SetHoliDayBindVar();
    }

    /**
     * Ids are sorted, so the checks ignore row order; the expected array in the id test relies on
     * both generated ids sorting ahead of H1, the first ahead of the second.
     */
    private static String[] ids(RowIterator rows) {
        return Arrays.stream(rows.getAllRowsInRange()).map(r -> r.getAttribute("HolId")).sorted().toArray(String[]::new);
    }

    private Row newHoliday(String name, Integer type) {
        Row row = holiday1.createRow();
        holiday1.insertRow(row);
        row.setAttribute("HolDesc", name);
        row.setAttribute("HolType", type);
        return row;
    }

    private void select(String holId) {
        // Throws if no loaded holiday has this id; making the row current also re-runs the queries
        // of Holiday1's detail views.
        holiday1.setCurrentRow(holiday1.getFilteredRows("HolId", holId)[0]);
    }

    private void choose(String org, String loc) {
        Row choice = am.getDumyyForLink1().getCurrentRow();
        choice.setAttribute("OrgId", org);
        choice.setAttribute("LocId", loc);
    }

    private String link(String org, String loc) {
        choose(org, loc);
        am.linkToOrgloc();
        // The OrgId left on the choice row tells what happened: the tests expect null after a link
        // is made, and the chosen org kept when nothing was linked.
        return (String) am.getDumyyForLink1().getCurrentRow().getAttribute("OrgId");
    }

    @Test
    public void loadShowsOnlyTheContextsHolidays() {
        assertArrayEquals(new String[] { "H1", "H2", "H3" }, ids(holiday1));
    }

    @Test
    public void searchFiltersByTheFilledFieldsAndResetShowsAllAgain() {
        Row search = am.getSearch1().getCurrentRow();
        search.setAttribute("HolidayDesc", "wAL");
        am.searchHoliday();
        assertArrayEquals(new String[] { "H3" }, ids(holiday1));
        search.setAttribute("HolidayDesc", null);
        search.setAttribute("Year", 2025);
        am.searchHoliday();
        assertArrayEquals(new String[] { "H2" }, ids(holiday1));
        // With every field empty again, the search shows all three holidays.
        search.setAttribute("Year", null);
        am.searchHoliday();
        assertArrayEquals(new String[] { "H1", "H2", "H3" }, ids(holiday1));

        // srchReset must undo a filter that is still applied and also clear the field, as checked
        // below.
        search.setAttribute("HolidayType", 2);
        am.searchHoliday();
        am.srchReset();
        assertArrayEquals(new String[] { "H1", "H2", "H3" }, ids(holiday1));
        assertNull(am.getSearch1().getCurrentRow().getAttribute("HolidayType"));
    }

    @Test
    public void duplicateNameIsFoundUnderTheSameTypeOnly() {
        Row row = newHoliday("DIWALI", 1);
        // With the new row's type 1, names match stored holidays of that type whatever their case,
        // e.g. both diwali and new year's day.
        assertEquals("Y", am.duplicateHolidayNameValid("diwali"));
        assertEquals("Y", am.duplicateHolidayNameValid("new year's day"));
        assertEquals("N", am.duplicateHolidayNameValid("Pongal"));
        assertEquals("N", am.duplicateHolidayNameValid("Holi"));
        // The type comes from the current row: with it null, no name matches, not even Diwali.
        row.setAttribute("HolType", null);
        assertEquals("N", am.duplicateHolidayNameValid("Diwali"));
        // The unposted row does not count against itself: renamed to Holi, it still finds no
        // duplicate.
        row.setAttribute("HolDesc", "Holi");
        row.setAttribute("HolType", 1);
        assertEquals("N", am.duplicateHolidayNameValid("Holi"));
    }

    @Test
    public void newHolidaysGetTheirOwnIdsAndAreCommittedInTheContext() {
        newHoliday("Holi", 1);
        am.genHolidayId();
        String first = (String) holiday1.getCurrentRow().getAttribute("HolId");
        am.getDBTransaction().commit();
        newHoliday("Onam", 1);
        am.genHolidayId();
        String second = (String) holiday1.getCurrentRow().getAttribute("HolId");
        am.getDBTransaction().commit();
        // Each genHolidayId call gives a new id, and after re-binding, both committed rows appear
        // beside the seed holidays.
        assertNotEquals(first, second);
        am.SetHoliDayBindVar();
        assertArrayEquals(new String[] { first, second, "H1", "H2", "H3" }, ids(holiday1));
    }

    @Test
    public void refreshedReferenceListShowsAHolidayCommittedLater() {
        HolidayVORowImpl row = (HolidayVORowImpl) holiday1.getCurrentRow();
        assertEquals(3, row.getLovRefHolidayNmVO1().getAllRowsInRange().length);
        newHoliday("Holi", 1).setAttribute("HolId", "H9");
        am.getDBTransaction().commit();
        // insertRow made the new row current, so the original row is selected again before its
        // list is read.
        holiday1.setCurrentRow(row);
        // The list keeps its earlier three rows until refrechRefHoliday runs.
        assertEquals(3, row.getLovRefHolidayNmVO1().getAllRowsInRange().length);
        am.refrechRefHoliday();
        assertEquals(4, row.getLovRefHolidayNmVO1().getAllRowsInRange().length);
    }

    @Test
    public void linkedLocationsShowInTheTreeUnderTheirOrg() {
        select("H2");
        // Linking a second location of the same org still leaves one org node in the tree.
        for (String loc : new String[] { "L1", "L2" }) {
            assertNull(link("01", loc));
            am.getDBTransaction().commit();
            am.refreshTreeTbl(); // H2 is the first holiday, current again
            Row[] orgs = am.getOrg1().getAllRowsInRange();
            assertEquals(1, orgs.length);
            assertEquals("Head Office", orgs[0].getAttribute("OrgDesc"));
        }
        Row[] locs = am.getOrgLocWiseHoliday1().getAllRowsInRange();
        assertEquals(2, locs.length);
        // Each link row takes its cloud, service location and head-office org from the
        // pageFlowScope values set in HolidayPage.open.
        for (Row loc : locs) {
            assertEquals("0000", loc.getAttribute("CldId"));
            assertEquals("01", loc.getAttribute("HoOrgId"));
            assertEquals(1, loc.getAttribute("SlocId"));
        }
    }

    @Test
    public void nothingIsLinkedWithoutALocation() {
        select("H2");
        // Without a location nothing is linked, the choice row keeps its org, and the tree stays
        // empty.
        assertEquals("01", link("01", null));
        am.refreshTreeTbl(); // H2 is the first holiday, current again
        assertEquals(0, am.getOrg1().getAllRowsInRange().length);
    }

    @Test
    public void validatorFindsAnOrgLocationLinkedToTheHoliday() {
        // The seed data links H3 to org 01 and location L1 but not to L2.
        select("H3");
        choose("01", "L1");
        assertEquals("Y", am.orgLocValidator());
        choose("01", "L2");
        assertEquals("N", am.orgLocValidator());
    }

    @Test
    public void locationNameComesFromTheOrgsLocations() {
        select("H3");
        assertEquals("Main Building", ((OrgLocWiseHolidayVORowImpl) am.getOrgLocWiseHoliday1().getCurrentRow()).getTransLocNm());
    }

    @Test
    public void everyChoiceListReturnsRows() {
        select("H3");
        HolidayVORowImpl row = (HolidayVORowImpl) holiday1.getCurrentRow();
        OrgLocWiseHolidayVORowImpl loc = (OrgLocWiseHolidayVORowImpl) am.getOrgLocWiseHoliday1().getCurrentRow();
        ViewObjectImpl refHolidays = am.getLovRefHolidayNm1();
        // Unlike the row accessor, the module-level reference list is bound by hand here before it
        // is queried; with the context values it returns the same three rows.
        refHolidays.setNamedWhereClauseParam("BindCldId", "0000");
        refHolidays.setNamedWhereClauseParam("BindSlocId", 1);
        refHolidays.setNamedWhereClauseParam("BindHoOrgId", "01");
        refHolidays.executeQuery();
        assertEquals(2, row.getLovRecurPatternVO1().getAllRowsInRange().length);
        assertEquals(3, row.getLovRefHolidayNmVO1().getAllRowsInRange().length);
        assertEquals(7, row.getLovWeekDaysVO1().getAllRowsInRange().length);
        assertEquals(5, row.getLovNthDayVO1().getAllRowsInRange().length);
        assertEquals(2, row.getLovUserVO1().getAllRowsInRange().length);
        assertEquals(2, row.getLovHolidayForTableVO1().getAllRowsInRange().length);
        assertEquals(1, row.getOrgLocWiseHoliday().getAllRowsInRange().length);
        assertEquals(1, row.getOrg().getAllRowsInRange().length);
        assertEquals(0, ((HolidayVORowImpl) holiday1.getFilteredRows("HolId", "H1")[0]).getOrg().getAllRowsInRange().length);
        loc.getTransLocNm(); // binds BindOrgId of LovLocationsVO1
        assertEquals(2, loc.getLovLocationsVO1().getAllRowsInRange().length);
        assertEquals(2, loc.getLovOrgVO1().getAllRowsInRange().length);
        assertEquals(2, am.getLovRecurPattern1().getAllRowsInRange().length);
        assertEquals(3, refHolidays.getAllRowsInRange().length);
    }

    @Test
    public void labelsLoad() {
        assertEquals("Org Vo", ResourceBundle.getBundle("selrotra.view.bundle.Resource").getString("selrotra.model.views.OrgVO_LABEL"));
        // The second bundle is only checked for a key literally named null.
        assertTrue(ResourceBundle.getBundle("viewcontroller.holidayPageBundle").containsKey("null"));
    }
}
