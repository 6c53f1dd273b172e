package net.belvotia.ezsql;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

/**
 * A wrapper for a column in a result row.
 *
 */
public abstract class Column {
	
	/**
	 * Shared with every Column made from the same Row. Subclasses pass only their index or label
	 * to it.
	 */
	protected final Row row;
	
	Column(Row row) {
		this.row = row;
	}
	
	/**
	 * Each call wraps the ResultSet in a new Row, so two Columns made this way never share a Row,
	 * even on the same ResultSet.
	 */
	public static final Column fromIndex(ResultSet rs, int columnIndex) {
		return new ColumnByIndex(new Row(rs), columnIndex);
	}
	
	public static final Column fromLabel(ResultSet rs, String columnLabel) {
		return new ColumnByLabel(new Row(rs), columnLabel);
	}
	
	/**
	 * Columns built from the same Row share it. Reads through any of them go to that one Row.
	 */
	public static final Column fromIndex(Row row, int columnIndex) {
		return new ColumnByIndex(row, columnIndex);
	}
	
	public static final Column fromLabel(Row row, String columnLabel) {
		return new ColumnByLabel(row, columnLabel);
	}
	
	/**
	 * No column is passed to the row, so the answer is not tied to this column's own reads. Call
	 * it straight after this column's getter, before reading anything else through the same Row.
	 */
	public final boolean wasNull() throws SQLException {
		return row.wasNull();
	}
	
	/**
	 * @see java.sql.ResultSet#getArray(int)
	 * @see java.sql.ResultSet#getArray(String)
	 */
	public abstract Array getArray() throws SQLException;
	
	/**
	 * @see java.sql.ResultSet#getAsciiStream(int)
	 * @see java.sql.ResultSet#getAsciiStream(String)
	 */
	public abstract InputStream getAsciiStream() throws SQLException;
	
	/**
	 * @see java.sql.ResultSet#getBigDecimal(int)
	 * @see java.sql.ResultSet#getBigDecimal(String)
	 */
	public abstract BigDecimal getBigDecimal() throws SQLException;
	
	/**
	 * @see java.sql.ResultSet#getBinaryStream(int)
	 * @see java.sql.ResultSet#getBinaryStream(String)
	 */
	public abstract InputStream getBinaryStream() throws SQLException;
	
	/**
	 * @see java.sql.ResultSet#getBlob(int)
	 * @see java.sql.ResultSet#getBlob(String)
	 */
	public abstract Blob getBlob() throws SQLException;
	
	/**
	 * @see java.sql.ResultSet#getBoolean(int)
	 * @see java.sql.ResultSet#getBoolean(String)
	 */
	public abstract boolean getBoolean() throws SQLException;
	
	/**
	 * @see java.sql.ResultSet#getByte(int)
	 * @see java.sql.ResultSet#getByte(String)
	 */
	public abstract byte getByte() throws SQLException;
	
	/**
	 * @see java.sql.ResultSet#getBytes(int)
	 * @see java.sql.ResultSet#getBytes(String)
	 */
	public abstract byte[] getBytes() throws SQLException;
	
	/**
	 * @see java.sql.ResultSet#getCharacterStream(int)
	 * @see java.sql.ResultSet#getCharacterStream(String)
	 */
	public abstract Reader getCharacterStream() throws SQLException;
	
	/**
	 * @see java.sql.ResultSet#getClob(int)
	 * @see java.sql.ResultSet#getClob(String)
	 */
	public abstract Clob getClob() throws SQLException;

	/**
	 * @see java.sql.ResultSet#getDate(int)
	 * @see java.sql.ResultSet#getDate(String)
	 */
	public abstract Date getDate() throws SQLException;
	
	/**
	 * @see java.sql.ResultSet#getDate(int, Calendar)
	 * @see java.sql.ResultSet#getDate(String, Calendar)
	 */
	public abstract Date getDate(Calendar cal) throws SQLException;
	
	/**
	 * @see java.sql.ResultSet#getDouble(int)
	 * @see java.sql.ResultSet#getDouble(String)
	 */
	public abstract double getDouble() throws SQLException;
	
	/**
	 * @see java.sql.ResultSet#getFloat(int)
	 * @see java.sql.ResultSet#getFloat(String)
	 */
	public abstract float getFloat() throws SQLException;
	
