/*
 * Wraps the DAO in one object that the rest of the app calls for stored accounts, scales, tariffs,
 * Csc rows and notifications. Most methods pass straight through to the DAO. The list-updating
 * methods instead merge a server response with the stored rows: they delete local rows that the
 * response lacks, copy chosen local fields onto the incoming objects, then write them.
 * getEmptyScaleByBetweenDateByNumber derives a time window from the app's current date and send
 * days before it queries. The only field is the DAO passed to the constructor; all other state
 * lives in the database.
 */
package ru.calvaro.lichnyi_kabinet_fl.data.database;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import ru.calvaro.lichnyi_kabinet_fl.AppDelegate;
import ru.calvaro.lichnyi_kabinet_fl.data.enums.ScaleType;
import ru.calvaro.lichnyi_kabinet_fl.data.model.Csc;
import ru.calvaro.lichnyi_kabinet_fl.data.model.Notification;
import ru.calvaro.lichnyi_kabinet_fl.data.model.PersonalAccount;
import ru.calvaro.lichnyi_kabinet_fl.data.model.Region;
import ru.calvaro.lichnyi_kabinet_fl.data.model.Scale;
import ru.calvaro.lichnyi_kabinet_fl.data.model.Tariff;

public class Storage {
    private ErcProgressDao mDao;

    public Storage(ErcProgressDao dao) {
    mDao = dao;
    }

  /**
   * Replaces the whole Csc table. Everything is deleted first, so an empty list leaves no Csc rows
   * at all.
   */
  public void insertCscList(List<Csc> cscList) {
    mDao.deleteAllCsc();
    mDao.insertCscList(cscList);
  }

  /**
   * currentRegion must not be null. If its office code is null, no query runs and an empty list
   * comes back. A fresh list is always returned, so callers may modify it.
   */
  public List<Csc> getCscList(Region currentRegion) {
    List<Csc> cscList = new ArrayList<>();
    String officeCode = currentRegion.getOfficeCode();
    if (officeCode != null)
      cscList.addAll(mDao.getCscListByRegId(officeCode));
    return cscList;
  }

  public List<PersonalAccount> getAllPersonalAccount() {
        return mDao.getAllPersonalAccount();
    }

    /**
     * Syncs stored accounts with the server list. Example: stored A and B, server sends A and C. A
     * keeps its stored tariffPayment, B is deleted, and A and C are written.
     */
    public void updatePersonalAccount(List<PersonalAccount> remotePersonalAccountList) {
      List<PersonalAccount> localPersonalAccountList = mDao.getAllPersonalAccount();
      for (PersonalAccount remotePA : remotePersonalAccountList) {
        String remoteNumberPA = remotePA.getNumber();
        for (PersonalAccount localPA : localPersonalAccountList) {
          // The stored number is the NOT NULL key, so equals is never called on null. A remote
          // account with a null number simply matches nothing.
          if (localPA.getNumber().equals(remoteNumberPA)) {
            //сохраним значение локальной признак подключения по тарифу
            remotePA.setTariffPayment(localPA.getTariffPayment());
            // Removing the match leaves only accounts the server no longer sends. The immediate
            // break stops the for-each from advancing over a list it has just changed, which would
            // throw ConcurrentModificationException.
            localPersonalAccountList.remove(localPA);
            break;
          }
        }
      }

      for (PersonalAccount localPA : localPersonalAccountList) {
        mDao.removePersonalAccount(localPA);
      }
      // The remote list is written only after the stale rows have been deleted.
      mDao.insertPersonalAccount(remotePersonalAccountList);
    }

    /**
     * Deletes each stored notification whose id is missing from the server list, then writes the
     * whole server list. The nested scan costs local count times remote count comparisons.
     */
    public void updateNotifications(List<Notification> remoteNotificationList) {
        List<Notification> localNotificationList = mDao.getAllNotifications();
        for (Notification localNotification : localNotificationList) {
            String localNotificationId = localNotification.getId();
            boolean exists = false;
            for (Notification remoteNotification : remoteNotificationList) {
                if (remoteNotification.getId().equals(localNotificationId)) {
                    exists = true;
                    break;
                }
            }
            if (!exists) mDao.removeNotification(localNotification);
        }
        mDao.insertNotification(remoteNotificationList);
    }

