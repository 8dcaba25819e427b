/*
 * Runs DailyWorshipDao's queries on the daily_worship table, one row per date with a status number
 * for each of five prayers and for fasting. Every method suspends and hands its work to
 * DBUtil.performSuspending: reads use a read-only connection outside a transaction, and writes use
 * a writable one inside a transaction. One insert adapter, made in the constructor, writes whole
 * rows with INSERT OR REPLACE, and insert, insertOrUpdate and upsert all go through it. The six
 * update methods each change one column of the row for a date and leave the table as it was when
 * no row has that date.
 */
package com.ixvelia.mymasjid.revamp.data.local;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import java.lang.Class;
import java.lang.NullPointerException;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class DailyWorshipDao_Impl implements DailyWorshipDao {
  // The database every method borrows a connection from.
  private final RoomDatabase __db;

  // Writes one whole entity as a row; insert, insertOrUpdate and upsert share it.
  private final EntityInsertAdapter<DailyWorshipEntity> __insertAdapterOfDailyWorshipEntity;

  // Builds the insert adapter once; the adapter prepares its statement on whichever connection
  // each call passes in.
  public DailyWorshipDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfDailyWorshipEntity = new EntityInsertAdapter<DailyWorshipEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE removes any row that collides on a primary or unique key and then inserts, so
        // saving an existing key overwrites all seven columns instead of failing.
        return "INSERT OR REPLACE INTO `daily_worship` (`date`,`fajr`,`dhuhr`,`asr`,`maghrib`,`isha`,`fasting`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final DailyWorshipEntity entity) {
        // Positions 1 to 7 follow the column list of the statement; changing one order without the
        // other would put values in the wrong columns.
        statement.bindText(1, entity.getDate());
        // Each status int is widened to long, the integer type SQLite binds.
        statement.bindLong(2, entity.getFajr());
        statement.bindLong(3, entity.getDhuhr());
        statement.bindLong(4, entity.getAsr());
        statement.bindLong(5, entity.getMaghrib());
        statement.bindLong(6, entity.getIsha());
        statement.bindLong(7, entity.getFasting());
      }
    };
  }

  @Override
  public Object getByDate(final String date,
      final Continuation<? super DailyWorshipEntity> $completion) {
    // date is matched as exact text, so it must be written in the same form it was stored in.
    final String _sql = "SELECT * FROM daily_worship WHERE date = ?";
    // true, false: a read-only connection and no transaction.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null date binds NULL, and date = NULL matches no row, so the result is then null.
        if (date == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, date);
        }
        // Columns are found by name, so the column order of SELECT * does not matter; a missing
        // column throws.
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
        final int _columnIndexOfFajr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fajr");
        final int _columnIndexOfDhuhr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dhuhr");
        final int _columnIndexOfAsr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "asr");
        final int _columnIndexOfMaghrib = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maghrib");
        final int _columnIndexOfIsha = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isha");
        final int _columnIndexOfFasting = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fasting");
        final DailyWorshipEntity _result;
        // Only the first matching row is read; with no match the method returns null.
        if (_stmt.step()) {
          final String _tmpDate;
          _tmpDate = _stmt.getText(_columnIndexOfDate);
          final int _tmpFajr;
          // Read as long and cast to int, which keeps only the low 32 bits of a larger value.
          _tmpFajr = (int) (_stmt.getLong(_columnIndexOfFajr));
          final int _tmpDhuhr;
          _tmpDhuhr = (int) (_stmt.getLong(_columnIndexOfDhuhr));
          final int _tmpAsr;
          _tmpAsr = (int) (_stmt.getLong(_columnIndexOfAsr));
          final int _tmpMaghrib;
          _tmpMaghrib = (int) (_stmt.getLong(_columnIndexOfMaghrib));
          final int _tmpIsha;
          _tmpIsha = (int) (_stmt.getLong(_columnIndexOfIsha));
          final int _tmpFasting;
          _tmpFasting = (int) (_stmt.getLong(_columnIndexOfFasting));
          // Arguments follow the constructor's order: date, fajr, dhuhr, asr, maghrib, isha,
          // fasting.
          _result = new DailyWorshipEntity(_tmpDate,_tmpFajr,_tmpDhuhr,_tmpAsr,_tmpMaghrib,_tmpIsha,_tmpFasting);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closed in finally, so the statement is released even when reading throws.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<DailyWorshipEntity>> $completion) {
    // Sorted by the text of date, newest first; this matches calendar order only when dates are
    // written year first with zero padding, e.g. 2024-03-10 comes before 2024-03-09, but 10/3
    // would come after 9/3.
    final String _sql = "SELECT * FROM daily_worship ORDER BY date DESC";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
        final int _columnIndexOfFajr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fajr");
        final int _columnIndexOfDhuhr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dhuhr");
        final int _columnIndexOfAsr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "asr");
        final int _columnIndexOfMaghrib = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maghrib");
        final int _columnIndexOfIsha = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isha");
        final int _columnIndexOfFasting = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fasting");
        // An empty table gives an empty list, not null.
        final List<DailyWorshipEntity> _result = new ArrayList<DailyWorshipEntity>();
        // Each step moves to the next row and returns false after the last one.
        while (_stmt.step()) {
          final DailyWorshipEntity _item;
          final String _tmpDate;
          _tmpDate = _stmt.getText(_columnIndexOfDate);
          final int _tmpFajr;
          _tmpFajr = (int) (_stmt.getLong(_columnIndexOfFajr));
          final int _tmpDhuhr;
          _tmpDhuhr = (int) (_stmt.getLong(_columnIndexOfDhuhr));
          final int _tmpAsr;
          _tmpAsr = (int) (_stmt.getLong(_columnIndexOfAsr));
          final int _tmpMaghrib;
          _tmpMaghrib = (int) (_stmt.getLong(_columnIndexOfMaghrib));
          final int _tmpIsha;
          _tmpIsha = (int) (_stmt.getLong(_columnIndexOfIsha));
          final int _tmpFasting;
          _tmpFasting = (int) (_stmt.getLong(_columnIndexOfFasting));
          _item = new DailyWorshipEntity(_tmpDate,_tmpFajr,_tmpDhuhr,_tmpAsr,_tmpMaghrib,_tmpIsha,_tmpFasting);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getLast30Records(final Continuation<? super List<DailyWorshipEntity>> $completion) {
    // As getAll, but capped at the 30 greatest dates by text order; a table with fewer rows gives
    // a shorter list.
    final String _sql = "SELECT * FROM daily_worship ORDER BY date DESC LIMIT 30";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
        final int _columnIndexOfFajr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fajr");
        final int _columnIndexOfDhuhr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dhuhr");
        final int _columnIndexOfAsr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "asr");
        final int _columnIndexOfMaghrib = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maghrib");
        final int _columnIndexOfIsha = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isha");
        final int _columnIndexOfFasting = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fasting");
        final List<DailyWorshipEntity> _result = new ArrayList<DailyWorshipEntity>();
        // Rows arrive newest first, so the list starts with the latest date by text order.
        while (_stmt.step()) {
          final DailyWorshipEntity _item;
          final String _tmpDate;
          _tmpDate = _stmt.getText(_columnIndexOfDate);
          final int _tmpFajr;
          _tmpFajr = (int) (_stmt.getLong(_columnIndexOfFajr));
          final int _tmpDhuhr;
          _tmpDhuhr = (int) (_stmt.getLong(_columnIndexOfDhuhr));
          final int _tmpAsr;
          _tmpAsr = (int) (_stmt.getLong(_columnIndexOfAsr));
          final int _tmpMaghrib;
          _tmpMaghrib = (int) (_stmt.getLong(_columnIndexOfMaghrib));
          final int _tmpIsha;
          _tmpIsha = (int) (_stmt.getLong(_columnIndexOfIsha));
          final int _tmpFasting;
          _tmpFasting = (int) (_stmt.getLong(_columnIndexOfFasting));
          _item = new DailyWorshipEntity(_tmpDate,_tmpFajr,_tmpDhuhr,_tmpAsr,_tmpMaghrib,_tmpIsha,_tmpFasting);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object insert(final DailyWorshipEntity dailyWorship,
      final Continuation<? super Unit> $completion) {
    // Rejects null before any database work begins.
    if (dailyWorship == null) throw new NullPointerException();
    // false, true: a writable connection inside a transaction, so the row is committed only if the
    // block finishes without throwing.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The adapter binds the entity's seven fields and runs the statement once.
      __insertAdapterOfDailyWorshipEntity.insert(_connection, dailyWorship);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Changes only fajr of the row for date; when no row has that date nothing is written and no row
  // is created, so the day must be inserted first.
  @Override
  public Object updateFajr(final String date, final int status,
      final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE daily_worship SET fajr = ? WHERE date = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Status binds to the SET placeholder first, and date to the WHERE placeholder second.
        _stmt.bindLong(_argIndex, status);
        _argIndex = 2;
        if (date == null) {
          // A null date matches no row, so the update changes nothing.
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, date);
        }
        // One step runs the UPDATE, which returns no rows.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Same as updateFajr, for the dhuhr column.
  @Override
  public Object updateDhuhr(final String date, final int status,
      final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE daily_worship SET dhuhr = ? WHERE date = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, status);
        _argIndex = 2;
        if (date == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, date);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Same as updateFajr, for the asr column.
  @Override
  public Object updateAsr(final String date, final int status,
      final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE daily_worship SET asr = ? WHERE date = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, status);
        _argIndex = 2;
        if (date == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, date);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Same as updateFajr, for the maghrib column.
  @Override
  public Object updateMaghrib(final String date, final int status,
      final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE daily_worship SET maghrib = ? WHERE date = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, status);
        _argIndex = 2;
        if (date == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, date);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Same as updateFajr, for the isha column.
  @Override
  public Object updateIsha(final String date, final int status,
      final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE daily_worship SET isha = ? WHERE date = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, status);
        _argIndex = 2;
        if (date == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, date);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Same as updateFajr, for the fasting column.
  @Override
  public Object updateFasting(final String date, final int status,
      final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE daily_worship SET fasting = ? WHERE date = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, status);
        _argIndex = 2;
        if (date == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, date);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Identical to insert: the same INSERT OR REPLACE adapter and transaction.
  @Override
  public Object insertOrUpdate(final DailyWorshipEntity day,
      final Continuation<? super Unit> $completion) {
    if (day == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfDailyWorshipEntity.insert(_connection, day);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Also the same statement as insert; a replace deletes the old row and writes a new one rather
  // than updating it in place.
  @Override
  public Object upsert(final DailyWorshipEntity daily,
      final Continuation<? super Unit> $completion) {
    if (daily == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfDailyWorshipEntity.insert(_connection, daily);
      return Unit.INSTANCE;
    }, $completion);
  }

  // No type converters are needed: every column binds as text or integer.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
