/*
 * Wraps one JDBC ResultSet and answers every getter by calling the same-named ResultSet method
 * with the same argument, so a Row holds no values of its own. The nullable extras at the end pair
 * a primitive getter with wasNull and turn an SQL NULL into a Java null instead of the JDBC
 * default of 0 or false. Because wasNull only reports on the most recent getter of the underlying
 * ResultSet, each read must be checked before any other column is read. The constructor is
 * package-private, so only code in this package can create a Row.
 */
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
 * A result row: forwards each getter to the ResultSet's current row, so it follows the cursor.
 */
public class Row {
	
	/**
	 * The cursor that every getter reads; Row never calls next or close on it, so the position and
	 * lifetime of the ResultSet stay with the code that passed it in.
	 */
	private final ResultSet rs;
	
	/**
	 * The ResultSet is not checked, so a null one fails only at the first getter, with a
	 * NullPointerException.
	 */
	Row(ResultSet rs) {
		this.rs = rs;
	}
	
	/**
	 * @see java.sql.ResultSet#wasNull()
	 */
	public boolean wasNull() throws SQLException {
		// Reports on the last getter called on the shared ResultSet, including calls made directly
		// on it or through another wrapper of the same ResultSet, so call it right after the read
		// it is meant to check.
		return rs.wasNull();
	}
	
	/**
	 * @see java.sql.ResultSet#getArray(int)
	 */
	public Array getArray(int columnIndex) throws SQLException {
		return rs.getArray(columnIndex);
	}
	
	/**
	 * @see java.sql.ResultSet#getArray(String)
	 */
	public Array getArray(String columnLabel) throws SQLException {
		return rs.getArray(columnLabel);
	}
	
	/**
	 * @see java.sql.ResultSet#getAsciiStream(int)
	 */
	public InputStream getAsciiStream(int columnIndex) throws SQLException {
		// By JDBC rules the returned stream belongs to the current row and must be consumed before
		// the cursor moves or another column is read.
		return rs.getAsciiStream(columnIndex);
	}
	
	/**
	 * @see java.sql.ResultSet#getAsciiStream(String)
	 */
	public InputStream getAsciiStream(String columnLabel) throws SQLException {
		return rs.getAsciiStream(columnLabel);
	}
	
	/**
	 * @see java.sql.ResultSet#getBigDecimal(int)
	 */
	public BigDecimal getBigDecimal(int columnIndex) throws SQLException {
		// Object-returning getters such as this one already give null for SQL NULL, so they need
		// no nullable variant.
		return rs.getBigDecimal(columnIndex);
	}
	
	/**
	 * @see java.sql.ResultSet#getBigDecimal(String)
	 */
	public BigDecimal getBigDecimal(String columnLabel) throws SQLException {
		return rs.getBigDecimal(columnLabel);
	}
	
	/**
	 * @see java.sql.ResultSet#getBinaryStream(int)
	 */
	public InputStream getBinaryStream(int columnIndex) throws SQLException {
		return rs.getBinaryStream(columnIndex);
	}
	
	/**
	 * @see java.sql.ResultSet#getBinaryStream(String)
	 */
	public InputStream getBinaryStream(String columnLabel) throws SQLException {
		return rs.getBinaryStream(columnLabel);
	}
	
	/**
	 * @see java.sql.ResultSet#getBlob(int)
	 */
	public Blob getBlob(int columnIndex) throws SQLException {
		return rs.getBlob(columnIndex);
	}
	
	/**
	 * @see java.sql.ResultSet#getBlob(String)
	 */
	public Blob getBlob(String columnLabel) throws SQLException {
		return rs.getBlob(columnLabel);
	}
	
	/**
	 * @see java.sql.ResultSet#getBoolean(int)
	 */
	public boolean getBoolean(int columnIndex) throws SQLException {
		// Returns false for SQL NULL, which cannot be told apart from a stored false without
		// wasNull; getNullableBoolean does that check.
		return rs.getBoolean(columnIndex);
	}
	
	/**
	 * @see java.sql.ResultSet#getBoolean(String)
	 */
	public boolean getBoolean(String columnLabel) throws SQLException {
		return rs.getBoolean(columnLabel);
	}
	
	/**
	 * @see java.sql.ResultSet#getByte(int)
	 */
	public byte getByte(int columnIndex) throws SQLException {
		return rs.getByte(columnIndex);
	}
	
	/**
	 * @see java.sql.ResultSet#getByte(String)
	 */
	public byte getByte(String columnLabel) throws SQLException {
		return rs.getByte(columnLabel);
	}
	
