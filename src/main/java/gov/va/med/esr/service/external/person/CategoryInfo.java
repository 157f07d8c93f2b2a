package gov.va.med.esr.service.external.person;

import java.io.Serializable;
import java.util.Date;

/**
 * A category of a history request (ELIGIBILITY, ENROLLMENT, INSURANCE, DISABILITY, ALL,
 * ACA_MEC_START or ACA_MEC_END) and the date of service it is asked for.
 */
public class CategoryInfo implements Serializable {

    private static final long serialVersionUID = 1863026349917286573L;

    private String categoryName;

    private Date dateOfService;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public Date getDateOfService() {
        return dateOfService;
    }

    public void setDateOfService(Date dateOfService) {
        this.dateOfService = dateOfService;
    }
}
