/*
 * Stores and loads Csc, PersonalAccount, Scale, Tariff and Notification rows in a Room SQLite
 * database for the ErcProgressDao interface. The constructor builds reusable insert, delete and
 * update adapters, each pairing a fixed SQL string with a bind method that fills numbered
 * placeholders from entity getters. Writes run through DBUtil.performBlocking on a writable
 * connection inside a transaction. Reads prepare a SELECT, bind arguments, find columns by name,
 * step through rows and rebuild entities, closing each statement in finally. Dates, booleans,
 * scale types and notification types are converted on the way in and reversed on the way out, so
 * both directions must stay in step.
 */
package ru.calvaro.lichnyi_kabinet_fl.data.database;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import ru.calvaro.lichnyi_kabinet_fl.data.enums.ScaleType;
import ru.calvaro.lichnyi_kabinet_fl.data.model.Csc;
import ru.calvaro.lichnyi_kabinet_fl.data.model.Notification;
import ru.calvaro.lichnyi_kabinet_fl.data.model.PersonalAccount;
import ru.calvaro.lichnyi_kabinet_fl.data.model.Scale;
import ru.calvaro.lichnyi_kabinet_fl.data.model.Tariff;
import ru.calvaro.lichnyi_kabinet_fl.utils.converter.DateConverter;
import ru.calvaro.lichnyi_kabinet_fl.utils.converter.NotificationTypeConverter;

