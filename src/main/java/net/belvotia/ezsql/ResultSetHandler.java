/*
 * Turns a ResultSet into a value by moving its cursor and handing rows to a RowHandler: either
 * only the first row, or every row collected into a list.
 */
package net.belvotia.ezsql;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedList;
import java.util.List;

public abstract class ResultSetHandler<E> {

	public abstract E handleResultSet(ResultSet rs) throws SQLException;

	public static <T> ResultSetHandler<T> getFirstRow(final RowHandler<T> h) {
		return new ResultSetHandler<T>() {

			@Override
			public T handleResultSet(ResultSet rs) throws SQLException {
				// The cursor moves once, so an empty result gives null and any later rows are left
				// unread.
				return rs.next() ? h.handleRow(new Row(rs)) : null;
			}

		};

	}

	public static <T> ResultSetHandler<List<T>> getAllRows(final RowHandler<T> h) {
		return new ResultSetHandler<List<T>>() {

			@Override
			public List<T> handleResultSet(ResultSet rs) throws SQLException {
				final List<T> retv = new LinkedList<T>();
				// One Row wrapping rs is passed to every handleRow call, with the cursor moved
				// between calls.
				final Row r = new Row(rs);
				while (rs.next()) {
					retv.add(h.handleRow(r));
				}
				return retv;
			}

		};

	}

}
