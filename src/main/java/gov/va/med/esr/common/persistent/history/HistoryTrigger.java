package gov.va.med.esr.common.persistent.history;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.h2.api.Trigger;

/**
 * Keeps the history table of a table, as history triggers do in the production database: after a
 * row is inserted, updated or deleted, a copy of it goes into the table named like the table with
 * "_H" after it. The history table has an identity column H_ID, the time of the change H_DATE and
 * the deleted flag H_DELETED, then the columns of the table in the same order. The time of the
 * change is the database's current time when the row is written.
 */
public class HistoryTrigger implements Trigger {

	private String historyTable;

	public void init(Connection conn, String schemaName, String triggerName, String tableName,
			boolean before, int type) throws SQLException {
		historyTable = "\"" + schemaName + "\".\"" + tableName + "_H\"";
	}

	public void fire(Connection conn, Object[] oldRow, Object[] newRow) throws SQLException {
		Object[] row = newRow != null ? newRow : oldRow;
		StringBuilder sql = new StringBuilder("INSERT INTO ").append(historyTable)
				.append(" VALUES (DEFAULT, LOCALTIMESTAMP, ?");
		for (int i = 0; i < row.length; i++) {
			sql.append(", ?");
		}
		try (PreparedStatement insert = conn.prepareStatement(sql.append(')').toString())) {
			insert.setInt(1, newRow == null ? 1 : 0);
			for (int i = 0; i < row.length; i++) {
				insert.setObject(i + 2, row[i]);
			}
			insert.executeUpdate();
		}
	}
}