/**
 * Every DAO method opens its own connection block on __db. The only instance state is that handle
 * plus the ten final adapters, so calls share nothing but the database itself. The annotation
 * silences unchecked and deprecation warnings for the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ErcProgressDao_Impl implements ErcProgressDao {
  // Database handle behind every method: performBlocking borrows a connection from it for each
  // call, and its invalidation tracker drives the three LiveData queries, which reload when a
  // write touches their table.
  private final RoomDatabase __db;

  // Upserts Csc rows with INSERT OR REPLACE; only insertCscList uses it.
  private final EntityInsertAdapter<Csc> __insertAdapterOfCsc;

  // Upserts PersonalAccount rows; when a REPLACE fires, the old colliding row goes and all 14
  // columns come from the new object.
  private final EntityInsertAdapter<PersonalAccount> __insertAdapterOfPersonalAccount;

  // Upserts one Scale at a time through insertScale, writing all 18 columns.
  private final EntityInsertAdapter<Scale> __insertAdapterOfScale;

  // Upserts Tariff rows for insertTariffList; Tariff has no delete or update adapter, so tariffs
  // leave the table only by accountNumber through removeTariffByAccountNumber.
  private final EntityInsertAdapter<Tariff> __insertAdapterOfTariff;

  // Upserts Notification rows, the viewed flag included, for insertNotification.
  private final EntityInsertAdapter<Notification> __insertAdapterOfNotification;

  // Deletes a PersonalAccount by its number alone; the other fields of the passed object are not
  // read.
  private final EntityDeleteOrUpdateAdapter<PersonalAccount> __deleteAdapterOfPersonalAccount;

  // Deletes a Scale by its scaleId, which is taken from the entity's guid.
  private final EntityDeleteOrUpdateAdapter<Scale> __deleteAdapterOfScale;

  // Deletes a Notification by its id.
  private final EntityDeleteOrUpdateAdapter<Notification> __deleteAdapterOfNotification;

  // Rewrites every column of the PersonalAccount row whose number matches the entity's number.
  private final EntityDeleteOrUpdateAdapter<PersonalAccount> __updateAdapterOfPersonalAccount;

  // Rewrites every column of the Scale row whose scaleId matches the entity's guid; updateScale
  // and updateDeviceScale both use it.
  private final EntityDeleteOrUpdateAdapter<Scale> __updateAdapterOfScale;

  // Creates all adapters once, so their SQL strings stay fixed for the object's lifetime. In each
  // adapter, the column list in createQuery and the indexes used in bind must agree, because
  // placeholders are filled purely by position: the first ? is index 1, the second index 2, and so
  // on. A shifted index writes a value into the wrong column without any error.
  public ErcProgressDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means that a row which breaks a primary key or unique constraint replaces
    // the stored row instead of failing, so inserting a Csc that is already present refreshes it.
    this.__insertAdapterOfCsc = new EntityInsertAdapter<Csc>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Csc` (`regId`,`lat`,`longitude`,`info1`,`info2`,`info3`,`info4`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final Csc entity) {
        // Every nullable object field follows this pattern: a null value is written as SQL NULL
        // through bindNull, and anything else goes through the typed binder for its column.
        if (entity.getRegId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getRegId());
        }
        // Latitude and longitude are the only Csc columns bound without a null branch; both go in
        // as doubles.
        statement.bindDouble(2, entity.getLat());
        statement.bindDouble(3, entity.getLongitude());
        // The four info texts fill placeholders 4 to 7, in the order they are named in the column
        // list.
        if (entity.getInfo1() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getInfo1());
        }
        if (entity.getInfo2() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getInfo2());
        }
        if (entity.getInfo3() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getInfo3());
        }
        if (entity.getInfo4() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getInfo4());
        }
      }
    };
    // The column order here must match the 14 bind indices below. The update adapter repeats the
    // same order and adds a 15th placeholder for the WHERE key.
    this.__insertAdapterOfPersonalAccount = new EntityInsertAdapter<PersonalAccount>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `PersonalAccount` (`number`,`numberForShow`,`tricAccountNumber`,`region`,`address`,`fio`,`debt`,`buildingType`,`tariffPayment`,`autoPaymentDay`,`autoPaymentGroupTypes`,`pin`,`debtDate`,`closeDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final PersonalAccount entity) {
        // number is the key column: the delete and update adapters and findPersonalAccountByNumber
        // all match on it, and the per-account scale and tariff queries take an account number to
        // match their accountNumber column.
        if (entity.getNumber() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getNumber());
        }
        // numberForShow is stored separately from number and is the second sort key in
        // getAllPersonalAccount.
        if (entity.getNumberForShow() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getNumberForShow());
        }
        if (entity.getTricAccountNumber() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTricAccountNumber());
        }
        if (entity.getRegion() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getRegion());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getAddress());
        }
        if (entity.getFio() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getFio());
        }
        // The indebtedness property lands in the column named debt, and the readers map debt back
        // through setIndebtedness; renaming either side breaks the round trip.
        if (entity.getIndebtedness() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, entity.getIndebtedness());
        }
        if (entity.getBuildingType() == null) {
          statement.bindNull(8);
        } else {
          // buildingType is an Integer written with bindLong, which widens it to 64 bits; the
          // readers narrow it back with an int cast.
          statement.bindLong(8, entity.getBuildingType());
        }
        // tariffPayment keeps three states: null becomes NULL, true becomes 1 and false becomes 0.
        // getTariffPayment is called twice, once for the null check and once for the value.
        final Integer _tmp = entity.getTariffPayment() == null ? null : (entity.getTariffPayment() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp);
        }
        if (entity.getAutoPaymentDay() == null) {
          statement.bindNull(10);
        } else {
          // autoPaymentDay is stored as a whole number; null stays NULL rather than becoming 0.
          statement.bindLong(10, entity.getAutoPaymentDay());
        }
        if (entity.getAutoPaymentGroupTypes() == null) {
          statement.bindNull(11);
        } else {
          // autoPaymentGroupTypes is stored as a single text value; no splitting or joining
          // happens in this class.
          statement.bindText(11, entity.getAutoPaymentGroupTypes());
        }
        if (entity.getPin() == null) {
          statement.bindNull(12);
        } else {
          // pin is stored as plain text like the other string columns, with no conversion in this
          // class.
          statement.bindText(12, entity.getPin());
        }
        // debtDate is turned into a Long by DateConverter.fromDate and bound as an integer; if the
        // converter returns null, NULL is written. updateDateDebt and the readers use the same
        // converter pair, so the stored number only has meaning through it.
        final Long _tmp_1 = DateConverter.fromDate(entity.getDebtDate());
        if (_tmp_1 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_1);
        }
        // closeDate goes through the same DateConverter step into the 14th placeholder.
        final Long _tmp_2 = DateConverter.fromDate(entity.getCloseDate());
        if (_tmp_2 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_2);
        }
      }
    };
    // The Scale column list has 18 entries. Several column names differ from the Java property
    // names, so the bind below pairs getters with columns by position, not by name.
    this.__insertAdapterOfScale = new EntityInsertAdapter<Scale>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Scale` (`scaleId`,`deviceNumb`,`scaleName`,`units`,`service`,`serviceCode`,`deviceType`,`lastCounterValue`,`counterValue`,`dateLastCounterValue`,`counterDigitsNumb`,`dateCalibration`,`errorMessage`,`mError`,`accountNumber`,`deviceScaleType`,`countValue`,`overZero`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final Scale entity) {
        // The guid property is written to scaleId, the column that the Scale delete and update
        // adapters and findScaleByGuid match on.
        if (entity.getGuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getGuid());
        }
        if (entity.getDeviceNumber() == null) {
          statement.bindNull(2);
        } else {
          // deviceNumb holds getDeviceNumber; getSuccessCount counts distinct values of this
          // column.
          statement.bindText(2, entity.getDeviceNumber());
        }
        if (entity.getScaleName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getScaleName());
        }
        if (entity.getUnits() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getUnits());
        }
        if (entity.getService() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getService());
        }
        // getScaleType is stored in the serviceCode column and read back through setScaleType. The
        // success, error and empty-scale queries group sibling scales by this serviceCode value,
        // so it decides which scales are judged together.
        if (entity.getScaleType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getScaleType());
        }
        if (entity.getDeviceType() == null) {
          statement.bindNull(7);
        } else {
          // deviceType is free text here; it is separate from deviceScaleType, which goes through
          // ScaleType further down.
          statement.bindText(7, entity.getDeviceType());
        }
        if (entity.getLastCounterValue() == null) {
          statement.bindNull(8);
        } else {
          // lastCounterValue is kept as a nullable double; none of the queries in this class
          // filter on it.
          statement.bindDouble(8, entity.getLastCounterValue());
        }
        // Whether counterValue is NULL is the test the success, error and empty-scale queries turn
        // on, so a null here must stay NULL and not default to 0.
        if (entity.getCounterValue() == null) {
          statement.bindNull(9);
        } else {
          statement.bindDouble(9, entity.getCounterValue());
        }
        // dateLastCounterValue is encoded by DateConverter.fromDate.
        // getEmptyScaleByBetweenDateByNumber compares this stored number with its from and to
        // arguments, so callers must pass bounds in the same encoding.
        final Long _tmp = DateConverter.fromDate(entity.getDateLastCounterValue());
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp);
        }
        if (entity.getCounterDigits() == null) {
          statement.bindNull(11);
        } else {
          // getCounterDigits is written as a double into counterDigitsNumb.
          statement.bindDouble(11, entity.getCounterDigits());
        }
        if (entity.getDateCalibration() == null) {
          statement.bindNull(12);
        } else {
          // dateCalibration is a plain string column and does not pass through DateConverter,
          // unlike dateLastCounterValue.
          statement.bindText(12, entity.getDateCalibration());
        }
        // A non-null errorMessage puts a scale into the result of getErrorScaleByNumber and keeps
        // it out of the success queries.
        if (entity.getErrorMessage() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getErrorMessage());
        }
        if (entity.getError() == null) {
          statement.bindNull(14);
        } else {
          // getError fills the mError column as an integer.
          statement.bindLong(14, entity.getError());
        }
        // accountNumber links the scale to an account number; every per-account scale query and
        // removeAllScaleByNumber filter on it.
        if (entity.getAccountNumber() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getAccountNumber());
        }
        // ScaleType.getScaleTypeInt turns the device scale type into an Integer, and a null result
        // is written as NULL. The readers reverse this step with ScaleType.getScaleType.
        final Integer _tmp_1 = ScaleType.getScaleTypeInt(entity.getDeviceScaleType());
        if (_tmp_1 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_1);
        }
        // countValue is a nullable double kept apart from counterValue; no filter in this class
        // uses it.
        if (entity.getCountValue() == null) {
          statement.bindNull(17);
        } else {
          statement.bindDouble(17, entity.getCountValue());
        }
        // overZero is a primitive boolean, so it is always written, as 1 or 0, and never as NULL.
        final int _tmp_2 = entity.getOverZero() ? 1 : 0;
        statement.bindLong(18, _tmp_2);
      }
    };
    // Tariff has 11 columns and only an insert adapter; rows leave the table through
    // removeTariffByAccountNumber.
    this.__insertAdapterOfTariff = new EntityInsertAdapter<Tariff>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Tariff` (`serviceCode`,`serviceProvider`,`service`,`tariff`,`debt`,`sum`,`paymentAllowed`,`prepaymentAllowed`,`groupCode`,`groupType`,`accountNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final Tariff entity) {
        if (entity.getServiceCode() == null) {
          statement.bindNull(1);
        } else {
          // serviceCode is the sort key of getAllTariffByNumber.
          statement.bindText(1, entity.getServiceCode());
        }
        if (entity.getServiceProvider() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getServiceProvider());
        }
        if (entity.getService() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getService());
        }
        if (entity.getTariff() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getTariff());
        }
        if (entity.getDebt() == null) {
          statement.bindNull(5);
        } else {
          // debt and sum are nullable doubles; a missing amount stays NULL instead of becoming
          // 0.0.
          statement.bindDouble(5, entity.getDebt());
        }
        if (entity.getSum() == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, entity.getSum());
        }
        if (entity.getPaymentAllowed() == null) {
          statement.bindNull(7);
        } else {
          // paymentAllowed and prepaymentAllowed are Integers stored with bindLong, not booleans,
          // so any stored number comes back unchanged on read.
          statement.bindLong(7, entity.getPaymentAllowed());
        }
        if (entity.getPrepaymentAllowed() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getPrepaymentAllowed());
        }
        if (entity.getGroupCode() == null) {
          statement.bindNull(9);
        } else {
          // groupCode is the second filter of getTariffByNumberAndGroupCode.
          statement.bindLong(9, entity.getGroupCode());
        }
        if (entity.getGroupType() == null) {
          statement.bindNull(10);
        } else {
          // groupType is stored as an integer; nothing in this class filters on it.
          statement.bindLong(10, entity.getGroupType());
        }
        if (entity.getAccountNumber() == null) {
          statement.bindNull(11);
        } else {
          // accountNumber ties the tariff to an account for getAllTariffByNumber and
          // removeTariffByAccountNumber.
          statement.bindText(11, entity.getAccountNumber());
        }
      }
    };
    // Notification rows carry six columns; when a REPLACE fires, all six come from the new object,
    // viewed included.
    this.__insertAdapterOfNotification = new EntityInsertAdapter<Notification>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Notification` (`id`,`viewed`,`title`,`text`,`type`,`createdDate`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final Notification entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        // viewed is always written as 1 or 0; getFirstNotificationRestrict looks for 0 and
        // SetNotificationViewed writes 1.
        final int _tmp = entity.getViewed() ? 1 : 0;
        statement.bindLong(2, _tmp);
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTitle());
        }
        if (entity.getText() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getText());
        }
        // NotificationTypeConverter.fromType maps the type to text; getFirstNotificationRestrict
        // compares that stored text with the literal 'restrict'.
        final String _tmp_1 = NotificationTypeConverter.fromType(entity.getType());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp_1);
        }
        // createdDate goes through DateConverter like the other dates and is the sort key of
        // getFirstNotificationRestrict.
        final Long _tmp_2 = DateConverter.fromDate(entity.getCreatedDate());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_2);
        }
      }
    };
    // The DELETE needs only the key; a number that matches no row deletes nothing and raises no
    // error.
    this.__deleteAdapterOfPersonalAccount = new EntityDeleteOrUpdateAdapter<PersonalAccount>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `PersonalAccount` WHERE `number` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final PersonalAccount entity) {
        // A null number binds NULL, and number = NULL is never true in SQL, so such a delete
        // removes no row.
        if (entity.getNumber() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getNumber());
        }
      }
    };
    // Deletes by scaleId, using the same guid that the insert adapter wrote there.
    this.__deleteAdapterOfScale = new EntityDeleteOrUpdateAdapter<Scale>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `Scale` WHERE `scaleId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final Scale entity) {
        if (entity.getGuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getGuid());
        }
      }
    };
    // Deletes by id; the other Notification fields are ignored.
    this.__deleteAdapterOfNotification = new EntityDeleteOrUpdateAdapter<Notification>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `Notification` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final Notification entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
      }
    };
    // UPDATE OR ABORT overwrites all 14 columns of the matching row. If a constraint fails, the
    // changes made by this statement are undone and an exception reaches the caller.
    this.__updateAdapterOfPersonalAccount = new EntityDeleteOrUpdateAdapter<PersonalAccount>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `PersonalAccount` SET `number` = ?,`numberForShow` = ?,`tricAccountNumber` = ?,`region` = ?,`address` = ?,`fio` = ?,`debt` = ?,`buildingType` = ?,`tariffPayment` = ?,`autoPaymentDay` = ?,`autoPaymentGroupTypes` = ?,`pin` = ?,`debtDate` = ?,`closeDate` = ? WHERE `number` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final PersonalAccount entity) {
        // Placeholder 1 sets number to the entity's own number, which is also the WHERE key at
        // placeholder 15. This update therefore cannot change a row's number: an entity holding
        // number X only ever touches the row already keyed X.
        if (entity.getNumber() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getNumber());
        }
        if (entity.getNumberForShow() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getNumberForShow());
        }
        if (entity.getTricAccountNumber() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTricAccountNumber());
        }
        if (entity.getRegion() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getRegion());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getAddress());
        }
        if (entity.getFio() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getFio());
        }
        // As in the insert adapter, indebtedness is written to the debt column.
        if (entity.getIndebtedness() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, entity.getIndebtedness());
        }
        if (entity.getBuildingType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getBuildingType());
        }
        // tariffPayment uses the same three-state mapping as in the insert: null, 1 or 0.
        final Integer _tmp = entity.getTariffPayment() == null ? null : (entity.getTariffPayment() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp);
        }
        if (entity.getAutoPaymentDay() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getAutoPaymentDay());
        }
        if (entity.getAutoPaymentGroupTypes() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getAutoPaymentGroupTypes());
        }
        if (entity.getPin() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getPin());
        }
        // Dates use DateConverter.fromDate exactly as the insert does, so updated and inserted
        // rows encode dates the same way.
        final Long _tmp_1 = DateConverter.fromDate(entity.getDebtDate());
        if (_tmp_1 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_1);
        }
        final Long _tmp_2 = DateConverter.fromDate(entity.getCloseDate());
        if (_tmp_2 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_2);
        }
        // The WHERE key is bound last, from the same getNumber value as placeholder 1.
        if (entity.getNumber() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getNumber());
        }
      }
    };
    // The Scale update has 19 placeholders: the 18 columns in the insert's order, then scaleId
    // again for the WHERE clause.
    this.__updateAdapterOfScale = new EntityDeleteOrUpdateAdapter<Scale>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `Scale` SET `scaleId` = ?,`deviceNumb` = ?,`scaleName` = ?,`units` = ?,`service` = ?,`serviceCode` = ?,`deviceType` = ?,`lastCounterValue` = ?,`counterValue` = ?,`dateLastCounterValue` = ?,`counterDigitsNumb` = ?,`dateCalibration` = ?,`errorMessage` = ?,`mError` = ?,`accountNumber` = ?,`deviceScaleType` = ?,`countValue` = ?,`overZero` = ? WHERE `scaleId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final Scale entity) {
        if (entity.getGuid() == null) {
          statement.bindNull(1);
        } else {
          // scaleId is set to the guid it is already matched by, so the row keeps its key.
          statement.bindText(1, entity.getGuid());
        }
        if (entity.getDeviceNumber() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getDeviceNumber());
        }
        if (entity.getScaleName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getScaleName());
        }
        if (entity.getUnits() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getUnits());
        }
        if (entity.getService() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getService());
        }
        if (entity.getScaleType() == null) {
          statement.bindNull(6);
        } else {
          // As in the insert, the scaleType property is written into serviceCode.
          statement.bindText(6, entity.getScaleType());
        }
        if (entity.getDeviceType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getDeviceType());
        }
        if (entity.getLastCounterValue() == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, entity.getLastCounterValue());
        }
        if (entity.getCounterValue() == null) {
          statement.bindNull(9);
        } else {
          statement.bindDouble(9, entity.getCounterValue());
        }
        final Long _tmp = DateConverter.fromDate(entity.getDateLastCounterValue());
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp);
        }
        if (entity.getCounterDigits() == null) {
          statement.bindNull(11);
        } else {
          statement.bindDouble(11, entity.getCounterDigits());
        }
        if (entity.getDateCalibration() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getDateCalibration());
        }
        if (entity.getErrorMessage() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getErrorMessage());
        }
        if (entity.getError() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getError());
        }
        if (entity.getAccountNumber() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getAccountNumber());
        }
        // deviceScaleType is converted through ScaleType.getScaleTypeInt, the same as on the
        // insert path.
        final Integer _tmp_1 = ScaleType.getScaleTypeInt(entity.getDeviceScaleType());
        if (_tmp_1 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_1);
        }
        if (entity.getCountValue() == null) {
          statement.bindNull(17);
        } else {
          statement.bindDouble(17, entity.getCountValue());
        }
        final int _tmp_2 = entity.getOverZero() ? 1 : 0;
        // overZero is written as 1 or 0 with no null case.
        statement.bindLong(18, _tmp_2);
        // Placeholder 19 is the WHERE key, taken from getGuid like placeholder 1.
        if (entity.getGuid() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getGuid());
        }
      }
    };
  }

  // Blocks the calling thread until the insert finishes. The flags ask for a writable connection
  // and a transaction, so the list is stored as one unit: if one row throws, none of the list is
  // kept.
  @Override
  public void insertCscList(final List<Csc> accountList) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The adapter rebinds its prepared statement for each element; an empty list writes nothing.
      __insertAdapterOfCsc.insert(_connection, accountList);
      // The block returns null because there is no result to pass back.
      return null;
    });
  }

  // Takes a list despite its singular name; each account is upserted by the same INSERT OR
  // REPLACE.
  @Override
  public void insertPersonalAccount(final List<PersonalAccount> accountList) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfPersonalAccount.insert(_connection, accountList);
      return null;
    });
  }

  // Inserts a single Scale in its own transaction; a stored row that conflicts on a key is
  // replaced.
  @Override
  public void insertScale(final Scale scale) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfScale.insert(_connection, scale);
      return null;
    });
  }

  // Upserts every tariff in the list in one transaction. The account's existing tariffs are not
  // removed first; removeTariffByAccountNumber is the separate step that clears them.
  @Override
  public void insertTariffList(final List<Tariff> tariffList) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfTariff.insert(_connection, tariffList);
      return null;
    });
  }

  // Upserts the notifications in one transaction. When a REPLACE fires, the stored row is replaced
  // whole, viewed included, so a notification marked viewed takes whatever viewed value the new
  // object carries.
  @Override
  public void insertNotification(final List<Notification> notificationList) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfNotification.insert(_connection, notificationList);
      return null;
    });
  }

  // Deletes the account row matched by number inside a transaction. This method does not touch
  // scale or tariff rows; removeAllScaleByNumber and removeTariffByAccountNumber delete those by
  // account number.
  @Override
  public void removePersonalAccount(final PersonalAccount account) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfPersonalAccount.handle(_connection, account);
      return null;
    });
  }

  // Deletes one scale by scaleId; a scale that is not present leaves the table unchanged.
  @Override
  public void removeScale(final Scale scale) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfScale.handle(_connection, scale);
      return null;
    });
  }

  // Deletes one notification by id, in its own transaction.
  @Override
  public void removeNotification(final Notification notification) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfNotification.handle(_connection, notification);
      return null;
    });
  }

  // Runs the full-row update in a transaction. The changed-row count from handle is discarded, so
  // updating an account that is not stored does nothing and reports nothing; insertPersonalAccount
  // is the path that creates rows.
  @Override
  public void updatePersonalAccount(final PersonalAccount account) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfPersonalAccount.handle(_connection, account);
      return null;
    });
  }

  // Applies the full-row Scale update for one entity; an unknown guid changes no row.
  @Override
  public void updateScale(final Scale scale) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfScale.handle(_connection, scale);
      return null;
    });
  }

  // handleMultiple runs the same UPDATE once per scale in the list, all inside one transaction, so
  // either every update is kept or, if one throws, none is.
  @Override
  public void updateDeviceScale(final List<Scale> scales) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfScale.handleMultiple(_connection, scales);
      return null;
    });
  }

  // Reads on a read-only connection with no transaction. A null regId binds NULL, regId = NULL
  // matches no row, and the result is an empty list.
  @Override
  public List<Csc> getCscListByRegId(final String regId) {
    final String _sql = "select * from Csc where regId = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (regId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, regId);
        }
        // Column positions are resolved by name once per call, before any row is read.
        // getColumnIndexOrThrow throws if select * stops returning a column of that name, for
        // example after the table loses or renames it.
        final int _columnIndexOfRegId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "regId");
        final int _columnIndexOfLat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lat");
        final int _columnIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "longitude");
        final int _columnIndexOfInfo1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "info1");
        final int _columnIndexOfInfo2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "info2");
        final int _columnIndexOfInfo3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "info3");
        final int _columnIndexOfInfo4 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "info4");
        final List<Csc> _result = new ArrayList<Csc>();
        // step() advances to the next row and returns false when none is left, so no match gives
        // an empty list, never null.
        while (_stmt.step()) {
          final Csc _item;
          final String _tmpRegId;
          if (_stmt.isNull(_columnIndexOfRegId)) {
            _tmpRegId = null;
          } else {
            _tmpRegId = _stmt.getText(_columnIndexOfRegId);
          }
          // lat and longitude are read with getDouble and no NULL test. SQLite reports a NULL as
          // 0.0, so a missing coordinate arrives as 0.0.
          final double _tmpLat;
          _tmpLat = _stmt.getDouble(_columnIndexOfLat);
          final double _tmpLongitude;
          _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude);
          final String _tmpInfo1;
          if (_stmt.isNull(_columnIndexOfInfo1)) {
            _tmpInfo1 = null;
          } else {
            _tmpInfo1 = _stmt.getText(_columnIndexOfInfo1);
          }
          final String _tmpInfo2;
          if (_stmt.isNull(_columnIndexOfInfo2)) {
            _tmpInfo2 = null;
          } else {
            _tmpInfo2 = _stmt.getText(_columnIndexOfInfo2);
          }
          final String _tmpInfo3;
          if (_stmt.isNull(_columnIndexOfInfo3)) {
            _tmpInfo3 = null;
          } else {
            _tmpInfo3 = _stmt.getText(_columnIndexOfInfo3);
          }
          final String _tmpInfo4;
          if (_stmt.isNull(_columnIndexOfInfo4)) {
            _tmpInfo4 = null;
          } else {
            _tmpInfo4 = _stmt.getText(_columnIndexOfInfo4);
          }
          // Csc is built with its seven-argument constructor in table column order.
          // PersonalAccount, Scale and Tariff are instead built empty and filled by setters.
          _item = new Csc(_tmpRegId,_tmpLat,_tmpLongitude,_tmpInfo1,_tmpInfo2,_tmpInfo3,_tmpInfo4);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when a column lookup or a read throws.
        _stmt.close();
      }
    });
  }

  // Returns every Csc row. With no ORDER BY, the order is whatever SQLite yields; the row mapping
  // is the same as in getCscListByRegId.
  @Override
  public List<Csc> getAllCscList() {
    final String _sql = "select * from Csc";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfRegId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "regId");
        final int _columnIndexOfLat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lat");
        final int _columnIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "longitude");
        final int _columnIndexOfInfo1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "info1");
        final int _columnIndexOfInfo2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "info2");
        final int _columnIndexOfInfo3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "info3");
        final int _columnIndexOfInfo4 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "info4");
        final List<Csc> _result = new ArrayList<Csc>();
        while (_stmt.step()) {
          final Csc _item;
          final String _tmpRegId;
          if (_stmt.isNull(_columnIndexOfRegId)) {
            _tmpRegId = null;
          } else {
            _tmpRegId = _stmt.getText(_columnIndexOfRegId);
          }
          final double _tmpLat;
          _tmpLat = _stmt.getDouble(_columnIndexOfLat);
          final double _tmpLongitude;
          _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude);
          final String _tmpInfo1;
          if (_stmt.isNull(_columnIndexOfInfo1)) {
            _tmpInfo1 = null;
          } else {
            _tmpInfo1 = _stmt.getText(_columnIndexOfInfo1);
          }
          final String _tmpInfo2;
          if (_stmt.isNull(_columnIndexOfInfo2)) {
            _tmpInfo2 = null;
          } else {
            _tmpInfo2 = _stmt.getText(_columnIndexOfInfo2);
          }
          final String _tmpInfo3;
          if (_stmt.isNull(_columnIndexOfInfo3)) {
            _tmpInfo3 = null;
          } else {
            _tmpInfo3 = _stmt.getText(_columnIndexOfInfo3);
          }
          final String _tmpInfo4;
          if (_stmt.isNull(_columnIndexOfInfo4)) {
            _tmpInfo4 = null;
          } else {
            _tmpInfo4 = _stmt.getText(_columnIndexOfInfo4);
          }
          _item = new Csc(_tmpRegId,_tmpLat,_tmpLongitude,_tmpInfo1,_tmpInfo2,_tmpInfo3,_tmpInfo4);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Sorted by region descending, then numberForShow ascending, then number. SQLite ranks NULL
  // below every value, so accounts with no region come last and, inside one region, a NULL
  // numberForShow comes first. Example: regions B, A and NULL come out as B, A, NULL.
  @Override
  public List<PersonalAccount> getAllPersonalAccount() {
    final String _sql = "select * from PersonalAccount order by region desc, numberForShow, number";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
        final int _columnIndexOfNumberForShow = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "numberForShow");
        final int _columnIndexOfTricAccountNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tricAccountNumber");
        final int _columnIndexOfRegion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "region");
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfFio = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fio");
        // The position of the debt column is kept under the indebtedness name, matching the
        // property it fills.
        final int _columnIndexOfIndebtedness = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "debt");
        final int _columnIndexOfBuildingType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "buildingType");
        final int _columnIndexOfTariffPayment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tariffPayment");
        final int _columnIndexOfAutoPaymentDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "autoPaymentDay");
        final int _columnIndexOfAutoPaymentGroupTypes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "autoPaymentGroupTypes");
        final int _columnIndexOfPin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pin");
        final int _columnIndexOfDebtDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "debtDate");
        final int _columnIndexOfCloseDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "closeDate");
        final List<PersonalAccount> _result = new ArrayList<PersonalAccount>();
        while (_stmt.step()) {
          final PersonalAccount _item;
          // Each row gets a new PersonalAccount, filled one column at a time through setters.
          _item = new PersonalAccount();
          final String _tmpNumber;
          if (_stmt.isNull(_columnIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = _stmt.getText(_columnIndexOfNumber);
          }
          _item.setNumber(_tmpNumber);
          final String _tmpNumberForShow;
          if (_stmt.isNull(_columnIndexOfNumberForShow)) {
            _tmpNumberForShow = null;
          } else {
            _tmpNumberForShow = _stmt.getText(_columnIndexOfNumberForShow);
          }
          _item.setNumberForShow(_tmpNumberForShow);
          final String _tmpTricAccountNumber;
          if (_stmt.isNull(_columnIndexOfTricAccountNumber)) {
            _tmpTricAccountNumber = null;
          } else {
            _tmpTricAccountNumber = _stmt.getText(_columnIndexOfTricAccountNumber);
          }
          _item.setTricAccountNumber(_tmpTricAccountNumber);
          final String _tmpRegion;
          if (_stmt.isNull(_columnIndexOfRegion)) {
            _tmpRegion = null;
          } else {
            _tmpRegion = _stmt.getText(_columnIndexOfRegion);
          }
          _item.setRegion(_tmpRegion);
          final String _tmpAddress;
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          _item.setAddress(_tmpAddress);
          final String _tmpFio;
          if (_stmt.isNull(_columnIndexOfFio)) {
            _tmpFio = null;
          } else {
            _tmpFio = _stmt.getText(_columnIndexOfFio);
          }
          _item.setFio(_tmpFio);
          final Double _tmpIndebtedness;
          if (_stmt.isNull(_columnIndexOfIndebtedness)) {
            _tmpIndebtedness = null;
          } else {
            // debt is read into a Double, so a NULL stays null instead of becoming 0.0.
            _tmpIndebtedness = _stmt.getDouble(_columnIndexOfIndebtedness);
          }
          _item.setIndebtedness(_tmpIndebtedness);
          final Integer _tmpBuildingType;
          if (_stmt.isNull(_columnIndexOfBuildingType)) {
            _tmpBuildingType = null;
          } else {
            // The int cast narrows the 64-bit value; a stored number beyond int range keeps only
            // its low 32 bits, so 4294967297 reads back as 1.
            _tmpBuildingType = (int) (_stmt.getLong(_columnIndexOfBuildingType));
          }
          _item.setBuildingType(_tmpBuildingType);
          final Boolean _tmpTariffPayment;
          final Integer _tmp;
          if (_stmt.isNull(_columnIndexOfTariffPayment)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(_columnIndexOfTariffPayment));
          }
          // Any non-zero stored value becomes true, zero becomes false and NULL stays null; a
          // stored 2 reads back as true.
          _tmpTariffPayment = _tmp == null ? null : _tmp != 0;
          _item.setTariffPayment(_tmpTariffPayment);
          final Integer _tmpAutoPaymentDay;
          if (_stmt.isNull(_columnIndexOfAutoPaymentDay)) {
            _tmpAutoPaymentDay = null;
          } else {
            _tmpAutoPaymentDay = (int) (_stmt.getLong(_columnIndexOfAutoPaymentDay));
          }
          _item.setAutoPaymentDay(_tmpAutoPaymentDay);
          final String _tmpAutoPaymentGroupTypes;
          if (_stmt.isNull(_columnIndexOfAutoPaymentGroupTypes)) {
            _tmpAutoPaymentGroupTypes = null;
          } else {
            _tmpAutoPaymentGroupTypes = _stmt.getText(_columnIndexOfAutoPaymentGroupTypes);
          }
          _item.setAutoPaymentGroupTypes(_tmpAutoPaymentGroupTypes);
          final String _tmpPin;
          if (_stmt.isNull(_columnIndexOfPin)) {
            _tmpPin = null;
          } else {
            _tmpPin = _stmt.getText(_columnIndexOfPin);
          }
          _item.setPin(_tmpPin);
          final Long _tmp_1;
          if (_stmt.isNull(_columnIndexOfDebtDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfDebtDate);
          }
          // DateConverter.toDate receives the nullable Long exactly as read, so a NULL column
          // hands it null.
          _item.setDebtDate(DateConverter.toDate(_tmp_1));
          final Long _tmp_2;
          if (_stmt.isNull(_columnIndexOfCloseDate)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfCloseDate);
          }
          _item.setCloseDate(DateConverter.toDate(_tmp_2));
          _result.add(_item);
        }
        // The list keeps the ORDER BY sequence, so callers receive it already sorted.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Runs the same query and mapping as getAllPersonalAccount, but wrapped in LiveData. The lambda
  // runs when the LiveData becomes active and again after each write the invalidation tracker
  // reports on PersonalAccount, and every run builds a new list.
  @Override
  public LiveData<List<PersonalAccount>> getAllPersonalAccountLive() {
    final String _sql = "select * from PersonalAccount order by region desc, numberForShow, number";
    // The table array names the only table whose writes trigger a reload; false means the query is
    // not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"PersonalAccount"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
        final int _columnIndexOfNumberForShow = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "numberForShow");
        final int _columnIndexOfTricAccountNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tricAccountNumber");
        final int _columnIndexOfRegion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "region");
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfFio = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fio");
        final int _columnIndexOfIndebtedness = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "debt");
        final int _columnIndexOfBuildingType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "buildingType");
        final int _columnIndexOfTariffPayment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tariffPayment");
        final int _columnIndexOfAutoPaymentDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "autoPaymentDay");
        final int _columnIndexOfAutoPaymentGroupTypes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "autoPaymentGroupTypes");
        final int _columnIndexOfPin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pin");
        final int _columnIndexOfDebtDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "debtDate");
        final int _columnIndexOfCloseDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "closeDate");
        // A fresh ArrayList on each run means observers receive a new list object on every reload
        // rather than changes to the previous one.
        final List<PersonalAccount> _result = new ArrayList<PersonalAccount>();
        while (_stmt.step()) {
          final PersonalAccount _item;
          _item = new PersonalAccount();
          final String _tmpNumber;
          if (_stmt.isNull(_columnIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = _stmt.getText(_columnIndexOfNumber);
          }
          _item.setNumber(_tmpNumber);
          final String _tmpNumberForShow;
          if (_stmt.isNull(_columnIndexOfNumberForShow)) {
            _tmpNumberForShow = null;
          } else {
            _tmpNumberForShow = _stmt.getText(_columnIndexOfNumberForShow);
          }
          _item.setNumberForShow(_tmpNumberForShow);
          final String _tmpTricAccountNumber;
          if (_stmt.isNull(_columnIndexOfTricAccountNumber)) {
            _tmpTricAccountNumber = null;
          } else {
            _tmpTricAccountNumber = _stmt.getText(_columnIndexOfTricAccountNumber);
          }
          _item.setTricAccountNumber(_tmpTricAccountNumber);
          final String _tmpRegion;
          if (_stmt.isNull(_columnIndexOfRegion)) {
            _tmpRegion = null;
          } else {
            _tmpRegion = _stmt.getText(_columnIndexOfRegion);
          }
          _item.setRegion(_tmpRegion);
          final String _tmpAddress;
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          _item.setAddress(_tmpAddress);
          final String _tmpFio;
          if (_stmt.isNull(_columnIndexOfFio)) {
            _tmpFio = null;
          } else {
            _tmpFio = _stmt.getText(_columnIndexOfFio);
          }
          _item.setFio(_tmpFio);
          final Double _tmpIndebtedness;
          if (_stmt.isNull(_columnIndexOfIndebtedness)) {
            _tmpIndebtedness = null;
          } else {
            _tmpIndebtedness = _stmt.getDouble(_columnIndexOfIndebtedness);
          }
          _item.setIndebtedness(_tmpIndebtedness);
          final Integer _tmpBuildingType;
          if (_stmt.isNull(_columnIndexOfBuildingType)) {
            _tmpBuildingType = null;
          } else {
            _tmpBuildingType = (int) (_stmt.getLong(_columnIndexOfBuildingType));
          }
          _item.setBuildingType(_tmpBuildingType);
          final Boolean _tmpTariffPayment;
          final Integer _tmp;
          if (_stmt.isNull(_columnIndexOfTariffPayment)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(_columnIndexOfTariffPayment));
          }
          // Stored tariffPayment values map back the same way as in the blocking reader: non-zero
          // gives true, zero gives false, and NULL gives null.
          _tmpTariffPayment = _tmp == null ? null : _tmp != 0;
          _item.setTariffPayment(_tmpTariffPayment);
          final Integer _tmpAutoPaymentDay;
          if (_stmt.isNull(_columnIndexOfAutoPaymentDay)) {
            _tmpAutoPaymentDay = null;
          } else {
            _tmpAutoPaymentDay = (int) (_stmt.getLong(_columnIndexOfAutoPaymentDay));
          }
          _item.setAutoPaymentDay(_tmpAutoPaymentDay);
          final String _tmpAutoPaymentGroupTypes;
          if (_stmt.isNull(_columnIndexOfAutoPaymentGroupTypes)) {
            _tmpAutoPaymentGroupTypes = null;
          } else {
            _tmpAutoPaymentGroupTypes = _stmt.getText(_columnIndexOfAutoPaymentGroupTypes);
          }
          _item.setAutoPaymentGroupTypes(_tmpAutoPaymentGroupTypes);
          final String _tmpPin;
          if (_stmt.isNull(_columnIndexOfPin)) {
            _tmpPin = null;
          } else {
            _tmpPin = _stmt.getText(_columnIndexOfPin);
          }
          _item.setPin(_tmpPin);
          final Long _tmp_1;
          if (_stmt.isNull(_columnIndexOfDebtDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfDebtDate);
          }
          _item.setDebtDate(DateConverter.toDate(_tmp_1));
          final Long _tmp_2;
          if (_stmt.isNull(_columnIndexOfCloseDate)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfCloseDate);
          }
          _item.setCloseDate(DateConverter.toDate(_tmp_2));
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Looks up one account by its number. The query has no LIMIT, but only the first row is read.
  @Override
  public PersonalAccount findPersonalAccountByNumber(final String number) {
    final String _sql = "select * from PersonalAccount where number = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Placeholder indexes start at 1; a null number binds NULL, matches nothing and leads to a
        // null result.
        int _argIndex = 1;
        if (number == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, number);
        }
        final int _columnIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
        final int _columnIndexOfNumberForShow = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "numberForShow");
        final int _columnIndexOfTricAccountNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tricAccountNumber");
        final int _columnIndexOfRegion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "region");
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfFio = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fio");
        final int _columnIndexOfIndebtedness = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "debt");
        final int _columnIndexOfBuildingType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "buildingType");
        final int _columnIndexOfTariffPayment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tariffPayment");
        final int _columnIndexOfAutoPaymentDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "autoPaymentDay");
        final int _columnIndexOfAutoPaymentGroupTypes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "autoPaymentGroupTypes");
        final int _columnIndexOfPin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pin");
        final int _columnIndexOfDebtDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "debtDate");
        final int _columnIndexOfCloseDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "closeDate");
        final PersonalAccount _result;
        // A single step reads the first row only; if none matched, the method returns null rather
        // than an empty account.
        if (_stmt.step()) {
          _result = new PersonalAccount();
          final String _tmpNumber;
          if (_stmt.isNull(_columnIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = _stmt.getText(_columnIndexOfNumber);
          }
          _result.setNumber(_tmpNumber);
          final String _tmpNumberForShow;
          if (_stmt.isNull(_columnIndexOfNumberForShow)) {
            _tmpNumberForShow = null;
          } else {
            _tmpNumberForShow = _stmt.getText(_columnIndexOfNumberForShow);
          }
          _result.setNumberForShow(_tmpNumberForShow);
          final String _tmpTricAccountNumber;
          if (_stmt.isNull(_columnIndexOfTricAccountNumber)) {
            _tmpTricAccountNumber = null;
          } else {
            _tmpTricAccountNumber = _stmt.getText(_columnIndexOfTricAccountNumber);
          }
          _result.setTricAccountNumber(_tmpTricAccountNumber);
          final String _tmpRegion;
          if (_stmt.isNull(_columnIndexOfRegion)) {
            _tmpRegion = null;
          } else {
            _tmpRegion = _stmt.getText(_columnIndexOfRegion);
          }
          _result.setRegion(_tmpRegion);
          final String _tmpAddress;
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          _result.setAddress(_tmpAddress);
          final String _tmpFio;
          if (_stmt.isNull(_columnIndexOfFio)) {
            _tmpFio = null;
          } else {
            _tmpFio = _stmt.getText(_columnIndexOfFio);
          }
          _result.setFio(_tmpFio);
          final Double _tmpIndebtedness;
          if (_stmt.isNull(_columnIndexOfIndebtedness)) {
            _tmpIndebtedness = null;
          } else {
            _tmpIndebtedness = _stmt.getDouble(_columnIndexOfIndebtedness);
          }
          _result.setIndebtedness(_tmpIndebtedness);
          final Integer _tmpBuildingType;
          if (_stmt.isNull(_columnIndexOfBuildingType)) {
            _tmpBuildingType = null;
          } else {
            _tmpBuildingType = (int) (_stmt.getLong(_columnIndexOfBuildingType));
          }
          _result.setBuildingType(_tmpBuildingType);
          final Boolean _tmpTariffPayment;
          final Integer _tmp;
          if (_stmt.isNull(_columnIndexOfTariffPayment)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(_columnIndexOfTariffPayment));
          }
          _tmpTariffPayment = _tmp == null ? null : _tmp != 0;
          _result.setTariffPayment(_tmpTariffPayment);
          final Integer _tmpAutoPaymentDay;
          if (_stmt.isNull(_columnIndexOfAutoPaymentDay)) {
            _tmpAutoPaymentDay = null;
          } else {
            _tmpAutoPaymentDay = (int) (_stmt.getLong(_columnIndexOfAutoPaymentDay));
          }
          _result.setAutoPaymentDay(_tmpAutoPaymentDay);
          final String _tmpAutoPaymentGroupTypes;
          if (_stmt.isNull(_columnIndexOfAutoPaymentGroupTypes)) {
            _tmpAutoPaymentGroupTypes = null;
          } else {
            _tmpAutoPaymentGroupTypes = _stmt.getText(_columnIndexOfAutoPaymentGroupTypes);
          }
          _result.setAutoPaymentGroupTypes(_tmpAutoPaymentGroupTypes);
          final String _tmpPin;
          if (_stmt.isNull(_columnIndexOfPin)) {
            _tmpPin = null;
          } else {
            _tmpPin = _stmt.getText(_columnIndexOfPin);
          }
          _result.setPin(_tmpPin);
          final Long _tmp_1;
          if (_stmt.isNull(_columnIndexOfDebtDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfDebtDate);
          }
          // debtDate and closeDate are decoded through DateConverter.toDate, as in the list
          // readers.
          _result.setDebtDate(DateConverter.toDate(_tmp_1));
          final Long _tmp_2;
          if (_stmt.isNull(_columnIndexOfCloseDate)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfCloseDate);
          }
          _result.setCloseDate(DateConverter.toDate(_tmp_2));
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Fetches one scale by scaleId. The lower-case table name still reaches the Scale table, because
  // SQLite matches table names without regard to case.
  @Override
  public Scale findScaleByGuid(final String guid) {
    final String _sql = "select * from scale where scaleId = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (guid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, guid);
        }
        // The scaleId column fills the guid property.
        final int _columnIndexOfGuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scaleId");
        final int _columnIndexOfDeviceNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceNumb");
        final int _columnIndexOfScaleName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scaleName");
        final int _columnIndexOfUnits = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "units");
        final int _columnIndexOfService = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "service");
        // serviceCode is read into the scaleType property, reversing the mapping used on insert.
        final int _columnIndexOfScaleType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "serviceCode");
        final int _columnIndexOfDeviceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceType");
        final int _columnIndexOfLastCounterValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastCounterValue");
        final int _columnIndexOfCounterValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "counterValue");
        final int _columnIndexOfDateLastCounterValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dateLastCounterValue");
        // counterDigitsNumb feeds setCounterDigits.
        final int _columnIndexOfCounterDigits = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "counterDigitsNumb");
        final int _columnIndexOfDateCalibration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dateCalibration");
        final int _columnIndexOfErrorMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "errorMessage");
        // mError feeds setError.
        final int _columnIndexOfError = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mError");
        final int _columnIndexOfAccountNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountNumber");
        final int _columnIndexOfDeviceScaleType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceScaleType");
        final int _columnIndexOfCountValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "countValue");
        final int _columnIndexOfOverZero = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "overZero");
        final Scale _result;
        // Only the first row is read; if no row matched, the result is null.
        if (_stmt.step()) {
          _result = new Scale();
          final String _tmpGuid;
          if (_stmt.isNull(_columnIndexOfGuid)) {
            _tmpGuid = null;
          } else {
            _tmpGuid = _stmt.getText(_columnIndexOfGuid);
          }
          _result.setGuid(_tmpGuid);
          final String _tmpDeviceNumber;
          if (_stmt.isNull(_columnIndexOfDeviceNumber)) {
            _tmpDeviceNumber = null;
          } else {
            _tmpDeviceNumber = _stmt.getText(_columnIndexOfDeviceNumber);
          }
          _result.setDeviceNumber(_tmpDeviceNumber);
          final String _tmpScaleName;
          if (_stmt.isNull(_columnIndexOfScaleName)) {
            _tmpScaleName = null;
          } else {
            _tmpScaleName = _stmt.getText(_columnIndexOfScaleName);
          }
          _result.setScaleName(_tmpScaleName);
          final String _tmpUnits;
          if (_stmt.isNull(_columnIndexOfUnits)) {
            _tmpUnits = null;
          } else {
            _tmpUnits = _stmt.getText(_columnIndexOfUnits);
          }
          _result.setUnits(_tmpUnits);
          final String _tmpService;
          if (_stmt.isNull(_columnIndexOfService)) {
            _tmpService = null;
          } else {
            _tmpService = _stmt.getText(_columnIndexOfService);
          }
          _result.setService(_tmpService);
          final String _tmpScaleType;
          if (_stmt.isNull(_columnIndexOfScaleType)) {
            _tmpScaleType = null;
          } else {
            _tmpScaleType = _stmt.getText(_columnIndexOfScaleType);
          }
          _result.setScaleType(_tmpScaleType);
          final String _tmpDeviceType;
          if (_stmt.isNull(_columnIndexOfDeviceType)) {
            _tmpDeviceType = null;
          } else {
            _tmpDeviceType = _stmt.getText(_columnIndexOfDeviceType);
          }
          _result.setDeviceType(_tmpDeviceType);
          final Double _tmpLastCounterValue;
          if (_stmt.isNull(_columnIndexOfLastCounterValue)) {
            _tmpLastCounterValue = null;
          } else {
            _tmpLastCounterValue = _stmt.getDouble(_columnIndexOfLastCounterValue);
          }
          _result.setLastCounterValue(_tmpLastCounterValue);
          final Double _tmpCounterValue;
          if (_stmt.isNull(_columnIndexOfCounterValue)) {
            _tmpCounterValue = null;
          } else {
            _tmpCounterValue = _stmt.getDouble(_columnIndexOfCounterValue);
          }
          _result.setCounterValue(_tmpCounterValue);
          final Long _tmp;
          if (_stmt.isNull(_columnIndexOfDateLastCounterValue)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getLong(_columnIndexOfDateLastCounterValue);
          }
          // dateLastCounterValue is decoded with DateConverter.toDate from the nullable Long.
          _result.setDateLastCounterValue(DateConverter.toDate(_tmp));
          final Double _tmpCounterDigits;
          if (_stmt.isNull(_columnIndexOfCounterDigits)) {
            _tmpCounterDigits = null;
          } else {
            _tmpCounterDigits = _stmt.getDouble(_columnIndexOfCounterDigits);
          }
          _result.setCounterDigits(_tmpCounterDigits);
          final String _tmpDateCalibration;
          if (_stmt.isNull(_columnIndexOfDateCalibration)) {
            _tmpDateCalibration = null;
          } else {
            _tmpDateCalibration = _stmt.getText(_columnIndexOfDateCalibration);
          }
          _result.setDateCalibration(_tmpDateCalibration);
          final String _tmpErrorMessage;
          if (_stmt.isNull(_columnIndexOfErrorMessage)) {
            _tmpErrorMessage = null;
          } else {
            _tmpErrorMessage = _stmt.getText(_columnIndexOfErrorMessage);
          }
          _result.setErrorMessage(_tmpErrorMessage);
          final Integer _tmpError;
          if (_stmt.isNull(_columnIndexOfError)) {
            _tmpError = null;
          } else {
            _tmpError = (int) (_stmt.getLong(_columnIndexOfError));
          }
          _result.setError(_tmpError);
          final String _tmpAccountNumber;
          if (_stmt.isNull(_columnIndexOfAccountNumber)) {
            _tmpAccountNumber = null;
          } else {
            _tmpAccountNumber = _stmt.getText(_columnIndexOfAccountNumber);
          }
          _result.setAccountNumber(_tmpAccountNumber);
          final Integer _tmp_1;
          if (_stmt.isNull(_columnIndexOfDeviceScaleType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfDeviceScaleType));
          }
          // ScaleType.getScaleType receives the nullable Integer as read, reversing
          // getScaleTypeInt from the insert path.
          _result.setDeviceScaleType(ScaleType.getScaleType(_tmp_1));
          final Double _tmpCountValue;
          if (_stmt.isNull(_columnIndexOfCountValue)) {
            _tmpCountValue = null;
          } else {
            _tmpCountValue = _stmt.getDouble(_columnIndexOfCountValue);
          }
          _result.setCountValue(_tmpCountValue);
          final boolean _tmpOverZero;
          final int _tmp_2;
          // overZero is read with no NULL test; SQLite reports a NULL as 0, which gives false.
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfOverZero));
          _tmpOverZero = _tmp_2 != 0;
          _result.setOverZero(_tmpOverZero);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns every scale whose accountNumber equals number, in no stated order; an unknown or null
  // number gives an empty list.
  @Override
  public List<Scale> getAllScaleByNumber(final String number) {
    final String _sql = "select * from scale where accountNumber = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (number == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, number);
        }
        final int _columnIndexOfGuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scaleId");
        final int _columnIndexOfDeviceNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceNumb");
        final int _columnIndexOfScaleName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scaleName");
        final int _columnIndexOfUnits = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "units");
        final int _columnIndexOfService = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "service");
        final int _columnIndexOfScaleType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "serviceCode");
        final int _columnIndexOfDeviceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceType");
        final int _columnIndexOfLastCounterValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastCounterValue");
        final int _columnIndexOfCounterValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "counterValue");
        final int _columnIndexOfDateLastCounterValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dateLastCounterValue");
        final int _columnIndexOfCounterDigits = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "counterDigitsNumb");
        final int _columnIndexOfDateCalibration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dateCalibration");
        final int _columnIndexOfErrorMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "errorMessage");
        final int _columnIndexOfError = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mError");
        final int _columnIndexOfAccountNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountNumber");
        final int _columnIndexOfDeviceScaleType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceScaleType");
        final int _columnIndexOfCountValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "countValue");
        final int _columnIndexOfOverZero = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "overZero");
        // Rows are mapped the same way as in findScaleByGuid, with one new Scale per row.
        final List<Scale> _result = new ArrayList<Scale>();
        while (_stmt.step()) {
          final Scale _item;
          _item = new Scale();
          final String _tmpGuid;
          if (_stmt.isNull(_columnIndexOfGuid)) {
            _tmpGuid = null;
          } else {
            _tmpGuid = _stmt.getText(_columnIndexOfGuid);
          }
          _item.setGuid(_tmpGuid);
          final String _tmpDeviceNumber;
          if (_stmt.isNull(_columnIndexOfDeviceNumber)) {
            _tmpDeviceNumber = null;
          } else {
            _tmpDeviceNumber = _stmt.getText(_columnIndexOfDeviceNumber);
          }
          _item.setDeviceNumber(_tmpDeviceNumber);
          final String _tmpScaleName;
          if (_stmt.isNull(_columnIndexOfScaleName)) {
            _tmpScaleName = null;
          } else {
            _tmpScaleName = _stmt.getText(_columnIndexOfScaleName);
          }
          _item.setScaleName(_tmpScaleName);
          final String _tmpUnits;
          if (_stmt.isNull(_columnIndexOfUnits)) {
            _tmpUnits = null;
          } else {
            _tmpUnits = _stmt.getText(_columnIndexOfUnits);
          }
          _item.setUnits(_tmpUnits);
          final String _tmpService;
          if (_stmt.isNull(_columnIndexOfService)) {
            _tmpService = null;
          } else {
            _tmpService = _stmt.getText(_columnIndexOfService);
          }
          _item.setService(_tmpService);
          final String _tmpScaleType;
          if (_stmt.isNull(_columnIndexOfScaleType)) {
            _tmpScaleType = null;
          } else {
            _tmpScaleType = _stmt.getText(_columnIndexOfScaleType);
          }
          _item.setScaleType(_tmpScaleType);
          final String _tmpDeviceType;
          if (_stmt.isNull(_columnIndexOfDeviceType)) {
            _tmpDeviceType = null;
          } else {
            _tmpDeviceType = _stmt.getText(_columnIndexOfDeviceType);
          }
          _item.setDeviceType(_tmpDeviceType);
          final Double _tmpLastCounterValue;
          if (_stmt.isNull(_columnIndexOfLastCounterValue)) {
            _tmpLastCounterValue = null;
          } else {
            _tmpLastCounterValue = _stmt.getDouble(_columnIndexOfLastCounterValue);
          }
          _item.setLastCounterValue(_tmpLastCounterValue);
          final Double _tmpCounterValue;
          if (_stmt.isNull(_columnIndexOfCounterValue)) {
            _tmpCounterValue = null;
          } else {
            _tmpCounterValue = _stmt.getDouble(_columnIndexOfCounterValue);
          }
          _item.setCounterValue(_tmpCounterValue);
          final Long _tmp;
          if (_stmt.isNull(_columnIndexOfDateLastCounterValue)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getLong(_columnIndexOfDateLastCounterValue);
          }
          _item.setDateLastCounterValue(DateConverter.toDate(_tmp));
          final Double _tmpCounterDigits;
          if (_stmt.isNull(_columnIndexOfCounterDigits)) {
            _tmpCounterDigits = null;
          } else {
            _tmpCounterDigits = _stmt.getDouble(_columnIndexOfCounterDigits);
          }
          _item.setCounterDigits(_tmpCounterDigits);
          final String _tmpDateCalibration;
          if (_stmt.isNull(_columnIndexOfDateCalibration)) {
            _tmpDateCalibration = null;
          } else {
            _tmpDateCalibration = _stmt.getText(_columnIndexOfDateCalibration);
          }
          _item.setDateCalibration(_tmpDateCalibration);
          final String _tmpErrorMessage;
          if (_stmt.isNull(_columnIndexOfErrorMessage)) {
            _tmpErrorMessage = null;
          } else {
            _tmpErrorMessage = _stmt.getText(_columnIndexOfErrorMessage);
          }
          _item.setErrorMessage(_tmpErrorMessage);
          final Integer _tmpError;
          if (_stmt.isNull(_columnIndexOfError)) {
            _tmpError = null;
          } else {
            _tmpError = (int) (_stmt.getLong(_columnIndexOfError));
          }
          _item.setError(_tmpError);
          final String _tmpAccountNumber;
          if (_stmt.isNull(_columnIndexOfAccountNumber)) {
            _tmpAccountNumber = null;
          } else {
            _tmpAccountNumber = _stmt.getText(_columnIndexOfAccountNumber);
          }
          _item.setAccountNumber(_tmpAccountNumber);
          final Integer _tmp_1;
          if (_stmt.isNull(_columnIndexOfDeviceScaleType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfDeviceScaleType));
          }
          _item.setDeviceScaleType(ScaleType.getScaleType(_tmp_1));
          final Double _tmpCountValue;
          if (_stmt.isNull(_columnIndexOfCountValue)) {
            _tmpCountValue = null;
          } else {
            _tmpCountValue = _stmt.getDouble(_columnIndexOfCountValue);
          }
          _item.setCountValue(_tmpCountValue);
          final boolean _tmpOverZero;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfOverZero));
          _tmpOverZero = _tmp_2 != 0;
          _item.setOverZero(_tmpOverZero);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // LiveData form of getSuccessCount. The lambda reruns whenever a write touches the scale table,
  // so the count follows inserts, updates and deletes of scales.
  @Override
  public LiveData<Integer> getSuccessCountLive(final String number) {
    // Counts distinct deviceNumb values over the account's scales that have a counterValue and no
    // errorMessage, and whose serviceCode group has no scale that lacks a counterValue or holds an
    // errorMessage. Example: A and B share code X, A has value 10 and B has none, while C has code
    // Y and value 5. The subquery counts 1 for X, so A is dropped; it counts 0 for Y, so C counts
    // and the result is 1.
    final String _sql = "select COUNT(DISTINCT deviceNumb) from scale as s1 where s1.accountNumber = ? and s1.errorMessage is null and s1.counterValue is not null and (select COUNT(*) from scale as s2 where s2.accountNumber = ? and s2.serviceCode = s1.serviceCode and (s2.counterValue is null or s2.errorMessage is not null)) = 0";
    return __db.getInvalidationTracker().createLiveData(new String[]{"scale"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (number == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, number);
        }
        // Both placeholders take the same account number: the first for the outer scale s1, the
        // second for the correlated subquery on s2. Left unbound, placeholder 2 would be NULL, the
        // subquery would count 0 everywhere, and every complete scale would pass.
        _argIndex = 2;
        if (number == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, number);
        }
        final Integer _result;
        // COUNT returns one row even when nothing qualifies, so an account with no complete scales
        // gives 0, not null.
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            // Column 0 is the single COUNT column of the result.
            _tmp = (int) (_stmt.getLong(0));
          }
          _result = _tmp;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Blocking form of getSuccessCountLive, with the same SQL and binding; it reads once on a
  // read-only connection.
  @Override
  public Integer getSuccessCount(final String number) {
    // A scale whose serviceCode is NULL matches no s2 row, because NULL = NULL is not true. Its
    // subquery count is therefore 0, and only its own value and error decide whether it passes.
    final String _sql = "select COUNT(DISTINCT deviceNumb) from scale as s1 where s1.accountNumber = ? and s1.errorMessage is null and s1.counterValue is not null and (select COUNT(*) from scale as s2 where s2.accountNumber = ? and s2.serviceCode = s1.serviceCode and (s2.counterValue is null or s2.errorMessage is not null)) = 0";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (number == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, number);
        }
        _argIndex = 2;
        if (number == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, number);
        }
        final Integer _result;
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(0));
          }
          _result = _tmp;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns the scales behind getSuccessCount rather than the count. Rows that share a deviceNumb
  // all appear here but count once there: two passing scales with deviceNumb 7 give two entries
  // here and add 1 to the count.
  @Override
  public List<Scale> getSuccessScaleByNumber(final String number) {
    // The filter is the same as the WHERE clause of getSuccessCount; only the select list differs.
    final String _sql = "select * from scale as s1 where s1.accountNumber = ? and s1.errorMessage is null and s1.counterValue is not null and (select COUNT(*) from scale as s2 where s2.accountNumber = ? and s2.serviceCode = s1.serviceCode and (s2.counterValue is null or s2.errorMessage is not null)) = 0";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (number == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, number);
        }
        // Placeholder 2 repeats the account number for the correlated subquery.
        _argIndex = 2;
        if (number == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, number);
        }
        final int _columnIndexOfGuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scaleId");
        final int _columnIndexOfDeviceNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceNumb");
        final int _columnIndexOfScaleName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scaleName");
        final int _columnIndexOfUnits = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "units");
        final int _columnIndexOfService = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "service");
        final int _columnIndexOfScaleType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "serviceCode");
        final int _columnIndexOfDeviceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceType");
        final int _columnIndexOfLastCounterValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastCounterValue");
        final int _columnIndexOfCounterValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "counterValue");
        final int _columnIndexOfDateLastCounterValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dateLastCounterValue");
        final int _columnIndexOfCounterDigits = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "counterDigitsNumb");
        final int _columnIndexOfDateCalibration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dateCalibration");
        final int _columnIndexOfErrorMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "errorMessage");
        final int _columnIndexOfError = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mError");
        final int _columnIndexOfAccountNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountNumber");
        final int _columnIndexOfDeviceScaleType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceScaleType");
        final int _columnIndexOfCountValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "countValue");
        final int _columnIndexOfOverZero = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "overZero");
        final List<Scale> _result = new ArrayList<Scale>();
        while (_stmt.step()) {
          final Scale _item;
          _item = new Scale();
          final String _tmpGuid;
          if (_stmt.isNull(_columnIndexOfGuid)) {
            _tmpGuid = null;
          } else {
            _tmpGuid = _stmt.getText(_columnIndexOfGuid);
          }
          _item.setGuid(_tmpGuid);
          final String _tmpDeviceNumber;
          if (_stmt.isNull(_columnIndexOfDeviceNumber)) {
            _tmpDeviceNumber = null;
          } else {
            _tmpDeviceNumber = _stmt.getText(_columnIndexOfDeviceNumber);
          }
          _item.setDeviceNumber(_tmpDeviceNumber);
          final String _tmpScaleName;
          if (_stmt.isNull(_columnIndexOfScaleName)) {
            _tmpScaleName = null;
          } else {
            _tmpScaleName = _stmt.getText(_columnIndexOfScaleName);
          }
          _item.setScaleName(_tmpScaleName);
          final String _tmpUnits;
          if (_stmt.isNull(_columnIndexOfUnits)) {
            _tmpUnits = null;
          } else {
            _tmpUnits = _stmt.getText(_columnIndexOfUnits);
          }
          _item.setUnits(_tmpUnits);
          final String _tmpService;
          if (_stmt.isNull(_columnIndexOfService)) {
            _tmpService = null;
          } else {
            _tmpService = _stmt.getText(_columnIndexOfService);
          }
          _item.setService(_tmpService);
          final String _tmpScaleType;
          if (_stmt.isNull(_columnIndexOfScaleType)) {
            _tmpScaleType = null;
          } else {
            _tmpScaleType = _stmt.getText(_columnIndexOfScaleType);
          }
          _item.setScaleType(_tmpScaleType);
          final String _tmpDeviceType;
          if (_stmt.isNull(_columnIndexOfDeviceType)) {
            _tmpDeviceType = null;
          } else {
            _tmpDeviceType = _stmt.getText(_columnIndexOfDeviceType);
          }
          _item.setDeviceType(_tmpDeviceType);
          final Double _tmpLastCounterValue;
          if (_stmt.isNull(_columnIndexOfLastCounterValue)) {
            _tmpLastCounterValue = null;
          } else {
            _tmpLastCounterValue = _stmt.getDouble(_columnIndexOfLastCounterValue);
          }
          _item.setLastCounterValue(_tmpLastCounterValue);
          final Double _tmpCounterValue;
          if (_stmt.isNull(_columnIndexOfCounterValue)) {
            _tmpCounterValue = null;
          } else {
            _tmpCounterValue = _stmt.getDouble(_columnIndexOfCounterValue);
          }
          _item.setCounterValue(_tmpCounterValue);
          final Long _tmp;
          if (_stmt.isNull(_columnIndexOfDateLastCounterValue)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getLong(_columnIndexOfDateLastCounterValue);
          }
          _item.setDateLastCounterValue(DateConverter.toDate(_tmp));
          final Double _tmpCounterDigits;
          if (_stmt.isNull(_columnIndexOfCounterDigits)) {
            _tmpCounterDigits = null;
          } else {
            _tmpCounterDigits = _stmt.getDouble(_columnIndexOfCounterDigits);
          }
          _item.setCounterDigits(_tmpCounterDigits);
          final String _tmpDateCalibration;
          if (_stmt.isNull(_columnIndexOfDateCalibration)) {
            _tmpDateCalibration = null;
          } else {
            _tmpDateCalibration = _stmt.getText(_columnIndexOfDateCalibration);
          }
          _item.setDateCalibration(_tmpDateCalibration);
          final String _tmpErrorMessage;
          if (_stmt.isNull(_columnIndexOfErrorMessage)) {
            _tmpErrorMessage = null;
          } else {
            _tmpErrorMessage = _stmt.getText(_columnIndexOfErrorMessage);
          }
          _item.setErrorMessage(_tmpErrorMessage);
          final Integer _tmpError;
          if (_stmt.isNull(_columnIndexOfError)) {
            _tmpError = null;
          } else {
            _tmpError = (int) (_stmt.getLong(_columnIndexOfError));
          }
          _item.setError(_tmpError);
          final String _tmpAccountNumber;
          if (_stmt.isNull(_columnIndexOfAccountNumber)) {
            _tmpAccountNumber = null;
          } else {
            _tmpAccountNumber = _stmt.getText(_columnIndexOfAccountNumber);
          }
          _item.setAccountNumber(_tmpAccountNumber);
          final Integer _tmp_1;
          if (_stmt.isNull(_columnIndexOfDeviceScaleType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfDeviceScaleType));
          }
          _item.setDeviceScaleType(ScaleType.getScaleType(_tmp_1));
          final Double _tmpCountValue;
          if (_stmt.isNull(_columnIndexOfCountValue)) {
            _tmpCountValue = null;
          } else {
            _tmpCountValue = _stmt.getDouble(_columnIndexOfCountValue);
          }
          _item.setCountValue(_tmpCountValue);
          final boolean _tmpOverZero;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfOverZero));
          _tmpOverZero = _tmp_2 != 0;
          _item.setOverZero(_tmpOverZero);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns the account's scales that either carry an errorMessage, or have a counterValue while
  // sharing their serviceCode with at least one other scale, in a group that contains a scale
  // missing a value or holding an error.
  @Override
  public List<Scale> getErrorScaleByNumber(final String number) {
    // AND binds tighter than OR, so the condition reads: errorMessage not null OR (counterValue
    // not null AND group size not 1 AND the group has a bad scale). Example: A and B share code X,
    // A has value 10, and B has no value and no error. A is returned through the second branch; B
    // matches neither branch, so it is absent here and from the success queries.
    final String _sql = "select * from scale as s1 where s1.accountNumber = ? and (s1.errorMessage is not null or s1.counterValue is not null and (select COUNT(*) from scale as s2 where s2.accountNumber = ? and s2.serviceCode = s1.serviceCode) != 1 and (select COUNT(*) from scale as s3 where s3.accountNumber = ? and s3.serviceCode = s1.serviceCode and (s3.counterValue is null or s3.errorMessage is not null)) != 0)";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (number == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, number);
        }
        // Placeholders 2 and 3 repeat the account number for the two correlated subqueries: s2
        // counts the group size and s3 counts the group's incomplete or errored members.
        _argIndex = 2;
        if (number == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, number);
        }
        _argIndex = 3;
        if (number == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, number);
        }
        final int _columnIndexOfGuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scaleId");
        final int _columnIndexOfDeviceNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceNumb");
        final int _columnIndexOfScaleName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scaleName");
        final int _columnIndexOfUnits = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "units");
        final int _columnIndexOfService = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "service");
        final int _columnIndexOfScaleType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "serviceCode");
        final int _columnIndexOfDeviceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceType");
        final int _columnIndexOfLastCounterValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastCounterValue");
        final int _columnIndexOfCounterValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "counterValue");
        final int _columnIndexOfDateLastCounterValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dateLastCounterValue");
        final int _columnIndexOfCounterDigits = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "counterDigitsNumb");
        final int _columnIndexOfDateCalibration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dateCalibration");
        final int _columnIndexOfErrorMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "errorMessage");
        final int _columnIndexOfError = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mError");
        final int _columnIndexOfAccountNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountNumber");
        final int _columnIndexOfDeviceScaleType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceScaleType");
        final int _columnIndexOfCountValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "countValue");
        final int _columnIndexOfOverZero = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "overZero");
        final List<Scale> _result = new ArrayList<Scale>();
        while (_stmt.step()) {
          final Scale _item;
          _item = new Scale();
          final String _tmpGuid;
          if (_stmt.isNull(_columnIndexOfGuid)) {
            _tmpGuid = null;
          } else {
            _tmpGuid = _stmt.getText(_columnIndexOfGuid);
          }
          _item.setGuid(_tmpGuid);
          final String _tmpDeviceNumber;
          if (_stmt.isNull(_columnIndexOfDeviceNumber)) {
            _tmpDeviceNumber = null;
          } else {
            _tmpDeviceNumber = _stmt.getText(_columnIndexOfDeviceNumber);
          }
          _item.setDeviceNumber(_tmpDeviceNumber);
          final String _tmpScaleName;
          if (_stmt.isNull(_columnIndexOfScaleName)) {
            _tmpScaleName = null;
          } else {
            _tmpScaleName = _stmt.getText(_columnIndexOfScaleName);
          }
          _item.setScaleName(_tmpScaleName);
          final String _tmpUnits;
          if (_stmt.isNull(_columnIndexOfUnits)) {
            _tmpUnits = null;
          } else {
            _tmpUnits = _stmt.getText(_columnIndexOfUnits);
          }
          _item.setUnits(_tmpUnits);
          final String _tmpService;
          if (_stmt.isNull(_columnIndexOfService)) {
            _tmpService = null;
          } else {
            _tmpService = _stmt.getText(_columnIndexOfService);
          }
          _item.setService(_tmpService);
          final String _tmpScaleType;
          if (_stmt.isNull(_columnIndexOfScaleType)) {
            _tmpScaleType = null;
          } else {
            _tmpScaleType = _stmt.getText(_columnIndexOfScaleType);
          }
          _item.setScaleType(_tmpScaleType);
          final String _tmpDeviceType;
          if (_stmt.isNull(_columnIndexOfDeviceType)) {
            _tmpDeviceType = null;
          } else {
            _tmpDeviceType = _stmt.getText(_columnIndexOfDeviceType);
          }
          _item.setDeviceType(_tmpDeviceType);
          final Double _tmpLastCounterValue;
          if (_stmt.isNull(_columnIndexOfLastCounterValue)) {
            _tmpLastCounterValue = null;
          } else {
            _tmpLastCounterValue = _stmt.getDouble(_columnIndexOfLastCounterValue);
          }
          _item.setLastCounterValue(_tmpLastCounterValue);
          final Double _tmpCounterValue;
          if (_stmt.isNull(_columnIndexOfCounterValue)) {
            _tmpCounterValue = null;
          } else {
            _tmpCounterValue = _stmt.getDouble(_columnIndexOfCounterValue);
          }
          _item.setCounterValue(_tmpCounterValue);
          final Long _tmp;
          if (_stmt.isNull(_columnIndexOfDateLastCounterValue)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getLong(_columnIndexOfDateLastCounterValue);
          }
          _item.setDateLastCounterValue(DateConverter.toDate(_tmp));
          final Double _tmpCounterDigits;
          if (_stmt.isNull(_columnIndexOfCounterDigits)) {
            _tmpCounterDigits = null;
          } else {
            _tmpCounterDigits = _stmt.getDouble(_columnIndexOfCounterDigits);
          }
          _item.setCounterDigits(_tmpCounterDigits);
          final String _tmpDateCalibration;
          if (_stmt.isNull(_columnIndexOfDateCalibration)) {
            _tmpDateCalibration = null;
          } else {
            _tmpDateCalibration = _stmt.getText(_columnIndexOfDateCalibration);
          }
          _item.setDateCalibration(_tmpDateCalibration);
          final String _tmpErrorMessage;
          if (_stmt.isNull(_columnIndexOfErrorMessage)) {
            _tmpErrorMessage = null;
          } else {
            _tmpErrorMessage = _stmt.getText(_columnIndexOfErrorMessage);
          }
          _item.setErrorMessage(_tmpErrorMessage);
          final Integer _tmpError;
          if (_stmt.isNull(_columnIndexOfError)) {
            _tmpError = null;
          } else {
            _tmpError = (int) (_stmt.getLong(_columnIndexOfError));
          }
          _item.setError(_tmpError);
          final String _tmpAccountNumber;
          if (_stmt.isNull(_columnIndexOfAccountNumber)) {
            _tmpAccountNumber = null;
          } else {
            _tmpAccountNumber = _stmt.getText(_columnIndexOfAccountNumber);
          }
          _item.setAccountNumber(_tmpAccountNumber);
          final Integer _tmp_1;
          if (_stmt.isNull(_columnIndexOfDeviceScaleType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfDeviceScaleType));
          }
          _item.setDeviceScaleType(ScaleType.getScaleType(_tmp_1));
          final Double _tmpCountValue;
          if (_stmt.isNull(_columnIndexOfCountValue)) {
            _tmpCountValue = null;
          } else {
            _tmpCountValue = _stmt.getDouble(_columnIndexOfCountValue);
          }
          _item.setCountValue(_tmpCountValue);
          final boolean _tmpOverZero;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfOverZero));
          _tmpOverZero = _tmp_2 != 0;
          _item.setOverZero(_tmpOverZero);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns the account's scales that have no counterValue and whose dateLastCounterValue falls
  // outside from..to. Only serviceCode groups in which no scale of the account has a value are
  // included.
  @Override
  public List<Scale> getEmptyScaleByBetweenDateByNumber(final String number, final Long from,
      final Long to) {
    // NOT BETWEEN is inclusive at both ends: with from 100 and to 200, stored dates 100 and 200
    // are excluded, while 99 and 201 pass. A NULL dateLastCounterValue makes the test NULL, so
    // such a scale is never returned.
    final String _sql = "select * from scale as s1 where s1.accountNumber = ? and s1.counterValue is null and s1.dateLastCounterValue not between ? and ? and (select COUNT(*) from scale as s2 where s2.accountNumber = ? and s2.serviceCode = s1.serviceCode and s2.counterValue is not null) = 0";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (number == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, number);
        }
        // from and to are bound with bindLong and compared with the number that
        // DateConverter.fromDate stored, so they must use that encoding. A null bound is bound as
        // NULL and SQL three-valued logic applies: with from NULL and to 100, a date of 150 still
        // passes because it lies above to, while 50 does not.
        _argIndex = 2;
        if (from == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, from);
        }
        _argIndex = 3;
        if (to == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, to);
        }
        // Placeholder 4 is the account number again, used by the subquery that checks that the
        // group has no scale with a value.
        _argIndex = 4;
        if (number == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, number);
        }
        final int _columnIndexOfGuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scaleId");
        final int _columnIndexOfDeviceNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceNumb");
        final int _columnIndexOfScaleName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scaleName");
        final int _columnIndexOfUnits = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "units");
        final int _columnIndexOfService = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "service");
        final int _columnIndexOfScaleType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "serviceCode");
        final int _columnIndexOfDeviceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceType");
        final int _columnIndexOfLastCounterValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastCounterValue");
        final int _columnIndexOfCounterValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "counterValue");
        final int _columnIndexOfDateLastCounterValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dateLastCounterValue");
        final int _columnIndexOfCounterDigits = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "counterDigitsNumb");
        final int _columnIndexOfDateCalibration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dateCalibration");
        final int _columnIndexOfErrorMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "errorMessage");
        final int _columnIndexOfError = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mError");
        final int _columnIndexOfAccountNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountNumber");
        final int _columnIndexOfDeviceScaleType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceScaleType");
        final int _columnIndexOfCountValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "countValue");
        final int _columnIndexOfOverZero = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "overZero");
        final List<Scale> _result = new ArrayList<Scale>();
        while (_stmt.step()) {
          final Scale _item;
          _item = new Scale();
          final String _tmpGuid;
          if (_stmt.isNull(_columnIndexOfGuid)) {
            _tmpGuid = null;
          } else {
            _tmpGuid = _stmt.getText(_columnIndexOfGuid);
          }
          _item.setGuid(_tmpGuid);
          final String _tmpDeviceNumber;
          if (_stmt.isNull(_columnIndexOfDeviceNumber)) {
            _tmpDeviceNumber = null;
          } else {
            _tmpDeviceNumber = _stmt.getText(_columnIndexOfDeviceNumber);
          }
          _item.setDeviceNumber(_tmpDeviceNumber);
          final String _tmpScaleName;
          if (_stmt.isNull(_columnIndexOfScaleName)) {
            _tmpScaleName = null;
          } else {
            _tmpScaleName = _stmt.getText(_columnIndexOfScaleName);
          }
          _item.setScaleName(_tmpScaleName);
          final String _tmpUnits;
          if (_stmt.isNull(_columnIndexOfUnits)) {
            _tmpUnits = null;
          } else {
            _tmpUnits = _stmt.getText(_columnIndexOfUnits);
          }
          _item.setUnits(_tmpUnits);
          final String _tmpService;
          if (_stmt.isNull(_columnIndexOfService)) {
            _tmpService = null;
          } else {
            _tmpService = _stmt.getText(_columnIndexOfService);
          }
          _item.setService(_tmpService);
          final String _tmpScaleType;
          if (_stmt.isNull(_columnIndexOfScaleType)) {
            _tmpScaleType = null;
          } else {
            _tmpScaleType = _stmt.getText(_columnIndexOfScaleType);
          }
          _item.setScaleType(_tmpScaleType);
          final String _tmpDeviceType;
          if (_stmt.isNull(_columnIndexOfDeviceType)) {
            _tmpDeviceType = null;
          } else {
            _tmpDeviceType = _stmt.getText(_columnIndexOfDeviceType);
          }
          _item.setDeviceType(_tmpDeviceType);
          final Double _tmpLastCounterValue;
          if (_stmt.isNull(_columnIndexOfLastCounterValue)) {
            _tmpLastCounterValue = null;
          } else {
            _tmpLastCounterValue = _stmt.getDouble(_columnIndexOfLastCounterValue);
          }
          _item.setLastCounterValue(_tmpLastCounterValue);
          final Double _tmpCounterValue;
          if (_stmt.isNull(_columnIndexOfCounterValue)) {
            _tmpCounterValue = null;
          } else {
            _tmpCounterValue = _stmt.getDouble(_columnIndexOfCounterValue);
          }
          _item.setCounterValue(_tmpCounterValue);
          final Long _tmp;
          if (_stmt.isNull(_columnIndexOfDateLastCounterValue)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getLong(_columnIndexOfDateLastCounterValue);
          }
          _item.setDateLastCounterValue(DateConverter.toDate(_tmp));
          final Double _tmpCounterDigits;
          if (_stmt.isNull(_columnIndexOfCounterDigits)) {
            _tmpCounterDigits = null;
          } else {
            _tmpCounterDigits = _stmt.getDouble(_columnIndexOfCounterDigits);
          }
          _item.setCounterDigits(_tmpCounterDigits);
          final String _tmpDateCalibration;
          if (_stmt.isNull(_columnIndexOfDateCalibration)) {
            _tmpDateCalibration = null;
          } else {
            _tmpDateCalibration = _stmt.getText(_columnIndexOfDateCalibration);
          }
          _item.setDateCalibration(_tmpDateCalibration);
          final String _tmpErrorMessage;
          if (_stmt.isNull(_columnIndexOfErrorMessage)) {
            _tmpErrorMessage = null;
          } else {
            _tmpErrorMessage = _stmt.getText(_columnIndexOfErrorMessage);
          }
          _item.setErrorMessage(_tmpErrorMessage);
          final Integer _tmpError;
          if (_stmt.isNull(_columnIndexOfError)) {
            _tmpError = null;
          } else {
            _tmpError = (int) (_stmt.getLong(_columnIndexOfError));
          }
          _item.setError(_tmpError);
          final String _tmpAccountNumber;
          if (_stmt.isNull(_columnIndexOfAccountNumber)) {
            _tmpAccountNumber = null;
          } else {
            _tmpAccountNumber = _stmt.getText(_columnIndexOfAccountNumber);
          }
          _item.setAccountNumber(_tmpAccountNumber);
          final Integer _tmp_1;
          if (_stmt.isNull(_columnIndexOfDeviceScaleType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfDeviceScaleType));
          }
          _item.setDeviceScaleType(ScaleType.getScaleType(_tmp_1));
          final Double _tmpCountValue;
          if (_stmt.isNull(_columnIndexOfCountValue)) {
            _tmpCountValue = null;
          } else {
            _tmpCountValue = _stmt.getDouble(_columnIndexOfCountValue);
          }
          _item.setCountValue(_tmpCountValue);
          final boolean _tmpOverZero;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfOverZero));
          _tmpOverZero = _tmp_2 != 0;
          _item.setOverZero(_tmpOverZero);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns the account's tariffs ordered by serviceCode ascending; a null or unknown number gives
  // an empty list.
  @Override
  public List<Tariff> getAllTariffByNumber(final String number) {
    final String _sql = "select * from tariff where accountNumber = ? order by serviceCode";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (number == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, number);
        }
        final int _columnIndexOfServiceCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "serviceCode");
        final int _columnIndexOfServiceProvider = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "serviceProvider");
        final int _columnIndexOfService = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "service");
        final int _columnIndexOfTariff = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tariff");
        final int _columnIndexOfDebt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "debt");
        final int _columnIndexOfSum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sum");
        final int _columnIndexOfPaymentAllowed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentAllowed");
        final int _columnIndexOfPrepaymentAllowed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prepaymentAllowed");
        final int _columnIndexOfGroupCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupCode");
        final int _columnIndexOfGroupType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupType");
        final int _columnIndexOfAccountNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountNumber");
        final List<Tariff> _result = new ArrayList<Tariff>();
        while (_stmt.step()) {
          final Tariff _item;
          // Each Tariff is built empty and filled by setters, one per column.
          _item = new Tariff();
          final String _tmpServiceCode;
          if (_stmt.isNull(_columnIndexOfServiceCode)) {
            _tmpServiceCode = null;
          } else {
            _tmpServiceCode = _stmt.getText(_columnIndexOfServiceCode);
          }
          _item.setServiceCode(_tmpServiceCode);
          final String _tmpServiceProvider;
          if (_stmt.isNull(_columnIndexOfServiceProvider)) {
            _tmpServiceProvider = null;
          } else {
            _tmpServiceProvider = _stmt.getText(_columnIndexOfServiceProvider);
          }
          _item.setServiceProvider(_tmpServiceProvider);
          final String _tmpService;
          if (_stmt.isNull(_columnIndexOfService)) {
            _tmpService = null;
          } else {
            _tmpService = _stmt.getText(_columnIndexOfService);
          }
          _item.setService(_tmpService);
          final String _tmpTariff;
          if (_stmt.isNull(_columnIndexOfTariff)) {
            _tmpTariff = null;
          } else {
            _tmpTariff = _stmt.getText(_columnIndexOfTariff);
          }
          _item.setTariff(_tmpTariff);
          final Double _tmpDebt;
          if (_stmt.isNull(_columnIndexOfDebt)) {
            _tmpDebt = null;
          } else {
            _tmpDebt = _stmt.getDouble(_columnIndexOfDebt);
          }
          _item.setDebt(_tmpDebt);
          final Double _tmpSum;
          if (_stmt.isNull(_columnIndexOfSum)) {
            _tmpSum = null;
          } else {
            _tmpSum = _stmt.getDouble(_columnIndexOfSum);
          }
          _item.setSum(_tmpSum);
          final Integer _tmpPaymentAllowed;
          if (_stmt.isNull(_columnIndexOfPaymentAllowed)) {
            _tmpPaymentAllowed = null;
          } else {
            // paymentAllowed comes back as the stored Integer, not as a boolean.
            _tmpPaymentAllowed = (int) (_stmt.getLong(_columnIndexOfPaymentAllowed));
          }
          _item.setPaymentAllowed(_tmpPaymentAllowed);
          final Integer _tmpPrepaymentAllowed;
          if (_stmt.isNull(_columnIndexOfPrepaymentAllowed)) {
            _tmpPrepaymentAllowed = null;
          } else {
            _tmpPrepaymentAllowed = (int) (_stmt.getLong(_columnIndexOfPrepaymentAllowed));
          }
          _item.setPrepaymentAllowed(_tmpPrepaymentAllowed);
          final Integer _tmpGroupCode;
          if (_stmt.isNull(_columnIndexOfGroupCode)) {
            _tmpGroupCode = null;
          } else {
            _tmpGroupCode = (int) (_stmt.getLong(_columnIndexOfGroupCode));
          }
          _item.setGroupCode(_tmpGroupCode);
          final Integer _tmpGroupType;
          if (_stmt.isNull(_columnIndexOfGroupType)) {
            _tmpGroupType = null;
          } else {
            _tmpGroupType = (int) (_stmt.getLong(_columnIndexOfGroupType));
          }
          _item.setGroupType(_tmpGroupType);
          final String _tmpAccountNumber;
          if (_stmt.isNull(_columnIndexOfAccountNumber)) {
            _tmpAccountNumber = null;
          } else {
            _tmpAccountNumber = _stmt.getText(_columnIndexOfAccountNumber);
          }
          _item.setAccountNumber(_tmpAccountNumber);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Filters tariffs by account and group code. A null groupCode binds NULL, and groupCode = NULL
  // is never true, so the list is empty even for tariffs stored with a NULL groupCode.
  @Override
  public List<Tariff> getTariffByNumberAndGroupCode(final String number, final Integer groupCode) {
    final String _sql = "select * from tariff where accountNumber = ? and groupCode = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (number == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, number);
        }
        _argIndex = 2;
        if (groupCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          // The Integer groupCode is unboxed and widened to long for binding.
          _stmt.bindLong(_argIndex, groupCode);
        }
        final int _columnIndexOfServiceCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "serviceCode");
        final int _columnIndexOfServiceProvider = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "serviceProvider");
        final int _columnIndexOfService = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "service");
        final int _columnIndexOfTariff = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tariff");
        final int _columnIndexOfDebt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "debt");
        final int _columnIndexOfSum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sum");
        final int _columnIndexOfPaymentAllowed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentAllowed");
        final int _columnIndexOfPrepaymentAllowed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prepaymentAllowed");
        final int _columnIndexOfGroupCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupCode");
        final int _columnIndexOfGroupType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupType");
        final int _columnIndexOfAccountNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountNumber");
        final List<Tariff> _result = new ArrayList<Tariff>();
        while (_stmt.step()) {
          final Tariff _item;
          _item = new Tariff();
          final String _tmpServiceCode;
          if (_stmt.isNull(_columnIndexOfServiceCode)) {
            _tmpServiceCode = null;
          } else {
            _tmpServiceCode = _stmt.getText(_columnIndexOfServiceCode);
          }
          _item.setServiceCode(_tmpServiceCode);
          final String _tmpServiceProvider;
          if (_stmt.isNull(_columnIndexOfServiceProvider)) {
            _tmpServiceProvider = null;
          } else {
            _tmpServiceProvider = _stmt.getText(_columnIndexOfServiceProvider);
          }
          _item.setServiceProvider(_tmpServiceProvider);
          final String _tmpService;
          if (_stmt.isNull(_columnIndexOfService)) {
            _tmpService = null;
          } else {
            _tmpService = _stmt.getText(_columnIndexOfService);
          }
          _item.setService(_tmpService);
          final String _tmpTariff;
          if (_stmt.isNull(_columnIndexOfTariff)) {
            _tmpTariff = null;
          } else {
            _tmpTariff = _stmt.getText(_columnIndexOfTariff);
          }
          _item.setTariff(_tmpTariff);
          final Double _tmpDebt;
          if (_stmt.isNull(_columnIndexOfDebt)) {
            _tmpDebt = null;
          } else {
            _tmpDebt = _stmt.getDouble(_columnIndexOfDebt);
          }
          _item.setDebt(_tmpDebt);
          final Double _tmpSum;
          if (_stmt.isNull(_columnIndexOfSum)) {
            _tmpSum = null;
          } else {
            _tmpSum = _stmt.getDouble(_columnIndexOfSum);
          }
          _item.setSum(_tmpSum);
          final Integer _tmpPaymentAllowed;
          if (_stmt.isNull(_columnIndexOfPaymentAllowed)) {
            _tmpPaymentAllowed = null;
          } else {
            _tmpPaymentAllowed = (int) (_stmt.getLong(_columnIndexOfPaymentAllowed));
          }
          _item.setPaymentAllowed(_tmpPaymentAllowed);
          final Integer _tmpPrepaymentAllowed;
          if (_stmt.isNull(_columnIndexOfPrepaymentAllowed)) {
            _tmpPrepaymentAllowed = null;
          } else {
            _tmpPrepaymentAllowed = (int) (_stmt.getLong(_columnIndexOfPrepaymentAllowed));
          }
          _item.setPrepaymentAllowed(_tmpPrepaymentAllowed);
          final Integer _tmpGroupCode;
          if (_stmt.isNull(_columnIndexOfGroupCode)) {
            _tmpGroupCode = null;
          } else {
            _tmpGroupCode = (int) (_stmt.getLong(_columnIndexOfGroupCode));
          }
          _item.setGroupCode(_tmpGroupCode);
          final Integer _tmpGroupType;
          if (_stmt.isNull(_columnIndexOfGroupType)) {
            _tmpGroupType = null;
          } else {
            _tmpGroupType = (int) (_stmt.getLong(_columnIndexOfGroupType));
          }
          _item.setGroupType(_tmpGroupType);
          final String _tmpAccountNumber;
          if (_stmt.isNull(_columnIndexOfAccountNumber)) {
            _tmpAccountNumber = null;
          } else {
            _tmpAccountNumber = _stmt.getText(_columnIndexOfAccountNumber);
          }
          _item.setAccountNumber(_tmpAccountNumber);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns every notification in no stated order, each rebuilt through the six-argument
  // Notification constructor.
  @Override
  public List<Notification> getAllNotifications() {
    final String _sql = "select * from Notification";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfViewed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "viewed");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "text");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfCreatedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdDate");
        final List<Notification> _result = new ArrayList<Notification>();
        while (_stmt.step()) {
          final Notification _item;
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final boolean _tmpViewed;
          final int _tmp;
          // viewed is read with no NULL test; a NULL would read as 0 and give false.
          _tmp = (int) (_stmt.getLong(_columnIndexOfViewed));
          _tmpViewed = _tmp != 0;
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpText;
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpText = null;
          } else {
            _tmpText = _stmt.getText(_columnIndexOfText);
          }
          final Notification.Type _tmpType;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfType);
          }
          // NotificationTypeConverter.toType receives the stored text or null and supplies the
          // Notification.Type.
          _tmpType = NotificationTypeConverter.toType(_tmp_1);
          final Date _tmpCreatedDate;
          final Long _tmp_2;
          if (_stmt.isNull(_columnIndexOfCreatedDate)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfCreatedDate);
          }
          // createdDate is decoded through DateConverter.toDate.
          _tmpCreatedDate = DateConverter.toDate(_tmp_2);
          // All six values are gathered first because Notification is built through its
          // constructor, not through setters.
          _item = new Notification(_tmpId,_tmpViewed,_tmpTitle,_tmpText,_tmpType,_tmpCreatedDate);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // LiveData twin of getAllNotifications. Any write to Notification, including
  // SetNotificationViewed and removeNotification, triggers a rebuilt list.
  @Override
  public LiveData<List<Notification>> getAllNotificationsLive() {
    final String _sql = "select * from Notification";
    // Only Notification is watched, so changes to other tables never reload this list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Notification"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfViewed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "viewed");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "text");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfCreatedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdDate");
        final List<Notification> _result = new ArrayList<Notification>();
        while (_stmt.step()) {
          final Notification _item;
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final boolean _tmpViewed;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfViewed));
          _tmpViewed = _tmp != 0;
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpText;
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpText = null;
          } else {
            _tmpText = _stmt.getText(_columnIndexOfText);
          }
          final Notification.Type _tmpType;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfType);
          }
          _tmpType = NotificationTypeConverter.toType(_tmp_1);
          final Date _tmpCreatedDate;
          final Long _tmp_2;
          if (_stmt.isNull(_columnIndexOfCreatedDate)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfCreatedDate);
          }
          _tmpCreatedDate = DateConverter.toDate(_tmp_2);
          _item = new Notification(_tmpId,_tmpViewed,_tmpTitle,_tmpText,_tmpType,_tmpCreatedDate);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns the oldest unviewed notification whose stored type is the text 'restrict', or null if
  // there is none.
  @Override
  public Notification getFirstNotificationRestrict() {
    // Ascending createdDate puts the earliest date first; a NULL createdDate ranks below every
    // date and would come before them.
    final String _sql = "select * from Notification where type = 'restrict' and viewed = 0 order by createdDate";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfViewed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "viewed");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "text");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfCreatedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdDate");
        final Notification _result;
        // Only the first row is read, and ORDER BY makes it the earliest.
        if (_stmt.step()) {
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final boolean _tmpViewed;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfViewed));
          _tmpViewed = _tmp != 0;
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpText;
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpText = null;
          } else {
            _tmpText = _stmt.getText(_columnIndexOfText);
          }
          final Notification.Type _tmpType;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfType);
          }
          _tmpType = NotificationTypeConverter.toType(_tmp_1);
          final Date _tmpCreatedDate;
          final Long _tmp_2;
          if (_stmt.isNull(_columnIndexOfCreatedDate)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfCreatedDate);
          }
          _tmpCreatedDate = DateConverter.toDate(_tmp_2);
          _result = new Notification(_tmpId,_tmpViewed,_tmpTitle,_tmpText,_tmpType,_tmpCreatedDate);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Reads only the debtDate column of the account. Null is returned both when no account has this
  // number and when the account's debtDate is NULL, and callers cannot tell the two cases apart.
  @Override
  public Date getDebtDate(final String number) {
    final String _sql = "select debtDate from PersonalAccount where number = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (number == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, number);
        }
        final Date _result;
        if (_stmt.step()) {
          final Long _tmp;
          // Index 0 is the single column of the result.
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getLong(0);
          }
          // The stored Long goes back through DateConverter.toDate, the counterpart of the
          // converter used on write.
          _result = DateConverter.toDate(_tmp);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Deletes every Csc row in a writable transaction. Clearing with this method and refilling with
  // insertCscList takes two separate transactions, so the pair does not run as one unit.
  @Override
  public void deleteAllCsc() {
    final String _sql = "delete from Csc";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // step() runs the DELETE; it produces no rows, so its return value is not checked.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Deletes every scale of the account in one statement; a null number deletes nothing because
  // accountNumber = NULL is never true.
  @Override
  public void removeAllScaleByNumber(final String number) {
    final String _sql = "delete from scale where accountNumber = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (number == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, number);
        }
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Deletes every tariff of the account. insertTariffList only upserts, so this is the method that
  // clears an account's old tariffs.
  @Override
  public void removeTariffByAccountNumber(final String number) {
    final String _sql = "delete from tariff where accountNumber = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (number == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, number);
        }
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Changes only the debtDate of the account matched by number; an unknown number updates nothing.
  // The column is written in lower case as debtdate, and SQLite resolves it to debtDate because
  // column names are matched without regard to case.
  @Override
  public void updateDateDebt(final String number, final Date debtDate) {
    final String _sql = "update PersonalAccount set debtdate = ? where number = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The date is encoded with DateConverter.fromDate before binding, as the insert and update
        // adapters do; a null result writes NULL.
        final Long _tmp = DateConverter.fromDate(debtDate);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp);
        }
        // Placeholder 2 is the WHERE key.
        _argIndex = 2;
        if (number == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, number);
        }
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Sets viewed to 1 for the notification with this id and leaves its other columns alone.
  // Repeating the call changes nothing further, and afterwards getFirstNotificationRestrict no
  // longer returns that row.
  @Override
  public void SetNotificationViewed(final String id) {
    final String _sql = "update Notification set viewed = 1 where id = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Returns an empty list: DateConverter, NotificationTypeConverter and ScaleType are called here
  // through static methods, so no converter instances are listed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
