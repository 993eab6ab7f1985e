package selrotra.model.views;

import selrotra.model.entities.OrgHcmHolCalLocEOImpl;

import oracle.jbo.Row;
import oracle.jbo.RowSet;
import oracle.jbo.domain.Timestamp;
import oracle.jbo.server.ViewRowImpl;

/**
 * View row for one holiday-location record, backed by a single entity usage at index 0; TransLocNm
 * is looked up on every read, not stored.
 */
public class OrgLocWiseHolidayVORowImpl extends ViewRowImpl {

    /**
     * Entity usage position passed to getEntity; this row has only this one usage.
     */
    public static final int ENTITY_ORGHCMHOLCALLOCEO = 0;

    /**
     * Constant order fixes attribute indexes: index() is firstIndex plus ordinal, so inserting or
     * reordering constants shifts every index after that point.
     */
    public enum AttributesEnum {
        CldId,
        HoOrgId,
        HolId,
        LocId,
        OrgId,
        SlocId,
        UsrIdCreate,
        UsrIdCreateDt,
        UsrIdMod,
        UsrIdModDt,
        TransLocNm,
        LovLocationsVO1,
        LovOrgVO1;
        static AttributesEnum[] vals = null;
        private static final int firstIndex = 0;

        /**
         * With firstIndex 0, LocId (ordinal 3) gives index 3 and LovOrgVO1 gives 12.
         */
        public int index() {
            return firstIndex() + ordinal();
        }

        public static final int firstIndex() {
            return firstIndex;
        }

        /**
         * With 13 constants and firstIndex 0 this returns 13.
         */
        public static int count() {
            return firstIndex() + staticValues().length;
        }

        /**
         * Caches the values() array, because values() builds a new copy on each call. Every caller
         * gets the same array, so changing its elements affects all callers.
         */
        public static final AttributesEnum[] staticValues() {
            if (vals == null) {
                vals = AttributesEnum.values();
            }
            return vals;
        }
    }

    public static final int CLDID = AttributesEnum.CldId.index();
    public static final int HOORGID = AttributesEnum.HoOrgId.index();
    public static final int HOLID = AttributesEnum.HolId.index();
    public static final int LOCID = AttributesEnum.LocId.index();
    public static final int ORGID = AttributesEnum.OrgId.index();
    public static final int SLOCID = AttributesEnum.SlocId.index();
    public static final int USRIDCREATE = AttributesEnum.UsrIdCreate.index();
    public static final int USRIDCREATEDT = AttributesEnum.UsrIdCreateDt.index();
    public static final int USRIDMOD = AttributesEnum.UsrIdMod.index();
    public static final int USRIDMODDT = AttributesEnum.UsrIdModDt.index();
    public static final int TRANSLOCNM = AttributesEnum.TransLocNm.index();
    public static final int LOVLOCATIONSVO1 = AttributesEnum.LovLocationsVO1.index();
    public static final int LOVORGVO1 = AttributesEnum.LovOrgVO1.index();

    /**
     * This is the default constructor (do not remove).
     */
    public OrgLocWiseHolidayVORowImpl() {
    }

    /**
     * Gets OrgHcmHolCalLocEO entity object.
     * @return the OrgHcmHolCalLocEO
     */
    public OrgHcmHolCalLocEOImpl getOrgHcmHolCalLocEO() {
        return (OrgHcmHolCalLocEOImpl)getEntity(ENTITY_ORGHCMHOLCALLOCEO);
    }

    /**
     * Gets the attribute value for CldId using the alias name CldId.
     * @return the CldId
     */
    public String getCldId() {
        return (String)getAttributeInternal(CLDID);
    }

    /**
     * Sets <code>value</code> as attribute value for CldId using the alias name CldId.
     * @param value value to set the CldId
     */
    public void setCldId(String value) {
        setAttributeInternal(CLDID, value);
    }

    /**
     * Gets the attribute value for HoOrgId using the alias name HoOrgId.
     * @return the HoOrgId
     */
    public String getHoOrgId() {
        return (String)getAttributeInternal(HOORGID);
    }

    /**
     * Sets <code>value</code> as attribute value for HoOrgId using the alias name HoOrgId.
     * @param value value to set the HoOrgId
     */
    public void setHoOrgId(String value) {
        setAttributeInternal(HOORGID, value);
    }

    /**
     * Gets the attribute value for HolId using the alias name HolId.
     * @return the HolId
     */
    public String getHolId() {
        return (String)getAttributeInternal(HOLID);
    }

    /**
     * Sets <code>value</code> as attribute value for HolId using the alias name HolId.
     * @param value value to set the HolId
     */
    public void setHolId(String value) {
        setAttributeInternal(HOLID, value);
    }

    /**
     * Gets the attribute value for LocId using the alias name LocId.
     * @return the LocId
     */
    public String getLocId() {
        return (String)getAttributeInternal(LOCID);
    }

    /**
     * Sets <code>value</code> as attribute value for LocId using the alias name LocId.
     * @param value value to set the LocId
     */
    public void setLocId(String value) {
        setAttributeInternal(LOCID, value);
    }

