package net.belvotia.ezsql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * <p>A simple wrapper around JDBC that provides a few useful methods. Also acts as a utility class with several
 * static methods that make working with JDBC easier.</p>
 *
 */
public class EZSQL {
	
	/**
	 * Static utility class; not instantiable.
	 */
	private EZSQL() {}
	
	
	/**
	 * Executes an UPDATE or INSERT statement with no parameters.
	 *
	 * @param conn a Connection to use
	 * @param sql the SQL statement
	 * @return the number of rows affected
	 * @throws {@link SQLException} if the prepared statement's <code>executeUpdate()</code> fails
	 */
	public static int executeUpdateSQL(Connection conn, String sql)
	throws SQLException {
		// An empty array gives an empty list, so no parameters are set before the update runs.
		return executeUpdateSQL(conn, sql, new ParameterSetter[0]);
	}
	
	/**
	 * Executes an UPDATE or INSERT statement with one parameter.
	 *
	 * @param conn a Connection to use
	 * @param sql the SQL statement
	 * @param parameter the parameter
	 * @return the number of rows affected
	 * @throws {@link SQLException} if the prepared statement's <code>executeUpdate()</code> fails
	 */
	public static int executeUpdateSQL(Connection conn, String sql, ParameterSetter parameter)
	throws SQLException {
		// A null parameter is wrapped as a one-element array. It is only seen once setParameter is
		// called on it.
		return executeUpdateSQL(conn, sql, new ParameterSetter[] { parameter });
	}
	
	/**
	 * Executes an UPDATE or INSERT statement with multiple parameters.
	 *
	 * @param conn a Connection to use
	 * @param sql the SQL statement
	 * @param parameters an array of parameters
	 * @return the number of rows affected
	 * @throws {@link SQLException} if the prepared statement's <code>executeUpdate()</code> fails
	 */
	public static int executeUpdateSQL(Connection conn, String sql, ParameterSetter[] parameters)
	throws SQLException {
		// Arrays.asList throws NullPointerException on a null array.
		return executeUpdateSQL(conn, sql, Arrays.asList(parameters));
	}
	
	/**
	 * Executes an UPDATE or INSERT statement with multiple parameters.
	 *
	 * @param conn a Connection to use
	 * @param sql the SQL statement
	 * @param parameters a List of parameters
	 * @return the number of rows affected
	 * @throws {@link SQLException} if the prepared statement's <code>executeUpdate()</code> fails
	 */
	public static int executeUpdateSQL(Connection conn, String sql, final List<ParameterSetter> parameters)
	throws SQLException {
		// prepareStatement runs before withPreparedStatement is entered. If it throws, there is no
		// statement to close.
		return withPreparedStatement(
			conn.prepareStatement(sql),
			new PreparedStatementHandler<Integer>() {
				public Integer handlePreparedStatement(PreparedStatement pst) throws SQLException {
					// Placeholders are numbered from 1. The first setter in the list binds "?"
					// number 1, so list order must match placeholder order.
					int i = 0;
					for (ParameterSetter psr : parameters) {
						psr.setParameter(pst, ++i);
					}
					return pst.executeUpdate();
				}
			}
		);
	}
	
	
	/*
	 * With Prepared Statement
	 */
	
	/**
	 * <p>Executes a {@link PreparedStatementHandler}. This determines the execution of the operation -- whether it
	 * is a query or an update or what else -- and collects any return value. The statement is closed
	 * afterwards.</p>
	 *
	 * <p>This allows for creating objects for outside calling code to interact with the
	 * PreparedStatement (or retrieved ResultSet).</p>
	 *
	 * @param pst the PreparedStatement to work with
	 * @param handler a PreparedStatementHandler, determines the execution of the operation
	 * @return the value calculated by the PreparedStatementHandler, or null
	 * @throws SQLException if any "on DB" action from the handler or elsewhere throws
	 */
	public static <T> T withPreparedStatement(PreparedStatement pst, PreparedStatementHandler<T> handler)
	throws SQLException {
		try {
			// The handler must not close pst or keep it. The statement is closed here as soon as
			// the handler returns or throws.
			return handler.handlePreparedStatement(pst);
		} finally {
			// A failure while closing is swallowed. It never replaces the handler's result or the
			// exception the handler threw.
			try { pst.close(); } catch (SQLException ignore) {}
		}
	}
	
	
	/*
	 * With Result Set
	 */
	
	/**
	 * Executes a no-parameter SQL query and handles the ResultSet using <code>handler</code>. The
	 * prepared statement and the ResultSet are automatically created and closed.
	 *
	 * @param conn a Connection to use
	 * @param sql the SQL statement
	 * @return a T value collected in and from the operations on the ResultSet
	 * @throws SQLException if the prepared statement's <code>executeQuery()</code> fails or the
	 * handler's action throws
	 */
	public static <T> T withResultSet(Connection conn, String sql, ResultSetHandler<T> handler)
	throws SQLException {
		// With no parameters, the query runs as written.
		return withResultSet(conn, sql, new ParameterSetter[0], handler);
	}
	
