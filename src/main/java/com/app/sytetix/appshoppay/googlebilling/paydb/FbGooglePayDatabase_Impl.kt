/*
 * Supplies the Room database implementation for one table, fb_google_pay_data, keyed by tid. Room
 * calls createOpenHelper to build the SQLite helper. That helper's delegate creates, drops, opens
 * and validates the table against the expected shape. createInvalidationTracker registers the same
 * table for change notifications. The DAO is built lazily on the first getPayDao call and reused
 * afterwards, and clearAllTables empties the table off the main thread. No migrations,
 * auto-migration specs or type converters are supplied.
 */
package com.app.sytetix.appshoppay.googlebilling.paydb

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.DBUtil
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.billing.purchase.GooglePayDataDao
import app.billing.purchase.GooglePayDataDaoImpl
import java.util.Collections

class FbGooglePayDatabase_Impl : FbGooglePayDatabase() {
  /**
   * Volatile so that a DAO published inside the synchronized block in getPayDao is visible to
   * threads that read this field without taking the lock.
   */
  @Volatile
  var payDataDao: GooglePayDataDaoImpl? = null

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The delegate is given version 1, and the two hash strings passed below let RoomOpenHelper
    // check the identity stored in room_master_table when the file is opened.
    val localCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `fb_google_pay_data` (`tid` TEXT NOT NULL, `type` TEXT NOT NULL, `json` TEXT NOT NULL, `signature` TEXT NOT NULL, `isAck` INTEGER NOT NULL, `pfid` TEXT NOT NULL, `orderId` TEXT NOT NULL, PRIMARY KEY(`tid`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Row id 42 holds the identity hash that later opens compare against, and INSERT OR
        // REPLACE keeps exactly one such row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5d4fee14262e44ad3a9e9d56154585e6')")
      }

      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `fb_google_pay_data`")
        // Callbacks are told of the destructive migration only after the table is dropped, so they
        // see the database already emptied.
        val callbacks = mCallbacks
        if (callbacks != null) {
          for (callback in callbacks) {
            callback.onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        val callbacks = mCallbacks
        if (callbacks != null) {
          for (callback in callbacks) {
            callback.onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // The database reference is stored before the invalidation tracker is set up and before
        // user callbacks run, so both can already use it.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val callbacks = mCallbacks
        if (callbacks != null) {
          for (callback in callbacks) {
            callback.onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        DBUtil.dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Builds the expected table description and compares it with the one read from the open
      // database; any difference fails the open, with both shapes in the message.
      public override fun onValidateSchema(db: SupportSQLiteDatabase):
          RoomOpenHelper.ValidationResult {
        val _columnsFbGooglePayData: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
        // In each Column, true means NOT NULL; the fourth argument 1 puts tid first in the primary
        // key, while 0 leaves the other columns out of the key.
        _columnsFbGooglePayData.put("tid", TableInfo.Column("tid", "TEXT", true, 1, null, 1))
        _columnsFbGooglePayData.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
        _columnsFbGooglePayData.put("json", TableInfo.Column("json", "TEXT", true, 0, null, 1))
        _columnsFbGooglePayData.put("signature", TableInfo.Column("signature", "TEXT", true, 0, null, 1))
        _columnsFbGooglePayData.put("isAck", TableInfo.Column("isAck", "INTEGER", true, 0, null, 1))
        _columnsFbGooglePayData.put("pfid", TableInfo.Column("pfid", "TEXT", true, 0, null, 1))
        _columnsFbGooglePayData.put("orderId", TableInfo.Column("orderId", "TEXT", true, 0, null, 1))
        val _foreignKeysFbGooglePayData: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesFbGooglePayData: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoFbGooglePayData: TableInfo = TableInfo("fb_google_pay_data", _columnsFbGooglePayData, _foreignKeysFbGooglePayData, _indicesFbGooglePayData)
        val _existingFbGooglePayData: TableInfo = TableInfo.read(db, "fb_google_pay_data")
        if (!_infoFbGooglePayData.equals(_existingFbGooglePayData)) {
          return RoomOpenHelper.ValidationResult(false, "fb_google_pay_data(com.app.sytetix.appshoppay.googlebilling.paydb.FbGooglePayData).\n"
                  + " Expected:\n" + _infoFbGooglePayData + "\n"
                  + " Found:\n" + _existingFbGooglePayData)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "5d4fee14262e44ad3a9e9d56154585e6", "9fd653ddf5194536a9b9a538e74d55a0")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration(config.context, config.name, localCallback, false, false)
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // Only fb_google_pay_data is observed; with no shadow tables or views, nothing else can
    // trigger an invalidation.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "fb_google_pay_data")
  }

  public override fun clearAllTables() {
    // Throws if called on the main thread.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `fb_google_pay_data`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // The FULL checkpoint writes the log back into the main file after the transaction has
      // ended. VACUUM runs only when no outer transaction is still open, because SQLite rejects
      // VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    // Maps GooglePayDataDao to an empty list, meaning the DAO needs no type converters.
    _typeConvertersMap.put(GooglePayDataDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  public override fun getPayDao(): GooglePayDataDao {
    // This is double-checked locking. The unlocked read skips the lock once the DAO exists, and
    // the second null check inside synchronized stops two racing threads from each building one.
    if (payDataDao != null) {
      return payDataDao!!
    }
    synchronized(this) {
      if (payDataDao == null) {
        payDataDao = GooglePayDataDaoImpl(this)
      }
      return payDataDao!!
    }
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    // Returns an empty list, so no auto migrations are declared.
    return ArrayList<Migration>()
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    return HashSet<Class<out AutoMigrationSpec>>()
  }
}