    /**
     * Gets the attribute value for OrgId using the alias name OrgId.
     * @return the OrgId
     */
    public String getOrgId() {
        return (String)getAttributeInternal(ORGID);
    }

    /**
     * Sets <code>value</code> as attribute value for OrgId using the alias name OrgId.
     * @param value value to set the OrgId
     */
    public void setOrgId(String value) {
        setAttributeInternal(ORGID, value);
    }

    /**
     * Gets the attribute value for SlocId using the alias name SlocId.
     * @return the SlocId
     */
    public Integer getSlocId() {
        return (Integer)getAttributeInternal(SLOCID);
    }

    /**
     * Sets <code>value</code> as attribute value for SlocId using the alias name SlocId.
     * @param value value to set the SlocId
     */
    public void setSlocId(Integer value) {
        setAttributeInternal(SLOCID, value);
    }

    /**
     * Gets the attribute value for UsrIdCreate using the alias name UsrIdCreate.
     * @return the UsrIdCreate
     */
    public Integer getUsrIdCreate() {
        return (Integer)getAttributeInternal(USRIDCREATE);
    }

    /**
     * Sets <code>value</code> as attribute value for UsrIdCreate using the alias name UsrIdCreate.
     * @param value value to set the UsrIdCreate
     */
    public void setUsrIdCreate(Integer value) {
        setAttributeInternal(USRIDCREATE, value);
    }

    /**
     * Gets the attribute value for UsrIdCreateDt using the alias name UsrIdCreateDt.
     * @return the UsrIdCreateDt
     */
    public Timestamp getUsrIdCreateDt() {
        return (Timestamp)getAttributeInternal(USRIDCREATEDT);
    }

    /**
     * Sets <code>value</code> as attribute value for UsrIdCreateDt using the alias name UsrIdCreateDt.
     * @param value value to set the UsrIdCreateDt
     */
    public void setUsrIdCreateDt(Timestamp value) {
        setAttributeInternal(USRIDCREATEDT, value);
    }

    /**
     * Gets the attribute value for UsrIdMod using the alias name UsrIdMod.
     * @return the UsrIdMod
     */
    public Integer getUsrIdMod() {
        return (Integer)getAttributeInternal(USRIDMOD);
    }

    /**
     * Sets <code>value</code> as attribute value for UsrIdMod using the alias name UsrIdMod.
     * @param value value to set the UsrIdMod
     */
    public void setUsrIdMod(Integer value) {
        setAttributeInternal(USRIDMOD, value);
    }

    /**
     * Gets the attribute value for UsrIdModDt using the alias name UsrIdModDt.
     * @return the UsrIdModDt
     */
    public Timestamp getUsrIdModDt() {
        return (Timestamp)getAttributeInternal(USRIDMODDT);
    }

    /**
     * Sets <code>value</code> as attribute value for UsrIdModDt using the alias name UsrIdModDt.
     * @param value value to set the UsrIdModDt
     */
    public void setUsrIdModDt(Timestamp value) {
        setAttributeInternal(USRIDMODDT, value);
    }

    /**
     * Gets the attribute value for the calculated attribute TransLocNm.
     * @return the TransLocNm
     */
    public String getTransLocNm() {
        // Runs the location lookup again on every read: it binds the current OrgId, runs the
        // query, then keeps rows whose ParamId equals LocId. For example, OrgId "O1" and LocId
        // "L2" give the ParamDesc of the first "L2" row for "O1".
        String locnm = null;
        // The accessor row set is shared across reads; rebinding BindOrgId here replaces whatever
        // org it was last run for.
        RowSet loc=this.getLovLocationsVO1();
        loc.setNamedWhereClauseParam("BindOrgId",getOrgId());
        loc.executeQuery();
        Row[] filteredRows = loc.getFilteredRows("ParamId", getLocId());
        // The length check comes first so that filteredRows[0] is only read when a row exists.
        // Returns null when nothing matches, or when ParamDesc is null or an empty string.
        if(filteredRows.length>0 && filteredRows[0].getAttribute("ParamDesc")!=null && filteredRows[0].getAttribute("ParamDesc").toString().length()>0){
        locnm=filteredRows[0].getAttribute("ParamDesc").toString();}
        return locnm;
    
    }

    /**
     * Sets <code>value</code> as attribute value for the calculated attribute TransLocNm.
     * @param value value to set the TransLocNm
     */
    public void setTransLocNm(String value) {
        // The getter never reads this stored value, so a value set here is not what getTransLocNm
        // returns.
        setAttributeInternal(TRANSLOCNM, value);
    }

    /**
     * Gets the view accessor <code>RowSet</code> LovLocationsVO1.
     */
    public RowSet getLovLocationsVO1() {
        return (RowSet)getAttributeInternal(LOVLOCATIONSVO1);
    }

    /**
     * Gets the view accessor <code>RowSet</code> LovOrgVO1.
     */
    public RowSet getLovOrgVO1() {
        return (RowSet)getAttributeInternal(LOVORGVO1);
    }
}