	/**
	 * Executes a single-parameter SQL query and handles the ResultSet using <code>handler</code>.
	 * The prepared statement and the ResultSet are automatically created and closed.
	 *
	 * @param conn a Connection to use
	 * @param sql the SQL statement
	 * @param parameter the parameter
	 * @return a T value collected in and from the operations on the ResultSet
	 * @throws {@link SQLException} if the prepared statement's <code>executeQuery()</code> fails or the
	 * handler's action throws
	 */
	public static <T> T withResultSet(Connection conn, String sql, ParameterSetter parameter, ResultSetHandler<T> handler)
	throws SQLException {
		return withResultSet(conn, sql, new ParameterSetter[] { parameter }, handler);
	}
	
	/**
	 * Executes an SQL query and handles the ResultSet using <code>handler</code>. The prepared
	 * statement and the ResultSet are automatically created and closed.
	 *
	 * @param conn a Connection to use
	 * @param sql the SQL statement
	 * @param parameters an array of parameters
	 * @return a T value collected in and from the operations on the ResultSet
	 * @throws {@link SQLException} if the prepared statement's <code>executeQuery()</code> fails or the
	 * handler's action throws
	 */
	public static <T> T withResultSet(Connection conn, String sql, ParameterSetter[] parameters, ResultSetHandler<T> handler)
	throws SQLException {
		// Arrays.asList throws NullPointerException on a null array.
		return withResultSet(conn, sql, Arrays.asList(parameters), handler);
	}
	
	/**
	 * Executes an SQL query with multiple parameters and handles the ResultSet using
	 * <code>handler</code>. The prepared statement and the ResultSet are automatically created
	 * and closed.
	 *
	 * @param conn a Connection to use
	 * @param sql the SQL statement
	 * @param parameters a List of parameters
	 * @return a T value collected in and from the operations on the ResultSet
	 * @throws {@link SQLException} if the prepared statement's <code>executeQuery()</code> fails or the
	 * handler's action throws
	 */
	public static <T> T withResultSet(Connection conn, String sql, final List<ParameterSetter> parameters, final ResultSetHandler<T> handler)
	throws SQLException {
		// prepareStatement runs before withPreparedStatement is entered. If it throws, there is no
		// statement to close.
		return withPreparedStatement(
			conn.prepareStatement(sql),
			new PreparedStatementHandler<T>() {
				public T handlePreparedStatement(PreparedStatement pst) throws SQLException {
					// Placeholders are numbered from 1 in list order, as in executeUpdateSQL.
					int i = 0;
					for (ParameterSetter psr : parameters) {
						psr.setParameter(pst, ++i);
					}
					// If executeQuery throws, there is no result set to close. The outer
					// withPreparedStatement still closes the statement.
					ResultSet rs = pst.executeQuery();
					try {
						// The handler must finish with rs before returning. The result set is
						// closed here first, and the statement after it.
						return handler.handleResultSet(rs);
					} finally {
						// A failure while closing is swallowed, so it cannot hide the handler's
						// own exception.
						try { rs.close(); } catch (SQLException ignore) {}
					}
				}
			}
		);
	}
	
	
	/*
	 * withResultSet wrappers
	 */
	
	/**
	 * Collects and returns every row from the result set.
	 *
	 * @param conn a Connection to use
	 * @param sql the SQL statement
	 * @param rowHandler the RowHandler that will extract, transform, and return the values.
	 * @return a List&lt;T&gt; of all rows in the ResultSet.
	 * @throws SQLException 
	 */
	public static <T> List<T> getAllResults(Connection conn, String sql, RowHandler<T> rowHandler)
	throws SQLException {
		// An empty list binds no parameters.
		return getAllResults(conn, sql, new LinkedList<ParameterSetter>(), rowHandler);
	}
	
	public static <T> List<T> getAllResults(Connection conn, String sql, ParameterSetter parameter, RowHandler<T> rowHandler)
	throws SQLException {
		return getAllResults(conn, sql, new ParameterSetter[]{ parameter }, rowHandler);
	}
	
	public static <T> List<T> getAllResults(Connection conn, String sql, ParameterSetter[] parameters, RowHandler<T> rowHandler)
	throws SQLException {
		return getAllResults(conn, sql, Arrays.asList(parameters), rowHandler);
	}
	
	public static <T> List<T> getAllResults(Connection conn, String sql, final List<ParameterSetter> parameters, final RowHandler<T> rowHandler)
	throws SQLException {
		// How rows are collected, and what an empty result gives, is up to
		// ResultSetHandler.getAllRows.
		return withResultSet(
			conn,
			sql,
			parameters,
			ResultSetHandler.<T>getAllRows(rowHandler)
		);
	}
	
	
	/**
	 * Collects and returns the first row from the result set.
	 *
	 * @param conn a Connection to use
	 * @param sql the SQL statement
	 * @param rowHandler the RowHandler that will extract, transform, and return the values.
	 * @return the first row extracted.
	 * @throws SQLException 
	 */
	public static <T> T getFirstResult(Connection conn, String sql, RowHandler<T> rowHandler) 
	throws SQLException {
		// An empty list binds no parameters.
		return getFirstResult(conn, sql, new LinkedList<ParameterSetter>(), rowHandler);
	}
	