    public void SetNotificationViewed(String id) {
        mDao.SetNotificationViewed(id);
    }

    public PersonalAccount findPersonalAccountByNumber(String accountNumber) {
        return mDao.findPersonalAccountByNumber(accountNumber);
    }

    public void updatePersonalAccount(PersonalAccount personalAccount) {
        mDao.updatePersonalAccount(personalAccount);
    }

    public void insertScale(Scale scale) {
        mDao.insertScale(scale);
    }

    public void updateScale(Scale scale) {
        mDao.updateScale(scale);
    }

  public void updateDeviceScale(List<Scale> scaleList) {
    mDao.updateDeviceScale(scaleList);
  }

  public Scale findScaleByGuid(String scaleId) {
    return mDao.findScaleByGuid(scaleId);
  }

    public List<Scale> getAllScale(String accountNumber) {
        return mDao.getAllScaleByNumber(accountNumber);
    }

  public LiveData<Integer> getSuccessScaleCountLive(String accountNumber) {
    return mDao.getSuccessCountLive(accountNumber);
  }

  public Integer getSuccessScaleCount(String accountNumber) {
    return mDao.getSuccessCount(accountNumber);
  }

  public List<Scale> getSuccessScaleByNumber(String accountNumber) {
    return mDao.getSuccessScaleByNumber(accountNumber);
  }

  public List<Scale> getErrorScaleByNumber(String accountNumber) {
    return mDao.getErrorScaleByNumber(accountNumber);
  }

  /**
   * Builds this month's reporting window in GMT+5 and queries this account's scales within it.
   * Example: current date in March with send days {15, 25} gives start 15 March 00:00 and end 26
   * March 00:00. With only {20}, start is 20 March and end is 1 April 00:00.
   */
  public List<Scale> getEmptyScaleByBetweenDateByNumber(String accountNumber) {

    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+5"));
    calendar.setTime(AppDelegate.getInstance().getCurrentDate());
    // Zeroing the time fields puts both bounds at midnight.
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);

    //Начало периода передачи показаний
    int[] daysForSend = AppDelegate.getDaysForSend();
    // daysForSend must hold at least one element, or this index throws.
    calendar.set(Calendar.DATE, daysForSend[0]);
    long startTime = calendar.getTimeInMillis();