	/**
	 * @see java.sql.ResultSet#getBytes(int)
	 */
	public byte[] getBytes(int columnIndex) throws SQLException {
		return rs.getBytes(columnIndex);
	}
	
	/**
	 * @see java.sql.ResultSet#getBytes(String)
	 */
	public byte[] getBytes(String columnLabel) throws SQLException {
		return rs.getBytes(columnLabel);
	}
	
	/**
	 * @see java.sql.ResultSet#getCharacterStream(int)
	 */
	public Reader getCharacterStream(int columnIndex) throws SQLException {
		return rs.getCharacterStream(columnIndex);
	}
	
	/**
	 * @see java.sql.ResultSet#getCharacterStream(String)
	 */
	public Reader getCharacterStream(String columnLabel) throws SQLException {
		return rs.getCharacterStream(columnLabel);
	}
	
	/**
	 * @see java.sql.ResultSet#getClob(int)
	 */
	public Clob getClob(int columnIndex) throws SQLException {
		return rs.getClob(columnIndex);
	}
	
	/**
	 * @see java.sql.ResultSet#getClob(String)
	 */
	public Clob getClob(String columnLabel) throws SQLException {
		return rs.getClob(columnLabel);
	}
	
	/**
	 * @see java.sql.ResultSet#getDate(int)
	 */
	public Date getDate(int columnIndex) throws SQLException {
		return rs.getDate(columnIndex);
	}
	
	/**
	 * @see java.sql.ResultSet#getDate(String)
	 */
	public Date getDate(String columnLabel) throws SQLException {
		return rs.getDate(columnLabel);
	}
	
	/**
	 * @see java.sql.ResultSet#getDate(int, Calendar)
	 */
	public Date getDate(int columnIndex, Calendar cal) throws SQLException {
		return rs.getDate(columnIndex, cal);
	}
	
	/**
	 * @see java.sql.ResultSet#getDate(String, Calendar)
	 */
	public Date getDate(String columnLabel, Calendar cal) throws SQLException {
		return rs.getDate(columnLabel, cal);
	}
	
	/**
	 * @see java.sql.ResultSet#getDouble(int)
	 */
	public double getDouble(int columnIndex) throws SQLException {
		return rs.getDouble(columnIndex);
	}
	
	/**
	 * @see java.sql.ResultSet#getDouble(String)
	 */
	public double getDouble(String columnLabel) throws SQLException {
		return rs.getDouble(columnLabel);
	}
	
	/**
	 * @see java.sql.ResultSet#getFloat(int)
	 */
	public float getFloat(int columnIndex) throws SQLException {
		return rs.getFloat(columnIndex);
	}
	
	/**
	 * @see java.sql.ResultSet#getFloat(String)
	 */
	public float getFloat(String columnLabel) throws SQLException {
		return rs.getFloat(columnLabel);
	}
	
	/**
	 * @see java.sql.ResultSet#getInt(int)
	 */
	public int getInt(int columnIndex) throws SQLException {
		// Gives 0 for SQL NULL, exactly as for a stored 0; the test row with n NULL and the row
		// with n 0 both read 0 here.
		return rs.getInt(columnIndex);
	}
	
	/**
	 * @see java.sql.ResultSet#getInt(String)
	 */
	public int getInt(String columnLabel) throws SQLException {
		return rs.getInt(columnLabel);
	}
	
	/**
	 * @see java.sql.ResultSet#getLong(int)
	 */
	public long getLong(int columnIndex) throws SQLException {
		return rs.getLong(columnIndex);
	}
	
	/**
	 * @see java.sql.ResultSet#getLong(String)
	 */
	public long getLong(String columnLabel) throws SQLException {
		return rs.getLong(columnLabel);
	}
	
	/**
	 * @see java.sql.ResultSet#getNCharacterStream(int)
	 */
	public Reader getNCharacterStream(int columnIndex) throws SQLException {
		return rs.getNCharacterStream(columnIndex);
	}
	
	/**
	 * @see java.sql.ResultSet#getNCharacterStream(String)
	 */
	public Reader getNCharacterStream(String columnLabel) throws SQLException {
		return rs.getNCharacterStream(columnLabel);
	}
	
	/**
	 * @see java.sql.ResultSet#getNClob(int)
	 */
	public NClob getNClob(int columnIndex) throws SQLException {
		return rs.getNClob(columnIndex);
	}
	
	/**
	 * @see java.sql.ResultSet#getNClob(String)
	 */
	public NClob getNClob(String columnLabel) throws SQLException {
		return rs.getNClob(columnLabel);
	}
	
