/*
 * Robolectric test that opens the evaluation screen for passage 3 with showAds set and checks the
 * ad card shown in q_holder. The shown title is looked up in AdCardView's parallel arrays to find
 * the advertised package, whose description and icon must match, and which must differ from this
 * app. Clicks on the download button and on the card root must both open the market page. Once
 * activity checking is on and only a browser resolves the web link, download falls back to the
 * https page.
 */
package in.brideno.gre.ui.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import in.brideno.gre.App;
import in.brideno.gre.R;
import in.brideno.gre.Settle;
import in.brideno.gre.model.Attempt;
import in.brideno.gre.ui.main.MainActivity;
import in.brideno.gre.ui.reading.evaluate.EvaluateActivity;

import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AdCardViewTest {

  @Test
  public void evaluationShowsAdCardThatOpensStorePage() {
    Robolectric.buildActivity(MainActivity.class).setup(); // the first launch sets the statuses
    Settle.settle();
    HashMap<Integer, Integer> answers = new HashMap<>();
    // Answers option 0 for each of passage 3's questions, so the attempt has an answer for every
    // index.
    for (int i = 0; i < App.getRcList().get(3).qasLength(); i++) answers.put(i, 0);
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvaluateActivity.class)
        .putExtra("attempt", new Attempt(3, answers, 60000, System.currentTimeMillis()))
        .putExtra("showAds", true);
    Activity activity = Robolectric.buildActivity(EvaluateActivity.class, intent).setup().get();
    Settle.settle();

    View card = activity.findViewById(R.id.q_holder);
    String title = ((TextView) card.findViewById(R.id.title)).getText().toString();
    // An unlisted title gives -1, so the next line throws and the test fails instead of checking
    // the wrong app.
    int index = Arrays.asList(AdCardView.titles).indexOf(title);
    String packageName = AdCardView.packageNames[index];
    assertNotEquals(activity.getPackageName(), packageName);
    assertEquals(AdCardView.descriptions[index],
        ((TextView) card.findViewById(R.id.description)).getText().toString());
    // The icon is compared by the resource it was created from, not by its pixels.
    assertEquals(AdCardView.icons[index],
        shadowOf(((ImageView) card.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());

    ShadowActivity shadow = shadowOf(activity);
    Uri market = Uri.parse("market://details?id=" + packageName);
    card.findViewById(R.id.download).performClick();
    // Both the button and the whole card lead to the same market link.
    assertEquals(market, shadow.getNextStartedActivity().getData());
    card.findViewById(R.id.root).performClick();
    assertEquals(market, shadow.getNextStartedActivity().getData());

    // no store app: the web page instead
    Intent web = new Intent(Intent.ACTION_VIEW,
        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
    ResolveInfo browser = new ResolveInfo();
    browser.activityInfo = new ActivityInfo();
    // The fake browser resolves only the https intent, so nothing resolves the market one.
    shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
    // With activity checking on, starting an intent that has no resolver throws, which sends
    // openStore to its web fallback.
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    card.findViewById(R.id.download).performClick();
    assertEquals(web.getData(), shadow.getNextStartedActivity().getData());
  }
}
