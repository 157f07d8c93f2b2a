package gov.va.med.esr.service.external;

import java.io.Serializable;

/**
 * One item of a person's data that fills his veteran's handbook: its name and value.
 */
public class HandBookInfo implements Serializable {

    private static final long serialVersionUID = -2770531846417937151L;

    private final String name;

    private final String value;

    public HandBookInfo(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    /**
     * @return the item as the handbook data string takes it: NAME=value
     */
    public String toString() {
        return name + "=" + value;
    }
}
