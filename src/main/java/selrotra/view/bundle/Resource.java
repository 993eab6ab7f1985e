/*
 * Supplies English display labels for the model's view objects, view links and some attributes,
 * keyed by the fully qualified name plus a _LABEL suffix. ListResourceBundle serves every lookup
 * from the one static table returned by getContents, so a key absent from that table makes
 * getString throw MissingResourceException.
 */
package selrotra.view.bundle;

import java.util.ListResourceBundle;

public class Resource extends ListResourceBundle {
    /**
     * Attribute labels put the attribute name between the view name and the suffix:
     * LovOrgVO.OrgDesc_LABEL yields "Organisation". A null key or value here makes the base class
     * throw NullPointerException when it loads the table.
     */
    private static final Object[][] contents = {
                                   {"selrotra.model.views.LovWeekDaysVO_LABEL", "Lov Week Days Vo"},
                                   {"selrotra.model.views.LovNthDayVO_LABEL", "Lov Nth Day Vo"},
                                   {"selrotra.model.views.LovLocationsVO_LABEL", "Lov Locations Vo"},
                                   {"selrotra.model.views.OrgLocWiseHolidayVO_LABEL", "Org Loc Wise Holiday Vo"},
                                   {"selrotra.model.views.links.HolidayToOrgLocHolidayVL_LABEL", "Holiday To Org Loc Holiday Vl"},
                                   {"selrotra.model.views.LovOrgVO_LABEL", "Lov Org Vo"},
                                   {"selrotra.model.views.DumyyForLinkVO_LABEL", "Dumyy For Link Vo"},
                                   {"selrotra.model.views.LovOrgForTableVO_LABEL", "Lov Org For Table Vo"},
                                   {"selrotra.model.views.OrgVO_LABEL", "Org Vo"},
                                   {"selrotra.model.views.links.OrgTOLocationVL_LABEL", "Org To Location Vl"},
                                   {"selrotra.model.views.links.HolCalToORgVL_LABEL", "Hol Cal To O Rg Vl"},
                                   {"selrotra.model.views.LovOrgVO.OrgDesc_LABEL", "Organisation"},
                                   {"selrotra.model.views.LovLocationsVO.ParamDesc_LABEL", "Location"},
                                   {"selrotra.model.views.DumyyForLinkVO.LocNm_LABEL", "Location"}
                                    
                                   };

    /**
     * Returns the shared array itself; the base class reads it when the first key is looked up.
     */
    public Object[][] getContents() {
        return contents;
    }
}
