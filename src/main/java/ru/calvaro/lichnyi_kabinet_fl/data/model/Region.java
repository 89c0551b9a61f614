/*
 * Describes each supported region as an enum constant with an integer host code, and derives from
 * that constant its display and organisation names, hosts and URLs, office and division codes, and
 * document links. The selected region is saved as its host code in shared preferences under
 * optionKey. setCurrent writes it and switches the app theme, and getCurrent reads it back through
 * fromCode. getRegionBy maps an account number, or the UUID of a stored account, to a region.
 * getPrivetMir then uses that region's getCode as the key into a JSON file and keeps the entry
 * only while its date period is current.
 */
package ru.calvaro.lichnyi_kabinet_fl.data.model;

import android.net.Uri;

import java.util.Date;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import ru.calvaro.lichnyi_kabinet_fl.AppDelegate;
import ru.calvaro.lichnyi_kabinet_fl.R;
import ru.calvaro.lichnyi_kabinet_fl.utils.Options;

public enum Region {
	test(0),
	tyu(1),
	kgn(2),
	yan(4),
	khm(5),
	ore(7),
	sve(6),
	sveNT(8),
	che(11),
	che_test(12),
	nux(13),
	nric(14);


	/**
	 * Saved to preferences and matched by fromCode, so values must stay unique. Declaration order
	 * plays no part, and codes such as 3, 9 or 10 have no constant.
	 */
	private final int rawValue;
	Region(int rawValue) {
		this.rawValue = rawValue;
	}

	/**
	 * Searches values() linearly and returns null when no constant carries the code, for example
	 * the -1 that getCurrent gets when nothing is stored.
	 */
	public static Region fromCode(int code) {
		for (Region type: Region.values()) {
			if (type.rawValue == code)
				return type;
		}
		return null;
	}

	/**
	 * Returns the first constant in declaration order whose office code matches, so "174" gives
	 * che rather than che_test and "581" gives yan rather than nux. The code must not be null,
	 * because equals is called on it.
	 */
	public static Region fromOfficeCode(String code) {
		for (Region type: Region.values()) {
			if (code.equals(type.getOfficeCode()))
				return type;
		}
		return null;
	}

	public static Region getCurrent() {
		int regionCode = AppDelegate.getInstance().getOptions()
				.getSharedPreferences().getInt(optionKey, -1);
		return fromCode(regionCode);
	}

	public static boolean isUralsbyt() {
		return isUralsbyt(getCurrent());
	}

	/**
	 * True only for che and che_test. A null region, such as an unset current one, gives false.
	 */
	public static boolean isUralsbyt(Region region) {
		return (region == Region.che || region == Region.che_test);
	}

	/**
	 * Stores hostCode even when no constant has it. Such a code gives a null result and the
	 * default theme, because the theme is chosen from the resolved region and not from the raw
	 * code.
	 */
	public static Region setCurrent(int hostCode) {
		Region region = Region.fromCode(hostCode);
		AppDelegate.getInstance().getOptions().put(optionKey, hostCode);
		if (isUralsbyt(region))
			AppDelegate.getInstance().setTheme(R.style.AppThemeChe);
		else
			AppDelegate.getInstance().setTheme(R.style.AppTheme);
		return region;
	}

	private static final String optionKey = "region";

	public int getHostCode() {
		return rawValue;
	}

	/**
	 * sveNT, che, che_test and nric have no case here and get -1.
	 */
	public int getSMLDivisionCode() {
		switch (this) {
			case kgn:
			case tyu:
			case test:
			case ore:
				return 0;
			case yan:
			case nux:
				return 1;
			case sve:
				return 3;
			case khm:
				return 4;
			default:
				return -1;
		}
	}

	/**
	 * sveNT, che, che_test and nric fall through to null, and yan and nux share one name.
	 */
	public String getSMLRegionName() {
		switch (this) {
			case kgn: return "Курганская область";
			case tyu: return "Тюменская область";
			case khm: return "Сургут";
			case ore: return "Оренбургская область";
			case sve: return "Свердловская область";
			case test: return "Тюменская область";
			case yan: return "ЯНАО";
			case nux: return "ЯНАО";
		}
		return null;
	}

	/**
	 * Serves as the key into the file read by getPrivetMirFromFile, so constants that share a code
	 * (yan and nux, che and che_test) share one entry there.
	 */
	public String getCode() {
		switch (this) {
			case kgn:
				return "kgn";
			case tyu:
				return "tyu";
			case khm:
				return "khm";
			case ore:
				return "ore";
			case sve:
				return "sve";
			case sveNT:
				return "sve-nt";
			case che:
			case che_test:
				return "che";
			case test:
				return "test";
			case yan:
			case nux:
				return "yan";
			case nric:
				return "nric";
		}
		return null;
	}

