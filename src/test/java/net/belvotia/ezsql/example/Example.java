/*
 * Opens a named H2 in-memory database through an anonymous ConnectionFactory, creates a person
 * table, inserts three rows and prints a list of all rows, the first match of a filtered query and
 * two single values. The connection is closed in the finally block, so it is released even when a
 * statement fails.
 */
package net.belvotia.ezsql.example;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.List;

import net.belvotia.ezsql.Column;
import net.belvotia.ezsql.EZSQL;
import net.belvotia.ezsql.ParameterSetter;
import net.belvotia.ezsql.Row;
import net.belvotia.ezsql.RowHandler;
import net.belvotia.ezsql.conn.ConnectionFactory;

/**
 * Uses the library against an H2 in-memory database: creates a table, inserts a few rows and
 * prints what comes back.
 */
public class Example {
	
	public static void main(String[] args) throws SQLException {
		ConnectionFactory factory = new ConnectionFactory() {
			public Connection getConnection() throws SQLException {
				return DriverManager.getConnection("jdbc:h2:mem:example");
			}
		};
		// The factory is only used once here; the connection it returns is the one closed in
		// finally.
		Connection conn = factory.getConnection();
		try {
			EZSQL.executeUpdateSQL(conn, "CREATE TABLE person (id INT PRIMARY KEY, name VARCHAR(50), age INT)");
			String insert = "INSERT INTO person (id, name, age) VALUES (?, ?, ?)";
			EZSQL.executeUpdateSQL(conn, insert, new ParameterSetter[] {
				ParameterSetter.setInt(1), ParameterSetter.setString("Ada"), ParameterSetter.setNullableInt(36) });
			// A null age binds SQL NULL, which prints as "age null" because getNullableInt returns
			// null and string concatenation prints it as null.
			EZSQL.executeUpdateSQL(conn, insert, new ParameterSetter[] {
				ParameterSetter.setInt(2), ParameterSetter.setString("Brian"), ParameterSetter.setNullableInt(null) });
			EZSQL.executeUpdateSQL(conn, insert, new ParameterSetter[] {
				ParameterSetter.setInt(3), ParameterSetter.setString("Chen"), ParameterSetter.setNullableInt(29) });
			
			List<String> people = EZSQL.getAllResults(conn, "SELECT id, name, age FROM person ORDER BY id",
				new RowHandler<String>() {
					public String handleRow(Row r) throws SQLException {
						return r.getInt("id") + " " + Column.fromLabel(r, "name").getString() + ", age "
							+ r.getNullableInt("age");
					}
				});
			for (String person : people) {
				System.out.println(person);
			}
			
			// Only Ada has age above 30, since Chen is 29 and Brian's NULL age never compares
			// true, so this prints Ada.
			String oldest = EZSQL.getFirstResult(conn, "SELECT name FROM person WHERE age > ? ORDER BY age DESC",
				ParameterSetter.setInt(30),
				new RowHandler<String>() {
					public String handleRow(Row r) throws SQLException {
						return r.getString("name");
					}
				});
			System.out.println("oldest over 30: " + oldest);
			System.out.println("name of id 3: " + EZSQL.getOneString(conn, "SELECT name FROM person WHERE id = ?",
				ParameterSetter.setInt(3)));
			// COUNT(*) counts every row, including the one with a NULL age, so this prints 3.
			System.out.println("people: " + EZSQL.getOneInt(conn, "SELECT COUNT(*) FROM person"));
		} finally {
			conn.close();
		}
	}
}
