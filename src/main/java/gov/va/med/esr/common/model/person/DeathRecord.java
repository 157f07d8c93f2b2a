/*
 * Holds the death details of a person as a mutable entity: a death date, a second imprecise date,
 * the report date, the data source, the receiving facility, who reported it, a verification flag
 * and a supporting document type. Each public setter stores its argument directly with no checks,
 * so any field may be null, and each getter returns the stored reference as is. The last-modified
 * timestamp has no public setter; only code inside the class can change it, through
 * setDeathLastUpdated, which stamps the current clock time. buildToString adds the fields to a
 * ToStringBuilder it is given, for text output.
 */
package gov.va.med.esr.common.model.person;

import gov.va.med.esr.common.infra.ImpreciseDate;
import gov.va.med.esr.common.model.lookup.DeathDataSource;
import gov.va.med.esr.common.model.lookup.SupportingDocType;
import gov.va.med.esr.common.model.lookup.VAFacility;
import gov.va.med.fw.model.AbstractEntity;

import java.sql.Timestamp;
import java.util.Date;

import org.apache.commons.lang.builder.ToStringBuilder;

public class DeathRecord
    extends AbstractEntity
{

    /**
     * A fixed serialVersionUID keeps serialized instances readable after recompiling, as long as
     * field changes stay compatible; change it only when an old serialized form must be rejected.
     */
    private static final long serialVersionUID = -1943981675014069025L;


    /**
     * Empty public constructor.
     */
    public DeathRecord ()
    {
        super ();
    }


    // -----------------------------------------------------------
    // Public Business Methods
    // - contains the public methods that provide the business
    // processing for this object.
    // -----------------------------------------------------------

    public ImpreciseDate getDeathDate ()
    {
        // Returns the stored ImpreciseDate reference itself, or null when no death date has been
        // set.
        return deathDate;
    }


    /**
     * Collects the corrected or changed Date of Death. This is the same as the value of
     * Date of Death (dateOfDeath) until the value is corrected or changed.
     * @return {@link ImpreciseDate}
     */
    public ImpreciseDate getLazarusDate ()
    {
        return lazarusDate;
    }


    /**
     * Collects the Date the Death was reported.
     * @return {@link Date}
     */
    public Date getDeathReportDate ()
    {
        return deathReportDate;
    }


    /**
     * Collects the Death Data Source for the Person.
     * @return {@link DeathDataSource}
     */
    public DeathDataSource getDataSource ()
    {
        return dataSource;
    }


    public VAFacility getFacilityReceived ()
    {
        return facilityReceived;
    }


    /**
     * Stores the reference as given; null clears the death date.
     */
    public void setDeathDate (ImpreciseDate newDeathDate)
    {
        deathDate = newDeathDate;
    }


    public void setLazarusDate (ImpreciseDate newLazarusDate)
    {
        lazarusDate = newLazarusDate;
    }


    /**
     * Date is mutable and is stored by reference, so if the caller later changes the same Date
     * object, the change shows through this record.
     */
    public void setDeathReportDate (Date newDeathReportDate)
    {
        deathReportDate = newDeathReportDate;
    }


    public void setDataSource (DeathDataSource newDataSource)
    {
        dataSource = newDataSource;
    }


    public void setFacilityReceived (VAFacility receivedFacility)
    {
        facilityReceived = receivedFacility;
    }


    /**
     * Stamps deathLastModified with the current system time in milliseconds, through the private
     * setter, which is the only write path to that field.
     */
    private void setDeathLastUpdated ()
    {
        setDeathLastModified (new java.sql.Timestamp (System.currentTimeMillis ()));
    }


    public String getDeathReportedBy ()
    {
        return deathReportedBy;
    }


    public void setDeathReportedBy (String deathReportedBy)
    {
        this.deathReportedBy = deathReportedBy;
    }


    /**
     * The Boolean wrapper gives three states: true, false, and null for not yet recorded.
     */
    public Boolean getDodVerifiedInd ()
    {
        return dodVerifiedInd;
    }


    public void setDodVerifiedInd (Boolean dodVerifiedInd)
    {
        this.dodVerifiedInd = dodVerifiedInd;
    }


    /**
     * Returns the supporting documentation type.
     * 
     * @return supportingDocType
     */
    public SupportingDocType getSupportingDocType ()
    {
        return this.supportingDocType;
    }


    /**
     * Sets the supporting documentation type.
     * 
     * @param supporingDocType parameter for supporting doc type
     */
    public void setSupportingDocType (SupportingDocType supporingDocType)
    {
        this.supportingDocType = supporingDocType;
    }


    /**
     * Appends the fields in declaration order, each under its own name; deathReportedBy and
     * dodVerifiedInd do not appear in the output.
     */
    protected void buildToString (ToStringBuilder builder)
    {
        builder.append ("deathDate", deathDate);
        builder.append ("lazarusDate", lazarusDate);
        builder.append ("deathReportDate", deathReportDate);
        builder.append ("dataSource", dataSource);
        builder.append ("facilityReceived", facilityReceived);
        builder.append ("deathLastModified", deathLastModified);
        builder.append ("supportingDocType", supportingDocType);
    }
    // -----------------------------------------------------------
    // Instance Variables
    // -----------------------------------------------------------


    private ImpreciseDate deathDate = null;
    private ImpreciseDate lazarusDate = null;
    private Date deathReportDate = null;
    private DeathDataSource dataSource = null;
    private VAFacility facilityReceived = null;
    /**
     * Has no initializer but starts as null like the other reference fields, and stays null until
     * setDeathLastUpdated runs.
     */
    private java.sql.Timestamp deathLastModified;
    private String deathReportedBy = null;
    private Boolean dodVerifiedInd = null;
    private SupportingDocType supportingDocType = null;


    /**
     * Collects the deathLastModified.
     * @return the deathLastModified
     * @uml.property  name="deathLastModified"
     */
    public java.sql.Timestamp getDeathLastModified ()
    {
        // Returns null until a timestamp has been stamped from inside the class.
        return deathLastModified;
    }


    /**
     * Sets the deathLastModified attribute value of the DeathRecord object.
     * @param deathLastModified the deathLastModified to set
     * @uml.property  name="deathLastModified"
     */
    private void setDeathLastModified (java.sql.Timestamp deathLastModified)
    {
        // Private, so no caller outside the class can set or back-date the modification time.
        this.deathLastModified = deathLastModified;
    }
}
