package net.belvotia.ezsql.conn;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Interface definition for all connection factories. A connection factory defines the means of
 * connecting to a particular database.
 */
public interface ConnectionFactory {
    /**
     * Produces the next connection object, or throws a subclass of SQLException.
     *
     * @return the desired {@link java.sql.Connection} object.
     * @throws java.sql.SQLException if the connection cannot be obtained.
     */
    public Connection getConnection() throws SQLException;
}