	/**
	 * @see java.sql.ResultSet#getInt(int)
	 * @see java.sql.ResultSet#getInt(String)
	 */
	public abstract int getInt() throws SQLException;
	
	/**
	 * @see java.sql.ResultSet#getLong(int)
	 * @see java.sql.ResultSet#getLong(String)
	 */
	public abstract long getLong() throws SQLException;
	
	/**
	 * @see java.sql.ResultSet#getNCharacterStream(int)
	 * @see java.sql.ResultSet#getNCharacterStream(String)
	 */
	public abstract Reader getNCharacterStream() throws SQLException;
	
	/**
	 * @see java.sql.ResultSet#getNClob(int)
	 * @see java.sql.ResultSet#getNClob(String)
	 */
	public abstract NClob getNClob() throws SQLException;
	
	/**
	 * @see java.sql.ResultSet#getNString(int)
	 * @see java.sql.ResultSet#getNString(String)
	 */
	public abstract String getNString() throws SQLException;
	
	/**
	 * @see java.sql.ResultSet#getObject(int)
	 * @see java.sql.ResultSet#getObject(String)
	 */
	public abstract Object getObject() throws SQLException;
	
	/**
	 * @see java.sql.ResultSet#getObject(int, Map)
	 * @see java.sql.ResultSet#getObject(String, Map)
	 */
	public abstract Object getObject(Map<String, Class<?>> map) throws SQLException;
	
	/**
	 * @see java.sql.ResultSet#getRef(int)
	 * @see java.sql.ResultSet#getRef(String)
	 */
	public abstract Ref getRef() throws SQLException;
	
	/**
	 * @see java.sql.ResultSet#getRowId(int)
	 * @see java.sql.ResultSet#getRowId(String)
	 */
	public abstract RowId getRowId() throws SQLException;
	
	/**
	 * @see java.sql.ResultSet#getSQLXML(int)
	 * @see java.sql.ResultSet#getSQLXML(String)
	 */
	public abstract SQLXML getSQLXML() throws SQLException;
	
	/**
	 * @see java.sql.ResultSet#getShort(int)
	 * @see java.sql.ResultSet#getShort(String)
	 */
	public abstract short getShort() throws SQLException;
	
	/**
	 * @see java.sql.ResultSet#getString(int)
	 * @see java.sql.ResultSet#getString(String)
	 */
	public abstract String getString() throws SQLException;
	
	/**
	 * @see java.sql.ResultSet#getTime(int)
	 * @see java.sql.ResultSet#getTime(String)
	 */
	public abstract Time getTime() throws SQLException;
	
	/**
	 * @see java.sql.ResultSet#getTime(int, Calendar)
	 * @see java.sql.ResultSet#getTime(String, Calendar)
	 */
	public abstract Time getTime(Calendar cal) throws SQLException;
	
	/**
	 * @see java.sql.ResultSet#getTimestamp(int)
	 * @see java.sql.ResultSet#getTimestamp(String)
	 */
	public abstract Timestamp getTimestamp() throws SQLException;
	
	/**
	 * @see java.sql.ResultSet#getTimestamp(int, Calendar)
	 * @see java.sql.ResultSet#getTimestamp(String, Calendar)
	 */
	public abstract Timestamp getTimestamp(Calendar cal) throws SQLException;
	
	/**
	 * @see java.sql.ResultSet#getURL(int)
	 * @see java.sql.ResultSet#getURL(String)
	 */
	public abstract URL getURL() throws SQLException;
	
	/* Begin extras for getting nullable numbers, not in JDBC */
	public abstract Boolean getNullableBoolean() throws SQLException;
	
	/**
	 * Unlike the primitive getters above, the nullable variants can return null for an SQL NULL,
	 * so callers do not need a separate wasNull() check.
	 */
	public abstract Byte getNullableByte() throws SQLException;
	
	public abstract Double getNullableDouble() throws SQLException;
	
	public abstract Float getNullableFloat() throws SQLException;
	
	public abstract Integer getNullableInt() throws SQLException;
	
	public abstract Long getNullableLong() throws SQLException;
	
	public abstract Short getNullableShort() throws SQLException;
	/* End extras for getting nullable numbers, not in JDBC */
}
