/*
 * Drives the platform-data handler on one method channel and checks its replies, or the Android
 * state a call changed, through Robolectric. Each test starts its own Dart and sends method calls,
 * and most assertions compare the reply's text, which reads "success <value>" or "error <code>
 * <message>". The calls cover screen brightness and keep-on, display cutouts, tablet detection,
 * installed apps, time zones, notification channels, the ad id, consent, age signals and the VM
 * service URI. The last test shows that every call is refused once the activity is destroyed.
 */
package app.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import guru.core.consent.gdpr.ConsentManager;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import launcher.Dart;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PlatformDataTest {
    private static final String CHANNEL = "app.guru.guru_platform_data";

    /**
     * Blocks until the reply arrives and turns it into text, so one string holds both the outcome
     * and the value.
     */
    private static String call(Dart dart, String method, Object arguments) {
        return dart.callAndWait(CHANNEL, method, arguments).toString();
    }

    @Test
    public void brightnessIsTheWindowsElseTheSystemSetting() {
        Dart dart = Dart.start();
        // A value set through set_brightness is what get_brightness answers until reset_brightness
        // clears it.
        assertEquals("success 1.0", call(dart, "get_brightness", null));
        assertEquals("success true", call(dart, "set_brightness", Map.of("brightness", 0.5)));
        assertEquals("success 0.5", call(dart, "get_brightness", null));
        // The system setting uses Android's 0–255 scale, so 51/255 = 0.2 is what get_brightness
        // answers once the reset has dropped the window's value.
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), "screen_brightness", 51);
        assertEquals("success true", call(dart, "reset_brightness", null));
        assertEquals("success 0.2", call(dart, "get_brightness", null));
    }

    @Test
    public void keepScreenOnSetsAndClearsTheWindowFlag() {
        Dart dart = Dart.start();
        // The replies to the set calls aren't checked; only is_kept_screen_on's answer is.
        call(dart, "keep_screen_on", Map.of("on", true));
        assertEquals("success true", call(dart, "is_kept_screen_on", null));
        call(dart, "keep_screen_on", Map.of("on", false));
        assertEquals("success false", call(dart, "is_kept_screen_on", null));
    }

    @Test
    public void withoutACutoutThereAreNoRectsAndZeroInsets() {
        Dart dart = Dart.start();
        // The test display has no cutout, so the rect list is empty and all four insets are 0.0
        // rather than an error.
        assertEquals("success false", call(dart, "is_cutout_screen", null));
        assertEquals("success []", call(dart, "get_cutout_bounding_rects", null));
        assertEquals("success {top=0.0, bottom=0.0, left=0.0, right=0.0}", call(dart, "get_cutout_insets", null));
    }

    @Test
    @Config(qualifiers = "sw720dp-w720dp-h1280dp")
    public void aScreenOf600dpOrMoreIsAPad() {
        // The qualifiers give a 720dp smallest width, above the 600dp that the test name takes as
        // the line.
        assertEquals("success true", call(Dart.start(), "is_pad", null));
    }

    @Test
    public void installedPackagesAreFound() {
        Dart dart = Dart.start();
        // Both answers are plain booleans: an unknown package gives false, not an error.
        assertEquals("success true", call(dart, "is_app_installed", Map.of("package_name", "app.guru")));
        assertEquals("success false", call(dart, "is_app_installed", Map.of("package_name", "com.example.none")));
    }

    @Test
    public void timeZonesAreTheDevicesAndTheKnownOnes() {
        Dart dart = Dart.start();
        assertEquals("success " + TimeZone.getDefault().getID(), call(dart, "getLocalTimezone", null));
        // value() gives the raw list, which a long toString couldn't be compared against; one
        // well-known zone being present is enough.
        assertTrue(((List<?>) dart.callAndWait(CHANNEL, "getAvailableTimezones", null).value()).contains("Europe/Paris"));
    }

    @Test
    public void notificationChannelsAreCreatedWithTheMappedImportance() {
        Dart dart = Dart.start();
        // Importance 3 is kept (IMPORTANCE_DEFAULT is 3), 7 lies above the platform's range and
        // comes out as IMPORTANCE_MAX, and a missing importance becomes IMPORTANCE_HIGH; a missing
        // title is accepted as well.
        assertEquals("success true", call(dart, "create_notification_channel", Map.of("channel_id", "news", "title", "News", "importance", 3)));
        assertEquals("success true", call(dart, "create_notification_channel", Map.of("channel_id", "loud", "importance", 7)));
        assertEquals("success true", call(dart, "create_notification_channel", Map.of("channel_id", "plain")));
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, notifications.getNotificationChannel("news").getImportance());
        assertEquals("News", notifications.getNotificationChannel("news").getName());
        assertEquals(NotificationManager.IMPORTANCE_MAX, notifications.getNotificationChannel("loud").getImportance());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, notifications.getNotificationChannel("plain").getImportance());
        // Without channel_id the call is refused with no_channel_id rather than creating an
        // unnamed channel.
        assertEquals("error no_channel_id channel_id is empty", call(dart, "create_notification_channel", Map.of("title", "News")));
    }

    @Test
    public void theAdIdNeedsPlayServices() {
        // The test environment has no ad id provider, so the lookup fails with this fixed code and
        // message.
        assertEquals("error GetGoogleAdId Failed to get Google Ad ID", call(Dart.start(), "get_google_ad_id", null));
    }

    @Test
    public void purposeConsentsAreTheStoredTcfString() {
        Dart dart = Dart.start();
        // With nothing stored the answer is an empty string, not null or an error.
        assertEquals("success ", call(dart, "get_purpose_consents", null));
        // The value is read from the default shared preferences on each call, so the second call
        // sees what is written here.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("IABTCF_PurposeConsents", "1101").commit();
        assertEquals("success 1101", call(dart, "get_purpose_consents", null));
    }

    @Test
    public void consentIsRequiredOnlyInTheEeaAndResetForgetsIt() {
        Dart dart = Dart.start();
        // A second ConsentManager on the same activity; the assertions show that it sees the state
        // the channel calls store.
        ConsentManager consent = new ConsentManager(dart.activity.get());
        // The answer is a number set by the debug geography: 2 answers 1 and allows ad requests,
        // while 1 with a test device id answers 2 and doesn't.
        assertEquals("success 1", call(dart, "request_gdpr", Map.of("debug_geography", 2)));
        assertTrue(consent.getCanRequestAds());
        // After reset_gdpr ads can't be requested until consent is gathered again.
        assertEquals("success true", call(dart, "reset_gdpr", null));
        assertFalse(consent.getCanRequestAds());
        assertEquals("success 2", call(dart, "request_gdpr", Map.of("debug_geography", 1, "test_device_id", "T1")));
        assertFalse(consent.getCanRequestAds());
        assertEquals("success 0", call(dart, "show_privacy_options_form", null));
        // A geography that isn't a number fails with code requestGdpr and message gdpr_error.
        assertEquals("error requestGdpr gdpr_error", call(dart, "request_gdpr", Map.of("debug_geography", "EEA")));
    }

    @Test
    public void ageSignalsNeedPlayAndTestScenariosMapToResults() {
        Dart dart = Dart.start();
        // Without the age-signals service the real request fails, and its details map carries
        // error_code -2.
        assertEquals("error age_signals_failed Failed to fetch Play Age Signals",
                call(dart, "request_age_signals", null));
        assertEquals(-2, ((Map<?, ?>) dart.callAndWait(CHANNEL, "request_age_signals", null).envelope.details).get("error_code"));
        // With no scenario the test request answers user_status 0 and null for every other field.
        assertEquals("success {most_recent_approval_date=null, user_status=0, age_upper=null, install_id=null, age_lower=null}",
                call(dart, "test_request_age_signals", null));
        Map<?, ?> denied = (Map<?, ?>) dart.callAndWait(CHANNEL, "test_request_age_signals", Map.of("scenario", "Supervised_Denied")).value();
        assertEquals(List.of(3, 13, 17, "fake_install_id_denied"),
                List.of(denied.get("user_status"), denied.get("age_lower"), denied.get("age_upper"), denied.get("install_id")));
        // 7 * 24 * 3600 = 604,800 still fits an int; multiplying by 1000L makes the product a
        // long, 604,800,000 ms.
        long sevenDaysAgo = System.currentTimeMillis() - 7 * 24 * 3600 * 1000L;
        // The approval date comes from the clock at call time, so a tolerance of one minute
        // (60,000 ms) absorbs the gap.
        assertTrue(Math.abs((Long) denied.get("most_recent_approval_date") - sevenDaysAgo) < 60_000);
        assertEquals(-3, ((Map<?, ?>) dart.callAndWait(CHANNEL, "test_request_age_signals", Map.of("scenario", "network_error")).envelope.details).get("error_code"));
        // network_error fails with error_code -3 in the details, while unknown succeeds with
        // user_status 4; any other name is rejected as invalid_scenario.
        assertEquals(4, ((Map<?, ?>) dart.callAndWait(CHANNEL, "test_request_age_signals", Map.of("scenario", "unknown")).value()).get("user_status"));
        assertEquals("error invalid_scenario Unknown scenario: adult", call(dart, "test_request_age_signals", Map.of("scenario", "adult")));
    }

    @Test
    public void theVmServiceUriIsNullWithoutAVm() {
        // No Dart VM service runs in the test, so the URI is null and the call still succeeds.
        assertEquals("success null", call(Dart.start(), "get_observatory_uri", null));
    }

    @Test
    public void unknownMethodsAreNotImplementedAndEveryCallNeedsAnActivity() {
        Dart dart = Dart.start();
        // An unknown method answers an error envelope, not a notImplemented reply.
        assertEquals("error not impl!!! get_battery not impl!", call(dart, "get_battery", null));
        // Once the activity is destroyed every call is refused with no_activity, even a plain
        // read.
        dart.activity.pause().stop().destroy();
        assertEquals("error no_activity PlatformData requires a foreground activity", call(dart, "get_brightness", null));
    }
}
