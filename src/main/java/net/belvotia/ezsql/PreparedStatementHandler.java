/*
 * Callback that receives a PreparedStatement and returns a result, possibly throwing SQLException.
 */
package net.belvotia.ezsql;

import java.sql.PreparedStatement;
import java.sql.SQLException;

public interface PreparedStatementHandler<E> {
	E handlePreparedStatement(PreparedStatement psth) throws SQLException;
}