	@Override
	public String toString() {
		// Falls back to the enum constant's own name when getName gives null.
		String name = getName();
		return (name != null)? name: super.toString();
	}

	public String getName() {
		switch (this) {
			case test: return "Тестовая база";
			case kgn: return "Курганская область";
			case tyu: return "Тюменская область";
			case khm: return "Сургут, ХМАО";
			case ore: return "Оренбургская область";
			case sve: return "Свердловская область";
			case sveNT: return "Нижний Тагил";
			case yan: return "ЯНАО";
			case nux: return "Новый Уренгой";
			case che: return "Челябинская область";
			case che_test: return "Челябинская область (тест)";
			case nric: return "ООО «Расчётный центр Обь» Нижневартовск";
		}
		return null;
	}

	public String getOrganizationName() {
		switch (this) {
			case test: return "Тестовая база";
			case kgn: return "АО «Рассвет-Энерго» Курганская область";
			case tyu: return "АО «Рассвет-Энерго» Тюменская область";
			case khm: return "ООО «Западный расчётный центр» г. Сургут";
			case ore: return "АО «Рассвет-Энерго» Оренбургская область";
			case sve: return "АО «Расчётный центр Исеть» Свердловская область";
			case sveNT: return "АО «Городская энергосбытовая компания» Свердловская область";
			case yan: return "АО «Северный расчётный центр»";
			case nux: return "АО «Северный расчётный центр» Новый Уренгой";
			case che: return "Расчётный центр Пример";
			case che_test: return "Расчётный центр Пример-тест";
			case nric: return "ООО «Расчётный центр Обь» Нижневартовск";
		}
		return null;
	}

	public String getRestapiURL() {
		String baseURL = getBaseURL();
		if (AppDelegate.newLkScheme())
			return baseURL + "/api/mobile/";
		return baseURL + "/restapi/";
	}

	public String getBaseURL() {
		String host = getHost();
		String scheme = "https";

		// The test region can be pointed at a custom host, port and scheme
		if (this == test) {
			Options options = AppDelegate.getInstance().getOptions();
			scheme = options.getTestLkUseSsl()? "https": "http";
			int port = options.getTestLkPortNumber();
			if (port > 0)
				host += ":" + port;
		}

		return scheme + "://" + host;
	}

	public String getHost() {
		// An unset or empty test host falls back to the dev host. The test region ignores the
		// new-scheme switch, which is checked only after this branch.
		if (this == test) {
			String host = AppDelegate.getInstance().getOptions().getTestLkHost();
			if (host == null)
				host = "";
			return host.isEmpty()? "cabinet-dev.provider.example": host;
		}
		// Under the new scheme all non-test regions share one host, so the per-region switch below
		// applies only to the old scheme.
		if (AppDelegate.newLkScheme())
			return "cabinet.provider.example";
		switch (this) {
			case sveNT: return "cabinet.center-e.example";
			case sve: return "cabinet.center-d.example";
			case kgn:
			case tyu:
			case ore:
				return "cabinet.center-a.example";
			case che: return "cabinet.center-f.example";
			case che_test: return "cabinet-test.center-f.example";
			case yan:
			case nux:
				return "cabinet.center-b.example";
			case nric: return "cabinet.center-a.example";
			case khm: return "cabinet.center-c.example";
			default: return "-";
		}
	}

	public String getOfficeCode() {
		switch (this) {
			case test: return "130";
			case kgn: return "137";
			case tyu: return "138";
			case khm: return "46539";
			case ore: return "136";
			case sve: return "46424";
			case sveNT: return "5778";
			case che:
			case che_test:
				return "174";
			case yan:
			case nux:
				return "581";
			case nric: return "186";
		}
		return null;
	}

	/**
	 * Each constant maps to a fixed integer. sveNT gets -1, both che constants get -2, and -100
	 * follows the switch.
	 */
	public int getChatwootCode() {
		switch (this) {
			case test: return 0;
			case kgn: return 27;
			case tyu: return 26;
			case khm: return 31;
			case ore: return 28;
			case sve: return 30;
			case sveNT: return -1;
			case che:
			case che_test:
				return -2;
			case yan:
			case nux:
				return 29;
			case nric: return 32;
		}
		return -100;
	}

	public Uri getSiteUrl() {
		switch (this) {
			// The test site follows the configurable base URL, so it changes with the test host,
			// port and SSL options.
			case test: return Uri.parse(getBaseURL());
			case kgn: return Uri.parse("https://kurgan.provider.example");
			case tyu: return Uri.parse("https://tyumen.provider.example");
			case khm: return Uri.parse("https://center-c.example");
			case ore: return Uri.parse("https://orenburg.provider.example");
			case sve: return Uri.parse("https://center-d.example");
			case sveNT: return Uri.parse("https://center-e.example");
			case che:
			case che_test:
				return Uri.parse("https://center-f.example");
			case yan:
			case nux:
				return Uri.parse("https://center-b.example");
			case nric: return Uri.parse("https://center-g.example");
		}
		return null;
	}

