/*
 * Runs the library's query and update helpers against a fresh H2 in-memory database per test,
 * created in the @Before method with one table t and closed in the @After method. Tests check row
 * counts and parameter order for updates, that statements and result sets are closed after a
 * handler, both on success and when it throws, and that list, first-row and single-value queries
 * return the expected values or null when nothing matches. The last tests check that nullable
 * setters and getters round-trip NULL and values of each boxed type, and that Row and Column reads
 * agree by index and by label.
 */
package net.belvotia.ezsql;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The jobs of the library, run through EZSQL and ParameterSetter against an H2 in-memory database.
 */
public class EZSQLTest {
	
	/**
	 * Three placeholders, bound in order by id, name and n setters.
	 */
	private static final String INSERT = "INSERT INTO t (id, name, n) VALUES (?, ?, ?)";
	
	/**
	 * Reads by label, so it works with any query whose result has a name column.
	 */
	private static final RowHandler<String> NAME = new RowHandler<String>() {
		public String handleRow(Row r) throws SQLException {
			return r.getString("name");
		}
	};
	
	private Connection conn;
	
	@Before
	public void open() throws SQLException {
		// An unnamed H2 memory URL gives a database private to this connection and dropped with
		// it, so each test starts with an empty t.
		conn = DriverManager.getConnection("jdbc:h2:mem:");
		EZSQL.executeUpdateSQL(conn, "CREATE TABLE t (id INT PRIMARY KEY, name VARCHAR(20), n INT)");
	}
	
	@After
	public void close() throws SQLException {
		conn.close();
	}
	
	/**
	 * n is boxed so a null binds SQL NULL through setNullableInt, which later tests read back as a
	 * NULL n.
	 */
	private void insert(int id, String name, Integer n) throws SQLException {
		EZSQL.executeUpdateSQL(conn, INSERT, new ParameterSetter[] {
			ParameterSetter.setInt(id), ParameterSetter.setString(name), ParameterSetter.setNullableInt(n) });
	}
	
	@Test
	public void updatesBindParametersInOrderAndCountRows() throws SQLException {
		assertEquals(1, EZSQL.executeUpdateSQL(conn, "INSERT INTO t (id, name) VALUES (1, 'a')"));
		// The single-setter overload fills the only placeholder; name and n stay NULL.
		assertEquals(1, EZSQL.executeUpdateSQL(conn, "INSERT INTO t (id) VALUES (?)", ParameterSetter.setInt(2)));
		assertEquals(1, EZSQL.executeUpdateSQL(conn, INSERT, Arrays.asList(
			ParameterSetter.setInt(3), ParameterSetter.setString("c"), ParameterSetter.setInt(30))));
		insert(4, "d", 40);
		// Row 2 was inserted without a name, so its slot in the list is null.
		assertEquals(Arrays.asList("a", null, "c", "d"), EZSQL.getAllResults(conn, "SELECT name FROM t ORDER BY id", NAME));
		assertEquals(40, EZSQL.getOneInt(conn, "SELECT n FROM t WHERE id = 4"));
		// Ids 2, 3 and 4 are greater than 1, so the UPDATE touches 3 rows.
		assertEquals(3, EZSQL.executeUpdateSQL(conn, "UPDATE t SET n = ? WHERE id > ?",
			new ParameterSetter[] { ParameterSetter.setInt(7), ParameterSetter.setInt(1) }));
	}
	
	@Test
	public void preparedStatementIsClosedAlsoWhenHandlerThrows() throws SQLException {
		// The statement is created here so the test can check afterwards that the helper closed
		// it.
		final PreparedStatement pst = conn.prepareStatement("SELECT 1");
		assertEquals("ok", EZSQL.withPreparedStatement(pst, new PreparedStatementHandler<String>() {
			public String handlePreparedStatement(PreparedStatement p) {
				return "ok";
			}
		}));
		assertTrue(pst.isClosed());
		final PreparedStatement failing = conn.prepareStatement("SELECT 1");
		final SQLException thrown = new SQLException("handler failed");
		try {
			EZSQL.withPreparedStatement(failing, new PreparedStatementHandler<Object>() {
				public Object handlePreparedStatement(PreparedStatement p) throws SQLException {
					throw thrown;
				}
			});
			fail();
		} catch (SQLException e) {
			// The same exception instance must come out, so the helper rethrows it without
			// wrapping.
			assertSame(thrown, e);
		}
		assertTrue(failing.isClosed());
	}
	
	@Test
	public void resultSetAndStatementAreClosedAfterHandler() throws SQLException {
		insert(1, "a", 10);
		// One-element arrays let the anonymous handler hand values out, since it can only capture
		// final locals.
		final ResultSet[] seen = new ResultSet[1];
		final Statement[] statement = new Statement[1];
		String name = EZSQL.withResultSet(conn, "SELECT name FROM t WHERE id = ?", ParameterSetter.setInt(1),
			new ResultSetHandler<String>() {
				public String handleResultSet(ResultSet rs) throws SQLException {
					seen[0] = rs;
					statement[0] = rs.getStatement();
					// The handler gets the set before its first row and must call next itself.
					rs.next();
					return rs.getString(1);
				}
			});
		assertEquals("a", name);
		assertTrue(seen[0].isClosed());
		assertTrue(statement[0].isClosed());
	}
	