	/**
	 * @see java.sql.ResultSet#getNString(int)
	 */
	public String getNString(int columnIndex) throws SQLException {
		return rs.getNString(columnIndex);
	}
	
	/**
	 * @see java.sql.ResultSet#getNString(String)
	 */
	public String getNString(String columnLabel) throws SQLException {
		return rs.getNString(columnLabel);
	}
	
	/**
	 * @see java.sql.ResultSet#getObject(int)
	 */
	public Object getObject(int columnIndex) throws SQLException {
		// Returns whatever Java type the driver maps the column to, so callers must not assume a
		// fixed class.
		return rs.getObject(columnIndex);
	}
	
	/**
	 * @see java.sql.ResultSet#getObject(String)
	 */
	public Object getObject(String columnLabel) throws SQLException {
		return rs.getObject(columnLabel);
	}
	
	/**
	 * @see java.sql.ResultSet#getObject(int, Map)
	 */
	public Object getObject(int columnIndex, Map<String, Class<?>> map) throws SQLException {
		// The map tells the driver which Java class to build for each SQL user-defined type name;
		// it only affects such types.
		return rs.getObject(columnIndex, map);
	}
	
	/**
	 * @see java.sql.ResultSet#getObject(String, Map)
	 */
	public Object getObject(String columnLabel, Map<String, Class<?>> map) throws SQLException {
		return rs.getObject(columnLabel, map);
	}
	
	/**
	 * @see java.sql.ResultSet#getRef(int)
	 */
	public Ref getRef(int columnIndex) throws SQLException {
		return rs.getRef(columnIndex);
	}
	
	/**
	 * @see java.sql.ResultSet#getRef(String)
	 */
	public Ref getRef(String columnLabel) throws SQLException {
		return rs.getRef(columnLabel);
	}
	
	/**
	 * @see java.sql.ResultSet#getRowId(int)
	 */
	public RowId getRowId(int columnIndex) throws SQLException {
		return rs.getRowId(columnIndex);
	}
	
	/**
	 * @see java.sql.ResultSet#getRowId(String)
	 */
	public RowId getRowId(String columnLabel) throws SQLException {
		return rs.getRowId(columnLabel);
	}
	
	/**
	 * @see java.sql.ResultSet#getSQLXML(int)
	 */
	public SQLXML getSQLXML(int columnIndex) throws SQLException {
		return rs.getSQLXML(columnIndex);
	}
	
	/**
	 * @see java.sql.ResultSet#getSQLXML(String)
	 */
	public SQLXML getSQLXML(String columnLabel) throws SQLException {
		return rs.getSQLXML(columnLabel);
	}
	
	/**
	 * @see java.sql.ResultSet#getShort(int)
	 */
	public short getShort(int columnIndex) throws SQLException {
		return rs.getShort(columnIndex);
	}
	
	/**
	 * @see java.sql.ResultSet#getShort(String)
	 */
	public short getShort(String columnLabel) throws SQLException {
		return rs.getShort(columnLabel);
	}
	
	/**
	 * @see java.sql.ResultSet#getString(int)
	 */
	public String getString(int columnIndex) throws SQLException {
		return rs.getString(columnIndex);
	}
	
	/**
	 * @see java.sql.ResultSet#getString(String)
	 */
	public String getString(String columnLabel) throws SQLException {
		return rs.getString(columnLabel);
	}
	
	/**
	 * @see java.sql.ResultSet#getTime(int)
	 */
	public Time getTime(int columnIndex) throws SQLException {
		return rs.getTime(columnIndex);
	}
	
	/**
	 * @see java.sql.ResultSet#getTime(String)
	 */
	public Time getTime(String columnLabel) throws SQLException {
		return rs.getTime(columnLabel);
	}
	
	/**
	 * @see java.sql.ResultSet#getTime(int, Calendar)
	 */
	public Time getTime(int columnIndex, Calendar cal) throws SQLException {
		return rs.getTime(columnIndex, cal);
	}
	
	/**
	 * @see java.sql.ResultSet#getTime(String, Calendar)
	 */
	public Time getTime(String columnLabel, Calendar cal) throws SQLException {
		return rs.getTime(columnLabel, cal);
	}
	
	/**
	 * @see java.sql.ResultSet#getTimestamp(int)
	 */
	public Timestamp getTimestamp(int columnIndex) throws SQLException {
		return rs.getTimestamp(columnIndex);
	}
	
