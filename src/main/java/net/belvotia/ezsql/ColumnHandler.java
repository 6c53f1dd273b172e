package net.belvotia.ezsql;

import java.sql.SQLException;

/**
 * A handler designed to be used for a result set with a single row with a single column.
 *
 * @param <T> the type of value returned
 */
public interface ColumnHandler<T> {
	
	/**
	 * @return the result of handling the column
	 */
	public T handleColumn(Column col) throws SQLException;
}
