package gov.va.med.esr.common.persistent.hibernate;

import gov.va.med.esr.common.model.security.ESRUserPrincipalImpl;
import gov.va.med.fw.security.UserPrincipal;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.apache.commons.lang.ObjectUtils;
import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.usertype.UserType;

/**
 * Hibernate type of the user who created or changed a record: the user's name in one text column,
 * read back as an ESRUserPrincipalImpl of that name.
 */
public class UserPrincipalType implements UserType {

	public int[] sqlTypes() {
		return new int[] { Types.VARCHAR };
	}

	public Class returnedClass() {
		return UserPrincipal.class;
	}

	/**
	 * Users are the same when their names are.
	 */
	public boolean equals(Object x, Object y) {
		return ObjectUtils.equals(name(x), name(y));
	}

	public int hashCode(Object x) {
		return ObjectUtils.hashCode(name(x));
	}

	public Object nullSafeGet(ResultSet rs, String[] names, SharedSessionContractImplementor session, Object owner)
			throws SQLException {
		String name = rs.getString(names[0]);
		return name == null ? null : new ESRUserPrincipalImpl(name);
	}

	public void nullSafeSet(PreparedStatement st, Object value, int index, SharedSessionContractImplementor session)
			throws SQLException {
		st.setString(index, name(value));
	}

	/**
	 * A user is not changed in place, so a value is its own copy.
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

	private static String name(Object user) {
		return user == null ? null : ((UserPrincipal) user).getName();
	}
}
