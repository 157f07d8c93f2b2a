package gov.va.med.esr.common.persistent.hibernate;

import gov.va.med.esr.common.infra.ImpreciseDate;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.apache.commons.lang.ObjectUtils;
import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.usertype.UserType;

/**
 * Hibernate type of an ImpreciseDate property: the date kept in one text column in its own form,
 * yyyy to yyyyMMddHHmmss; an empty date is kept as null.
 */
public class ImpreciseDateType implements UserType {

	public int[] sqlTypes() {
		return new int[] { Types.VARCHAR };
	}

	public Class returnedClass() {
		return ImpreciseDate.class;
	}

	public boolean equals(Object x, Object y) {
		return ObjectUtils.equals(x, y);
	}

	public int hashCode(Object x) {
		return x.hashCode();
	}

	public Object nullSafeGet(ResultSet rs, String[] names, SharedSessionContractImplementor session, Object owner)
			throws SQLException {
		String text = rs.getString(names[0]);
		return text == null ? null : new ImpreciseDate(text);
	}

	public void nullSafeSet(PreparedStatement st, Object value, int index, SharedSessionContractImplementor session)
			throws SQLException {
		String text = value == null ? null : value.toString();
		st.setString(index, text == null || text.length() == 0 ? null : text);
	}

	/**
	 * Imprecise dates are not changed in place, so a value is its own copy.
	 */
	public Object deepCopy(Object value) {
		return value;
	}

	public boolean isMutable() {
		return false;
	}

	public Serializable disassemble(Object value) {
		return (Serializable) value;
	}

	public Object assemble(Serializable cached, Object owner) {
		return cached;
	}

	public Object replace(Object original, Object target, Object owner) {
		return original;
	}
}
