/*
 * Wraps the category array of a history request. The setter stores and the getter returns the same
 * array without a copy, so later changes to its elements are seen by both sides.
 */
package gov.va.med.esr.service.external.person.collections;

import gov.va.med.esr.service.external.person.CategoryInfo;

import java.io.Serializable;

/**
 * The categories of a history request.
 */
public class CategoryCollection implements Serializable {

    private static final long serialVersionUID = -6622090871873465150L;

    private CategoryInfo[] category;

    public CategoryInfo[] getCategory() {
        return category;
    }

    public void setCategory(CategoryInfo[] category) {
        this.category = category;
    }
}
