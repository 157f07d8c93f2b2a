package gov.va.med.esr.common.persistent.hibernate;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.apache.commons.lang.ObjectUtils;
import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.usertype.UserType;

/**
 * Hibernate type of an unchanging value kept in one text column: the value is stored as its text
 * form and made again from it. Null and empty text stand for no value.
 */
public abstract class AbstractTextUserType implements UserType {

	/**
	 * @return the value of the text, which is neither null nor empty
	 */
	protected abstract Object fromText(String text);

	/**
	 * @return the text form of the value, which is not null
	 */
	protected abstract String toText(Object value);

	public int[] sqlTypes() {
		return new int[] { Types.VARCHAR };
	}

	public boolean equals(Object x, Object y) {
		return ObjectUtils.equals(x == null ? null : toText(x), y == null ? null : toText(y));
	}

	public int hashCode(Object x) {
		return toText(x).hashCode();
	}

	public Object nullSafeGet(ResultSet rs, String[] names, SharedSessionContractImplementor session, Object owner)
			throws SQLException {
		String text = rs.getString(names[0]);
		return text == null || text.length() == 0 ? null : fromText(text);
	}

	public void nullSafeSet(PreparedStatement st, Object value, int index, SharedSessionContractImplementor session)
			throws SQLException {
		String text = value == null ? null : toText(value);
		if (text == null || text.length() == 0) {
			st.setNull(index, Types.VARCHAR);
		} else {
			st.setString(index, text);
		}
	}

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
