/*
 * Room database backing a single table, daily_worship, with one row per date string and non-null
 * integer columns for five prayers and fasting. createOpenDelegate supplies the create and drop
 * SQL, along with the hooks Room runs when the file is created, opened or migrated;
 * onValidateSchema compares the live table with the expected shape. createInvalidationTracker
 * registers daily_worship so writes can be observed. dailyWorshipDao hands every caller one lazily
 * built DAO. No auto-migrations or specs are declared; both related methods return empty
 * collections.
 */
package com.ixvelia.mymasjid.revamp.data.local;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // volatile, so that a DAO published by one thread inside the lock is seen fully constructed by
  // threads taking the unlocked fast path.
  private volatile DailyWorshipDao _dailyWorshipDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Version 4, as AppDatabase declares. The first hash must equal the value written into
    // room_master_table below. Room compares the stored value on open, and a mismatch stops the
    // database from opening.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(4, "e7e8cfc49e8b587e4e2f4ad61a9c1583", "2b8c184d08ce134e86c519431d984891") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // date is the primary key, so the table holds at most one row per date string.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `daily_worship` (`date` TEXT NOT NULL, `fajr` INTEGER NOT NULL, `dhuhr` INTEGER NOT NULL, `asr` INTEGER NOT NULL, `maghrib` INTEGER NOT NULL, `isha` INTEGER NOT NULL, `fasting` INTEGER NOT NULL, PRIMARY KEY(`date`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 makes INSERT OR REPLACE overwrite a single identity row instead of
        // adding one per run.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e7e8cfc49e8b587e4e2f4ad61a9c1583')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Drops only daily_worship; room_master_table is left in place.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `daily_worship`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Runs on every open, so change tracking is set up on this connection before queries
        // begin.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // Expected shape: every column is NOT NULL, and date is the only key column (position 1,
        // while the others have 0). There are no foreign keys and no indices. Any difference from
        // the table read back from the database, such as a changed type or an extra index,
        // produces a failed result carrying both descriptions.
        final Map<String, TableInfo.Column> _columnsDailyWorship = new HashMap<String, TableInfo.Column>(7);
        _columnsDailyWorship.put("date", new TableInfo.Column("date", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyWorship.put("fajr", new TableInfo.Column("fajr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyWorship.put("dhuhr", new TableInfo.Column("dhuhr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyWorship.put("asr", new TableInfo.Column("asr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyWorship.put("maghrib", new TableInfo.Column("maghrib", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyWorship.put("isha", new TableInfo.Column("isha", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyWorship.put("fasting", new TableInfo.Column("fasting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysDailyWorship = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesDailyWorship = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDailyWorship = new TableInfo("daily_worship", _columnsDailyWorship, _foreignKeysDailyWorship, _indicesDailyWorship);
        final TableInfo _existingDailyWorship = TableInfo.read(connection, "daily_worship");
        if (!_infoDailyWorship.equals(_existingDailyWorship)) {
          return new RoomOpenDelegate.ValidationResult(false, "daily_worship(com.ixvelia.mymasjid.revamp.data.local.DailyWorshipEntity).\n"
                  + " Expected:\n" + _infoDailyWorship + "\n"
                  + " Found:\n" + _existingDailyWorship);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables or views exist, so both maps are empty, and daily_worship is the only
    // table tracked.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "daily_worship");
  }

  @Override
  public void clearAllTables() {
    // Clears only daily_worship; false tells Room the schema has no foreign keys to work around
    // while deleting.
    super.performClear(false, "daily_worship");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room checks that each converter class listed by the DAO has been supplied to the database.
    _typeConvertersMap.put(DailyWorshipDao.class, DailyWorshipDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public DailyWorshipDao dailyWorshipDao() {
    // Fast path without locking once the DAO exists.
    if (_dailyWorshipDao != null) {
      return _dailyWorshipDao;
    } else {
      synchronized(this) {
        // Re-checked under the lock, so two threads racing past the first check still build just
        // one DAO.
        if(_dailyWorshipDao == null) {
          _dailyWorshipDao = new DailyWorshipDao_Impl(this);
        }
        return _dailyWorshipDao;
      }
    }
  }
}
