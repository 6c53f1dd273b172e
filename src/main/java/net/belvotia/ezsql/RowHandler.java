/*
 * Callback that maps one Row to a value of type T, possibly throwing SQLException.
 */
package net.belvotia.ezsql;

import java.sql.SQLException;

public interface RowHandler<T> {
	T handleRow(Row r) throws SQLException;
}
