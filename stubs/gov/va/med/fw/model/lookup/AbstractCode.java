/*
 * Stand-in for the maker's framework class gov.va.med.fw.model.lookup.AbstractCode: a typed code
 * constant of a lookup. Every instance registers itself under its class, so that a stored string
 * maps back to its constant through getCode(Class, String).
 */
package gov.va.med.fw.model.lookup;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractCode implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final Map<Class, Map<String, AbstractCode>> CODES = new HashMap<Class, Map<String, AbstractCode>>();

    private final String code;

    protected AbstractCode(String code) {
        this.code = code;
        synchronized (CODES) {
            Map<String, AbstractCode> byCode = CODES.get(getClass());
            if (byCode == null) {
                byCode = new HashMap<String, AbstractCode>();
                CODES.put(getClass(), byCode);
            }
            byCode.put(code, this);
        }
    }

    /**
     * The constant of the given code class that holds the given code, or null. The class that
     * declares the constants is initialized first, so that its constants are registered.
     */
    protected static AbstractCode getCode(Class codeClass, String code) {
        Class owner = codeClass.getEnclosingClass();
        try {
            Class.forName((owner == null ? codeClass : owner).getName(), true, codeClass.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        synchronized (CODES) {
            Map<String, AbstractCode> byCode = CODES.get(codeClass);
            return byCode == null ? null : byCode.get(code);
        }
    }

    public String getCode() {
        return code;
    }

    /**
     * The code itself names the constant.
     */
    public String getName() {
        return code;
    }

    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && code.equals(((AbstractCode) o).code);
    }

    public int hashCode() {
        return code.hashCode();
    }

    public String toString() {
        return code;
    }
}
