/*
 * Defines the Room data access methods over the local Csc, Tariff, PersonalAccount, Scale and
 * Notification tables, with Room generating the implementation. Methods that return plain values
 * run synchronously on the calling thread. Methods that return LiveData query in the background
 * and emit again whenever the tables they read change. Scale and Tariff rows belong to an account
 * through their AccountNumber column.
 */
package ru.calvaro.lichnyi_kabinet_fl.data.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.Date;
import java.util.List;

import ru.calvaro.lichnyi_kabinet_fl.data.model.Csc;
import ru.calvaro.lichnyi_kabinet_fl.data.model.Notification;
import ru.calvaro.lichnyi_kabinet_fl.data.model.PersonalAccount;
import ru.calvaro.lichnyi_kabinet_fl.data.model.Scale;
import ru.calvaro.lichnyi_kabinet_fl.data.model.Tariff;

@Dao
public interface ErcProgressDao {
    //csc Данные tariffCsc
    @Insert
    void insertCscList(List<Csc> cscList);

    @Query("Delete FROM Csc")
    void deleteAllCsc();

    @Query("SELECT * FROM Csc WHERE RegId ==:RegId")
    List<Csc> getCscListByRegId(String RegId);

    @Query("SELECT * FROM Csc")
    List<Csc> getAllCscList();

    @Insert
    void insertTariffList(List<Tariff> tariffList);

    @Query("SELECT * FROM PersonalAccount")
    List<PersonalAccount> getAllPersonalAccount();

    @Query("SELECT * FROM Scale WHERE AccountNumber ==:AccountNumber")
    List<Scale> getAllScaleByNumber(String AccountNumber);

    /**
     * COUNT returns 0, not null, when the account has no successful scales.
     */
    @Query("SELECT COUNT(Success) FROM Scale WHERE Success == 1 AND AccountNumber ==:AccountNumber")
    Integer getSuccessCount(String AccountNumber);

    @Query("SELECT COUNT(Success) FROM Scale WHERE Success == 1 AND AccountNumber ==:AccountNumber")
    LiveData<Integer> getSuccessCountLive(String AccountNumber);

    /**
     * Several rows may match, but only the first row's DebtDate is returned, and null when none
     * match.
     */
    @Query("SELECT DebtDate FROM Scale WHERE Success == 1 AND AccountNumber ==:AccountNumber")
    Date getDebtDate(String AccountNumber);

    @Query("SELECT * FROM Scale WHERE Success == 1 AND AccountNumber ==:AccountNumber")
    List<Scale> getSuccessScaleByNumber(String AccountNumber);

    @Query("SELECT * FROM Scale WHERE Error == 1 AND AccountNumber ==:AccountNumber")
    List<Scale> getErrorScaleByNumber(String AccountNumber);

    /**
     * BETWEEN includes both ends, so a scale installed exactly at startDate or endDate is
     * returned.
     */
    @Query("SELECT * FROM Scale WHERE Value == 0 AND AccountNumber ==:AccountNumber AND DateOfInstallation BETWEEN :startDate AND :endDate")
    List<Scale> getEmptyScaleByBetweenDateByNumber(String AccountNumber, Long startDate, Long endDate);

    @Query("Delete FROM Scale WHERE AccountNumber ==:AccountNumber")
    void removeAllScaleByNumber(String AccountNumber);

    @Query("Delete FROM Tariff WHERE AccountNumber ==:AccountNumber")
    void removeTariffByAccountNumber(String AccountNumber);

    @Query("SELECT * FROM Scale WHERE Guid ==:Guid")
    Scale findScaleByGuid(String Guid);

    /**
     * Sets the same DebtDate on every Scale row of the account, not only on the successful ones.
     */
    @Query("UPDATE Scale SET DebtDate =:DebtDate WHERE AccountNumber ==:AccountNumber")
    void updateDateDebt(String AccountNumber, Date DebtDate);

    @Query("SELECT * FROM Tariff WHERE AccountNumber ==:AccountNumber")
    List<Tariff> getAllTariffByNumber(String AccountNumber);

    @Query("SELECT *  FROM PersonalAccount WHERE Number ==:Number")
    PersonalAccount findPersonalAccountByNumber(String Number);

    @Insert
    void insertPersonalAccount(List<PersonalAccount> accountList);

    @Insert
    void insertScale(Scale scale);

    @Delete
    void removePersonalAccount(PersonalAccount personalAccount);

    @Delete
    void removeScale(Scale scale);

    @Update
    void updatePersonalAccount(PersonalAccount personalAccount);

    @Update
    void updateScale(Scale scale);

    @Update
    void updateDeviceScale(List<Scale> scale);

    /**
     * A null GroupCode turns the test into a comparison with NULL, which matches no row.
     */
    @Query("Select * From Tariff WHERE AccountNumber ==:AccountNumber AND  GroupCode==:GroupCode")
    List<Tariff> getTariffByNumberAndGroupCode(String AccountNumber, Integer GroupCode);

    @Insert
    void insertNotification(List<Notification> note);

    @Query("SELECT * FROM Notification")
    LiveData<List<Notification>> getAllNotificationsLive();

    /**
     * With no ORDER BY, which row comes back is not fixed, and an empty table yields null.
     */
    @Query("SELECT * FROM Notification LIMIT 1")
    Notification getFirstNotificationRestrict();

    @Query("SELECT * FROM Notification")
    List<Notification> getAllNotifications();

    @Query("SELECT * FROM PersonalAccount")
    LiveData<List<PersonalAccount>> getAllPersonalAccountLive();

    @Delete
    void removeNotification(Notification notification);

    @Query("UPDATE Notification SET Viewed == 1 WHERE Id ==:Id")
    void SetNotificationViewed(String Id);
}