	public static <T> T getFirstResult(Connection conn, String sql, ParameterSetter parameter, RowHandler<T> rowHandler)
	throws SQLException {
		return getFirstResult(conn, sql, new ParameterSetter[]{ parameter }, rowHandler);
	}
	
	public static <T> T getFirstResult(Connection conn, String sql, ParameterSetter[] parameters, RowHandler<T> rowHandler)
	throws SQLException {
		return getFirstResult(conn, sql, Arrays.asList(parameters), rowHandler);
	}
	
	public static <T> T getFirstResult(Connection conn, String sql, final List<ParameterSetter> parameters, final RowHandler<T> rowHandler)
	throws SQLException {
		// Whether later rows are read, and what an empty result gives, is up to
		// ResultSetHandler.getFirstRow.
		return withResultSet(
			conn,
			sql,
			parameters,
			ResultSetHandler.<T>getFirstRow(rowHandler)
		);
	}

	
	/**
	 * Gets the value from the first column in the first row of the ResultSet.
	 *
	 * @param conn a Connection to use
	 * @param sql the SQL statement
	 * @param columnHandler the ColumnHandler that will extract, transform, and return the value.
	 * @return the value extracted from the column
	 * @throws SQLException 
	 */
	public static <T> T getOneColumn(Connection conn, String sql, ColumnHandler<T> columnHandler)
	throws SQLException {
		return getOneColumn(conn, sql, new ParameterSetter[0], columnHandler);
	}
	
	public static <T> T getOneColumn(Connection conn, String sql, ParameterSetter parameter, ColumnHandler<T> columnHandler)
	throws SQLException {
		return getOneColumn(conn, sql, new ParameterSetter[]{ parameter }, columnHandler);
	}
	
	public static <T> T getOneColumn(Connection conn, String sql, ParameterSetter[] parameters, ColumnHandler<T> columnHandler)
	throws SQLException {
		return getOneColumn(conn, sql, Arrays.asList(parameters), columnHandler);
	}
	
	public static <T> T getOneColumn(Connection conn, String sql, List<ParameterSetter> parameters, final ColumnHandler<T> columnHandler)
	throws SQLException {
		return getFirstResult(
			conn,
			sql,
			parameters,
			new RowHandler<T>() {
				public T handleRow(Row row) throws SQLException {
					// Index 1 is the first column, since JDBC counts from 1. Any other columns in
					// the row are ignored.
					return columnHandler.handleColumn(Column.fromIndex(row, 1));
				}
			}
		);
	}
	
	
	public static String getOneString(Connection conn, String sql)
	throws SQLException {
		return getOneString(conn, sql, new ParameterSetter[0]);
	}
	
	public static String getOneString(Connection conn, String sql, ParameterSetter parameter)
	throws SQLException {
		return getOneString(conn, sql, new ParameterSetter[]{ parameter });
	}
	
	public static String getOneString(Connection conn, String sql, ParameterSetter[] parameters)
	throws SQLException {
		return getOneString(conn, sql, Arrays.asList(parameters));
	}
	
	public static String getOneString(Connection conn, String sql, List<ParameterSetter> parameters)
	throws SQLException {
		return getOneColumn(
			conn,
			sql,
			parameters,
			new ColumnHandler<String>() {
				public String handleColumn(Column col) throws SQLException {
					// An SQL NULL gives whatever col.getString() gives for it.
					return col.getString();
				}
			}
		);
	}
	
	
	public static int getOneInt(Connection conn, String sql)
	throws SQLException {
		return getOneInt(conn, sql, new ParameterSetter[0]);
	}
	
	public static int getOneInt(Connection conn, String sql, ParameterSetter parameter)
	throws SQLException {
		return getOneInt(conn, sql, new ParameterSetter[]{ parameter });
	}
	
	public static int getOneInt(Connection conn, String sql, ParameterSetter[] parameters)
	throws SQLException {
		return getOneInt(conn, sql, Arrays.asList(parameters));
	}
	
	public static int getOneInt(Connection conn, String sql, List<ParameterSetter> parameters)
	throws SQLException {
		// The handler returns a boxed int that is never null. But if getOneColumn itself returns
		// null, for example when there are no rows, unboxing it to int throws
		// NullPointerException.
		return getOneColumn(
			conn,
			sql,
			parameters,
			new ColumnHandler<Integer>() {
				public Integer handleColumn(Column col) throws SQLException {
					// This is the primitive getter, so it cannot report an SQL NULL. Use
					// getOneColumn with getNullableInt if NULL must be told apart.
					return col.getInt();
				}
			}
		);
	}
}
