/*
 * Checks when consent is required and how ConsentManager reports through its two listeners. On
 * Robolectric's default device, consent is not required and the state reports status 0. Setting
 * the build fingerprint shown here makes it required. request builds an activity that is never set
 * up and records each listener call in the order it arrives, so the tests can check both the
 * status passed and whether the dismiss listener also ran.
 */
package consent;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Consent: whether it is required on this device, and the manager's answers through the consent
 * SDK stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void consentIsRequiredOnlyOnAnEmulatorHere() {
        ConsentState state = new ConsentState.Builder(app).build();
        assertFalse(state.isConsentRequired());
        assertEquals(0, state.getConsentStatus());

        // ShadowBuild changes the build fingerprint for the rest of this test only, and a newly
        // built ConsentState then reports consent as required.
        ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:11/RSR1/1:user/release-keys");
        assertTrue(new ConsentState.Builder(app).build().isConsentRequired());
    }

    private List<String> request(ConsentManager manager) {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        List<String> heard = new ArrayList<>();
        // Both listeners append to the same list, so the returned list also records the order of
        // the calls.
        manager.requestConsent(activity, new ConsentForm(), () -> heard.add("dismissed"),
                information -> heard.add("status " + information.getConsentStatus()));
        return heard;
    }

    @Test
    public void theManagerAnswersThroughItsListeners() {
        ConsentManager manager = ConsentUtils.getConsentManager(app);
        assertEquals(ConsentManager.ConsentStatus.UNKNOWN.ordinal(), manager.getStatus());

        // When consent is not required, only the status listener runs, once, with 1.
        assertEquals(List.of("status 1"), request(manager));
        assertEquals(ConsentManager.ConsentStatus.NOT_REQUIRED.ordinal(), manager.getStatus());

        ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:11/RSR1/1:user/release-keys");
        // When consent is required, the status listener reports 2 first and the dismiss listener
        // runs after it.
        assertEquals(List.of("status 2", "dismissed"), request(manager));
        manager.reset();
        // After reset, the manager that getConsentManager hands out reports UNKNOWN again.
        assertEquals(ConsentManager.ConsentStatus.UNKNOWN.ordinal(), ConsentUtils.getConsentManager(app).getStatus());
    }

    @Test
    public void requestConsentInfoLoadsTheForm() {
        List<Object> heard = new ArrayList<>();
        // Both callbacks share one list: the consent information has to arrive first and the
        // loaded form second.
        ConsentUtils.requestConsentInfo(app, heard::add, heard::add);
        assertEquals(2, heard.size());
        assertTrue(heard.get(0) instanceof ConsentInformation);
        assertTrue(heard.get(1) instanceof LoadedForm);
    }
}