    if (daysForSend.length > 1) {
      // Calendar is lenient by default, so a day past the month's end rolls over. In April, a
      // second send day of 30 gives day 31, which becomes 1 May.
      calendar.set(Calendar.DATE, daysForSend[1] + 1);
    }else{
      //Первое число следующего месяца
      calendar.set(Calendar.DATE, 1);
      // Because the day is already 1, adding a month never clamps a day the next month lacks.
      calendar.add(Calendar.MONTH, 1);
    }
    long endTime = calendar.getTimeInMillis();
    return mDao.getEmptyScaleByBetweenDateByNumber(accountNumber, startTime, endTime);
  }

  /**
   * Syncs one account's stored scales with a server list. Matched scales are updated, new ones
   * inserted, and this account's unmatched stored scales deleted. Scales of other accounts are
   * never candidates for deletion.
   */
  public void updateScaleList(String accountNumber, List<Scale> responseScaleList, boolean removeError) {
    List<Scale> localScaleList = mDao.getAllScaleByNumber(accountNumber);
    for (Scale remoteScale : responseScaleList) {
      remoteScale.setAccountNumber(accountNumber);
      // Every incoming scale is stamped with the account and with a device type derived from its
      // scale type and the account number before it is written.
      remoteScale.setDeviceScaleType(ScaleType.fromServiceCode(remoteScale.getScaleType(), accountNumber));
      String remoteScaleId = remoteScale.getGuid();
      boolean exists = false;
      for (Scale localScale : localScaleList) {
        if (localScale.getGuid().equals(remoteScaleId)) {
          exists = true;
          // The stored counterValue replaces the incoming one, so a locally held value survives
          // the refresh.
          remoteScale.setCounterValue(localScale.getCounterValue());
          // With removeError true the error message is cleared; with false the stored message is
          // kept.
          if(removeError) {
            remoteScale.setErrorMessage(null);
          }else{
            remoteScale.setErrorMessage(localScale.getErrorMessage());
          }
          updateScale(remoteScale);
          // Same break-after-remove rule as in updatePersonalAccount.
          localScaleList.remove(localScale);
          break;
        }
      }
      // A scale with no stored match is inserted as new.
      if (!exists) insertScale(remoteScale);
    }

    // Whatever remains was not in the response and is deleted.
    for (Scale localScale : localScaleList) {
      mDao.removeScale(localScale);
    }
  }

  /**
   * Обновляет локальные показания по ответу на их отправку
   *
   * @param responseScaleList Список показаний счетчика
   */
  public void updateScaleAfterSave(List<Scale> responseScaleList) {
    // A null response changes nothing, and response scales with no stored row are skipped.
    if (responseScaleList == null) return;
    for(Scale responseScale : responseScaleList) {
      Scale currentScale = findScaleByGuid(responseScale.getGuid());
      if(currentScale == null) continue;

      // A null or 0 error code counts as success. The entered values, both error fields and
      // overZero are reset so a new reading can be entered. Otherwise the server's code and
      // message are stored, and the entered values stay.
      if(responseScale.getError()== null || responseScale.getError() == 0){
        //Успешно отправлено, сбрасываем показания
        currentScale.setCounterValue(null);
        currentScale.setCountValue(null);
        currentScale.setError(null);
        currentScale.setErrorMessage(null);
        currentScale.setOverZero(false);
      }else{
        //Проставляем ошибку по показанию
        currentScale.setError(responseScale.getError());
        currentScale.setErrorMessage(responseScale.getErrorMessage());
      }

      // The stored row is written back in both cases.
      mDao.updateScale(currentScale);
    }
  }

  public void removePersonalAccount(PersonalAccount personalAccount) {
        mDao.removePersonalAccount(personalAccount);
    }

    public void insertTariffList(List<Tariff> tariffList) {
        mDao.insertTariffList(tariffList);
    }

    public List<Tariff> getAllTariffByNumber(String personalAccountNumber) {
        return mDao.getAllTariffByNumber(personalAccountNumber);
    }

    public List<Tariff> getTariffByNumberAndGroupCode(String personalAccountNumber, Integer groupCode) {
        return mDao.getTariffByNumberAndGroupCode(personalAccountNumber, groupCode);
    }

    public void removeTariffByAccountNumber(String personalAccountNumber) {
        mDao.removeTariffByAccountNumber(personalAccountNumber);
    }

    public void updateDateDebt(String personalAccountNumber, Date today) {
        mDao.updateDateDebt(personalAccountNumber, today);
    }

    public Date getDebtDate(String personalAccountNumber) {
        return mDao.getDebtDate(personalAccountNumber);
    }

    /**
     * Unlike the plain-list methods, which return one snapshot, the LiveData variants emit again
     * when the underlying table changes.
     */
    public LiveData<List<PersonalAccount>> getAllPersonalAccountLive() {
      return mDao.getAllPersonalAccountLive();
    }

  public void removeAllScaleByNumber(String accountNumber) {
    mDao.removeAllScaleByNumber(accountNumber);
  }


    public List<Notification> getAllNotifications() {
        return mDao.getAllNotifications();
    }

    public LiveData<List<Notification>> getAllNotificationsLive() {
        return mDao.getAllNotificationsLive();
    }

    public Notification getFirstNotificationRestrict() {
      return mDao.getFirstNotificationRestrict();
  }
}
