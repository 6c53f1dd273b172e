/*
 * Each JDBC PreparedStatement setter call is wrapped as a deferred object. A static factory
 * captures the value, plus any length, SQL type, type name or calendar, in final variables of an
 * anonymous subclass. The JDBC call only happens when setParameter is later given a statement and
 * a parameter index. So a setter can be built before any statement exists and applied to whichever
 * statement and position the caller picks. The setNullable factories decide at build time between
 * a typed setNull, using the private Type enum for the java.sql.Types code, and the matching
 * primitive setter.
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
import java.sql.PreparedStatement;
import java.sql.Ref;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;

public abstract class ParameterSetter {

  /**
   * The private constructor keeps subclassing inside this class, so every instance comes from one
   * of the static factories below.
   */
  private ParameterSetter() {}

  /**
   * Binds the captured value to psth at jdbcParameterNumber, which JDBC counts from 1. Any
   * SQLException the driver raises, such as for an index beyond the statement's placeholders, goes
   * straight to the caller.
   */
  public abstract void setParameter(PreparedStatement psth, int jdbcParameterNumber) throws SQLException;

  /**
   * Maps each boxed primitive kind accepted by the setNullable factories to the java.sql.Types
   * code given to setNull, so a null still tells the driver its intended column type.
   */
  private enum Type {

    /**
     * Each constant stores its code once in the constructor: BYTE binds NULL as TINYINT, SHORT as
     * SMALLINT, LONG as BIGINT and FLOAT as Types.FLOAT.
     */
    BOOLEAN(Types.BOOLEAN), BYTE(Types.TINYINT), DOUBLE(Types.DOUBLE), FLOAT(Types.FLOAT), INT(Types.INTEGER),
    LONG(Types.BIGINT), SHORT(Types.SMALLINT);

    private final int jdbcSqlType;

    private Type(int jdbcSqlType) {
      this.jdbcSqlType = jdbcSqlType;
    }

    public int getJdbcSqlType() {
      return jdbcSqlType;
    }

  }

  /**
   * This overload is keyed by the private Type rather than an int, so it cannot clash with the
   * public setNull(int). Only the setNullable factories reach it, and t's code is read each time
   * setParameter runs.
   */
  private static ParameterSetter setNull(final Type t) {
    return new ParameterSetter() {

      @Override
      public void setParameter(PreparedStatement psth, int jdbcParameterNumber) throws SQLException {
        psth.setNull(jdbcParameterNumber, t.getJdbcSqlType());
      }

    };
  }

  /**
   * The branch is taken when the factory is called, not when the setter is applied: null yields a
   * setNull with Types.BOOLEAN, and Boolean.TRUE is unboxed here to true and handed to setBoolean.
   */
  public static ParameterSetter setNullableBoolean(final Boolean value) {
    if (value == null) {
      return setNull(Type.BOOLEAN);
    } else {
      return setBoolean(value);
    }
  }

  /**
   * A null Byte becomes a TINYINT null, while a non-null one is unboxed now and bound through
   * setByte.
   */
  public static ParameterSetter setNullableByte(final Byte value) {
    if (value == null) {
      return setNull(Type.BYTE);
    } else {
      return setByte(value);
    }
  }

  /**
   * For example, setNullableDouble(null) later runs psth.setNull(n, Types.DOUBLE), while
   * setNullableDouble(1.5) runs psth.setDouble(n, 1.5).
   */
  public static ParameterSetter setNullableDouble(final Double value) {
    if (value == null) {
      return setNull(Type.DOUBLE);
    } else {
      return setDouble(value);
    }
  }

  /**
   * A null Float is bound as NULL of Types.FLOAT, so it follows the same Type mapping as the other
   * nullable factories.
   */
  public static ParameterSetter setNullableFloat(final Float value) {
    if (value == null) {
      return setNull(Type.FLOAT);
    } else {
      return setFloat(value);
    }
  }

  /**
   * setNullableInt(null) binds NULL as Types.INTEGER at setParameter time, and setNullableInt(42)
   * unboxes to 42 immediately and delegates to setInt(42).
   */
  public static ParameterSetter setNullableInt(final Integer value) {
    if (value == null) {
      return setNull(Type.INT);
    } else {
      return setInt(value);
    }
  }

  /**
   * A null Long becomes a BIGINT null, and any other value is unboxed and passed to setLong.
   */
  public static ParameterSetter setNullableLong(final Long value) {
    if (value == null) {
      return setNull(Type.LONG);
    } else {
      return setLong(value);
    }
  }

  /**
   * A null Short becomes a SMALLINT null, and any other value is unboxed and passed to setShort.
   */
  public static ParameterSetter setNullableShort(final Short value) {
    if (value == null) {
      return setNull(Type.SHORT);
    } else {
      return setShort(value);
    }
  }

  /**
   * The Array reference is only handed to the statement when setParameter runs, not when this
   * factory is called.
   */
  public static ParameterSetter setArray(final Array array) {
    return new ParameterSetter() {

      @Override
      public void setParameter(PreparedStatement psth, int jdbcParameterNumber) throws SQLException {
        psth.setArray(jdbcParameterNumber, array);
      }

    };
  }

  /**
   * With no length the driver reads the stream until it ends. The stream is consumed during the
   * JDBC call, and the same InputStream object is passed each time this setter is applied.
   */
  public static ParameterSetter setAsciiStream(final InputStream ins) {
    return new ParameterSetter() {

      @Override
      public void setParameter(PreparedStatement psth, int jdbcParameterNumber) throws SQLException {
        psth.setAsciiStream(jdbcParameterNumber, ins);
      }

    };
  }

  /**
   * The int and long overloads reach different PreparedStatement methods: a literal such as 100
   * picks this one, while 100L picks the long one below.
   */
  public static ParameterSetter setAsciiStream(final InputStream ins, final int length) {
    return new ParameterSetter() {

      @Override
      public void setParameter(PreparedStatement psth, int jdbcParameterNumber) throws SQLException {
        psth.setAsciiStream(jdbcParameterNumber, ins, length);
      }

    };
  }

  /**
   * The long length goes unchanged to the long overload of setAsciiStream.
   */
  public static ParameterSetter setAsciiStream(final InputStream ins, final long length) {
    return new ParameterSetter() {

      @Override
      public void setParameter(PreparedStatement psth, int jdbcParameterNumber) throws SQLException {
        psth.setAsciiStream(jdbcParameterNumber, ins, length);
      }

    };
  }

  public static ParameterSetter setBigDecimal(final BigDecimal value) {
    return new ParameterSetter() {

      @Override
      public void setParameter(PreparedStatement psth, int jdbcParameterNumber) throws SQLException {
        psth.setBigDecimal(jdbcParameterNumber, value);
      }

    };
  }

  /**
   * This is the binary counterpart of setAsciiStream: its three overloads mirror the no-length,
   * int-length and long-length forms, and the bytes are passed without character conversion.
   */
  public static ParameterSetter setBinaryStream(final InputStream ins) {
    return new ParameterSetter() {

      @Override
      public void setParameter(PreparedStatement psth, int jdbcParameterNumber) throws SQLException {
        psth.setBinaryStream(jdbcParameterNumber, ins);
      }

    };
  }

  public static ParameterSetter setBinaryStream(final InputStream ins, final int length) {
    return new ParameterSetter() {

      @Override
      public void setParameter(PreparedStatement psth, int jdbcParameterNumber) throws SQLException {
        psth.setBinaryStream(jdbcParameterNumber, ins, length);
      }

    };
  }

  /**
   * A long length such as 5_000_000_000L can exceed the int range, which only this overload can
   * carry through.
   */
  public static ParameterSetter setBinaryStream(final InputStream ins, final long length) {
    return new ParameterSetter() {

      @Override
      public void setParameter(PreparedStatement psth, int jdbcParameterNumber) throws SQLException {
        psth.setBinaryStream(jdbcParameterNumber, ins, length);
      }

    };
  }

  /**
   * The Blob overloads differ by source: an existing Blob object, or an InputStream the driver
   * reads either to its end or for a given length.
   */
  public static ParameterSetter setBlob(final Blob x) {
    return new ParameterSetter() {

      @Override
      public void setParameter(PreparedStatement psth, int jdbcParameterNumber) throws SQLException {
        psth.setBlob(jdbcParameterNumber, x);
      }

    };
  }

  public static ParameterSetter setBlob(final InputStream in) {
    return new ParameterSetter() {

      @Override
      public void setParameter(PreparedStatement psth, int jdbcParameterNumber) throws SQLException {
        psth.setBlob(jdbcParameterNumber, in);
      }

    };
  }

  /**
   * length is the number of bytes the driver is told to read from in.
   */
  public static ParameterSetter setBlob(final InputStream in, final long length) {
    return new ParameterSetter() {

      @Override
      public void setParameter(PreparedStatement psth, int jdbcParameterNumber) throws SQLException {
        psth.setBlob(jdbcParameterNumber, in, length);
      }

    };
  }

  /**
   * This takes a primitive, so it cannot express NULL; setNullableBoolean wraps it for that case.
   */
  public static ParameterSetter setBoolean(final boolean b) {
    return new ParameterSetter() {

      @Override
      public void setParameter(PreparedStatement psth, int jdbcParameterNumber) throws SQLException {
        psth.setBoolean(jdbcParameterNumber, b);
      }

    };
  }

  public static ParameterSetter setByte(final byte b) {
    return new ParameterSetter() {

      @Override
      public void setParameter(PreparedStatement psth, int jdbcParameterNumber) throws SQLException {
        psth.setByte(jdbcParameterNumber, b);
      }

    };
  }

  /**
   * The array reference is captured, not its contents, so whatever b holds when setParameter runs
   * is what gets bound.
   */
  public static ParameterSetter setBytes(final byte[] b) {
    return new ParameterSetter() {

      @Override
      public void setParameter(PreparedStatement psth, int jdbcParameterNumber) throws SQLException {
        psth.setBytes(jdbcParameterNumber, b);
      }

    };
  }

  /**
   * This is the character counterpart of the stream setters: the Reader is read when setParameter
   * runs, and the same Reader object is reused if the setter is applied again.
   */
  public static ParameterSetter setCharacterStream(final Reader r) {
    return new ParameterSetter() {

      @Override
      public void setParameter(PreparedStatement psth, int jdbcParameterNumber) throws SQLException {
        psth.setCharacterStream(jdbcParameterNumber, r);
      }

    };
  }

  /**
   * The int and long length overloads map to different setCharacterStream methods, chosen by the
   * static type of the length argument.
   */
  public static ParameterSetter setCharacterStream(final Reader r, final int length) {
    return new ParameterSetter() {

      @Override
      public void setParameter(PreparedStatement psth, int jdbcParameterNumber) throws SQLException {
        psth.setCharacterStream(jdbcParameterNumber, r, length);
      }

    };
  }

  public static ParameterSetter setCharacterStream(final Reader r, final long length) {
    return new ParameterSetter() {

      @Override
      public void setParameter(PreparedStatement psth, int jdbcParameterNumber) throws SQLException {
        psth.setCharacterStream(jdbcParameterNumber, r, length);
      }

    };
  }

  /**
   * A Clob object is passed as is, while the Reader overloads below let the driver build the CLOB
   * from characters.
   */
  public static ParameterSetter setClob(final Clob c) {
    return new ParameterSetter() {

      @Override
      public void setParameter(PreparedStatement psth, int jdbcParameterNumber) throws SQLException {
        psth.setClob(jdbcParameterNumber, c);
      }

    };
  }

  public static ParameterSetter setClob(final Reader r) {
    return new ParameterSetter() {

      @Override
      public void setParameter(PreparedStatement psth, int jdbcParameterNumber) throws SQLException {
        psth.setClob(jdbcParameterNumber, r);
      }

    };
  }

  /**
   * length is the character count the driver is told to take from r.
   */
  public static ParameterSetter setClob(final Reader r, final long length) {
    return new ParameterSetter() {

      @Override
      public void setParameter(PreparedStatement psth, int jdbcParameterNumber) throws SQLException {
        psth.setClob(jdbcParameterNumber, r, length);
      }

    };
  }

  /**
   * Without a Calendar, the driver uses the JVM's default time zone to build the SQL DATE.
   */
  public static ParameterSetter setDate(final Date d) {
    return new ParameterSetter() {

      @Override
      public void setParameter(PreparedStatement psth, int jdbcParameterNumber) throws SQLException {
        psth.setDate(jdbcParameterNumber, d);
      }

    };
  }

  /**
   * With a Calendar, the driver uses that calendar's time zone, rather than the JVM default, to
   * build the DATE value.
   */
  public static ParameterSetter setDate(final Date d, final Calendar c) {
    return new ParameterSetter() {

      @Override
      public void setParameter(PreparedStatement psth, int jdbcParameterNumber) throws SQLException {
        psth.setDate(jdbcParameterNumber, d, c);
      }

    };
  }

  /**
   * The primitive double cannot be null; setNullableDouble covers that case with Types.DOUBLE.
   */
  public static ParameterSetter setDouble(final double d) {
    return new ParameterSetter() {

      @Override
      public void setParameter(PreparedStatement psth, int jdbcParameterNumber) throws SQLException {
        psth.setDouble(jdbcParameterNumber, d);
      }

    };
  }

  public static ParameterSetter setFloat(final float f) {
    return new ParameterSetter() {

      @Override
      public void setParameter(PreparedStatement psth, int jdbcParameterNumber) throws SQLException {
        psth.setFloat(jdbcParameterNumber, f);
      }

    };
  }

  /**
   * The primitive int here is also the target of setNullableInt for non-null values.
   */
  public static ParameterSetter setInt(final int i) {
    return new ParameterSetter() {

      @Override
      public void setParameter(PreparedStatement psth, int jdbcParameterNumber) throws SQLException {
        psth.setInt(jdbcParameterNumber, i);
      }

    };
  }

  public static ParameterSetter setLong(final long l) {
    return new ParameterSetter() {

      @Override
      public void setParameter(PreparedStatement psth, int jdbcParameterNumber) throws SQLException {
        psth.setLong(jdbcParameterNumber, l);
      }

    };
  }

  /**
   * This is the national-character variant of setCharacterStream; only a long-length overload
   * follows, with no int-length form.
   */
  public static ParameterSetter setNCharacterStream(final Reader r) {
    return new ParameterSetter() {

      @Override
      public void setParameter(PreparedStatement psth, int jdbcParameterNumber) throws SQLException {
        psth.setNCharacterStream(jdbcParameterNumber, r);
      }

    };
  }

  public static ParameterSetter setNCharacterStream(final Reader r, final long length) {
    return new ParameterSetter() {

      @Override
      public void setParameter(PreparedStatement psth, int jdbcParameterNumber) throws SQLException {
        psth.setNCharacterStream(jdbcParameterNumber, r, length);
      }

    };
  }

  /**
   * The NClob overloads mirror setClob: an existing NClob, or a Reader read either to its end or
   * for length characters.
   */
  public static ParameterSetter setNClob(final NClob c) {
    return new ParameterSetter() {

      @Override
      public void setParameter(PreparedStatement psth, int jdbcParameterNumber) throws SQLException {
        psth.setNClob(jdbcParameterNumber, c);
      }

    };
  }

  public static ParameterSetter setNClob(final Reader r) {
    return new ParameterSetter() {

      @Override
      public void setParameter(PreparedStatement psth, int jdbcParameterNumber) throws SQLException {
        psth.setNClob(jdbcParameterNumber, r);
      }

    };
  }

  public static ParameterSetter setNClob(final Reader r, final long length) {
    return new ParameterSetter() {

      @Override
      public void setParameter(PreparedStatement psth, int jdbcParameterNumber) throws SQLException {
        psth.setNClob(jdbcParameterNumber, r, length);
      }

    };
  }

  /**
   * setNString sends the value as a national-character string, unlike setString.
   */
  public static ParameterSetter setNString(final String value) {
    return new ParameterSetter() {

      @Override
      public void setParameter(PreparedStatement psth, int jdbcParameterNumber) throws SQLException {
        psth.setNString(jdbcParameterNumber, value);
      }

    };
  }

  /**
   * This public setNull takes a raw java.sql.Types code, e.g. setNull(Types.VARCHAR), for types
   * the private Type enum does not list.
   */
  public static ParameterSetter setNull(final int sqlType) {
    return new ParameterSetter() {

      @Override
      public void setParameter(PreparedStatement psth, int jdbcParameterNumber) throws SQLException {
        psth.setNull(jdbcParameterNumber, sqlType);
      }

    };
  }

  /**
   * typeName is for user-defined, REF and array parameters, where the driver needs the SQL type
   * name as well as the code.
   */
  public static ParameterSetter setNull(final int sqlType, final String typeName) {
    return new ParameterSetter() {

      @Override
      public void setParameter(PreparedStatement psth, int jdbcParameterNumber) throws SQLException {
        psth.setNull(jdbcParameterNumber, sqlType, typeName);
      }

    };
  }

  /**
   * The driver picks the SQL type from o's runtime Java class when setParameter runs.
   */
  public static ParameterSetter setObject(final Object o) {
    return new ParameterSetter() {

      @Override
      public void setParameter(PreparedStatement psth, int jdbcParameterNumber) throws SQLException {
        psth.setObject(jdbcParameterNumber, o);
      }

    };
  }

  /**
   * targetSqlType is a java.sql.Types code that the driver converts o to before sending it.
   */
  public static ParameterSetter setObject(final Object o, final int targetSqlType) {
    return new ParameterSetter() {

      @Override
      public void setParameter(PreparedStatement psth, int jdbcParameterNumber) throws SQLException {
        psth.setObject(jdbcParameterNumber, o, targetSqlType);
      }

    };
  }

  /**
   * Under JDBC, scaleOrLength is the digit count after the decimal point for DECIMAL and NUMERIC
   * targets, and the length for stream or Reader values. Other targets ignore it.
   */
  public static ParameterSetter setObject(final Object o, final int targetSqlType, final int scaleOrLength) {
    return new ParameterSetter() {

      @Override
      public void setParameter(PreparedStatement psth, int jdbcParameterNumber) throws SQLException {
        psth.setObject(jdbcParameterNumber, o, targetSqlType, scaleOrLength);
      }

    };
  }

  public static ParameterSetter setRef(final Ref r) {
    return new ParameterSetter() {

      @Override
      public void setParameter(PreparedStatement psth, int jdbcParameterNumber) throws SQLException {
        psth.setRef(jdbcParameterNumber, r);
      }

    };
  }

  /**
   * The RowId is passed through unchanged when the setter is applied.
   */
  public static ParameterSetter setRowId(final RowId r) {
    return new ParameterSetter() {

      @Override
      public void setParameter(PreparedStatement psth, int jdbcParameterNumber) throws SQLException {
        psth.setRowId(jdbcParameterNumber, r);
      }

    };
  }

  /**
   * The SQLXML object is handed to the statement only when setParameter runs.
   */
  public static ParameterSetter setSQLXML(final SQLXML value) {
    return new ParameterSetter() {

      @Override
      public void setParameter(PreparedStatement psth, int jdbcParameterNumber) throws SQLException {
        psth.setSQLXML(jdbcParameterNumber, value);
      }

    };
  }

  /**
   * The primitive short is also the target of setNullableShort for non-null values.
   */
  public static ParameterSetter setShort(final short s) {
    return new ParameterSetter() {

      @Override
      public void setParameter(PreparedStatement psth, int jdbcParameterNumber) throws SQLException {
        psth.setShort(jdbcParameterNumber, s);
      }

    };
  }

  /**
   * The String is captured by reference and bound with setString when applied; setNString covers
   * national-character columns.
   */
  public static ParameterSetter setString(final String str) {
    return new ParameterSetter() {

      @Override
      public void setParameter(PreparedStatement psth, int jdbcParameterNumber) throws SQLException {
        psth.setString(jdbcParameterNumber, str);
      }

    };
  }

  /**
   * Without a Calendar, the driver builds the SQL TIME using the JVM's default time zone.
   */
  public static ParameterSetter setTime(final Time t) {
    return new ParameterSetter() {

      @Override
      public void setParameter(PreparedStatement psth, int jdbcParameterNumber) throws SQLException {
        psth.setTime(jdbcParameterNumber, t);
      }

    };
  }

  /**
   * cal supplies the time zone the driver uses to build the TIME value.
   */
  public static ParameterSetter setTime(final Time t, final Calendar cal) {
    return new ParameterSetter() {

      @Override
      public void setParameter(PreparedStatement psth, int jdbcParameterNumber) throws SQLException {
        psth.setTime(jdbcParameterNumber, t, cal);
      }

    };
  }

  /**
   * Without a Calendar, the timestamp is built in the JVM's default time zone.
   */
  public static ParameterSetter setTimestamp(final Timestamp t) {
    return new ParameterSetter() {

      @Override
      public void setParameter(PreparedStatement psth, int jdbcParameterNumber) throws SQLException {
        psth.setTimestamp(jdbcParameterNumber, t);
      }

    };
  }

  /**
   * cal's time zone is used by the driver to build the TIMESTAMP value instead of the default
   * zone.
   */
  public static ParameterSetter setTimestamp(final Timestamp t, final Calendar cal) {
    return new ParameterSetter() {

      @Override
      public void setParameter(PreparedStatement psth, int jdbcParameterNumber) throws SQLException {
        psth.setTimestamp(jdbcParameterNumber, t, cal);
      }

    };
  }

  /**
   * The URL object is handed to setURL only when setParameter runs.
   */
  public static ParameterSetter setURL(final URL u) {
    return new ParameterSetter() {

      @Override
      public void setParameter(PreparedStatement psth, int jdbcParameterNumber) throws SQLException {
        psth.setURL(jdbcParameterNumber, u);
      }

    };
  }

}
