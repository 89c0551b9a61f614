/*
 * Checks Storage merge rules against the database opened by the application under Robolectric.
 * Account, notification and scale updates drop entries the new list lacks and add new ones.
 * Accounts and scales keep local values when the incoming value is null. Other tests cover
 * selecting scales read outside the send window for a region and reading tariffs by account and by
 * group.
 */
package ru.calvaro.lichnyi_kabinet_fl.data.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.calvaro.lichnyi_kabinet_fl.AppDelegate;
import ru.calvaro.lichnyi_kabinet_fl.data.model.Notification;
import ru.calvaro.lichnyi_kabinet_fl.data.model.PersonalAccount;
import ru.calvaro.lichnyi_kabinet_fl.data.model.Region;
import ru.calvaro.lichnyi_kabinet_fl.data.model.Scale;
import ru.calvaro.lichnyi_kabinet_fl.data.model.Tariff;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    /**
     * The app's own Storage, backed by the database it opens.
     */
    private final Storage storage = ((AppDelegate) RuntimeEnvironment.getApplication()).getStorage();

    /**
     * tariffPayment may be null, which stands for an incoming value that carries no flag.
     */
    private static PersonalAccount account(String number, Boolean tariffPayment) {
        PersonalAccount a = new PersonalAccount();
        a.setNumber(number);
        a.setTariffPayment(tariffPayment);
        return a;
    }

    /**
     * The scale type is set to the guid, giving each scale a distinct type.
     */
    private static Scale scale(String guid, String account, Double counterValue, Date last) {
        Scale s = new Scale();
        s.setGuid(guid);
        s.setAccountNumber(account);
        s.setScaleType(guid);
        s.setCounterValue(counterValue);
        s.setDateLastCounterValue(last);
        return s;
    }

    /**
     * Sorted in natural order so the assertions do not depend on the order the query returns rows
     * in.
     */
    private static List<String> guids(List<Scale> scales) {
        List<String> result = new ArrayList<>();
        for (Scale s : scales)
            result.add(s.getGuid());
        result.sort(null);
        return result;
    }

    @Test
    public void accountsKeepLocalTariffFlagAndDroppedOnesVanish() {
        // First state: 451 with flag true, 452 with flag false.
        storage.updatePersonalAccount(new ArrayList<>(Arrays.asList(account("451", true), account("452", false))));

        // The new list omits 452, adds 453 and sends 451 with a null flag.
        storage.updatePersonalAccount(new ArrayList<>(Arrays.asList(account("451", null), account("453", null))));

        List<PersonalAccount> all = storage.getAllPersonalAccount();
        // Two accounts remain, 451 and 453.
        assertEquals(2, all.size());
        // 451 keeps its stored TRUE, because the incoming flag was null.
        assertEquals(Boolean.TRUE, storage.findPersonalAccountByNumber("451").getTariffPayment());
        // 452 is missing from the new list, so it is removed.
        assertNull(storage.findPersonalAccountByNumber("452"));
        assertEquals("453", storage.findPersonalAccountByNumber("453").getNumber());
    }

    @Test
    public void notificationsMergeAndOldestUnviewedRestrictComesFirst() {
        Notification.Type restrict = Notification.Type.restrict;
        // First state: "gone" at 1000ms and "kept" at 5000ms, both unviewed.
        storage.updateNotifications(Arrays.asList(
                new Notification("gone", false, null, "t", restrict, new Date(1000)),
                new Notification("kept", false, null, "t", restrict, new Date(5000))));

        // The new list lacks "gone" and adds "viewed" (already viewed, 2000ms) and "older"
        // (unviewed, 3000ms).
        storage.updateNotifications(Arrays.asList(
                new Notification("kept", false, null, "t", restrict, new Date(5000)),
                new Notification("viewed", true, null, "t", restrict, new Date(2000)),
                new Notification("older", false, null, "t", restrict, new Date(3000))));

        // kept, viewed and older remain; gone is dropped.
        assertEquals(3, storage.getAllNotifications().size());
        // "viewed" is the earliest at 2000 but is skipped because it is viewed. Of the unviewed,
        // "older" at 3000 comes before "kept" at 5000.
        assertEquals("older", storage.getFirstNotificationRestrict().getId());
    }

    @Test
    public void scalesMergePerAccountKeepingLocalValue() {
        // Account 451 has a1 with value 5.0 and a2 without a value; account 452 has b1.
        storage.insertScale(scale("a1", "451", 5.0, null));
        storage.insertScale(scale("a2", "451", null, null));
        storage.insertScale(scale("b1", "452", null, null));

        // The update for 451 lists a1 with no value, and a3.
        storage.updateScaleList("451", Arrays.asList(scale("a1", null, null, null), scale("a3", null, null, null)), false);

        // a2 is missing from the update, so it is removed; a3 is added.
        assertEquals(Arrays.asList("a1", "a3"), guids(storage.getAllScale("451")));
        // a1 keeps its local 5.0, because the incoming value is null.
        assertEquals(Double.valueOf(5.0), storage.findScaleByGuid("a1").getCounterValue());
        // Scales of another account are untouched by an update for 451.
        assertEquals(Arrays.asList("b1"), guids(storage.getAllScale("452")));
    }

    @Test
    public void emptyScalesAreThoseReadOutsideTheSendPeriod() {
        Region.setCurrent(Region.tyu.getHostCode());
        // days[0] is used as the first day inside the window and days[1] as the last.
        int[] days = AppDelegate.getDaysForSend();
        // Hour 12 in GMT+5 keeps each date on its own day.
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+5"));
        c.setTime(AppDelegate.getInstance().getCurrentDate());
        c.set(Calendar.HOUR_OF_DAY, 12);
        c.set(Calendar.DATE, days[0]);
        Date inside = c.getTime();
        // Calendar is lenient by default, so if days[0] is 1 this becomes day 0, which rolls to
        // the last day of the previous month, still before the window.
        c.set(Calendar.DATE, days[0] - 1);
        Date before = c.getTime();
        c.set(Calendar.DATE, days[1] + 1);
        Date after = c.getTime();
        // All three scales have no counter value and differ only in the date they were last read.
        storage.insertScale(scale("1", "451", null, inside));
        storage.insertScale(scale("2", "451", null, before));
        storage.insertScale(scale("3", "451", null, after));

        // Only scales read before or after the window are returned; "1", read inside it, is not.
        assertEquals(Arrays.asList("2", "3"), guids(storage.getEmptyScaleByBetweenDateByNumber("451")));
    }

    @Test
    public void tariffsByAccountAndGroup() {
        List<Tariff> tariffs = new ArrayList<>();
        // Each row gives the account, the service code and the group code.
        String[][] rows = {{"451", "2", "1"}, {"451", "1", "1"}, {"451", "3", "2"}, {"452", "4", "1"}};
        for (String[] row : rows) {
            Tariff t = new Tariff();
            t.setAccountNumber(row[0]);
            t.setServiceCode(row[1]);
            t.setGroupCode(Integer.valueOf(row[2]));
            tariffs.add(t);
        }
        storage.insertTariffList(tariffs);

        List<String> all = new ArrayList<>();
        for (Tariff t : storage.getAllTariffByNumber("451"))
            all.add(t.getServiceCode());
        // Inserted in the order 2, 1, 3, yet compared without sorting, so the query must return
        // 451's tariffs in service-code order; 452's tariff is excluded.
        assertEquals(Arrays.asList("1", "2", "3"), all);
        // Group 1 of 451 holds services "1" and "2"; "3" is in group 2 and "4" belongs to 452.
        List<Tariff> group = storage.getTariffByNumberAndGroupCode("451", 1);
        assertEquals(2, group.size());
        // The order within the group is not checked, only which services are in it.
        for (Tariff t : group)
            assertTrue(t.getServiceCode().equals("1") || t.getServiceCode().equals("2"));
    }
}