	@Test
	public void allResultsInOrderAndFirstResult() throws SQLException {
		// On an empty table the list is empty and the first result is null.
		assertEquals(0, EZSQL.getAllResults(conn, "SELECT name FROM t", NAME).size());
		assertNull(EZSQL.getFirstResult(conn, "SELECT name FROM t", NAME));
		// Rows are inserted out of id order so that only ORDER BY decides the result order.
		insert(2, "b", 20);
		insert(1, "a", 10);
		insert(3, "c", 30);
		// n > 10 drops a, whose n is 10, leaving b and c.
		List<String> names = EZSQL.getAllResults(conn, "SELECT name FROM t WHERE n > ? ORDER BY id",
			ParameterSetter.setInt(10), NAME);
		assertEquals(Arrays.asList("b", "c"), names);
		assertEquals("c", EZSQL.getFirstResult(conn, "SELECT name FROM t ORDER BY id DESC", NAME));
	}
	
	@Test
	public void oneValueIsFirstColumnOfFirstRow() throws SQLException {
		insert(1, "a", 10);
		insert(2, "b", 20);
		// The query returns two columns and two rows; only the first column of the first row, "a",
		// is taken.
		assertEquals("a", EZSQL.getOneString(conn, "SELECT name, id FROM t ORDER BY id"));
		assertEquals(20, EZSQL.getOneInt(conn, "SELECT n FROM t WHERE name = ?", ParameterSetter.setString("b")));
		// SUM of 10 and 20 is 30, and getNullableLong returns it as a Long so the comparison is
		// Long against Long.
		assertEquals(Long.valueOf(30), EZSQL.getOneColumn(conn, "SELECT SUM(n) FROM t", new ColumnHandler<Long>() {
			public Long handleColumn(Column col) throws SQLException {
				return col.getNullableLong();
			}
		}));
		// No row has id 3, so the single-value query gives null.
		assertNull(EZSQL.getOneString(conn, "SELECT name FROM t WHERE id = 3"));
	}
	
	@Test
	public void nullableSettersBindTypedNullOrValue() throws SQLException {
		// One column per nullable setter type, in the order the setters are passed.
		EZSQL.executeUpdateSQL(conn, "CREATE TABLE v (bo BOOLEAN, by TINYINT, d DOUBLE, f REAL, i INT, l BIGINT, s SMALLINT)");
		String insert = "INSERT INTO v VALUES (?, ?, ?, ?, ?, ?, ?)";
		EZSQL.executeUpdateSQL(conn, insert, new ParameterSetter[] {
			ParameterSetter.setNullableBoolean(null), ParameterSetter.setNullableByte(null),
			ParameterSetter.setNullableDouble(null), ParameterSetter.setNullableFloat(null),
			ParameterSetter.setNullableInt(null), ParameterSetter.setNullableLong(null),
			ParameterSetter.setNullableShort(null) });
		EZSQL.executeUpdateSQL(conn, insert, new ParameterSetter[] {
			ParameterSetter.setNullableBoolean(true), ParameterSetter.setNullableByte((byte) 1),
			ParameterSetter.setNullableDouble(2.5), ParameterSetter.setNullableFloat(3.5f),
			ParameterSetter.setNullableInt(4), ParameterSetter.setNullableLong(5L),
			ParameterSetter.setNullableShort((short) 6) });
		// NULLS FIRST puts the all-NULL row at index 0 whatever the database's default null
		// ordering.
		List<Object[]> rows = EZSQL.getAllResults(conn, "SELECT * FROM v ORDER BY i NULLS FIRST", new RowHandler<Object[]>() {
			public Object[] handleRow(Row r) throws SQLException {
				return new Object[] { r.getNullableBoolean(1), r.getNullableByte(2), r.getNullableDouble(3),
					r.getNullableFloat(4), r.getNullableInt(5), r.getNullableLong(6), r.getNullableShort(7) };
			}
		});
		// A new Object[7] is seven nulls, so each nullable getter must return null for its NULL
		// column.
		assertArrayEquals(new Object[7], rows.get(0));
		// The expected literals carry exact wrapper types, so (byte) 1 must come back as Byte and
		// 3.5f as Float.
		assertArrayEquals(new Object[] { true, (byte) 1, 2.5, 3.5f, 4, 5L, (short) 6 }, rows.get(1));
	}
	
	@Test
	public void rowAndColumnReadByIndexAndLabel() throws SQLException {
		insert(1, "a", null);
		insert(2, "b", 0);
		List<String> read = EZSQL.getAllResults(conn, "SELECT id, name, n FROM t ORDER BY id", new RowHandler<String>() {
			public String handleRow(Row r) throws SQLException {
				assertEquals(r.getString(2), r.getString("name"));
				assertEquals(r.getString("name"), Column.fromLabel(r, "name").getString());
				assertEquals(r.getInt("id"), Column.fromIndex(r, 1).getInt());
				Column n = Column.fromLabel(r, "n");
				// Both rows read 0, the NULL in row a and the stored 0 in row b, so only wasNull
				// tells them apart.
				assertEquals(0, n.getInt());
				// Taken right after getInt, before the next read changes what wasNull reports.
				boolean wasNull = n.wasNull();
				assertEquals(wasNull, r.getNullableInt(3) == null);
				assertEquals(n.getNullableInt(), r.getNullableInt("n"));
				return r.getString("name") + wasNull;
			}
		});
		// Row a has n NULL and row b has n 0, giving "atrue" and "bfalse".
		assertEquals(Arrays.asList("atrue", "bfalse"), read);
	}
	
	@Test
	public void columnFromResultSetReadsTheCursor() throws SQLException {
		insert(1, "a", 10);
		assertEquals("a 10", EZSQL.withResultSet(conn, "SELECT name, n FROM t", new ResultSetHandler<String>() {
			public String handleResultSet(ResultSet rs) throws SQLException {
				// Both Columns are made before next is called, yet read the first row, because
				// they read the cursor when asked.
				Column name = Column.fromIndex(rs, 1);
				Column n = Column.fromLabel(rs, "n");
				assertTrue(rs.next());
				return name.getString() + " " + n.getNullableInt();
			}
		}));
	}
}
