/*
 * Defines the Room database for five tables: PersonalAccount, Scale, Tariff, Csc and Notification.
 * It also hands out the database's only DAO. Room drives the open delegate: on an empty file it
 * runs createAllTables, and on every open it wires the invalidation tracker. onValidateSchema
 * compares each live table with the expected column set before the database is used. The delegate,
 * the invalidation tracker and clearAllTables all list the same five tables, so a new or renamed
 * table has to be changed in every one of these places. getDao builds the DAO lazily, once, and
 * shares it among threads.
 */
package ru.calvaro.lichnyi_kabinet_fl.data.database;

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
public final class ErcProgressDatabase_Impl extends ErcProgressDatabase {
  // Cached DAO instance. It is volatile so that a thread reading it outside the lock in getDao
  // sees a fully constructed object, never a partly initialised one.
  private volatile ErcProgressDao _ercProgressDao;

  // Builds the delegate that Room calls while opening the file, to create, validate and prepare
  // the schema.
  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // The first argument, 15, is the schema version. The second string must equal the value
    // written into room_master_table in createAllTables, because Room compares the stored value
    // with this one to detect a schema that changed without a version bump. The third string is a
    // second identity hash that Room also accepts.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(15, "e4342cb1b138d94a21ca54f9bb2b00d3", "725926b35647874161ecea4ae4e6718e") {
      // Runs on a database that has no tables yet. IF NOT EXISTS keeps each statement harmless if
      // its table is already present.
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // PersonalAccount is keyed by number alone, so a second account with the same number
        // collides with the first. Every other column may be null.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `PersonalAccount` (`number` TEXT NOT NULL, `numberForShow` TEXT, `tricAccountNumber` TEXT, `region` TEXT, `address` TEXT, `fio` TEXT, `debt` REAL, `buildingType` INTEGER, `tariffPayment` INTEGER, `autoPaymentDay` INTEGER, `autoPaymentGroupTypes` TEXT, `pin` TEXT, `debtDate` INTEGER, `closeDate` INTEGER, PRIMARY KEY(`number`))");
        // Apart from the key, overZero is the only NOT NULL column, so every Scale row needs an
        // explicit value for it. Storage sets it with a boolean, stored here as INTEGER.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Scale` (`scaleId` TEXT NOT NULL, `deviceNumb` TEXT, `scaleName` TEXT, `units` TEXT, `service` TEXT, `serviceCode` TEXT, `deviceType` TEXT, `lastCounterValue` REAL, `counterValue` REAL, `dateLastCounterValue` INTEGER, `counterDigitsNumb` REAL, `dateCalibration` TEXT, `errorMessage` TEXT, `mError` INTEGER, `accountNumber` TEXT, `deviceScaleType` INTEGER, `countValue` REAL, `overZero` INTEGER NOT NULL, PRIMARY KEY(`scaleId`))");
        // The composite key of serviceCode and accountNumber lets the same service code appear
        // once per account, not once overall.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Tariff` (`serviceCode` TEXT NOT NULL, `serviceProvider` TEXT, `service` TEXT, `tariff` TEXT, `debt` REAL, `sum` REAL, `paymentAllowed` INTEGER, `prepaymentAllowed` INTEGER, `groupCode` INTEGER, `groupType` INTEGER, `accountNumber` TEXT NOT NULL, PRIMARY KEY(`serviceCode`, `accountNumber`))");
        // Csc is keyed by all four NOT NULL columns, including the two REAL coordinates. Rows that
        // differ only in info2 to info4 therefore count as the same key.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Csc` (`regId` TEXT NOT NULL, `lat` REAL NOT NULL, `longitude` REAL NOT NULL, `info1` TEXT NOT NULL, `info2` TEXT, `info3` TEXT, `info4` TEXT, PRIMARY KEY(`regId`, `lat`, `longitude`, `info1`))");
        // Notification rows require viewed, text, type and createdDate; title is the only nullable
        // column.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Notification` (`id` TEXT NOT NULL, `viewed` INTEGER NOT NULL, `title` TEXT, `text` TEXT NOT NULL, `type` TEXT NOT NULL, `createdDate` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Room's own metadata table. It holds one row with the identity hash of the schema that
        // built this file.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps this table at a single row and overwrites any
        // earlier hash. The quoted value must stay equal to the one given to the RoomOpenDelegate
        // constructor.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e4342cb1b138d94a21ca54f9bb2b00d3')");
      }

      // Drops the five entity tables but keeps room_master_table; createAllTables later overwrites
      // its single row.
      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `PersonalAccount`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Scale`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Tariff`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Csc`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Notification`");
      }

      // Nothing extra is needed after creation, since createAllTables has already built every
      // table.
      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Registers this connection with the invalidation tracker, so that observable queries
        // rerun when a tracked table changes.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Runs before any migration step and removes Room's full-text-search sync triggers from
        // the connection.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      // Checks the expected tables against the real ones in a fixed order: PersonalAccount, Scale,
      // Tariff, Csc, Notification. The first mismatch is returned at once, so later tables are not
      // examined in that run.
      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // Each TableInfo.Column gives a name, a SQL type, whether the column is NOT NULL, and its
        // position in the primary key, where 0 means not part of the key. Here only number has
        // position 1. The capacity of 14 equals the number of columns.
        final Map<String, TableInfo.Column> _columnsPersonalAccount = new HashMap<String, TableInfo.Column>(14);
        _columnsPersonalAccount.put("number", new TableInfo.Column("number", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalAccount.put("numberForShow", new TableInfo.Column("numberForShow", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalAccount.put("tricAccountNumber", new TableInfo.Column("tricAccountNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalAccount.put("region", new TableInfo.Column("region", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalAccount.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalAccount.put("fio", new TableInfo.Column("fio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalAccount.put("debt", new TableInfo.Column("debt", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalAccount.put("buildingType", new TableInfo.Column("buildingType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalAccount.put("tariffPayment", new TableInfo.Column("tariffPayment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalAccount.put("autoPaymentDay", new TableInfo.Column("autoPaymentDay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalAccount.put("autoPaymentGroupTypes", new TableInfo.Column("autoPaymentGroupTypes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalAccount.put("pin", new TableInfo.Column("pin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalAccount.put("debtDate", new TableInfo.Column("debtDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersonalAccount.put("closeDate", new TableInfo.Column("closeDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysPersonalAccount = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesPersonalAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPersonalAccount = new TableInfo("PersonalAccount", _columnsPersonalAccount, _foreignKeysPersonalAccount, _indicesPersonalAccount);
        // TableInfo.read inspects the actual table through the connection. equals then compares
        // columns, foreign keys and indices, so any changed type, nullability or key position in
        // the file fails validation.
        final TableInfo _existingPersonalAccount = TableInfo.read(connection, "PersonalAccount");
        if (!_infoPersonalAccount.equals(_existingPersonalAccount)) {
          // The failure text prints both the expected and the found description, so the differing
          // column can be read straight from the error Room reports.
          return new RoomOpenDelegate.ValidationResult(false, "PersonalAccount(ru.calvaro.lichnyi_kabinet_fl.data.model.PersonalAccount).\n"
                  + " Expected:\n" + _infoPersonalAccount + "\n"
                  + " Found:\n" + _existingPersonalAccount);
        }
        // Expected columns of Scale; its only primary-key column is scaleId, at position 1.
        final Map<String, TableInfo.Column> _columnsScale = new HashMap<String, TableInfo.Column>(18);
        _columnsScale.put("scaleId", new TableInfo.Column("scaleId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScale.put("deviceNumb", new TableInfo.Column("deviceNumb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScale.put("scaleName", new TableInfo.Column("scaleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScale.put("units", new TableInfo.Column("units", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScale.put("service", new TableInfo.Column("service", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScale.put("serviceCode", new TableInfo.Column("serviceCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScale.put("deviceType", new TableInfo.Column("deviceType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScale.put("lastCounterValue", new TableInfo.Column("lastCounterValue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScale.put("counterValue", new TableInfo.Column("counterValue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScale.put("dateLastCounterValue", new TableInfo.Column("dateLastCounterValue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScale.put("counterDigitsNumb", new TableInfo.Column("counterDigitsNumb", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScale.put("dateCalibration", new TableInfo.Column("dateCalibration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScale.put("errorMessage", new TableInfo.Column("errorMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScale.put("mError", new TableInfo.Column("mError", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScale.put("accountNumber", new TableInfo.Column("accountNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScale.put("deviceScaleType", new TableInfo.Column("deviceScaleType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScale.put("countValue", new TableInfo.Column("countValue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // overZero is declared not null here to match NOT NULL in createAllTables. The two must
        // change together, or every open fails validation.
        _columnsScale.put("overZero", new TableInfo.Column("overZero", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysScale = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesScale = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScale = new TableInfo("Scale", _columnsScale, _foreignKeysScale, _indicesScale);
        final TableInfo _existingScale = TableInfo.read(connection, "Scale");
        if (!_infoScale.equals(_existingScale)) {
          return new RoomOpenDelegate.ValidationResult(false, "Scale(ru.calvaro.lichnyi_kabinet_fl.data.model.Scale).\n"
                  + " Expected:\n" + _infoScale + "\n"
                  + " Found:\n" + _existingScale);
        }
        // Expected columns of Tariff. Two columns carry key positions, because the table has a
        // composite key.
        final Map<String, TableInfo.Column> _columnsTariff = new HashMap<String, TableInfo.Column>(11);
        _columnsTariff.put("serviceCode", new TableInfo.Column("serviceCode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTariff.put("serviceProvider", new TableInfo.Column("serviceProvider", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTariff.put("service", new TableInfo.Column("service", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTariff.put("tariff", new TableInfo.Column("tariff", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTariff.put("debt", new TableInfo.Column("debt", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTariff.put("sum", new TableInfo.Column("sum", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTariff.put("paymentAllowed", new TableInfo.Column("paymentAllowed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTariff.put("prepaymentAllowed", new TableInfo.Column("prepaymentAllowed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTariff.put("groupCode", new TableInfo.Column("groupCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTariff.put("groupType", new TableInfo.Column("groupType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Positions 1 for serviceCode and 2 for accountNumber reproduce PRIMARY KEY(serviceCode,
        // accountNumber) in that order. Swapping them would no longer equal the table read from
        // the file.
        _columnsTariff.put("accountNumber", new TableInfo.Column("accountNumber", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysTariff = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesTariff = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTariff = new TableInfo("Tariff", _columnsTariff, _foreignKeysTariff, _indicesTariff);
        final TableInfo _existingTariff = TableInfo.read(connection, "Tariff");
        if (!_infoTariff.equals(_existingTariff)) {
          return new RoomOpenDelegate.ValidationResult(false, "Tariff(ru.calvaro.lichnyi_kabinet_fl.data.model.Tariff).\n"
                  + " Expected:\n" + _infoTariff + "\n"
                  + " Found:\n" + _existingTariff);
        }
        // Expected columns of Csc. Positions 1 to 4 on regId, lat, longitude and info1 mirror the
        // order of the four-column primary key.
        final Map<String, TableInfo.Column> _columnsCsc = new HashMap<String, TableInfo.Column>(7);
        _columnsCsc.put("regId", new TableInfo.Column("regId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCsc.put("lat", new TableInfo.Column("lat", "REAL", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCsc.put("longitude", new TableInfo.Column("longitude", "REAL", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCsc.put("info1", new TableInfo.Column("info1", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCsc.put("info2", new TableInfo.Column("info2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCsc.put("info3", new TableInfo.Column("info3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCsc.put("info4", new TableInfo.Column("info4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCsc = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesCsc = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCsc = new TableInfo("Csc", _columnsCsc, _foreignKeysCsc, _indicesCsc);
        final TableInfo _existingCsc = TableInfo.read(connection, "Csc");
        if (!_infoCsc.equals(_existingCsc)) {
          return new RoomOpenDelegate.ValidationResult(false, "Csc(ru.calvaro.lichnyi_kabinet_fl.data.model.Csc).\n"
                  + " Expected:\n" + _infoCsc + "\n"
                  + " Found:\n" + _existingCsc);
        }
        // Expected columns of Notification. id is the only key column; viewed, text, type and
        // createdDate are required without being keys.
        final Map<String, TableInfo.Column> _columnsNotification = new HashMap<String, TableInfo.Column>(6);
        _columnsNotification.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("viewed", new TableInfo.Column("viewed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysNotification = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesNotification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotification = new TableInfo("Notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
        final TableInfo _existingNotification = TableInfo.read(connection, "Notification");
        if (!_infoNotification.equals(_existingNotification)) {
          return new RoomOpenDelegate.ValidationResult(false, "Notification(ru.calvaro.lichnyi_kabinet_fl.data.model.Notification).\n"
                  + " Expected:\n" + _infoNotification + "\n"
                  + " Found:\n" + _existingNotification);
        }
        // Every table matched, so the open continues with a valid result and no message.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no full-text-search shadow tables and no views, so both maps stay empty and the
    // tracker watches only base tables.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the entity tables exactly. A table left out of this list would never
    // notify observers when it changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PersonalAccount","Scale","Tariff","Csc","Notification");
  }

  @Override
  public void clearAllTables() {
    // Deletes the contents of the same five tables. The false flag goes with the fact that none of
    // them declares a foreign key, since every foreign-key set in onValidateSchema is empty.
    super.performClear(false, "PersonalAccount","Scale","Tariff","Csc","Notification");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO class to the converter classes it needs, so Room can check that they were
    // supplied when the database was built.
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The only entry is the single DAO; its converter list comes from ErcProgressDao_Impl itself.
    _typeConvertersMap.put(ErcProgressDao.class, ErcProgressDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so this set is empty.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Likewise empty: Room has no automatic migration to run for this database.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public ErcProgressDao getDao() {
    // Fast path: once the DAO exists, it is returned without taking the lock.
    if (_ercProgressDao != null) {
      return _ercProgressDao;
    } else {
      // Two threads may both have seen null above. The second check inside the lock lets only the
      // first of them construct the DAO.
      synchronized(this) {
        if(_ercProgressDao == null) {
          // The DAO is given this database, so its queries run through this instance's
          // connections.
          _ercProgressDao = new ErcProgressDao_Impl(this);
        }
        // Returned inside the lock, so the caller gets the same instance that every later call
        // receives.
        return _ercProgressDao;
      }
    }
  }
}