	/**
	 * Returns null for a null account number. An unrecognised one falls back to the current region.
	 */
	public static PrivetMirData getPrivetMir(String accountNumber) {
		if (accountNumber == null)
			return null;
		// A number whose prefix matches no region, or a UUID with no stored account, gives null
		// here and so falls back to the current region.
		Region region = getRegionBy(accountNumber);
		if (region == null)
			region = getCurrent();
		return getPrivetMir(region);
	}

	public static PrivetMirData getPrivetMir(Region region) {
		if (region == null)
			return null;
		PrivetMirData result = getPrivetMirFromFile(region.getCode());
		if (result == null)
			return null;
		Date dateEnd = result.getDateEnd();
		// include the whole end day in the period
		if (dateEnd != null)
			dateEnd = new Date(dateEnd.getTime() + 24 * 60 * 60 * 1000);
		// Adding 86,400,000 ms turns an end of midnight on one day into midnight of the next. The
		// entry is returned only when AppDelegate.checkPeriod accepts the start and this extended
		// end. A null end date is passed through unchanged.
		if (AppDelegate.checkPeriod(result.getDateStart(), dateEnd))
			return result;
		return null;
	}

	/**
	 * Returns null in five cases: a null code, a code with no entry, an entry that is not an
	 * object, and text that fails to parse, whose JSONException is swallowed. A file read as null
	 * is treated as an empty object, so it also ends in null.
	 */
	private static PrivetMirData getPrivetMirFromFile(String regionCode) {
		if (regionCode == null)
			return null;
		try {
			String text = AppDelegate.readFile(AppDelegate.getPrivetMirFile());
			if (text == null)
				text = "{}";
			JSONObject root = new JSONObject(text);
			if (root.has(regionCode)) {
				JSONObject object = root.optJSONObject(regionCode);
				if (object != null)
					return PrivetMirData.Companion.from(object);
			}
		} catch (JSONException ignore) {
		}
		return null;
	}

	/**
	 * True when UUID.fromString parses the string. getRegionBy uses this to tell a stored
	 * account's identifier from a plain account number.
	 */
	public static boolean isValidUUID(String uuid) {
		try {
			UUID.fromString(uuid);
			return true;
		} catch (IllegalArgumentException exception) {
			return false;
		}
	}

	/**
	 * For a UUID, the stored account's own region wins, and if it has none, its string form goes
	 * through the prefix rules below. A UUID with no stored account returns null without trying
	 * any prefix.
	 */
	public static Region getRegionBy(String accountNumber) {

		if (isValidUUID(accountNumber)) {
			PersonalAccount account = AppDelegate.getInstance().getStorage()
					.findPersonalAccountByNumber(accountNumber);
			if (account == null)
				return null;
			Region region = account.getRegionType();
			if (region != null)
				return region;
			accountNumber = account.toString();
		}

		// The region is determined by the first two digits of the account number
		final String prefix = accountNumber.substring(0, 2);

		// For example, 6601234567 has prefix 66 and maps to sve, and unlisted prefixes return
		// null. substring throws StringIndexOutOfBoundsException for a number shorter than two
		// characters. No prefix leads to test, sveNT, che, che_test, nux or nric.
		switch (prefix) {
			case "23":
			case "11":
			case "28":
			case "12":
			case "21":
			case "24":
			case "72":
				return tyu;
			case "30":
				return yan;
			case "45":
				return kgn;
			case "66":
				return sve;
			case "99":
			case "56":
				return ore;
			case "25":
			case "86":
				return khm;
		}

		return null;
	}

	/**
	 * che and che_test share one agreement link, nric has its own, and every other region uses the
	 * common one.
	 */
	public String getAgreementUrl() {
		if (isUralsbyt(this))
			return "https://docs.provider.example/mp/lk_fl/agreement_che";
		else if (this == nric)
			return "https://docs.provider.example/nric/agreement";
		else
			return "https://docs.provider.example/mp/lk_fl/agreement";
	}

	/**
	 * Uses the same split as getAgreementUrl, plus a separate link for sveNT.
	 */
	public String getPrivacyPolicyUrl() {
		if (isUralsbyt(this))
			return "https://center-f.example/upload/doc/New%20Folder/Политика%20обработки%20персональных%20данных.pdf";
		else if (this == nric)
			return "https://docs.provider.example/nric/privacy_policy";
		else if (this == sveNT)
			return "https://center-e.example/privacy/";
		else
			return "https://docs.provider.example/mp/lk_fl/privacy_policy";
	}
}