	/**
	 * @see java.sql.ResultSet#getTimestamp(String)
	 */
	public Timestamp getTimestamp(String columnLabel) throws SQLException {
		return rs.getTimestamp(columnLabel);
	}
	
	/**
	 * @see java.sql.ResultSet#getTimestamp(int, Calendar)
	 */
	public Timestamp getTimestamp(int columnIndex, Calendar cal) throws SQLException {
		return rs.getTimestamp(columnIndex, cal);
	}
	
	/**
	 * @see java.sql.ResultSet#getTimestamp(String, Calendar)
	 */
	public Timestamp getTimestamp(String columnLabel, Calendar cal) throws SQLException {
		return rs.getTimestamp(columnLabel, cal);
	}
	
	/**
	 * @see java.sql.ResultSet#getURL(int)
	 */
	public URL getURL(int columnIndex) throws SQLException {
		return rs.getURL(columnIndex);
	}
	
	/**
	 * @see java.sql.ResultSet#getURL(String)
	 */
	public URL getURL(String columnLabel) throws SQLException {
		return rs.getURL(columnLabel);
	}
	
	/* Begin extras for getting nullable numbers, not in JDBC: null for an SQL NULL */
	public Boolean getNullableBoolean(int columnIndex) throws SQLException {
		// The value must be read before wasNull is asked, because wasNull describes the last read;
		// swapping the two lines would test the previous column instead.
		boolean value = rs.getBoolean(columnIndex);
		// With null as one branch the conditional has type Boolean, so value is boxed and null is
		// returned as is rather than unboxed into a NullPointerException.
		return rs.wasNull() ? null : value;
	}
	
	public Boolean getNullableBoolean(String columnLabel) throws SQLException {
		boolean value = rs.getBoolean(columnLabel);
		return rs.wasNull() ? null : value;
	}
	
	public Byte getNullableByte(int columnIndex) throws SQLException {
		// SQL NULL reads as 0 here, and wasNull then decides between null and the boxed byte.
		byte value = rs.getByte(columnIndex);
		return rs.wasNull() ? null : value;
	}
	
	public Byte getNullableByte(String columnLabel) throws SQLException {
		byte value = rs.getByte(columnLabel);
		return rs.wasNull() ? null : value;
	}
	
	public Double getNullableDouble(int columnIndex) throws SQLException {
		// For a NULL column getDouble gives 0.0 and wasNull is true, so the result is null; a
		// stored 0.0 gives wasNull false and Double 0.0.
		double value = rs.getDouble(columnIndex);
		return rs.wasNull() ? null : value;
	}
	
	public Double getNullableDouble(String columnLabel) throws SQLException {
		double value = rs.getDouble(columnLabel);
		return rs.wasNull() ? null : value;
	}
	
	public Float getNullableFloat(int columnIndex) throws SQLException {
		// Same order of read then check as the other extras; a NULL REAL column yields null, a
		// stored 3.5 yields Float 3.5.
		float value = rs.getFloat(columnIndex);
		return rs.wasNull() ? null : value;
	}
	
	public Float getNullableFloat(String columnLabel) throws SQLException {
		float value = rs.getFloat(columnLabel);
		return rs.wasNull() ? null : value;
	}
	
	public Integer getNullableInt(int columnIndex) throws SQLException {
		// Worked case: n NULL gives getInt 0 and wasNull true, so null; n stored as 0 gives getInt
		// 0 and wasNull false, so Integer 0.
		int value = rs.getInt(columnIndex);
		return rs.wasNull() ? null : value;
	}
	
	public Integer getNullableInt(String columnLabel) throws SQLException {
		int value = rs.getInt(columnLabel);
		return rs.wasNull() ? null : value;
	}
	
	public Long getNullableLong(int columnIndex) throws SQLException {
		// SQL NULL gives 0L and a true wasNull, which turns the result into null.
		long value = rs.getLong(columnIndex);
		return rs.wasNull() ? null : value;
	}
	
	public Long getNullableLong(String columnLabel) throws SQLException {
		long value = rs.getLong(columnLabel);
		return rs.wasNull() ? null : value;
	}
	
	public Short getNullableShort(int columnIndex) throws SQLException {
		// As with the other extras, no other column may be read between getShort and wasNull.
		short value = rs.getShort(columnIndex);
		return rs.wasNull() ? null : value;
	}
	
	public Short getNullableShort(String columnLabel) throws SQLException {
		// Label lookup follows the same read-then-check order as the index form above.
		short value = rs.getShort(columnLabel);
		return rs.wasNull() ? null : value;
	}
	/* End extras for getting nullable numbers, not in JDBC */
}
